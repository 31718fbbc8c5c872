/*
 * Draws the hydralisk mob using HydraliskModel baked from the HYDRALISK layer and one fixed
 * texture. It hides the ground shadow while the entity reports being burrowed by setting the
 * shadow radius on every frame, then hands off to the standard mob rendering.
 */
package com.calmera.entity.client;

import com.calmera.entity.custom.HydraliskEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public class HydraliskRenderer extends class_927<HydraliskEntity, HydraliskModel<HydraliskEntity>> {
    private static final class_2960 TEXTURE = new class_2960("calmera", "textures/entity/hydralisk.png");

    public HydraliskRenderer(class_5617.class_5618 context) {
        // 1.1 is the initial shadow radius. render restores this same value on any frame where the
        // entity is not burrowed.
        super(context, new HydraliskModel<>(context.method_32167(ModModelLayers.HYDRALISK)), 1.1f);
    }

    @Override
    public class_2960 method_3931(HydraliskEntity entity) {
        return TEXTURE;
    }

    @Override
    public void method_4072(HydraliskEntity mobEntity, float entityYaw, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light) {
        // The radius is reassigned on every frame, before the base render. It therefore drops to 0
        // while burrowed and returns to 1.1 as soon as isBurrowed turns false.
        if(mobEntity.isBurrowed()) {
            this.field_4673 = 0.0f;
        } else {
            this.field_4673 = 1.1f;
        }
        super.method_4072(mobEntity, entityYaw, tickDelta, matrixStack, vertexConsumerProvider, light);
    }
}
