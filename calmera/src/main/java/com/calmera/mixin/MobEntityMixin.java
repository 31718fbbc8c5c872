/*
 * Rebuilds a skeleton's loot drop by hand and then cancels the original dropLoot. It rolls the
 * skeleton's own loot table and swaps each class_1802.field_8107 stack for the skeleton's modular
 * arrow with the same count. The arrow comes from AbstractSkeletonMixin through
 * AbstractSkeletonArrowAccessor, so dropped arrows carry the same cached tip as the arrows it
 * shot. Other stacks drop unchanged.
 */
package com.calmera.mixin;

import com.calmera.entity.custom.AbstractSkeletonArrowAccessor;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1547;
import net.minecraft.class_1657;
import net.minecraft.class_173;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_181;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_52;
import net.minecraft.class_8567;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class MobEntityMixin {

    @Inject(
            method = "dropLoot",
            at = @At("HEAD"),
            cancellable = true
    )
    private void calmera$replaceSkeletonArrowLoot(
            class_1282 damageSource,
            boolean causedByPlayer,
            CallbackInfo ci
    ) {
        class_1309 mob = (class_1309) (Object) this;

        // Each guard returns and leaves the original drop in place: for non-skeletons, for
        // skeletons without the accessor, and for worlds that are not class_3218.
        if (!((Object) mob instanceof class_1547 skeleton)) return;
        if (!(skeleton instanceof AbstractSkeletonArrowAccessor accessor)) return;
        if (!(skeleton.method_37908() instanceof class_3218 world)) return;

        class_2960 lootTableId = skeleton.method_5989();

        class_52 lootTable = world.method_8503()
                .method_3857()
                .getLootTable(lootTableId);

        // Entity, position and damage source are always set; the two attacker entries go through
        // method_51877 instead of method_51874.
        class_8567.class_8568 lootParams = new class_8567.class_8568(world)
                .method_51874(class_181.field_1226, skeleton)
                .method_51874(class_181.field_24424, skeleton.method_19538())
                .method_51874(class_181.field_1231, damageSource)
                .method_51877(class_181.field_1230, damageSource.method_5529())
                .method_51877(class_181.field_1227, damageSource.method_5526());

        // Access private field attackingPlayer dari LivingEntity.
        LivingEntityAccessor livingAccessor = (LivingEntityAccessor) skeleton;
        class_1657 attackingPlayer = livingAccessor.calmera$getAttackingPlayer();

        // Player and luck entries are added only for player kills with a known attacking player; a
        // causedByPlayer kill whose attackingPlayer is null rolls without them.
        if (causedByPlayer && attackingPlayer != null) {
            lootParams = lootParams
                    .method_51874(class_181.field_1233, attackingPlayer)
                    .method_51871(attackingPlayer.method_7292());
        }

        class_8567 lootContext = lootParams.method_51875(class_173.field_1173);

        // Seeded by the skeleton's method_51851 value; each generated stack goes to the consumer
        // below instead of being dropped directly.
        lootTable.method_51880(
                lootContext,
                skeleton.method_51851(),
                stack -> {
                    if (stack.method_31574(class_1802.field_8107)) {
                        class_1799 modularArrow = accessor.calmera$getArrowStackForDrop();
                        // Copies the rolled count; e.g. a roll of 2 arrows drops a modular arrow
                        // stack of 2.
                        modularArrow.method_7939(stack.method_7947());
                        skeleton.method_5775(modularArrow);
                    } else {
                        skeleton.method_5775(stack);
                    }
                }
        );

        // Skips the original dropLoot so the loot table is not rolled and dropped a second time.
        ci.cancel();
    }
}
