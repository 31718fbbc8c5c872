/*
 * Builds and animates the client-side model for ZerglingEntity. getTexturedModelData declares the
 * part tree once, on a 128 by 128 texture. The constructor then looks up the head and both wings
 * in the baked tree by those same names, so renaming a part in one place means renaming it in the
 * other. On each frame method_2819 first returns every part to its rest pose. It then aims the
 * head, shows or hides the wings, and layers the walk, idle, attack, burrow and surface animations
 * on top, after which method_2828 draws the tree from the zergling part down.
 */
package com.calmera.entity.client;

import com.calmera.entity.animations.ZerglingAnimations;
import com.calmera.entity.custom.ZerglingEntity;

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
public class ZerglingModel<T extends ZerglingEntity> extends class_5597<T> {
    /**
     * Top part of the tree: the part returned by method_32008, reset each frame and drawn by
     * method_2828. getTexturedModelData gives it pivot y 24.
     */
    private final class_630 zergling;
    private final class_630 head;
    /**
     * The two wing parts are held only so method_2819 can switch their visibility together.
     */
    private final class_630 wing1;
    private final class_630 wing2;
    /**
     * Rewritten on every call to method_2819 from the entity's attack variant and read later in
     * that same call; 1 selects ZERGLING_ATTACK1 and 0 selects ZERGLING_ATTACK2.
     */
    int RandomAttack;

    /**
     * root is the baked tree for ModModelLayers.ZERGLING, passed in by ZerglingRenderer. Head and
     * wings sit under body, so each lookup walks zergling, then body, then the child, and each
     * name must exist in getTexturedModelData.
     */
    public ZerglingModel(class_630 root) {
        this.zergling = root.method_32086("zergling");
        this.head = zergling.method_32086("body").method_32086("head");
        this.wing1 = zergling.method_32086("body").method_32086("wing1");
        this.wing2 = zergling.method_32086("body").method_32086("wing2");
    }

