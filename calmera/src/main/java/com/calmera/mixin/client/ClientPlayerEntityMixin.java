/*
 * At the start of tickMovement, while the Overmind is in a non-NORMAL vision mode, zeroes the two
 * float movement values and clears all six boolean flags on field_3913. The movement step that
 * follows in the same tick then works from empty input.
 */
package com.calmera.mixin.client;

import com.calmera.ui.OvermindHotbarState;
import com.calmera.ui.OvermindSupplyClientData;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_746.class)
public class ClientPlayerEntityMixin {

    @Inject(method = "tickMovement", at = @At("HEAD"))
    private void overmind_freezeMovementInVision(CallbackInfo ci) {
        if (!OvermindSupplyClientData.isOvermind()) return;

        if (OvermindHotbarState.getVisionMode() != OvermindHotbarState.VisionMode.NORMAL) {
            class_746 player = (class_746) (Object) this;

            // The input object may be null, so it is checked before anything is written to it.
            if (player.field_3913 != null) {
                player.field_3913.field_3905 = 0.0F;
                player.field_3913.field_3907 = 0.0F;

                player.field_3913.field_3910 = false;
                player.field_3913.field_3909 = false;
                player.field_3913.field_3908 = false;
                player.field_3913.field_3906 = false;
                player.field_3913.field_3904 = false;
                player.field_3913.field_3903 = false;
            }
        }
    }
}
