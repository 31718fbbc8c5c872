package com.calmera.mixin;

import com.calmera.entity.custom.GreatshieldBarrierEntity;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_238;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * A player's own Greatshield barrier can take the damage instead of the player.
 */
@Mixin(class_1657.class)
public class PlayerEntityMixin {

    @Inject(method = "damage", at = @At("HEAD"), cancellable = true)
    private void calmera$greatshieldBlock(
            class_1282 source,
            float amount,
            CallbackInfoReturnable<Boolean> cir
    ) {
        class_1657 player = (class_1657) (Object) this;

        // Only while the player is using an item
        if (!player.method_6115()) return;

        // Cari attacker
        class_1297 attacker = source.method_5529();
        // Damage with no attacking entity skips the barrier check and hits the player normally.
        if (attacker == null) return;

        // Cari Greatshield barrier milik player ini
        class_238 searchBox = player.method_5829().method_1014(3.0D);
        GreatshieldBarrierEntity barrier = player.method_37908()
                .method_8390(GreatshieldBarrierEntity.class, searchBox, e -> e.getOwner() == player)
                .stream()
                .findFirst()
                .orElse(null);

        if (barrier == null) return;

        // Cegah damage jika attacker "touching" barrier
        if (barrier.isTouching(attacker)) {
            // Panggil damage pada barrier agar menipis
            if (barrier.method_5643(source, amount)) {
                // Batalkan damage pada player
                cir.setReturnValue(false);
            }
        }
    }
}
