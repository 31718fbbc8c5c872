/*
 * Cancels knockback at the start of takeKnockback, based on what the hit entity's method_6065
 * returns and which ZergConfig flag applies. The types are checked in order: ZergEntity, then
 * class_1657, then class_1588. When nothing is returned, or none of these types match, knockback
 * runs unchanged.
 */
package com.calmera.mixin;

import com.calmera.config.ZergConfig;
import com.calmera.entity.custom.ZergEntity;

import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class KnockbackMixin {

    @Inject(method = "takeKnockback", at = @At("HEAD"), cancellable = true)
    private void onTakeKnockback(double strength, double x, double z, CallbackInfo ci) {
        class_1309 hitEntity = (class_1309) (Object) this;
        class_1309 attacker = hitEntity.method_6065();

        if (attacker == null) return;

        // Zerg attack
        if (attacker instanceof ZergEntity) {
            if (ZergConfig.INSTANCE.disableZergAttackKnockback) {
                ci.cancel();
            }
            // Returning here keeps a ZergEntity, even one that is also a class_1588, from being
            // judged by the vanilla-mob flag.
            return;
        }

        // Player attack
        if (attacker instanceof class_1657) {
            if (ZergConfig.INSTANCE.disablePlayerKnockback) {
                ci.cancel();
            }
            // A class_1657 is handled by its own flag only and never reaches the class_1588 check.
            return;
        }

        // Vanilla HostileEntity attacks (spiders, zombies, etc)
        if (attacker instanceof class_1588 && !(attacker instanceof ZergEntity)) {
            if (ZergConfig.INSTANCE.disableVanillaMobKnockback) {
                ci.cancel();
            }
        }
    }
}
