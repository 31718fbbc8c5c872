/*
 * Draws the larva with a LarvaModel baked from the LARVA layer, a single fixed texture and a 0.4
 * shadow value passed to super. method_4072 shrinks the matrix stack before handing off to the
 * normal render.
 */
package com.calmera.entity.client;

import com.calmera.entity.custom.LarvaEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public class LarvaRenderer extends class_927<LarvaEntity, LarvaModel<LarvaEntity>> {
    private static final class_2960 TEXTURE = new class_2960("calmera", "textures/entity/larva.png");

    public LarvaRenderer(class_5617.class_5618 context) {
        super(context, new LarvaModel<>(context.method_32167(ModModelLayers.LARVA)), 0.4f);
    }
    @Override
    public class_2960 method_3931(LarvaEntity entity) {
        return TEXTURE;
    }
    @Override
    public void method_4072(LarvaEntity mobEntity, float f, float g, class_4587 matrixStack, class_4597 vertexConsumerProvider, int i) {
        // Scaling before super applies the factor to everything super draws for this entity. The
        // 8-wide head, for example, renders 4.8 wide.
        matrixStack.method_22905(0.6f, 0.6f, 0.6f);
        super.method_4072(mobEntity, f, g, matrixStack, vertexConsumerProvider, i);
    }
}
