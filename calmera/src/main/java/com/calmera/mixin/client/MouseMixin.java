package com.calmera.mixin.client;

import com.calmera.ui.OvermindHotbarState;
import com.calmera.ui.OvermindSupplyClientData;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Scroll goes to the RTS camera zoom or the build panel instead of the vanilla hotbar.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_312.class)
public class MouseMixin {

    @Inject(method = "onMouseScroll", at = @At("HEAD"), cancellable = true)
    private void overmind_onMouseScroll(long window, double horizontal, double vertical, CallbackInfo ci) {
        if (!OvermindSupplyClientData.isOvermind()) return;

        OvermindHotbarState.VisionMode mode = OvermindHotbarState.getVisionMode();

        // In RTS the scroll is used for FOV when no screen is open, and always returns, so the
        // build panel never changes here.
        if (mode == OvermindHotbarState.VisionMode.RTS) {
            if (class_310.method_1551().field_1755 != null) return;
            // Регулируем FOV только в RTS-обзоре
            OvermindHotbarState.adjustRtsFov(vertical);
            ci.cancel();
            return;
        }

        // Перелистывание панели построек
        if (OvermindHotbarState.isOvermindHotbarActive() && vertical != 0.0) {
            // A zero vertical scroll is left to vanilla.
            int current = OvermindHotbarState.getSelectedOvermindSlot();

            // Scrolling up selects the previous slot of nine; +9 keeps the value non-negative
            // before the modulo: slot 0 up gives (0-1+9)%9 = 8.
            int next = (current - (int) Math.signum(vertical) + 9) % 9;

            OvermindHotbarState.setSelectedOvermindSlot(next);
            ci.cancel(); // Останавливаем ванильное перелистывание хотбара Minecraft
        }
    }
}
