/*
 * Hooks the start of canPlaceAt on class_2457 so it returns false when the state at
 * pos.method_10074() is ModBlocks.CREEP_BLOCK; otherwise the original method runs unchanged.
 */
package com.calmera.mixin;

import com.calmera.block.ModBlocks;

import net.minecraft.class_2338;
import net.minecraft.class_2457;
import net.minecraft.class_2680;
import net.minecraft.class_4538;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2457.class)
public class RedstoneWireBlockMixin {

    @Inject(method = "canPlaceAt", at = @At("HEAD"), cancellable = true)
    private void calmera$preventPlacementOnCreep(class_2680 state, class_4538 world, class_2338 pos,
            CallbackInfoReturnable<Boolean> cir) {
        class_2338 floorPos = pos.method_10074();
        class_2680 floorState = world.method_8320(floorPos);

        // If the block underneath is Creep, cancel and prevent wire placement
        if (floorState.method_27852(ModBlocks.CREEP_BLOCK)) {
            // On a cancellable callback this also cancels, so the original body is skipped;
            // without it the normal placement check decides.
            cir.setReturnValue(false);
        }
    }
}
