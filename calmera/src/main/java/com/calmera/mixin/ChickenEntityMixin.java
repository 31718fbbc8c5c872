/*
 * After a damage call on a living entity, makes a chicken that took the hit and is still alive
 * drop one extra item about a fifth of the time.
 */
package com.calmera.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1428;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public class ChickenEntityMixin {

    @Inject(method = "damage", at = @At("RETURN"))
    private void zerg_dropFeatherWhenScared(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1309 entity = (class_1309)(Object)this;

        // The hook sits on class_1309, so every living entity passes through it; only class_1428
        // goes on.
        if (!((Object) entity instanceof class_1428 chicken)) return;
        if (chicken.method_37908().method_8608()) return;
        if (!chicken.method_5805()) return;
        // Only hits the damage call accepted count; a refused hit returns false.
        if (!cir.getReturnValue()) return;

        // A float roll below 0.2F, so about one accepted hit in five.
        if (chicken.method_6051().method_43057() < 0.2F) {
            chicken.method_5775(new class_1799(class_1802.field_8153));
        }
    }
}
