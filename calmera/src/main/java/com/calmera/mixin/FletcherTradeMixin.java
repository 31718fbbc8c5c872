/*
 * Strips two kinds of offers from a class_3852.field_17058 villager's trade list after fillRecipes
 * finishes.
 */
package com.calmera.mixin;

import net.minecraft.class_1646;
import net.minecraft.class_1802;
import net.minecraft.class_1916;
import net.minecraft.class_3852;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1646.class)
public class FletcherTradeMixin {

    /**
     * TAIL runs after the new offers are added, so the removal also covers offers from earlier
     * levels still in the list. FletcherTradeCountMixin works inside the same call and raises the
     * count before this runs.
     */
    @Inject(
            method = "fillRecipes",
            at = @At("TAIL")
    )
    private void calmera$modifyFletcherTrades(CallbackInfo ci) {
        class_1646 villager = (class_1646) (Object) this;

        if (villager.method_7231().method_16924() != class_3852.field_17058) {
            return;
        }

        class_1916 offers = villager.method_8264();

        // Remove default arrow offers.
        offers.removeIf(offer -> offer.method_8250().method_31574(class_1802.field_8107));
        // Matching looks only at the offer's method_8250 stack, so an offer is dropped whatever
        // its other fields hold.
        offers.removeIf(offer -> offer.method_8250().method_31574(class_1802.field_8087));
    }
}
