/*
 * Builds and animates the larva's part tree for a class_5597 model. getTexturedModelData lays out
 * a "larva" part holding a head and a chain of three body segments, each carrying legs and small
 * rotated cubes, with 64 by 64 texture dimensions. The constructor pulls "larva" and "head" by
 * name from the baked root it is given, so those names must match the layout. method_2819 resets
 * every part, aims the head from the look angles and then applies the walk animation and three
 * idle animations. method_2828 draws the tree from the "larva" part.
 */
package com.calmera.entity.client;

import com.calmera.entity.animations.LarvaAnimations;
import com.calmera.entity.custom.LarvaEntity;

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
public class LarvaModel<T extends LarvaEntity> extends class_5597<T> {
    /**
     * Returned by method_32008, so the reset in method_2819 and the animations start from this
     * part rather than from the root passed in.
     */
    private final class_630 larva;
    /**
     * Kept so setHeadAngles can write yaw and pitch straight onto it. It is a child of larva, not
     * of the root.
     */
    private final class_630 head;

    public LarvaModel(class_630 root) {
        // "head" is looked up under larva because getTexturedModelData adds it there. Looking it
        // up on root would not find it.
        this.larva = root.method_32086("larva");
        this.head = larva.method_32086("head");
    }
    /**
     * Static, so the layout can be supplied before any LarvaModel exists. The constructor later
     * receives the part tree baked from it.
     */
    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();
        // The larva part has an empty cube builder, so it draws nothing itself and only groups its
        // children. Its pivot at y 24 carries every other part, so moving it moves the whole
        // larva.
        class_5610 larva = modelPartData.method_32117("larva", class_5606.method_32108(), class_5603.method_32090(0.0F, 24.0F, 0.0F));
        // Child pivots are relative to their parent. The head pivot at (0, -1.5, -5) therefore
        // lands at (0, 22.5, -5) in model space, and its 8 by 5 by 6 cube spans x -4 to 4 around
        // it.
        class_5610 head = larva.method_32117("head", class_5606.method_32108().method_32101(0, 13).method_32098(-4.0F, -3.5F, -6.0F, 8.0F, 5.0F, 6.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, -1.5F, -5.0F));
        // Each cube_r part wraps one cube in its own child, so the cube can carry a fixed rotation
        // through the last three values of method_32091. cube_r1 and cube_r2 reuse texture offset
        // 10, 43 at two spots on the head.
        class_5610 cube_r1 = head.method_32117("cube_r1", class_5606.method_32108().method_32101(10, 43).method_32098(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, -5.0F, -2.25F, -0.6728F, 0.582F, -0.437F));
        class_5610 cube_r2 = head.method_32117("cube_r2", class_5606.method_32108().method_32101(10, 43).method_32098(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, -4.0F, -5.75F, -0.6728F, 0.582F, -0.437F));
        // The 0.35 dilation grows this shell cube by 0.35 on every side, so the 8 by 3 by 6 box
        // renders as 8.7 by 3.7 by 6.7 and sits just outside the head. 0.2618 radians is about 15
        // degrees of tilt.
        class_5610 cube_r3 = head.method_32117("cube_r3", class_5606.method_32108().method_32101(0, 24).method_32098(-4.0F, -3.0F, -4.0F, 8.0F, 3.0F, 6.0F, new class_5605(0.35F)), class_5603.method_32091(0.0F, -2.5F, -2.0F, 0.2618F, 0.0F, 0.0F));
        // Legs come in mirrored pairs. Odd-numbered legs span x 0 to 3 and even ones x -3 to 0,
        // and their yaw and roll have opposite signs (±0.2182, ±0.1309). Any change to one leg
        // needs the mirrored change on its partner.
        class_5610 leg7 = head.method_32117("leg7", class_5606.method_32108().method_32101(28, 37).method_32098(0.0F, -1.0F, -1.0F, 3.0F, 2.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32091(3.5F, 0.5F, -2.0F, 0.0F, -0.2182F, 0.1309F));
        class_5610 leg8 = head.method_32117("leg8", class_5606.method_32108().method_32101(38, 37).method_32098(-3.0F, -1.0F, -1.0F, 3.0F, 2.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32091(-3.5F, 0.5F, -2.0F, 0.0F, 0.2182F, -0.1309F));
        // The mandibles mirror each other in the same way, with pivots at x ±1.9912 and yaw
        // ±0.2618. Each carries a tip cube (cube_r4, cube_r5) angled back by the opposite yaw.
        class_5610 manible1 = head.method_32117("manible1", class_5606.method_32108().method_32101(0, 33).method_32098(-0.9912F, -1.25F, -4.0F, 3.0F, 2.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32091(1.9912F, 0.75F, -6.0F, 0.0F, -0.2618F, 0.0F));
        class_5610 cube_r4 = manible1.method_32117("cube_r4", class_5606.method_32108().method_32101(36, 0).method_32098(-1.0F, -0.5F, -3.0F, 2.0F, 1.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32091(0.0088F, 0.25F, -5.0F, 0.0F, 0.2618F, 0.0F));
        class_5610 manible2 = head.method_32117("manible2", class_5606.method_32108().method_32101(14, 33).method_32098(-2.0088F, -1.25F, -4.0F, 3.0F, 2.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32091(-1.9912F, 0.75F, -6.0F, 0.0F, 0.2618F, 0.0F));
        class_5610 cube_r5 = manible2.method_32117("cube_r5", class_5606.method_32108().method_32101(36, 5).method_32098(-1.0F, -0.5F, -3.0F, 2.0F, 1.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32091(-0.0088F, 0.25F, -5.0F, 0.0F, -0.2618F, 0.0F));
        // Only bodysegment1 hangs directly off larva. bodysegment2 and bodysegment3 each nest in
        // the segment before, so a rotation an animation gives an earlier segment also swings
        // every later segment and its legs.
        class_5610 bodysegment1 = larva.method_32117("bodysegment1", class_5606.method_32108().method_32101(28, 13).method_32098(-3.0F, -2.0F, -2.0F, 6.0F, 4.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, -2.0F, -3.0F));
        class_5610 cube_r6 = bodysegment1.method_32117("cube_r6", class_5606.method_32108().method_32101(6, 6).method_32098(-4.0F, -3.0F, -4.0F, 8.0F, 3.0F, 4.0F, new class_5605(0.25F)), class_5603.method_32091(0.0F, -1.0F, 2.0F, -0.0873F, 0.0F, 0.0F));
        class_5610 cube_r7 = bodysegment1.method_32117("cube_r7", class_5606.method_32108().method_32101(10, 43).method_32098(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, -3.5F, -0.75F, -1.1425F, 0.2302F, -0.6284F));
        class_5610 leg1 = bodysegment1.method_32117("leg1", class_5606.method_32108().method_32101(28, 37).method_32098(0.0F, -1.0F, -1.0F, 3.0F, 2.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32091(2.5F, 1.0F, 0.0F, 0.0F, -0.2182F, 0.1309F));
        class_5610 leg2 = bodysegment1.method_32117("leg2", class_5606.method_32108().method_32101(38, 37).method_32098(-3.0F, -1.0F, -1.0F, 3.0F, 2.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32091(-2.5F, 1.0F, 0.0F, 0.0F, 0.2182F, -0.1309F));
        // Chained offsets add up: bodysegment2 sits 1.75 behind bodysegment1 and bodysegment3
        // another 4.25, so bodysegment3's pivot is at z -3 + 1.75 + 4.25 = 3 relative to larva.
        class_5610 bodysegment2 = bodysegment1.method_32117("bodysegment2", class_5606.method_32108().method_32101(28, 13).method_32098(-3.0F, -2.0F, 0.25F, 6.0F, 4.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, 0.0F, 1.75F));
        class_5610 cube_r8 = bodysegment2.method_32117("cube_r8", class_5606.method_32108().method_32101(6, 6).method_32098(-4.0F, -3.0F, 0.0F, 8.0F, 3.0F, 4.0F, new class_5605(0.25F)), class_5603.method_32091(0.0F, -1.0F, 0.75F, -0.0873F, 0.0F, 0.0F));
        class_5610 cube_r9 = bodysegment2.method_32117("cube_r9", class_5606.method_32108().method_32101(10, 43).method_32098(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, -3.25F, 2.0F, -1.1425F, 0.2302F, -0.6284F));
        class_5610 leg3 = bodysegment2.method_32117("leg3", class_5606.method_32108().method_32101(28, 37).method_32098(0.0F, -1.0F, -1.0F, 3.0F, 2.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32091(2.5F, 1.0F, 2.25F, 0.0F, -0.2182F, 0.1309F));
        class_5610 leg4 = bodysegment2.method_32117("leg4", class_5606.method_32108().method_32101(38, 37).method_32098(-3.0F, -1.0F, -1.0F, 3.0F, 2.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32091(-2.5F, 1.0F, 2.25F, 0.0F, 0.2182F, -0.1309F));
        // The -0.25 dilation shrinks the 6 by 4 by 4 tail box by 0.25 on each side, so it renders
        // as 5.5 by 3.5 by 3.5 and tapers the tail.
        class_5610 bodysegment3 = bodysegment2.method_32117("bodysegment3", class_5606.method_32108().method_32101(28, 13).method_32098(-3.0F, -1.75F, -0.25F, 6.0F, 4.0F, 4.0F, new class_5605(-0.25F)), class_5603.method_32090(0.0F, 0.0F, 4.25F));
        class_5610 cube_r10 = bodysegment3.method_32117("cube_r10", class_5606.method_32108().method_32101(7, 2).method_32098(-4.0F, -3.0F, 4.0F, 8.0F, 3.0F, 3.0F, new class_5605(0.25F)), class_5603.method_32091(0.0F, -1.0F, -3.0F, -0.0873F, 0.0F, 0.0F));
        class_5610 cube_r11 = bodysegment3.method_32117("cube_r11", class_5606.method_32108().method_32101(10, 43).method_32098(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, -2.75F, 2.0F, -1.1425F, 0.2302F, -0.6284F));
        class_5610 leg5 = bodysegment3.method_32117("leg5", class_5606.method_32108().method_32101(28, 37).method_32098(0.0F, -1.0F, -1.0F, 3.0F, 2.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32091(2.5F, 1.0F, 2.0F, 0.0F, -0.2182F, 0.1309F));
        class_5610 leg6 = bodysegment3.method_32117("leg6", class_5606.method_32108().method_32101(38, 37).method_32098(-3.0F, -1.0F, -1.0F, 3.0F, 2.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32091(-2.5F, 1.0F, 2.0F, 0.0F, 0.2182F, -0.1309F));
        // Every method_32101 offset above indexes into this 64 by 64 grid.
        return class_5607.method_32110(modelData, 64, 64);
    }
    @Override
    public void method_2819(LarvaEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Resetting every part first makes this call start from the baked pose rather than from
        // the angles left by the previous call.
        this.method_32008().method_32088().forEach(class_630::method_41923);

        // Runs before the animation calls, so those can still change the head after the look
        // angles are set.
        this.setHeadAngles(netHeadYaw, headPitch);
        // The walk is driven by limb swing instead of an animation state. The two trailing
        // constants scale how limbSwing and limbSwingAmount map onto it.
        this.method_48741(LarvaAnimations.LARVA_WALK, limbSwing, limbSwingAmount, 2.0F, 2.5F);
        // The three idle calls differ only in the entity state and the animation they pair. Each
        // is timed by ageInTicks at speed 1f.
        this.method_43782(entity.idleAnimationState, LarvaAnimations.LARVA_IDLE, ageInTicks, 1f);
        this.method_43782(entity.idleActionState1, LarvaAnimations.LARVA_FUNNY_IDLE1, ageInTicks, 1f);
        this.method_43782(entity.idleActionState2, LarvaAnimations.LARVA_FUNNY_IDLE2, ageInTicks, 1f);
    }
    /**
     * Clamps yaw to ±30 degrees and pitch to -25..45 before converting. For example, a net yaw of
     * 50 becomes 30, stored as 30 × 0.017453292 ≈ 0.5236 radians.
     */
    private void setHeadAngles(float headYaw, float headPitch) {
        headYaw = class_3532.method_15363(headYaw, -30.0F, 30.0F);
        headPitch = class_3532.method_15363(headPitch, -25.0F, 45.0F);

        // degrees to radians
        this.head.field_3675 = headYaw * 0.017453292F;
        // Pitch goes to field_3654 and yaw to field_3675, so swapping the two fields would swap
        // the look axes.
        this.head.field_3654 = headPitch * 0.017453292F;
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
        // Drawing only the larva subtree skips nothing, because getTexturedModelData gives the
        // root no other child.
        larva.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
    }
    /**
     * Animation parts are looked up from this part, so every part an animation names must sit
     * under larva.
     */
    @Override
    public class_630 method_32008() {
        return larva;
    }
}
