/*
 * Builds the drone's client-side part tree and poses it each frame. getTexturedModelData nests
 * named parts under one "drone" root: a head, two mirrored arm chains, a seven-piece spine chain,
 * and two mirrored wings of three parts each that hang from spine1. The constructor then fetches
 * "drone" and "head" by those same names from the baked root, so the two must stay in step. Each
 * frame method_2819 resets every part, writes the head angles and applies the idle and attack
 * animations, and method_2828 draws the whole tree through the drone part.
 */
package com.calmera.entity.client;

import com.calmera.entity.animations.DroneAnimations;
import com.calmera.entity.custom.DroneEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5597;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;

@Environment(EnvType.CLIENT)
public class DroneModel<T extends DroneEntity> extends class_5597<T> {
    /**
     * Top of the part tree; method_32008 returns it, so the reset in method_2819 walks every part
     * below it.
     */
    private final class_630 drone;
    /**
     * Written directly by setHeadAngles every frame, on top of the reset pose.
     */
    private final class_630 head;

    /**
     * root must come from the data built by getTexturedModelData, since "head" is looked up inside
     * "drone", exactly as the builder nested it.
     */
    public DroneModel(class_630 root) {
        this.drone = root.method_32086("drone");
        this.head = this.drone.method_32086("head");
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();

        // The drone part holds no cubes of its own; only its transform (0, 24, 0) applies, shared
        // by every part added beneath it.
        class_5610 root = modelPartData.method_32117("drone", class_5606.method_32108(), class_5603.method_32090(0.0F, 24.0F, 0.0F));

        // The head is an empty holder; its visible cubes sit on cube_r1 to cube_r3, each with its
        // own six-value transform, so setHeadAngles can turn them all as one.
        class_5610 head = root.method_32117("head", class_5606.method_32108(),
                class_5603.method_32090(-3.0F, -1.5F, -10.5F));

        head.method_32117("cube_r1", class_5606.method_32108().method_32101(108, 83)
                        .method_32098(-4.0F, -9.0F, -3.0F, 9.0F, 5.0F, 6.0F, new class_5605(0.0F))
                        .method_32101(0, 100)
                        .method_32098(-5.0F, -4.0F, -4.0F, 11.0F, 9.0F, 8.0F, new class_5605(0.0F)),
                class_5603.method_32091(2.5F, -2.0F, -3.0F, -0.5236F, 0.0F, 0.0F));

        // cube_r2 and cube_r3 form a mirror pair: first offsets 6 and 0, cube starts 0 and -3, and
        // the last two transform values flip sign.
        head.method_32117("cube_r2", class_5606.method_32108().method_32101(0, 121)
                        .method_32098(0.0F, 0.5359F, -2.2679F, 3.0F, 6.0F, 4.0F, new class_5605(0.0F)),
                class_5603.method_32091(6.0F, 0.0F, -6.0F, -0.49F, 0.1925F, 0.3444F));

        head.method_32117("cube_r3", class_5606.method_32108().method_32101(14, 121)
                        .method_32098(-3.0F, 0.5359F, -2.2679F, 3.0F, 6.0F, 4.0F, new class_5605(0.0F)),
                class_5603.method_32091(0.0F, 0.0F, -6.0F, -0.49F, -0.1925F, -0.3444F));

        // arm1, elbow1 and hand1 form a chain, each built on the data returned for the one before,
        // so anything applied to arm1 carries the elbow and hand along.
        class_5610 arm1 = root.method_32117("arm1", class_5606.method_32108().method_32101(100, 113)
                        .method_32098(0.0F, -3.5F, -3.25F, 6.0F, 7.0F, 6.0F, new class_5605(0.0F))
                        .method_32101(118, 0)
                        .method_32098(6.0F, -2.5F, -2.25F, 10.0F, 5.0F, 4.0F, new class_5605(0.0F)),
                class_5603.method_32091(5.0F, -3.5F, -6.75F, 1.0409F, 0.7119F, 1.2053F));

        // arm1's second cube starts at x 6 and spans 10, ending at 16; the offset 15.75 places
        // elbow1 just inside that end.
        class_5610 elbow1 = arm1.method_32117("elbow1",
                class_5606.method_32108().method_32101(118, 9)
                        .method_32098(0.25F, -2.0F, -2.0F, 10.0F, 5.0F, 4.0F, new class_5605(0.25F)),
                class_5603.method_32091(15.75F, -0.5F, -0.25F, 0.0F, 0.0F, -1.5708F));

        // The offset 10.25 equals elbow1's cube start 0.25 plus its size 10, and the last value
        // 1.5708 is the negative of elbow1's -1.5708, so the two turns undo each other.
        class_5610 hand1 = elbow1.method_32117("hand1", class_5606.method_32108()
                        .method_32101(108, 94)
                        .method_32098(-3.0F, -3.0F, -1.0F, 3.0F, 1.0F, 2.0F, new class_5605(0.25F))
                        .method_32101(74, 100)
                        .method_32098(0.0F, -3.0F, -3.0F, 10.0F, 7.0F, 6.0F, new class_5605(0.25F))
                        .method_32101(124, 120)
                        .method_32098(8.0F, 4.5F, -2.0F, 2.0F, 3.0F, 4.0F, new class_5605(0.25F)),
                class_5603.method_32091(10.25F, 0.0F, 0.0F, 0.0F, 0.0F, 1.5708F));

        // method_32096 is called just before this cube and method_32106(false) just after, so the
        // setting covers this one cube only; hand2's matching cube_r8 is built without it.
        hand1.method_32117("cube_r4", class_5606.method_32108().method_32101(48, 120).method_32096()
                        .method_32098(-1.0F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F, new class_5605(0.25F)).method_32106(false),
                class_5603.method_32091(3.0F, 4.5F, 0.0F, 0.0F, 0.0F, -0.7854F));

        // cube_r5, cube_r6 and cube_r7 step back along x at 9, 6 and 3, with last values 1.1781,
        // 0.7854 and 0.3927, that is three, two and one times 0.3927.
        hand1.method_32117("cube_r5", class_5606.method_32108().method_32101(118, 94)
                        .method_32098(-2.0F, -0.5F, -1.0F, 2.0F, 1.0F, 2.0F, new class_5605(0.25F)),
                class_5603.method_32091(9.0F, -2.75F, 0.0F, 0.0F, 0.0F, 1.1781F));

        hand1.method_32117("cube_r6", class_5606.method_32108().method_32101(108, 94)
                        .method_32098(-3.0F, -0.5F, -1.0F, 3.0F, 1.0F, 2.0F, new class_5605(0.25F)),
                class_5603.method_32091(6.0F, -2.75F, 0.0F, 0.0F, 0.0F, 0.7854F));

        hand1.method_32117("cube_r7", class_5606.method_32108().method_32101(108, 94)
                        .method_32098(-3.0F, -0.5F, -1.0F, 3.0F, 1.0F, 2.0F, new class_5605(0.25F)),
                class_5603.method_32091(3.0F, -2.75F, 0.0F, 0.0F, 0.0F, 0.3927F));

        // arm2 mirrors arm1: offsets in x are negated, its cubes start at -6 and -16 instead of 0
        // and 6, and the last two transform values flip sign; only the method_32101 values are its
        // own.
        class_5610 arm2 = root.method_32117("arm2", class_5606.method_32108().method_32101(118, 18)
                        .method_32098(-6.0F, -3.5F, -3.25F, 6.0F, 7.0F, 6.0F, new class_5605(0.0F))
                        .method_32101(118, 31)
                        .method_32098(-16.0F, -2.5F, -2.25F, 10.0F, 5.0F, 4.0F, new class_5605(0.0F)),
                class_5603.method_32091(-5.0F, -3.5F, -6.75F, 1.0409F, -0.7119F, -1.2053F));

        // Mirror of elbow1: the cube runs from -10.25 to -0.25 and the offset -15.75 lands just
        // inside arm2's second cube, which spans -16 to -6.
        class_5610 elbow2 = arm2.method_32117("elbow2",
                class_5606.method_32108().method_32101(38, 118)
                        .method_32098(-10.25F, -2.0F, -2.0F, 10.0F, 5.0F, 4.0F, new class_5605(0.25F)),
                class_5603.method_32091(-15.75F, -0.5F, -0.25F, 0.0F, 0.0F, 1.5708F));

        // hand2 carries two cubes where hand1 carries three; there is no counterpart to hand1's
        // first 3 by 1 by 2 cube.
        class_5610 hand2 = elbow2.method_32117("hand2", class_5606.method_32108()
                        .method_32101(106, 100)
                        .method_32098(-10.0F, -3.0F, -3.0F, 10.0F, 7.0F, 6.0F, new class_5605(0.25F))
                        .method_32101(66, 125)
                        .method_32098(-10.0F, 4.5F, -2.0F, 2.0F, 3.0F, 4.0F, new class_5605(0.25F)),
                class_5603.method_32091(-10.25F, 0.0F, 0.0F, 0.0F, 0.0F, -1.5708F));

        hand2.method_32117("cube_r8", class_5606.method_32108().method_32101(48, 120)
                        .method_32098(-1.0F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F, new class_5605(0.25F)),
                class_5603.method_32091(-3.0F, 4.5F, 0.0F, 0.0F, 0.0F, 0.7854F));

        // Unlike arm2, hand2's small pieces are not sign-flipped copies of hand1's: cube_r9 to
        // cube_r12 use their own offsets and a -3.1416 or 3.1416 value that cube_r5 to cube_r7
        // lack.
        hand2.method_32117("cube_r9", class_5606.method_32108().method_32101(118, 94)
                        .method_32098(-1.0F, -0.5F, -1.0F, 2.0F, 1.0F, 2.0F, new class_5605(0.25F)),
                class_5603.method_32091(-8.6173F, -3.6739F, 0.0F, -3.1416F, 0.0F, 1.9635F));

        hand2.method_32117("cube_r10", class_5606.method_32108().method_32101(108, 94)
                        .method_32098(-1.5F, -0.5F, -1.0F, 3.0F, 1.0F, 2.0F, new class_5605(0.25F)),
                class_5603.method_32091(-4.9393F, -3.8107F, 0.0F, -3.1416F, 0.0F, 2.3562F));

        hand2.method_32117("cube_r11", class_5606.method_32108().method_32101(108, 94)
                        .method_32098(-1.5F, -0.5F, -1.0F, 3.0F, 1.0F, 2.0F, new class_5605(0.25F)),
                class_5603.method_32091(-1.6142F, -3.324F, 0.0F, -3.1416F, 0.0F, 2.7489F));

        hand2.method_32117("cube_r12", class_5606.method_32108().method_32101(108, 94)
                        .method_32098(-1.5F, -0.5F, -1.0F, 3.0F, 1.0F, 2.0F, new class_5605(0.25F)),
                class_5603.method_32091(1.5F, -2.5F, 0.0F, 0.0F, 3.1416F, 0.0F));

        // spine1 is an empty holder whose visible cube sits on cube_r13; it also carries both
        // wings, so the wings follow spine1 and not the later spine pieces.
        class_5610 spine1 = root.method_32117("spine1", class_5606.method_32108(), class_5603.method_32090(0.0F, -5.5F, -6.5F));
        spine1.method_32117("cube_r13", class_5606.method_32108().method_32101(38, 100)
                        .method_32098(-5.0F, -6.0F, -4.0F, 10.0F, 10.0F, 8.0F, new class_5605(0.0F)),
                class_5603.method_32091(0.0F, 2.0F, 0.0F, -0.1745F, 0.0F, 0.0F));

        // spine2 holds its cube directly instead of through a cube_r child.
        class_5610 spine2 = spine1.method_32117("spine2", class_5606.method_32108().method_32101(108, 70)
                .method_32098(-4.0F, -3.0F, -3.0F, 8.0F, 7.0F, 6.0F, new class_5605(0.5F)),
                class_5603.method_32090(0.0F, 1.5F, 6.5F));

        // spine3 to spine7 each hang from the previous one, so a change to an earlier piece moves
        // all later ones; the boxes shrink along the chain, from 10 by 10 by 8 on spine1 down to 2
        // by 1 by 5 on spine7.
        class_5610 spine3 = spine2.method_32117("spine3", class_5606.method_32108(), class_5603.method_32090(0.0F, 1.0F, 6.0F));
        spine3.method_32117("cube_r14", class_5606.method_32108().method_32101(74, 113)
                        .method_32098(-4.0F, -3.0F, 0.0F, 7.0F, 6.0F, 6.0F, new class_5605(0.5F)),
                class_5603.method_32091(0.5F, -0.5F, -3.0F, -0.0873F, 0.0F, 0.0F));

        class_5610 spine4 = spine3.method_32117("spine4", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F, 6.0F));
        spine4.method_32117("cube_r15", class_5606.method_32108().method_32101(118, 40)
                        .method_32098(-3.5F, -2.4752F, -0.0207F, 6.0F, 5.0F, 6.0F, new class_5605(0.5F)),
                class_5603.method_32091(0.5F, 0.0F, -3.0F, 0.0426F, -0.0161F, -0.0052F));

