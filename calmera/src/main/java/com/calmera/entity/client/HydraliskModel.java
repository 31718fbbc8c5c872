/*
 * Defines the hydralisk's 3D shape and drives its pose. getTexturedModelData builds a part tree
 * under one root named "hydralisk": a body carrying the head, jaw, two jointed arms and side fins,
 * plus a separate chain of tail segments. The constructor looks up the root and the head by the
 * names used there, so renaming a part in one place needs the same change in the other. Each frame
 * setAngles resets every part, applies clamped look angles to the head, and then layers walking,
 * idle, attack and burrow keyframe animations on top. render draws only the root, which draws its
 * children.
 */
package com.calmera.entity.client;

import com.calmera.entity.animations.HydraliskAnimations;
import com.calmera.entity.custom.HydraliskEntity;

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
public class HydraliskModel<T extends HydraliskEntity> extends class_5597<T> {
    /**
     * The root of the part tree, also returned by getPart, so resets and keyframe animations reach
     * every child through it by name.
     */
    private final class_630 hydralisk;
    /**
     * Kept in a field so the look angles can be written every frame without walking the tree.
     */
    private final class_630 head;

    public HydraliskModel(class_630 root) {
        this.hydralisk = root.method_32086("hydralisk");
        // This path has to match the nesting built below: head is a child of body, which is a
        // child of hydralisk.
        this.head = hydralisk.method_32086("body").method_32086("head");
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();
        // An empty root part pivoted at y 24, where model Y grows downward. Every other part hangs
        // from it, directly or indirectly.
        class_5610 hydralisk = modelPartData.method_32117("hydralisk", class_5606.method_32108(), class_5603.method_32090(0.0F, 24.0F, 0.0F));

        // The body holds three boxes and a slight X tilt of -0.0436 rad, about -2.5 degrees. Every
        // child added to body inherits this pivot and rotation.
        class_5610 body = hydralisk.method_32117("body", class_5606.method_32108().method_32101(62, 26).method_32098(-8.0F, -33.2436F, -0.3331F, 16.0F, 10.0F, 17.0F, new class_5605(0.0F))
                .method_32101(167, 0).method_32098(-2.5F, -29.2436F, 16.6669F, 5.0F, 4.0F, 8.0F, new class_5605(0.0F))
                .method_32101(0, 63).method_32098(-6.0F, -8.2436F, -5.3331F, 12.0F, 10.0F, 15.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, -3.8825F, -3.8878F, -0.0436F, 0.0F, 0.0F));

        // A dilation of -0.25 shrinks the box by a quarter unit on each side while keeping its
        // texture size. Positive values, such as 0.05 in body_r3, grow it instead.
        body.method_32117("body_r1", class_5606.method_32108().method_32101(162, 14).method_32098(-1.5F, -2.2765F, 0.3978F, 3.0F, 3.0F, 5.0F, new class_5605(-0.25F))
                , class_5603.method_32091(0.0F, -9.509F, 9.9385F, -0.5672F, 0.0004F, 0.0013F));

        body.method_32117("body_r2", class_5606.method_32108().method_32101(167, 0).method_32098(-2.0F, -3.0F, 8.0F, 5.0F, 4.0F, 8.0F, new class_5605(0.0F))
                , class_5603.method_32091(-0.5F, -19.2436F, 4.6669F, -0.2618F, 0.0F, 0.0F));

        body.method_32117("body_r3", class_5606.method_32108().method_32101(0, 26).method_32098(-7.0F, -11.0F, -9.0F, 14.0F, 20.0F, 17.0F, new class_5605(0.05F))
                , class_5603.method_32091(0.0F, -15.2436F, 4.6669F, -0.2618F, 0.0F, 0.0F));

        // body_r4 and body_r7 are a left/right pair, as are body_r5 and body_r6. Each pair uses
        // the same box sizes and Y/Z pivot, with opposite X pivots and negated Y and Z rotations.
        body.method_32117("body_r4", class_5606.method_32108().method_32101(120, 151).method_32098(-1.0F, -1.0F, 6.0F, 2.0F, 2.0F, 6.0F, new class_5605(0.0F))
                .method_32101(142, 126).method_32098(-2.0F, -2.0F, 0.0F, 4.0F, 4.0F, 6.0F, new class_5605(0.0F))
                , class_5603.method_32091(-4.0F, -37.2436F, 12.6669F, 0.4215F, -0.3614F, -0.1572F));

        body.method_32117("body_r5", class_5606.method_32108().method_32101(142, 73).method_32098(-2.0F, -2.0F, 0.0F, 4.0F, 4.0F, 6.0F, new class_5605(0.0F))
                .method_32101(0, 150).method_32098(-1.0F, -1.0F, 6.0F, 2.0F, 2.0F, 6.0F, new class_5605(0.0F))
                , class_5603.method_32091(-7.0F, -34.2436F, 7.6669F, 0.4682F, -0.5585F, -0.2618F));

        body.method_32117("body_r6", class_5606.method_32108().method_32101(142, 73).method_32098(-2.0F, -2.0F, 0.0F, 4.0F, 4.0F, 6.0F, new class_5605(0.0F))
                .method_32101(0, 150).method_32098(-1.0F, -1.0F, 6.0F, 2.0F, 2.0F, 6.0F, new class_5605(0.0F))
                , class_5603.method_32091(7.0F, -34.2436F, 7.6669F, 0.4682F, 0.5585F, 0.2618F));

        body.method_32117("body_r7", class_5606.method_32108().method_32101(120, 151).method_32098(-1.0F, -1.0F, 6.0F, 2.0F, 2.0F, 6.0F, new class_5605(0.0F))
                .method_32101(0, 140).method_32098(-2.0F, -2.0F, 0.0F, 4.0F, 4.0F, 6.0F, new class_5605(0.0F))
                , class_5603.method_32091(4.0F, -37.2436F, 12.6669F, 0.4215F, 0.3614F, 0.1572F));

        body.method_32117("body_r8", class_5606.method_32108().method_32101(0, 88).method_32098(-4.0F, -5.0F, -6.0F, 6.0F, 2.0F, 15.0F, new class_5605(-0.25F))
                , class_5603.method_32091(1.0F, -31.7436F, 3.6669F, 0.3927F, 0.0F, 0.0F));

        body.method_32117("body_r9", class_5606.method_32108().method_32101(128, 40).method_32098(-2.0F, 1.06F, 10.7979F, 4.0F, 4.0F, 9.0F, new class_5605(0.0F))
                , class_5603.method_32091(0.0F, -33.6152F, 11.3082F, 1.1781F, 0.0F, 0.0F));

        body.method_32117("body_r10", class_5606.method_32108().method_32101(32, 129).method_32098(-3.0F, -3.2681F, 0.3435F, 6.0F, 6.0F, 9.0F, new class_5605(0.0F))
                , class_5603.method_32091(0.0F, -35.6152F, 12.3082F, 0.7854F, 0.0F, 0.0F));

        body.method_32117("body_r11", class_5606.method_32108().method_32101(0, 0).method_32098(-9.0F, -3.0F, -10.0F, 18.0F, 6.0F, 20.0F, new class_5605(0.0F))
                , class_5603.method_32091(0.0F, -32.2436F, 3.6669F, 0.3927F, 0.0F, 0.0F));

        // The head is a child of body, so anything that moves body carries it along. setHeadAngles
        // then turns it about its own pivot at y -28.2436.
        class_5610 head = body.method_32117("head", class_5606.method_32108().method_32101(78, 1).method_32098(-4.5F, -3.6348F, -10.9139F, 9.0F, 7.0F, 11.0F, new class_5605(0.0F))
                , class_5603.method_32091(-0.5F, -28.2436F, -5.5831F, 0.3927F, 0.0F, 0.0F));

        // The jaw hangs from the head with only a pivot and no rotation of its own, so it follows
        // every head turn. Its boxes with a zero size in one axis are flat planes.
        head.method_32117("jaw", class_5606.method_32108().method_32101(48, 98).method_32098(-4.5F, 2.6522F, -10.7346F, 9.0F, 2.0F, 12.0F, new class_5605(0.0F))
                .method_32101(152, 0).method_32098(3.25F, -2.0978F, -0.7346F, 4.0F, 5.0F, 3.0F, new class_5605(0.0F))
                .method_32101(38, 113).method_32098(3.5F, 2.9022F, -11.7346F, 4.0F, 2.0F, 14.0F, new class_5605(0.0F))
                .method_32101(107, 91).method_32098(5.5F, -1.0978F, -11.7346F, 2.0F, 4.0F, 2.0F, new class_5605(0.0F))
                .method_32101(72, 144).method_32098(7.5F, 0.9022F, -9.7346F, 0.0F, 2.0F, 8.0F, new class_5605(0.0F))
                .method_32101(54, 69).method_32098(3.5F, 1.9022F, -11.7346F, 2.0F, 1.0F, 0.0F, new class_5605(0.0F))
                .method_32101(54, 69).method_32098(-5.5F, 1.9022F, -11.7346F, 2.0F, 1.0F, 0.0F, new class_5605(0.0F))
                .method_32101(152, 8).method_32098(-7.25F, -2.0978F, -0.7346F, 4.0F, 5.0F, 3.0F, new class_5605(0.0F))
                .method_32101(117, 91).method_32098(-7.5F, -1.0978F, -11.7346F, 2.0F, 4.0F, 2.0F, new class_5605(0.0F))
                .method_32101(74, 116).method_32098(-7.5F, 2.9022F, -11.7346F, 4.0F, 2.0F, 14.0F, new class_5605(0.0F))
                .method_32101(88, 144).method_32098(-7.5F, 0.6522F, -8.7346F, 0.0F, 2.0F, 8.0F, new class_5605(0.0F))
                , class_5603.method_32090(0.0F, 0.713F, -1.1793F));

        // arm1 (pivot x 9) and arm2 (pivot x -9) mirror each other through negated Y and Z
        // rotations. Each carries an elbow whose pose bends it about -1.9689 rad, roughly -113
        // degrees, around X.
        class_5610 arm1 = body.method_32117("arm1", class_5606.method_32108().method_32101(126, 53).method_32098(-1.0F, -3.0F, -4.0F, 6.0F, 12.0F, 8.0F, new class_5605(0.0F))
                .method_32101(142, 136).method_32098(0.0F, 9.0F, -2.0F, 4.0F, 8.0F, 4.0F, new class_5605(0.0F))
                , class_5603.method_32091(9.0F, -28.2436F, 10.6669F, 0.0674F, -0.1611F, -0.3981F));

        arm1.method_32117("elbow", class_5606.method_32108().method_32101(110, 136).method_32098(-2.0F, 0.5F, -2.0F, 4.0F, 11.0F, 4.0F, new class_5605(0.5F))
                .method_32101(110, 116).method_32098(-4.0F, 11.5F, -4.0F, 8.0F, 12.0F, 8.0F, new class_5605(0.0F))
                .method_32101(36, 144).method_32098(-1.5F, 11.75F, 4.0F, 3.0F, 3.0F, 6.0F, new class_5605(0.0F))
                .method_32101(62, 132).method_32098(-1.5F, 15.5F, 4.0F, 3.0F, 3.0F, 9.0F, new class_5605(0.0F))
                .method_32101(92, 97).method_32098(-2.0F, 19.5F, 4.0F, 4.0F, 4.0F, 15.0F, new class_5605(0.0F))
                , class_5603.method_32091(2.0F, 16.5F, 0.0F, -1.9689F, -0.1611F, 0.0674F));

        class_5610 arm2 = body.method_32117("arm2", class_5606.method_32108().method_32101(128, 20).method_32098(-5.0F, -3.0F, -4.0F, 6.0F, 12.0F, 8.0F, new class_5605(0.0F))
                .method_32101(20, 144).method_32098(-4.0F, 9.0F, -2.0F, 4.0F, 8.0F, 4.0F, new class_5605(0.0F))
                , class_5603.method_32091(-9.0F, -28.2436F, 10.6669F, 0.0674F, 0.1611F, 0.3981F));

        arm2.method_32117("elbow2", class_5606.method_32108().method_32101(126, 136).method_32098(-2.0F, 0.5F, -2.0F, 4.0F, 11.0F, 4.0F, new class_5605(0.5F))
                .method_32101(120, 0).method_32098(-4.0F, 11.5F, -4.0F, 8.0F, 12.0F, 8.0F, new class_5605(0.0F))
                .method_32101(54, 144).method_32098(-1.5F, 11.75F, 4.0F, 3.0F, 3.0F, 6.0F, new class_5605(0.0F))
                .method_32101(86, 132).method_32098(-1.5F, 15.5F, 4.0F, 3.0F, 3.0F, 9.0F, new class_5605(0.0F))
                .method_32101(0, 105).method_32098(-2.0F, 19.5F, 4.0F, 4.0F, 4.0F, 15.0F, new class_5605(0.0F))
                , class_5603.method_32091(-2.0F, 16.5F, 0.0F, -1.9689F, 0.1611F, -0.0674F));

        body.method_32117("spikes1", class_5606.method_32108().method_32101(0, 143).method_32098(-3.0F, -5.1777F, -8.0381F, 0.0F, 5.0F, 15.0F, new class_5605(0.0F))
                , class_5603.method_32091(6.0F, -34.8159F, 2.705F, 0.3927F, 0.0F, 0.0F));

        // spikes2 reuses spikes1's texture region at UV 0,143 with mirroring on, then switches it
        // off again. Together with the negated box X and pivot, this produces the fin on the
        // opposite side.
        body.method_32117("spikes2", class_5606.method_32108().method_32101(0, 143).method_32096().method_32098(3.0F, -5.1777F, -8.0381F, 0.0F, 5.0F, 15.0F, new class_5605(0.0F)).method_32106(false)
                , class_5603.method_32091(-6.0F, -34.8159F, 2.705F, 0.3927F, 0.0F, 0.0F));

        // The tail is attached to the root rather than to body, so body's tilt and any body
        // animation leave it in place.
        class_5610 tail = hydralisk.method_32117("tail", class_5606.method_32108().method_32101(54, 73).method_32098(-5.0F, 0.25F, -6.25F, 10.0F, 8.0F, 16.0F, new class_5605(0.0F))
                , class_5603.method_32090(0.0F, -8.25F, -1.75F));

        // Each tail segment pivots at the far end of its parent. tail's box runs from z -6.25 to
        // 9.75 (depth 16), and tailsegment1 pivots at z 9.75; segments 2 and 3 pivot at z 10, the
        // depth of the segment before them.
        class_5610 tailsegment1 = tail.method_32117("tailsegment1", class_5606.method_32108().method_32101(106, 73).method_32098(-4.0F, -4.0F, 0.0F, 8.0F, 7.0F, 10.0F, new class_5605(0.0F))
                , class_5603.method_32090(0.0F, 5.25F, 9.75F));

        class_5610 tailsegment2 = tailsegment1.method_32117("tailsegment2", class_5606.method_32108().method_32101(0, 124).method_32098(-3.0F, -3.25F, 0.0F, 6.0F, 6.0F, 10.0F, new class_5605(0.0F))
                , class_5603.method_32090(0.0F, 0.25F, 10.0F));

        tailsegment2.method_32117("tailsegment3", class_5606.method_32108().method_32101(130, 90).method_32098(-2.0F, -2.5F, 0.0F, 4.0F, 5.0F, 10.0F, new class_5605(0.0F))
                , class_5603.method_32090(0.0F, 0.25F, 10.0F));
        // The UV offsets above are laid out in a 256 by 256 texture space, and the texture file
        // has to use the same size.
        return class_5607.method_32110(modelData, 256, 256);
    }

