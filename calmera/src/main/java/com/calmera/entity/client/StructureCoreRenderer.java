/*
 * Draws the structure core as two separately textured boxes instead of one model pass. It takes
 * the model's inner box with the INNER texture from one render layer, then the outer box with the
 * OUTER texture on a second layer with alpha 0.65. method_3931 reports only the inner texture.
 */
package com.calmera.entity.client;

import com.calmera.entity.custom.StructureCoreEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public class StructureCoreRenderer extends class_927<StructureCoreEntity, StructureCoreModel<StructureCoreEntity>> {
    private static final class_2960 INNER = new class_2960("calmera", "textures/entity/zerg_structure_core_inner.png");
    private static final class_2960 OUTER = new class_2960("calmera", "textures/entity/zerg_structure_core_outer.png");

    public StructureCoreRenderer(class_5617.class_5618 context) {
        super(context, new StructureCoreModel<>(context.method_32167(ModModelLayers.STRUCTURE_CORE)),0.6F);

    }

    @Override
    public class_2960 method_3931(StructureCoreEntity entity) {
        return INNER;
    }
    @Override
    public void method_4072(StructureCoreEntity mobEntity, float f, float g, class_4587 matrixStack, class_4597 vertexConsumerProvider, int i) {
        // The push here and the pop at the end leave the stack as the caller passed it.
        // super.method_4072 is not called, so only the two boxes drawn below are rendered, at the
        // pose the stack arrives with.
        matrixStack.method_22903();
        // Each texture gets its own buffer from the provider, so the two boxes go to different
        // layers.
        class_4588 innerConsumer = vertexConsumerProvider.getBuffer(class_1921.method_23576(INNER));
        // inner uses method_22698 with only light and overlay. outer uses method_22699, where the
        // 1.0 colour channels keep the texture colours and 0.65 sets its alpha.
        field_4737.getInner().method_22698(matrixStack, innerConsumer, i, class_4608.field_21444);
        class_4588 outerConsumer = vertexConsumerProvider.getBuffer(class_1921.method_23580(OUTER));
        field_4737.getOuter().method_22699(matrixStack, outerConsumer, i, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 0.65f);
        matrixStack.method_22909();
    }
}
