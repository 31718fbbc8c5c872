/*
 * Exposes a living entity's attackingPlayer and gives read and write access to lastDamageTaken;
 * MobEntityMixin reaches attackingPlayer by casting a skeleton to this interface.
 */
package com.calmera.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1309.class)
public interface LivingEntityAccessor {
    @Accessor("attackingPlayer")
    class_1657 calmera$getAttackingPlayer();

    @Accessor("lastDamageTaken")
    float zerg_getLastDamageTaken();

    @Accessor("lastDamageTaken")
    void zerg_setLastDamageTaken(float value);
}
