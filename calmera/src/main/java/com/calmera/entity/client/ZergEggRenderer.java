/*
 * Draws each ZergEggEntity with a ZergEggModel built from the ZERG_EGG layer and a single fixed
 * texture, after scaling the pose by the entity's getRenderScale.
 */
package com.calmera.entity.client;

import com.calmera.entity.custom.ZergEggEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public class ZergEggRenderer extends class_927<ZergEggEntity, ZergEggModel<ZergEggEntity>> {
    /**
     * This resolves to assets/calmera/textures/entity/zerg_egg.png and is used for every egg.
     */
    private static final class_2960 TEXTURE = new class_2960("calmera", "textures/entity/zerg_egg.png");

    public ZergEggRenderer(class_5617.class_5618 context) {
        super(context, new ZergEggModel<>(context.method_32167(ModModelLayers.ZERG_EGG)), 0.6f);
    }

    @Override
    public class_2960 method_3931(ZergEggEntity entity) {
        return TEXTURE;
    }

    @Override
    public void method_4072(ZergEggEntity mobEntity, float f, float g, class_4587 matrixStack, class_4597 vertexConsumer, int i) {
        // The scale goes on the stack before super.method_4072, so everything it draws, the model
        // included, is scaled; a value of 0.5 draws the egg at half size on each axis.
        float mobScale = mobEntity.getRenderScale();
        matrixStack.method_22905(mobScale, mobScale, mobScale);
        super.method_4072(mobEntity, f, g, matrixStack, vertexConsumer, i);    }
}
