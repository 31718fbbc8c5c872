/*
 * Renders ZerglingEntity with a ZerglingModel baked from ModModelLayers.ZERGLING and a single
 * fixed texture. It draws the model 1.15 times larger and removes the shadow while the entity is
 * burrowed.
 */
package com.calmera.entity.client;

import com.calmera.entity.custom.ZerglingEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public class ZerglingRenderer extends class_927<ZerglingEntity, ZerglingModel<ZerglingEntity>> {
    private static final class_2960 TEXTURE = new class_2960("calmera", "textures/entity/zergling.png");
    /**
     * 0.6 is only the initial shadow radius; method_4072 overwrites it on every render.
     */
    public ZerglingRenderer(class_5617.class_5618 context) {
        super(context, new ZerglingModel<>(context.method_32167(ModModelLayers.ZERGLING)), 0.6F);
    }
    @Override
    public class_2960 method_3931(ZerglingEntity entity) {
        return TEXTURE;
    }
    @Override
    public void method_4072(ZerglingEntity mobEntity, float yaw, float tickDelta,class_4587 matrixStack, class_4597 vertexConsumerProvider, int i) {
        // The uniform scale goes onto the stack before the parent render, so the model draws 15
        // percent larger.
        matrixStack.method_22905(1.15f,1.15f,1.15f);
        // One renderer draws every zergling, so this shared radius is reset on each call before
        // rendering: 0 while burrowed, 0.5 otherwise.
        if(mobEntity.isBurrowed()){
            this.field_4673 = 0;
        }else{
            this.field_4673 = 0.5f;
        }
        super.method_4072(mobEntity, yaw, tickDelta, matrixStack, vertexConsumerProvider, i);
    }
}
