/*
 * Lets a living entity walk on powder snow when the stack in its class_1304.field_6166 slot is a
 * ZergScaleArmorItem of type class_1738.class_8051.field_41937. Every other entity falls through
 * to the normal canWalkOnPowderSnow check.
 */
package com.calmera.mixin;

import com.calmera.item.ZergScaleArmorItem;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1738;
import net.minecraft.class_1799;
import net.minecraft.class_5635;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_5635.class)
public abstract class PowderSnowBlockMixin {

    @Inject(method = "canWalkOnPowderSnow", at = @At("HEAD"), cancellable = true)
    private static void calmera$allowZergBoots(class_1297 entity, CallbackInfoReturnable<Boolean> cir) {
        if (entity instanceof class_1309 living) {
            class_1799 feet = living.method_6118(class_1304.field_6166);
            if (feet.method_7909() instanceof ZergScaleArmorItem zergBoots) {
                // Only this exact type returns true. Any other item or type leaves the return
                // value unset, so vanilla logic decides.
                if (zergBoots.method_48398() == class_1738.class_8051.field_41937) {
                    cir.setReturnValue(true);
                }
            }
        }
    }
}
