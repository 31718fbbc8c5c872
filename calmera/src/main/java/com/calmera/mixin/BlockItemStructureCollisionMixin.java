/*
 * Hooks into the start of the block item's useOnBlock method. The handler neither cancels the call
 * nor sets a return value, so placement runs exactly as the base method does.
 */
package com.calmera.mixin;

import net.minecraft.class_1269;
import net.minecraft.class_1747;
import net.minecraft.class_1838;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1747.class)
public class BlockItemStructureCollisionMixin {

    @Inject(method = "useOnBlock", at = @At("HEAD"))
    private void calmera$allowPlacementOnStructure(class_1838 context, CallbackInfoReturnable<class_1269> cir) {
        // Let vanilla handle the placement logic.
    }
}
