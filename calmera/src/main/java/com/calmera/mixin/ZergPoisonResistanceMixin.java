package com.calmera.mixin;

import com.calmera.item.ZergScaleArmorItem;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class ZergPoisonResistanceMixin {

    /**
     * Intercepts every status effect eligibility check.
     * If  the entity is a Player wearing Zerg Armor:
     * - Calculate resistance chance
     * - apply this adjustment ONLY to Poison
     * - Restore vanilla behavior for all other effects
     */
    @Inject(method = "canHaveStatusEffect", at = @At("HEAD"), cancellable = true)
    private void calmera$blockPoison(class_1293 effect, CallbackInfoReturnable<Boolean> cir) {
        // Non-players and non-poison effects return before any RNG draw, so they consume no
        // randomness.
        class_1309 self = (class_1309)(Object)this;

        // Only players are affected
        if (!(self instanceof class_1657 player)) return;

        // Only affect POISON effect
        if (effect.method_5579() != class_1294.field_5899) return;

        // Count how many Zerg armor pieces the player has
        int zergPieces = 0;
        // Every ZergScaleArmorItem returned by method_5661 counts, whatever its slot.
        for (class_1799 stack : player.method_5661()) {
            if (stack.method_7909() instanceof ZergScaleArmorItem) {
                zergPieces++;
            }
        }
        if (zergPieces == 0) {
            // No armor: normal effect behavior
            return;
        }
        // 1 piece = 25%, 2 pieces = 50%, 3 pieces = 75%, 4 pieces = 100%
        float chance = zergPieces * 0.25f;

        // Roll RNG to decide whether poison is blocked
        if (player.method_6051().method_43057() < chance) {
            cir.setReturnValue(false);
        }
    }
}
