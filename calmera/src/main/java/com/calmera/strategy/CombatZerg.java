package com.calmera.strategy;

/**
 * A Zerg combat unit whose role (the name of its UnitRole constant) the AI reads and sets.
 */
public interface CombatZerg {
    String getCombatRoleName();

    void setCombatRoleName(String roleName);
}
