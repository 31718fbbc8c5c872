package com.calmera.strategy;

/**
 * Constant order is not used for ranking; the OvermindIntel weights set priority.
 */
public enum ZergIntelType {
    DEFENDER,       // Iron golems, snow golems
    ECONOMIC,       // Villagers
    COMMANDER,      // Players
    TAME_SUPPORT    // Tamed animals
}
