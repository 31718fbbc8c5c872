/*
 * Gives other code read and write access to the lastDamageTaken field of class_1309 through
 * generated accessor methods.
 */
package com.calmera.mixin;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1309.class)
public interface LivingEntityAccessor {

    @Accessor("lastDamageTaken")
    float zerg_getLastDamageTaken();

    @Accessor("lastDamageTaken")
    void zerg_setLastDamageTaken(float value);
}