    /**
     * Each method_32117 call adds a named child with a texture offset (method_32101), one or more
     * boxes given as corner offset then size (method_32098), and a pivot with an optional rotation
     * in radians. Children inherit their parent's transform, so the head, slashers, arms, wings
     * and tail move with body. leg1 and leg2 hang directly off zergling and do not follow body.
     */
    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();
        // In model space y grows downward, so pivot y 24 puts the origin at the bottom and the
        // negative y offsets below build upward from it.
        class_5610 zergling = modelPartData.method_32117("zergling", class_5606.method_32108(), class_5603.method_32090(0.0F, 24.0F, 0.0F));
        class_5610 body = zergling.method_32117("body", class_5606.method_32108(), class_5603.method_32090(0.0F, -5.0F, 4.0F));
        // Boxes with size 0 on one axis, as all three here have on x, are flat planes. The 0.1309
        // radian rotation tilts the group about 7.5 degrees around x.
        class_5610 cube_r1 = body.method_32117("cube_r1", class_5606.method_32108().method_32101(30, 37).method_32098(0.0F, -5.0F, -6.0F, 0.0F, 4.0F, 11.0F, new class_5605(0.0F))
                .method_32101(56, 15).method_32098(-2.0F, -4.0F, -5.0F, 0.0F, 3.0F, 7.0F, new class_5605(0.0F))
                .method_32101(54, 47).method_32098(2.0F, -4.0F, -5.0F, 0.0F, 3.0F, 7.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, -4.0F, -4.0F, 0.1309F, 0.0F, 0.0F));
        class_5610 cube_r2 = body.method_32117("cube_r2", class_5606.method_32108().method_32101(0, 0).method_32098(-3.0F, -3.0F, -6.0F, 6.0F, 6.0F, 12.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, -2.0F, -4.0F, 0.1309F, 0.0F, 0.0F));
        // head gets a pivot but no rotation here, because setHeadAngles writes its yaw and pitch
        // each frame. cube_r3 and cube_r4 below mirror each other across x, with pivots at plus
        // and minus 2.25 and yaws of minus and plus 0.3927.
        class_5610 head = body.method_32117("head", class_5606.method_32108().method_32101(0, 52).method_32098(-2.0F, -3.0F, -6.0F, 4.0F, 3.0F, 6.0F, new class_5605(0.0F))
                .method_32101(70, 10).method_32098(-1.0F, -4.0F, -5.0F, 0.0F, 1.0F, 5.0F, new class_5605(0.0F))
                .method_32101(70, 16).method_32098(1.0F, -4.0F, -5.0F, 0.0F, 1.0F, 5.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, 1.0F, -9.5F));
        class_5610 cube_r3 = head.method_32117("cube_r3", class_5606.method_32108().method_32101(20, 60).method_32098(-1.75F, -1.5F, -4.0F, 2.0F, 3.0F, 5.0F, new class_5605(0.0F))
                .method_32101(44, 15).method_32098(-1.75F, -0.5F, -5.0F, 3.0F, 1.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(-2.25F, -0.5F, -2.0F, 0.2618F, 0.3927F, 0.0F));
        class_5610 cube_r4 = head.method_32117("cube_r4", class_5606.method_32108().method_32101(36, 15).method_32098(-1.25F, -0.5F, -5.0F, 3.0F, 1.0F, 1.0F, new class_5605(0.0F))
                .method_32101(54, 57).method_32098(-0.25F, -1.5F, -4.0F, 2.0F, 3.0F, 5.0F, new class_5605(0.0F)), class_5603.method_32091(2.25F, -0.5F, -2.0F, 0.2618F, -0.3927F, 0.0F));
        class_5610 jaw = head.method_32117("jaw", class_5606.method_32108().method_32101(20, 52).method_32098(-2.0F, -1.0F, -6.0F, 4.0F, 2.0F, 6.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, 0.0F, 0.0F));
        // slasher1 and slasher2 have mirrored rotations: the y and z angles are negated between
        // the two.
        class_5610 slasher1 = body.method_32117("slasher1", class_5606.method_32108().method_32101(24, 68).method_32098(-2.0F, -10.0F, -1.0F, 2.0F, 8.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32091(3.5F, 2.0F, -7.0F, -0.3806F, 0.0992F, 0.2427F));
        // Parts with no boxes, such as slasherend1, act only as joints: a pivot and rotation that
        // their children and any animation turn about. Here 0.7854 is pi over 4, or 45 degrees.
        class_5610 slasherend1 = slasher1.method_32117("slasherend1", class_5606.method_32108(), class_5603.method_32091(0.0F, -7.0F, 0.0F, 0.7854F, 0.0F, 0.0F));
        class_5610 cube_r5 = slasherend1.method_32117("cube_r5", class_5606.method_32108().method_32101(34, 62).method_32098(0.0F, -8.0F, -2.0F, 0.0F, 8.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32091(-1.0F, -7.0F, -3.0F, 1.5708F, 0.0F, 0.0F));
        class_5610 cube_r6 = slasherend1.method_32117("cube_r6", class_5606.method_32108().method_32101(68, 67).method_32098(0.0F, -8.0F, -2.0F, 0.0F, 8.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32091(-1.0F, -5.0F, -1.0F, 1.8326F, 0.0F, 0.0F));
        class_5610 cube_r7 = slasherend1.method_32117("cube_r7", class_5606.method_32108().method_32101(10, 73).method_32098(0.0F, -6.0F, -2.0F, 0.0F, 6.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32091(-1.0F, -3.0F, 0.0F, 2.0944F, 0.0F, 0.0F));
        // Dilation 0.25 grows the box by 0.25 on every side while keeping its texture mapping, so
        // this 2 by 8 by 2 box renders as 2.5 by 8.5 by 2.5.
        class_5610 cube_r8 = slasherend1.method_32117("cube_r8", class_5606.method_32108().method_32101(16, 68).method_32098(-1.0F, -8.0F, -1.0F, 2.0F, 8.0F, 2.0F, new class_5605(0.25F)), class_5603.method_32091(-1.0F, -2.0F, 1.0F, 0.7854F, 0.0F, 0.0F));
        class_5610 slasher2 = body.method_32117("slasher2", class_5606.method_32108().method_32101(66, 35).method_32098(-1.0F, -8.0F, -1.0F, 2.0F, 8.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32091(-2.5F, 0.0F, -7.0F, -0.3806F, -0.0992F, -0.2427F));
        class_5610 slasherend2 = slasher2.method_32117("slasherend2", class_5606.method_32108(), class_5603.method_32091(0.0F, -7.0F, 0.0F, 0.7854F, 0.0F, 0.0F));
        class_5610 cube_r9 = slasherend2.method_32117("cube_r9", class_5606.method_32108().method_32101(8, 61).method_32098(0.0F, -8.0F, -2.0F, 0.0F, 8.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, -5.0F, -3.0F, 1.5708F, 0.0F, 0.0F));
        class_5610 cube_r10 = slasherend2.method_32117("cube_r10", class_5606.method_32108().method_32101(68, 56).method_32098(0.0F, -8.0F, -2.0F, 0.0F, 8.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, -3.0F, -1.0F, 1.8326F, 0.0F, 0.0F));
        class_5610 cube_r11 = slasherend2.method_32117("cube_r11", class_5606.method_32108().method_32101(42, 71).method_32098(0.0F, -6.0F, -2.0F, 0.0F, 6.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, -1.0F, 0.0F, 2.0944F, 0.0F, 0.0F));
        class_5610 cube_r12 = slasherend2.method_32117("cube_r12", class_5606.method_32108().method_32101(66, 0).method_32098(-1.0F, -8.0F, -1.0F, 2.0F, 8.0F, 2.0F, new class_5605(0.25F)), class_5603.method_32091(0.0F, 0.0F, 1.0F, 0.7854F, 0.0F, 0.0F));
        class_5610 arm1 = body.method_32117("arm1", class_5606.method_32108().method_32101(74, 48).method_32098(-0.5F, -1.0F, -1.0F, 1.0F, 3.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32091(3.5F, 2.0F, -7.0F, -0.7854F, 0.0F, 0.0F));
        class_5610 cube_r13 = arm1.method_32117("cube_r13", class_5606.method_32108().method_32101(74, 58).method_32098(-1.0F, 1.0F, -1.0F, 1.0F, 2.0F, 2.0F, new class_5605(0.35F)), class_5603.method_32091(0.5F, 3.0F, 0.25F, -1.1781F, 0.0F, 0.0F));
        class_5610 cube_r14 = arm1.method_32117("cube_r14", class_5606.method_32108().method_32101(74, 36).method_32098(-1.0F, -1.0F, -1.0F, 1.0F, 4.0F, 2.0F, new class_5605(0.25F)), class_5603.method_32091(0.5F, 2.0F, 0.0F, -1.1781F, 0.0F, 0.0F));
        class_5610 arm2 = body.method_32117("arm2", class_5606.method_32108().method_32101(74, 53).method_32098(-0.5F, -1.0F, -1.0F, 1.0F, 3.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32091(-3.5F, 2.0F, -7.0F, -0.7854F, 0.0F, 0.0F));
        class_5610 cube_r15 = arm2.method_32117("cube_r15", class_5606.method_32108().method_32101(74, 62).method_32098(0.0F, 1.0F, -1.0F, 1.0F, 2.0F, 2.0F, new class_5605(0.35F)), class_5603.method_32091(-0.5F, 3.0F, 0.25F, -1.1781F, 0.0F, 0.0F));
        class_5610 cube_r16 = arm2.method_32117("cube_r16", class_5606.method_32108().method_32101(74, 42).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 4.0F, 2.0F, new class_5605(0.25F)), class_5603.method_32091(-0.5F, 2.0F, 0.0F, -1.1781F, 0.0F, 0.0F));
        // wing1 and wing2 carry no boxes or rotation of their own; the 45 degree tilt sits on
        // their single children, cube_r17 and cube_r18. Hiding wing1 in method_2819 therefore also
        // hides cube_r17.
        class_5610 wing1 = body.method_32117("wing1", class_5606.method_32108(), class_5603.method_32090(2.25F, -3.5F, -4.0F));
        class_5610 cube_r17 = wing1.method_32117("cube_r17", class_5606.method_32108().method_32101(36, 0).method_32098(-0.5F, -0.5F, 0.0F, 1.0F, 1.0F, 14.0F, new class_5605(0.0F))
                .method_32101(0, 18).method_32098(0.0F, 0.5F, 0.0F, 0.0F, 5.0F, 14.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.7854F, 0.0F, 0.0F));
        class_5610 wing2 = body.method_32117("wing2", class_5606.method_32108(), class_5603.method_32090(-2.25F, -3.5F, -4.0F));
        class_5610 cube_r18 = wing2.method_32117("cube_r18", class_5606.method_32108().method_32101(0, 37).method_32098(-0.5F, -0.5F, 0.0F, 1.0F, 1.0F, 14.0F, new class_5605(0.0F))
                .method_32101(28, 18).method_32098(0.0F, 0.5F, 0.0F, 0.0F, 5.0F, 14.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.7854F, 0.0F, 0.0F));
        // tailend is a child of tail, so its pivot is relative to tail and bending tail carries
        // tailend with it.
        class_5610 tail = body.method_32117("tail", class_5606.method_32108(), class_5603.method_32090(0.0F, -3.0F, 2.0F));
        class_5610 cube_r19 = tail.method_32117("cube_r19", class_5606.method_32108().method_32101(52, 75).method_32098(0.0F, -6.0F, -3.0F, 0.0F, 7.0F, 1.0F, new class_5605(0.0F))
                .method_32101(32, 74).method_32098(2.0F, -6.0F, -4.0F, 0.0F, 7.0F, 2.0F, new class_5605(0.0F))
                .method_32101(36, 74).method_32098(1.0F, -6.0F, -4.0F, 0.0F, 7.0F, 2.0F, new class_5605(0.0F))
                .method_32101(56, 25).method_32098(-0.5F, -6.0F, -2.0F, 4.0F, 7.0F, 3.0F, new class_5605(0.0F))
                .method_32101(54, 75).method_32098(3.0F, -6.0F, -3.0F, 0.0F, 7.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(-1.5F, 0.0F, 0.0F, -2.7489F, 0.0F, 0.0F));
        class_5610 tailend = tail.method_32117("tailend", class_5606.method_32108(), class_5603.method_32090(0.5F, 4.0F, 3.0F));
        class_5610 cube_r20 = tailend.method_32117("cube_r20", class_5606.method_32108().method_32101(40, 74).method_32098(-0.5F, -6.0F, -2.0F, 0.0F, 7.0F, 1.0F, new class_5605(0.0F))
                .method_32101(48, 71).method_32098(-2.0F, -6.0F, -3.0F, 0.0F, 7.0F, 2.0F, new class_5605(0.0F))
                .method_32101(74, 70).method_32098(-3.0F, -6.0F, -2.0F, 0.0F, 7.0F, 1.0F, new class_5605(0.0F))
                .method_32101(42, 62).method_32098(-3.25F, -6.0F, -1.0F, 3.0F, 7.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32091(1.25F, 1.0F, 0.0F, -1.9635F, 0.0F, 0.0F));
        // The legs are children of zergling, not body, so body animations do not move them.
        class_5610 leg1 = zergling.method_32117("leg1", class_5606.method_32108(), class_5603.method_32090(4.0F, -5.0F, 3.0F));
        class_5610 cube_r21 = leg1.method_32117("cube_r21", class_5606.method_32108().method_32101(52, 37).method_32098(-1.0F, -4.0F, -2.0F, 3.0F, 6.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, 0.0F, -1.0F, -1.1781F, 0.0F, 0.0F));
        class_5610 leg1segment = leg1.method_32117("leg1segment", class_5606.method_32108(), class_5603.method_32090(0.5F, 1.75F, -0.25F));
        class_5610 cube_r22 = leg1segment.method_32117("cube_r22", class_5606.method_32108().method_32101(74, 66).method_32098(-1.0F, 1.0F, 2.0F, 2.0F, 3.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, 0.25F, 2.25F, -1.5708F, 0.0F, 0.0F));
        class_5610 cube_r23 = leg1segment.method_32117("cube_r23", class_5606.method_32108().method_32101(0, 73).method_32098(-1.0F, 1.0F, 1.0F, 3.0F, 3.0F, 2.0F, new class_5605(0.05F)), class_5603.method_32091(-0.5F, 0.25F, -0.75F, -1.5708F, 0.0F, 0.0F));
        class_5610 cube_r24 = leg1segment.method_32117("cube_r24", class_5606.method_32108().method_32101(74, 5).method_32098(-1.0F, 0.0F, 2.0F, 3.0F, 4.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(-0.5F, -1.75F, -0.75F, -1.1781F, 0.0F, 0.0F));
        class_5610 leg2 =zergling.method_32117("leg2", class_5606.method_32108(), class_5603.method_32090(-4.0F, -5.0F, 3.0F));
        class_5610 cube_r25 = leg2.method_32117("cube_r25", class_5606.method_32108().method_32101(40, 52).method_32098(-2.0F, -4.0F, -2.0F, 3.0F, 6.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, 0.0F, -1.0F, -1.1781F, 0.0F, 0.0F));
        class_5610 leg1segment2 = leg2.method_32117("leg1segment2", class_5606.method_32108(), class_5603.method_32090(-0.5F, 1.75F, -0.25F));
        class_5610 cube_r26 = leg1segment2.method_32117("cube_r26", class_5606.method_32108().method_32101(56, 75).method_32098(-1.0F, 1.0F, 2.0F, 2.0F, 3.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, 0.25F, 2.25F, -1.5708F, 0.0F, 0.0F));
        class_5610 cube_r27 = leg1segment2.method_32117("cube_r27", class_5606.method_32108().method_32101(74, 0).method_32098(-2.0F, 1.0F, 1.0F, 3.0F, 3.0F, 2.0F, new class_5605(0.05F)), class_5603.method_32091(0.5F, 0.25F, -0.75F, -1.5708F, 0.0F, 0.0F));
        class_5610 cube_r28 = leg1segment2.method_32117("cube_r28", class_5606.method_32108().method_32101(74, 31).method_32098(-2.0F, 0.0F, 2.0F, 3.0F, 4.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(0.5F, -1.75F, -0.75F, -1.1781F, 0.0F, 0.0F));

        // The texture offsets used above are placed within this 128 by 128 texture size.
        return class_5607.method_32110(modelData, 128, 128);
    }

    @Override
    public void method_2819(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Every part, zergling included, goes back to its default transform before anything else.
        // The animation calls below add onto the current transform, so without this reset the pose
        // would build up from frame to frame.
        this.method_32008().method_32088().forEach(class_630::method_41923);
        // Yaw goes first and pitch second. setHeadAngles keeps that order.
        this.setHeadAngles(netHeadYaw,headPitch);
        // Visibility is written on every frame in both directions, so a zergling that loses its
        // wings stops drawing them on its next frame.
        boolean hasWings = entity.hasWings();
        this.wing1.field_3665 = hasWings;
        this.wing2.field_3665 = hasWings;

        // Only variant 0 leads to ZERGLING_ATTACK1; any other value, negatives included, leads to
        // ZERGLING_ATTACK2.
        if (entity.getAttackVariant() == 0) {
            this.RandomAttack = 1;
        } else {
            this.RandomAttack = 0;
        }
        // The walk is driven by the limb swing position and amount instead of by time, with 2 and
        // 2.5 as the scale factors for those two inputs.
        this.method_48741(ZerglingAnimations.ZERGLING_WALK, limbSwing, limbSwingAmount, 2f, 2.5f);
        // Each state-driven animation runs only while its state on the entity is started;
        // ageInTicks supplies the time and 1 is the playback speed.
        this.method_43782(entity.idleAnimationState, ZerglingAnimations.ZERGLING_IDLE, ageInTicks, 1f);
        if (this.RandomAttack == 1) {
            this.method_43782(entity.attackAnimationState, ZerglingAnimations.ZERGLING_ATTACK1, ageInTicks, 1f);
        } else {
            this.method_43782(entity.attackAnimationState, ZerglingAnimations.ZERGLING_ATTACK2, ageInTicks, 1f);
        }
        this.method_43782(entity.burrowAnimationState, ZerglingAnimations.BURROW, ageInTicks, 1f);
        this.method_43782(entity.unburrowAnimationState, ZerglingAnimations.SURFACE, ageInTicks, 1f);
    }
    /**
     * Takes yaw first and pitch second, in degrees. It clamps yaw to the range -30 to 30 and pitch
     * to -25 to 45, then multiplies by pi over 180 to get radians. Example: netHeadYaw 50 and
     * headPitch -10 give yaw 30, which is 0.5236 rad, and pitch -10, which is -0.1745 rad.
     */
    private void setHeadAngles(float headAngleX,float headAngleY) {
        headAngleX = class_3532.method_15363(headAngleX, -30f, 30f);
        headAngleY = class_3532.method_15363(headAngleY, -25f, 45f);

        // The first field takes the clamped yaw and the second the clamped pitch, both overwriting
        // the values left by the reset.
        this.head.field_3675 = headAngleX * 0.017453292F;
        this.head.field_3654 = headAngleY * 0.017453292F;
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
        // Drawing the zergling part draws its visible children with it, so hidden wings are
        // skipped; light, overlay and color pass through unchanged.
        zergling.method_22699(matrices,vertices,light,overlay,red,green,blue,alpha);
    }

    /**
     * Animation part names are resolved under this part, and the per-frame reset walks it and all
     * its descendants.
     */
    @Override
    public class_630 method_32008() {
        return zergling;
    }
}
