/*
 * Draws each ZergStructureCocoonEntity with a ZergStructureCocoonModel built from the
 * STRUCTURE_COCOON layer and a single fixed texture. Before delegating to method_4072 of
 * class_927, it scales the pose by the entity's getRenderScale.
 */
package com.calmera.entity.client;

import com.calmera.entity.custom.ZergStructureCocoonEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public class ZergStructureCocoonRenderer extends class_927<ZergStructureCocoonEntity, ZergStructureCocoonModel<ZergStructureCocoonEntity>> {
    /**
     * This resolves to assets/calmera/textures/entity/zerg_structure_cocoon.png and is used for
     * every cocoon.
     */
    private static final class_2960 TEXTURE = new class_2960("calmera", "textures/entity/zerg_structure_cocoon.png");

    public ZergStructureCocoonRenderer(class_5617.class_5618 context) {
        // The model's constructor looks up "cocoon" in the part fetched here, so this layer must
        // contain a child of that name.
        super(context, new ZergStructureCocoonModel<>(context.method_32167(ModModelLayers.STRUCTURE_COCOON)), 0.6f);
    }

    @Override
    public class_2960 method_3931(ZergStructureCocoonEntity entity) {
        return TEXTURE;
    }

    @Override
    public void method_4072(ZergStructureCocoonEntity mobEntity, float f, float g, class_4587 matrixStack, class_4597 vertexConsumer, int i) {
        float mobScale = mobEntity.getRenderScale();
        // Scaling happens before the super call so the whole draw uses it; with a getRenderScale
        // of 2, the 80-wide cocoon box renders 160 units wide.
        matrixStack.method_22905(mobScale, mobScale, mobScale);
        super.method_4072(mobEntity, f, g, matrixStack, vertexConsumer, i);    }
}
