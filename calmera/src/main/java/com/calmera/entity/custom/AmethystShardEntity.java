/*
 * An arrow subclass fired as an amethyst shard. Both constructors set damage 1.5 and a fixed
 * pickup rule, and the owner constructor also records the shooter. On an entity hit, the server
 * resets the target's hurt timer and its stored last damage before the normal arrow hit runs, so
 * shards landing in quick succession are not cut down by the target's brief invulnerability. On a
 * block hit, the server plays a sound at the shard and removes it, and the arrow's default
 * handling never runs, so the shard never sticks in the block.
 */
package com.calmera.entity.custom;

import com.calmera.entity.ModEntitties;
import com.calmera.mixin.LivingEntityAccessor;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1667;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class AmethystShardEntity extends class_1667 {
    public AmethystShardEntity(class_1299<? extends class_1667> type, class_1937 world) {
        super(type, world);
        method_7438(1.5);
        this.field_7572 = class_1665.class_1666.field_7592;
    }

    public AmethystShardEntity(class_1937 world, class_1309 owner) {
        super(ModEntitties.AMETHYST_SHARD, world);
        method_7438(1.5);
        this.field_7572 = class_1665.class_1666.field_7592;
        method_7432(owner);
    }

    @Override
    protected void method_7454(class_3966 hitResult) {
        class_1297 hitEntity = hitResult.method_17782();

        // Clear the target's hurt cooldown before the hit is applied
        if (!method_37908().field_9236 && hitEntity instanceof class_1309 target) {
            // With both values zero, the normal damage step sees no active cooldown and no earlier
            // hit to subtract, so the shard's full damage applies.
            target.field_6008 = 0;
            ((LivingEntityAccessor)target).zerg_setLastDamageTaken(0.0F);
        }

        // Runs after the reset so the damage lands on the cleared state.
        super.method_7454(hitResult);
    }

    @Override
    protected void method_24920(class_3965 hitResult) {
        if (!method_37908().field_9236) {
            method_37908().method_43128(
                    null,
                    method_23317(),
                    method_23318(),
                    method_23321(),
                    class_3417.field_15081,
                    class_3419.field_15245,
                    1.0f,
                    1.0f
            );

            spawnImpactParticles();
            // Removed instead of calling the superclass, so nothing is left lodged in the block.
            method_31472();
        }
    }

    private void spawnImpactParticles() {
    }
}
