package com.calmera.entity.strategy;

/**
 * Marker interface for combat Zerg units.
 */
public interface CombatZerg {
}
