/*
 * Runs at the start of class_1309's damage method. When the source's entity is a class_1308, it
 * either rejects the hit while that mob's cooldown is still running, or clears the victim's
 * field_6008 counter when it is above 10 and starts a 10-tick cooldown.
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

    @Inject(method = "damage", at = @At("HEAD"), cancellable = true)
    private void bypassIFramesForZergAndProjectiles(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1309 victim = (class_1309) (Object) this;
        if (!(source.method_5529() instanceof class_1308 mobAttacker)) return;

        // The cast works because MobEntityAttackCooldownMixin adds this interface to every
        // class_1308.
        ZergAttackCooldown cooldown = (ZergAttackCooldown) mobAttacker;

        if (!cooldown.zerg_canAttack()) {
            cir.setReturnValue(false); // block mobs still on their attack cooldown
        } else if (victim.field_6008 > 10) {
            victim.field_6008 = 0;                    // bypass i-frames; vanilla damage resets them
            cooldown.zerg_setAttackCooldown(10);      // cooldown between bypassed hits
        }
    }
}
