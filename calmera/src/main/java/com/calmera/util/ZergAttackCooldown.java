/*
 * Contract for an attack gate: whether attacking is allowed now, and setting a cooldown in ticks.
 */
package com.calmera.util;

public interface ZergAttackCooldown {
    boolean zerg_canAttack();
    void zerg_setAttackCooldown(int ticks);
}
