/*
 * Draws the hydralisk spine projectile. Each frame it blends the entity's previous and current yaw
 * and pitch by tickDelta, turns the matrix stack to match, and draws HydraliskSpineModel with one
 * fixed texture. The model is built once, in the constructor, from the baked HYDRALISK_SPINE
 * layer.
 */
package com.calmera.entity.client;

import com.calmera.entity.custom.HydraliskSpineProjectileEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;

@Environment(EnvType.CLIENT)
public class HydraliskSpineRenderer extends class_897<HydraliskSpineProjectileEntity> {
    private static final class_2960 TEXTURE = new class_2960("calmera", "textures/entity/hydralisk_spine.png");
    private final HydraliskSpineModel model;

    public HydraliskSpineRenderer(class_5617.class_5618 context) {
        super(context);
        // The part is looked up by the layer registered for the spine, so its tree must contain
        // the "spine" child that HydraliskSpineModel expects.
        this.model = new HydraliskSpineModel(context.method_32167(ModModelLayers.HYDRALISK_SPINE));
    }

    @Override
    public void method_3936(HydraliskSpineProjectileEntity entity, float entityYaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        // Interpolating by tickDelta between the last and current tick's angles keeps the spine
        // turning smoothly between ticks instead of snapping.
        float yaw = class_3532.method_16439(tickDelta, entity.field_5982, entity.method_36454());
        float pitch = class_3532.method_16439(tickDelta, entity.field_6004, entity.method_36455());
        // The spine's baked pose lies it along X. Turning by yaw minus 90 and then pitching about
        // Z tilts that X-aligned shape to follow the entity's facing.
        matrices.method_22907(class_7833.field_40716.rotationDegrees(yaw - 90.0F));
        matrices.method_22907(class_7833.field_40718.rotationDegrees(pitch));
        class_4588 vertexConsumer = vertexConsumers.getBuffer(class_1921.method_23578(TEXTURE));
        // The default overlay and an all-ones colour leave the texture untinted and opaque.
        this.model.method_2828(matrices, vertexConsumer, light, class_4608.field_21444, 1f, 1f, 1f, 1f);
        // Popping restores the stack pushed above, so these rotations never reach whatever is
        // drawn next.
        matrices.method_22909();
    }

    @Override
    public class_2960 method_3931(HydraliskSpineProjectileEntity entity) {
        return TEXTURE;
    }
}
