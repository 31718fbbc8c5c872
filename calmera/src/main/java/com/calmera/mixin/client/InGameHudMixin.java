/*
 * For the Overmind, draws the status bars and the experience bar 48 pixels higher. It does this by
 * wrapping each of renderStatusBars and renderExperienceBar in a pushed matrix that is translated
 * by OVERMIND_Y_SHIFT. Each HEAD hook pushes and its matching RETURN hook pops, so the stack stays
 * balanced only if isOvermind() gives the same answer at both ends of a call.
 */
package com.calmera.mixin.client;

import com.calmera.ui.OvermindSupplyClientData;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_329;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public class InGameHudMixin {

    /**
     * Negative values move drawing up the screen, because GUI Y grows downward.
     */
    private static final int OVERMIND_Y_SHIFT = -48;

    @Inject(method = "renderStatusBars", at = @At("HEAD"))
    private void overmind_onRenderStatusBarsHead(class_332 context, CallbackInfo ci) {
        if (OvermindSupplyClientData.isOvermind()) {
            context.method_51448().method_22903();
            context.method_51448().method_46416(0.0f, OVERMIND_Y_SHIFT, 0.0f);
        }
    }

    @Inject(method = "renderStatusBars", at = @At("RETURN"))
    private void overmind_onRenderStatusBarsReturn(class_332 context, CallbackInfo ci) {
        if (OvermindSupplyClientData.isOvermind()) {
            context.method_51448().method_22909();
        }
    }

    @Inject(method = "renderExperienceBar", at = @At("HEAD"))
    private void overmind_onRenderExperienceBarHead(class_332 context, int x, CallbackInfo ci) {
        if (OvermindSupplyClientData.isOvermind()) {
            context.method_51448().method_22903();
            context.method_51448().method_46416(0.0f, OVERMIND_Y_SHIFT, 0.0f);
        }
    }

    @Inject(method = "renderExperienceBar", at = @At("RETURN"))
    private void overmind_onRenderExperienceBarReturn(class_332 context, int x, CallbackInfo ci) {
        if (OvermindSupplyClientData.isOvermind()) {
            context.method_51448().method_22909();
        }
    }
}