        class_5610 spine5 = spine4.method_32117("spine5", class_5606.method_32108(), class_5603.method_32090(-0.25F, -0.5F, 3.25F));
        spine5.method_32117("cube_r16", class_5606.method_32108().method_32101(118, 51)
                        .method_32098(-2.5969F, -1.7305F, -0.0145F, 4.0F, 3.0F, 6.0F, new class_5605(0.5F)),
                class_5603.method_32091(0.75F, 0.5F, -0.25F, 0.1789F, -0.0102F, 0.0266F));

        class_5610 spine6 = spine5.method_32117("spine6", class_5606.method_32108(), class_5603.method_32090(0.0F, -0.5F, 6.0F));
        spine6.method_32117("cube_r17", class_5606.method_32108().method_32101(118, 60)
                        .method_32098(-2.5969F, -0.7305F, -0.0145F, 3.0F, 2.0F, 6.0F, new class_5605(0.5F)),
                class_5603.method_32091(1.25F, -0.5F, -1.0F, -0.0393F, -0.0102F, 0.0266F));

        class_5610 spine7 = spine6.method_32117("spine7", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F, 5.5F));
        spine7.method_32117("cube_r18", class_5606.method_32108().method_32101(125, 114)
                        .method_32098(-2.6846F, -0.4936F, -0.0486F, 2.0F, 1.0F, 5.0F, new class_5605(0.5F)),
                class_5603.method_32091(1.75F, 0.0F, -0.5F, -0.2138F, -0.0102F, 0.0266F));

        // Empty anchor for the first wing, offset 2 in x from spine1; wing2 uses -2 so the wings
        // sit on either side.
        class_5610 wing1 = spine1.method_32117("wing1", class_5606.method_32108(),
                class_5603.method_32090(2.0F, 2.0F, 14.5F));

        // A size of 0 in the second slot keeps the cube flat; the offset -17 against the anchor's
        // 14.5 puts the part 2.5 behind spine1's origin.
        class_5610 wing1part1 = wing1.method_32117("wing1part1",
                class_5606.method_32108().method_32101(8, 24)
                        .method_32098(0.0F, 0.0F, 0.0F, 8.0F, 0.0F, 11.0F,
                                new class_5605(0.0F)),
                class_5603.method_32090(0.0F, 0.0F, -17.0F));

        // The offset (8, 0, 6) and the cube start z -6 cancel, so this segment begins at z 0 in
        // wing1part1's frame, straight after wing1part1's 8-wide cube along x.
        class_5610 wing1part1segment2 = wing1part1.method_32117("wing1part1segment2",
                class_5606.method_32108().method_32101(32, 24)
                        .method_32098(0.0F, 0.0F, -6.0F, 8.0F, 0.0F, 11.0F, new class_5605(0.0F)),
                class_5603.method_32090(8.0F, 0.0F, 6.0F));
        wing1part1segment2.method_32117("wing1part1segment3",
                class_5606.method_32108().method_32101(49, 24)
                        .method_32098(0.0F, 0.0F, -6.0F, 8.0F, 0.0F, 11.0F, new class_5605(0.0F)),
                class_5603.method_32090(8.0F, 0.0F, 0.0F));

        // The offset 11 equals wing1part1's last size value, so this row starts where the first
        // ends; wing1part3's offset 9 follows wing1part2's size the same way.
        class_5610 wing1part2 = wing1part1.method_32117("wing1part2",
                class_5606.method_32108().method_32101(10, 15)
                        .method_32098(0.0F, 0.0F, 0.0F, 8.0F, 0.0F, 9.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.0F, 0.0F, 11.0F));
        class_5610 wing1part2segment2 = wing1part2.method_32117("wing1part2segment2",
                class_5606.method_32108().method_32101(34, 16)
                        .method_32098(0.0F, 0.0F, -4.0F, 8.0F, 0.0F, 9.0F, new class_5605(0.0F)),
                class_5603.method_32090(8.0F, 0.0F, 4.0F));
        wing1part2segment2.method_32117("wing1part2segment3",
                class_5606.method_32108().method_32101(50, 16)
                        .method_32098(0.0F, 0.0F, -4.0F, 8.0F, 0.0F, 9.0F, new class_5605(0.0F)),
                class_5603.method_32090(8.0F, 0.0F, 0.0F));

        class_5610 wing1part3 = wing1part2.method_32117("wing1part3",
                class_5606.method_32108().method_32101(4, 0)
                        .method_32098(0.0F, 0.0F, 0.0F, 8.0F, 0.0F, 15.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.0F, 0.0F, 9.0F));
        class_5610 wing1part3segment2 = wing1part3.method_32117("wing1part3segment2",
                class_5606.method_32108().method_32101(28, 0)
                        .method_32098(0.0F, 0.0F, -7.0F, 8.0F, 0.0F, 15.0F, new class_5605(0.0F)),
                class_5603.method_32090(8.0F, 0.0F, 7.0F));
        wing1part3segment2.method_32117("wing1part3segment3",
                class_5606.method_32108().method_32101(44, 0)
                        .method_32098(0.0F, 0.0F, -7.0F, 8.0F, 0.0F, 15.0F, new class_5605(0.0F)),
                class_5603.method_32090(8.0F, 0.0F, 0.0F));

        // wing2 mirrors wing1: its cubes start at x -8, its segment offsets use -8, and each cube
        // is wrapped in method_32096 and method_32106(false); its parts keep the names wing1part4
        // to wing1part6.
        class_5610 wing2 = spine1.method_32117("wing2", class_5606.method_32108(),
                class_5603.method_32090(-2.0F, 2.0F, 14.5F));

        class_5610 wing1part4 = wing2.method_32117("wing1part4",
                class_5606.method_32108().method_32101(8, 24).method_32096()
                        .method_32098(-8.0F, 0.0F, 0.0F, 8.0F, 0.0F, 11.0F,
                                new class_5605(0.0F)).method_32106(false),
                class_5603.method_32090(0.0F, 0.0F, -17.0F));

        class_5610 wing1part1segment4 = wing1part4.method_32117("wing1part1segment4",
                class_5606.method_32108().method_32101(32, 24).method_32096()
                        .method_32098(-8.0F, 0.0F, -6.0F, 8.0F, 0.0F, 11.0F, new class_5605(0.0F)).method_32106(false),
                class_5603.method_32090(-8.0F, 0.0F, 6.0F));
        wing1part1segment4.method_32117("wing1part1segment5",
                class_5606.method_32108().method_32101(48, 24).method_32096()
                        .method_32098(-8.0F, 0.0F, -6.0F, 8.0F, 0.0F, 11.0F, new class_5605(0.0F)).method_32106(false),
                class_5603.method_32090(-8.0F, 0.0F, 0.0F));

        class_5610 wing1part5 = wing1part4.method_32117("wing1part5",
                class_5606.method_32108().method_32101(10, 15).method_32096()
                        .method_32098(-8.0F, 0.0F, 0.0F, 8.0F, 0.0F, 9.0F, new class_5605(0.0F)).method_32106(false),
                class_5603.method_32090(0.0F, 0.0F, 11.0F));
        class_5610 wing1part2segment4 = wing1part5.method_32117("wing1part2segment4",
                class_5606.method_32108().method_32101(34, 16).method_32096()
                        .method_32098(-8.0F, 0.0F, -4.0F, 8.0F, 0.0F, 9.0F, new class_5605(0.0F)).method_32106(false),
                class_5603.method_32090(-8.0F, 0.0F, 4.0F));
        wing1part2segment4.method_32117("wing1part2segment5",
                class_5606.method_32108().method_32101(50, 16).method_32096()
                        .method_32098(-8.0F, 0.0F, -4.0F, 8.0F, 0.0F, 9.0F, new class_5605(0.0F)).method_32106(false),
                class_5603.method_32090(-8.0F, 0.0F, 0.0F));

        class_5610 wing1part6 = wing1part5.method_32117("wing1part6",
                class_5606.method_32108().method_32101(4, 0).method_32096()
                        .method_32098(-8.0F, 0.0F, 0.0F, 8.0F, 0.0F, 15.0F, new class_5605(0.0F)).method_32106(false),
                class_5603.method_32090(0.0F, 0.0F, 9.0F));
        class_5610 wing1part3segment4 = wing1part6.method_32117("wing1part3segment4",
                class_5606.method_32108().method_32101(28, 0).method_32096()
                        .method_32098(-8.0F, 0.0F, -7.0F, 8.0F, 0.0F, 15.0F, new class_5605(0.0F)).method_32106(false),
                class_5603.method_32090(-8.0F, 0.0F, 7.0F));
        wing1part3segment4.method_32117("wing1part3segment5",
                class_5606.method_32108().method_32101(44, 0).method_32096()
                        .method_32098(-8.0F, 0.0F, -7.0F, 8.0F, 0.0F, 15.0F, new class_5605(0.0F)).method_32106(false),
                class_5603.method_32090(-8.0F, 0.0F, 0.0F));

        // The two 256 values are passed alongside the finished part tree.
        return class_5607.method_32110(modelData, 256, 256);
    }

    /**
     * Order matters: the reset has to run first, or it would wipe the head angles written next;
     * the two animations are applied after both.
     */
    @Override
    public void method_2819(DroneEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Zet alle botten terug naar hun standaardpose voordat de animaties worden toegepast
        this.method_32008().method_32088().forEach(class_630::method_41923);

        // Yaw and pitch arrive in degrees and are clamped before the animations run.
        this.setHeadAngles(netHeadYaw, headPitch);

        // Both calls run every frame at speed 1.0; each is driven only by its own state object on
        // the entity, so idle and attack can play together.
        this.method_43782(entity.idleAnimationState, DroneAnimations.DRONE_IDLE, ageInTicks, 1.0f);
        this.method_43782(entity.meleeAttackAnimationState, DroneAnimations.DRONE_ATTACK, ageInTicks, 1.0f);
    }

    /**
     * Example: a netHeadYaw of 50 is clamped to 30 and becomes about 0.5236; a headPitch of -40
     * becomes -25.
     */
    private void setHeadAngles(float headYaw, float headPitch) {
        headYaw = class_3532.method_15363(headYaw, -30.0f, 30.0f);
        headPitch = class_3532.method_15363(headPitch, -25.0f, 45.0f);

        // 0.017453292 is pi over 180, turning the clamped degrees into radians; yaw goes into
        // field_3675 and pitch into field_3654.
        this.head.field_3675 = headYaw * 0.017453292f;
        this.head.field_3654 = headPitch * 0.017453292f;
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
        // Drawing the drone part covers the whole tree, since every other part was created beneath
        // it.
        drone.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
    }

    /**
     * Also used by method_2819 to reach every part for the reset.
     */
    @Override
    public class_630 method_32008() {
        return drone;
    }
}
