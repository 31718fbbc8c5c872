/*
 * Before renderEntity draws the local player, clears that entity's field_5960 flag whenever the
 * Overmind is in a non-NORMAL vision mode. Other entities, and the NORMAL mode, are left
 * untouched.
 */
package com.calmera.mixin.client;

import com.calmera.ui.OvermindHotbarState;
import com.calmera.ui.OvermindSupplyClientData;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_761;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_761.class)
public class WorldRendererMixin {

    @Inject(
            method = "renderEntity",
            at = @At("HEAD")
    )
    private void overmind_forcePlayerRender(
            class_1297 entity,
            double cameraX,
            double cameraY,
            double cameraZ,
            float tickDelta,
            class_4587 matrices,
            class_4597 vertexConsumers,
            CallbackInfo ci
    ) {
        if (!OvermindSupplyClientData.isOvermind()) return;

        class_310 client = class_310.method_1551();

        if (entity == client.field_1724) {
            if (OvermindHotbarState.getVisionMode() != OvermindHotbarState.VisionMode.NORMAL) {
                // This hook only ever sets the flag to false and never sets it back, so after a
                // vision mode ends it stays false until other code changes it.
                entity.field_5960 = false;
            }
        }
    }
}
