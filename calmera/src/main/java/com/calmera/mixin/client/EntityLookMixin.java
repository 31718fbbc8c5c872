package com.calmera.mixin.client;

import com.calmera.ui.OvermindHotbarState;
import com.calmera.ui.OvermindSupplyClientData;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The mixin covers every entity, so the checks below keep it to the overmind's own player.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_1297.class)
public class EntityLookMixin {

    @Inject(method = "changeLookDirection", at = @At("HEAD"), cancellable = true)
    private void overmind_onChangeLookDirection(double cursorDeltaX, double cursorDeltaY, CallbackInfo ci) {
        if (!OvermindSupplyClientData.isOvermind()) return;

        class_310 client = class_310.method_1551();
        // Other entities keep the normal look handling.
        if ((Object) this != client.field_1724) return;

        OvermindHotbarState.VisionMode mode = OvermindHotbarState.getVisionMode();

        if (mode == OvermindHotbarState.VisionMode.OVERLORD) {
            // The incoming deltas already include the sensitivity factor: the option s maps to
            // (s×0.6+0.2)³×8, and s = 0.5 gives 0.5³×8 = 1.0. So they are passed on as they are.
            OvermindHotbarState.updateCustomCameraLook(cursorDeltaX, cursorDeltaY);

            // Отменяем базовое вращение камеры игрока
            ci.cancel();

        } else if (mode == OvermindHotbarState.VisionMode.RTS) {
            // Сдвиг камеры по мыши
            double panSpeed = 0.25;
            // Panning uses a fixed factor, not the sensitivity setting: 4 units of mouse movement
            // move the camera by 1.
            OvermindHotbarState.panRtsCamera(cursorDeltaX * panSpeed, cursorDeltaY * panSpeed);

            ci.cancel();
        }
    }
}