    @Override
    public void method_2819(HydraliskEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Keyframe animations add to a part's current transform. Resetting every part first stops
        // the previous frame's pose from piling up.
        this.method_32008().method_32088().forEach(class_630::method_41923);

        // The look angles go in before the animations, so keyframes that move the head add to
        // them. The walk call below plays at limbSwing*50*2 ms with strength
        // min(limbSwingAmount*2.5, 1); a swing amount of 0.2 gives half strength, and 0.4 or more
        // gives full strength.
        this.setHeadAngles(netHeadYaw, headPitch);

        // Walking
        this.method_48741(HydraliskAnimations.HYDRALISK_WALK, limbSwing, limbSwingAmount, 2f, 2.5f);

        // Idle
        this.method_43782(entity.idleAnimationState, HydraliskAnimations.HYDRALISK_IDLE, ageInTicks, 1f);

        // Attacks
        this.method_43782(entity.meleeAttackAnimationState, HydraliskAnimations.HYDRALISK_MELEE, ageInTicks, 1f);
        // Each of these states advances its animation only while the entity has it running, timed
        // by ageInTicks at speed 1. Several can therefore overlap, for example idle and an attack.
        this.method_43782(entity.rangedAttackAnimationState, HydraliskAnimations.HYDRALISK_RANGED, ageInTicks, 1f);

        // Manage burrowing state
        this.method_43782(entity.burrowAnimationState, HydraliskAnimations.HYDRALISK_BURROW, ageInTicks, 1f);
        // Burrowing and unburrowing are separate one-way animations, each started through its own
        // state on the entity.
        this.method_43782(entity.unburrowAnimationState, HydraliskAnimations.HYDRALISK_UNBURROW, ageInTicks, 1f);
    }

    private void setHeadAngles(float headYaw, float headPitch) {
        // Clamping keeps the head within ±30 degrees of yaw and -25 to 45 degrees of pitch. For
        // example, a netHeadYaw of 50 becomes 30.
        headYaw = class_3532.method_15363(headYaw, -30.0F, 30.0F);
        headPitch = class_3532.method_15363(headPitch, -25.0F, 45.0F);

        // Converts degrees to radians: a clamped yaw of 30 becomes about 0.5236 rad.
        this.head.field_3675 = headYaw * ((float)Math.PI / 180F);
        this.head.field_3654 = headPitch * ((float)Math.PI / 180F);
    }

    @Override
    public void method_2828(class_4587 matrixStack, class_4588 vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Only the root is drawn. It draws its whole subtree with the same light, overlay and
        // colour.
        hydralisk.method_22699(matrixStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Returning the root lets the base class's reset and animation code find parts by the names
     * built above.
     */
    @Override
    public class_630 method_32008() {
        return hydralisk;
    }
}
