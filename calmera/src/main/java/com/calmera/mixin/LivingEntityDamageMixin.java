/*
 * Lets damage from any class_1308 attacker get past the target's field_6008 guard while still
 * gating that damage by the attacker's own ZergAttackCooldown.
 */
package com.calmera.mixin;

import com.calmera.util.ZergAttackCooldown;

import net.minecraft.class_1282;
import net.minecraft.class_1308;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityDamageMixin {

    @Inject(
            method = "damage",
            at = @At("HEAD"),
            cancellable = true
    )
    private void bypassIFramesForZergAndProjectiles(
            class_1282 source,
            float amount,
            CallbackInfoReturnable<Boolean> cir
    ) {
        class_1309 target = (class_1309) (Object) this;

        // Bypass i-frames vanilla kalau sumber damage adalah mob.
        if (source.method_5529() instanceof class_1308 attacker) {
            // Assumes every class_1308 implements ZergAttackCooldown; otherwise this cast throws
            // ClassCastException.
            ZergAttackCooldown zergAttacker = (ZergAttackCooldown) attacker;

            // Tetap hormati cooldown custom attacker.
            if (!zergAttacker.zerg_canAttack()) {
                // Returning false means the target takes no damage and the damage call reports
                // failure.
                cir.setReturnValue(false);
                return;
            }

            // Reset invulnerability supaya damage masuk.
            if (target.field_6008 > 10) {
                target.field_6008 = 0;
                zergAttacker.zerg_setAttackCooldown(10);
            }
        }
    }
}
