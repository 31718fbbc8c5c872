/*
 * Draws overlords with an OverlordModel baked from the OVERLORD layer and a single texture,
 * doubling their size around the normal mob rendering.
 */
package com.calmera.entity.client;

import com.calmera.entity.custom.OverlordEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public class OverlordRenderer extends class_927<OverlordEntity, OverlordModel<OverlordEntity>> {
    private static final class_2960 TEXTURE = new class_2960("calmera", "textures/entity/overlord.png");

    public OverlordRenderer(class_5617.class_5618 context) {
        super(context, new OverlordModel<>(context.method_32167(ModModelLayers.OVERLORD)), 6.0F);
    }

    @Override
    public class_2960 method_3931(OverlordEntity entity) {
        // Returns the same texture for every overlord, whatever its state.
        return TEXTURE;
    }

    @Override
    public void method_4072(OverlordEntity mobEntity, float yaw, float tickDelta, class_4587 matrixStack,
            class_4597 vertexConsumerProvider, int light) {
        // The push before scaling and the pop after super keep the 2x scale to this entity, so a
        // part 1 block wide shows as 2 blocks and later draws stay unscaled.
        matrixStack.method_22903();

        // Render at twice the model size
        matrixStack.method_22905(2.0F, 2.0F, 2.0F);

        super.method_4072(mobEntity, yaw, tickDelta, matrixStack, vertexConsumerProvider, light);

        matrixStack.method_22909();
    }
}
