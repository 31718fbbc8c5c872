/*
 * Changes two redstone wire checks. Placement fails on top of ModBlocks.CREEP_BLOCK. Received
 * power is forced to 15 when a nearby entity under the REDSTONED effect qualifies through
 * RedstonedStatusEffect.powersRedstoneWire.
 */
package com.calmera.mixin;

import com.calmera.block.ModBlocks;
import com.calmera.effect.ModEffects;
import com.calmera.effect.RedstonedStatusEffect;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2457;
import net.minecraft.class_2680;
import net.minecraft.class_4538;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2457.class)
public class RedstoneWireBlockMixin {

    // Prevent redstone from being placed on top of creep blocks.
    @Inject(method = "canPlaceAt", at = @At("HEAD"), cancellable = true)
    private void calmera$preventPlacementOnCreep(class_2680 state, class_4538 world, class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        class_2338 below = pos.method_10074();
        class_2680 belowState = world.method_8320(below);

        // Only a creep block below forces false; otherwise nothing is set and the original
        // canPlaceAt result stands.
        if (belowState.method_27852(ModBlocks.CREEP_BLOCK)) {
            cir.setReturnValue(false);
        }
    }

    // Entities with the redstoned effect nearby can fully power the wire.
    @Inject(method = "getReceivedRedstonePower", at = @At("RETURN"), cancellable = true)
    private void calmera$redstonedEntityPower(class_1937 world, class_2338 pos, CallbackInfoReturnable<Integer> cir) {
        // Returns early when the world's method_8608 is true, keeping the original power value
        // there.
        if (world.method_8608()) return;

        // A one-block box grown by 3 on each side, so entities within a 7×7×7 region centred on
        // the wire are checked.
        class_238 searchBox = new class_238(pos).method_1014(3.0D);

        // Only class_1309 entities carrying REDSTONED pass the filter; passing null excludes no
        // entity from the search.
        for (class_1297 entity : world.method_8333(null, searchBox, e -> e instanceof class_1309 le && le.method_6059(ModEffects.REDSTONED))) {
            if (RedstonedStatusEffect.powersRedstoneWire((class_1309) entity, pos)) {
                // The first qualifying entity sets full power 15, replacing whatever the original
                // method computed; if none qualifies, the original value is returned.
                cir.setReturnValue(15);
                return;
            }
        }
    }
}
