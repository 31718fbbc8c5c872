/*
 * Adds a per-mob attack cooldown counter to class_1308 that counts down once per tick until it
 * reaches zero. The counter is exposed through ZergAttackCooldown so that LivingEntityDamageMixin
 * can check and set it.
 */
package com.calmera.mixin;

import com.calmera.util.ZergAttackCooldown;

import net.minecraft.class_1308;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1308.class)
public class MobEntityAttackCooldownMixin implements ZergAttackCooldown {

    @Unique
    private int zergModAttackCooldown = 0;

    @Inject(method = "tick", at = @At("HEAD"))
    private void decrementCustomCooldown(CallbackInfo ci) {
        // Stops at zero so the counter never goes negative. A cooldown of 10 allows attacks again
        // after 10 ticks.
        if (zergModAttackCooldown > 0) {
            zergModAttackCooldown--;
        }
    }

    @Override
    public boolean zerg_canAttack() {
        return this.zergModAttackCooldown <= 0;
    }

    @Override
    public void zerg_setAttackCooldown(int ticks) {
        this.zergModAttackCooldown = ticks;
    }
}
