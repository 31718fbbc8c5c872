/*
 * At the end of each keyboard input tick, clears the six boolean flags and zeroes both float
 * values whenever the vision mode is not NORMAL. This replaces whatever the keys produced on that
 * tick.
 */
package com.calmera.mixin.client;

import com.calmera.ui.OvermindHotbarState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_743;
import net.minecraft.class_744;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_743.class)
public class KeyboardInputMixin {

    /**
     * Unlike the other hooks, this one does not check isOvermind(), so any non-NORMAL mode empties
     * the input whether or not the Overmind flag is set.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void overmind_disableMovementInVision(boolean slowDown, float slowDownMultiplier, CallbackInfo ci) {
        if (OvermindHotbarState.getVisionMode() != OvermindHotbarState.VisionMode.NORMAL) {
            class_744 input = (class_744) (Object) this;

            input.field_3910 = false;
            input.field_3909 = false;
            input.field_3908 = false;
            input.field_3906 = false;
            input.field_3904 = false;
            input.field_3903 = false;
            input.field_3905 = 0.0F;
            input.field_3907 = 0.0F;
        }
    }
}
