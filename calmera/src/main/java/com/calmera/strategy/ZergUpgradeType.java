/*
 * Describes each Zerg upgrade: its id, whether it is leveled, its maximum level, research time in
 * ticks, a required tech id, the id of the structure that researches it, and a hardOnly flag. The
 * upgrade engine reads maxLevel for its level bias and requiredStructure to find a structure to
 * run the research. fromId maps stored ids back to constants.
 */
package com.calmera.strategy;

import java.util.HashMap;
import java.util.Map;

public enum ZergUpgradeType {
    // Levelled upgrades (max 3)
    CARAPACE("carapace", true, 3, 1200, "evolution_chamber", "evolution_chamber"),
    MELEE("melee", true, 3, 1200, "evolution_chamber", "evolution_chamber"),
    RANGED("ranged", true, 3, 1200, "evolution_chamber", "evolution_chamber"),

    // Unlock upgrades (max 1)
    METABOLIC_BOOST("metabolic_boost", false, 1, 24000, "zergling", "spawning_pool"),
    /**
     * Passes hardOnly as true; constants built with the six-argument constructor get false.
     */
    HARDENED_CARAPACE("hardened_carapace", false, 1, 24000, "zergling", "spawning_pool", true),

    GROOVED_SPINES("grooved_spines", false, 1, 24000, "hydralisk", "hydralisk_den"),
    MUSCULAR_AUGMENTS("muscular_augments", false, 1, 24000, "hydralisk", "hydralisk_den"),
    ANCILLARY_CARAPACE("ancillary_carapace", false, 1, 24000, "hydralisk", "hydralisk_den", true),

    PNEUMATIZED_CARAPACE("pneumatized_carapace", false, 1, 24000, "overlord", "hatchery");

    public final String id;
    public final boolean leveled;
    public final int maxLevel;
    public final int researchTimeTicks;
    public final String requiredTech;
    public final String requiredStructure;
    public final boolean hardOnly;

    /**
     * Filled by the static block once all constants exist; every id here is distinct, so no entry
     * overwrites another.
     */
    private static final Map<String, ZergUpgradeType> BY_ID = new HashMap<>();
    static {
        for (ZergUpgradeType type : values()) {
            BY_ID.put(type.id, type);
        }
    }

    ZergUpgradeType(String id, boolean leveled, int maxLevel, int researchTimeTicks,
                    String requiredTech, String requiredStructure) {
        this(id, leveled, maxLevel, researchTimeTicks, requiredTech, requiredStructure, false);
    }

    ZergUpgradeType(String id, boolean leveled, int maxLevel, int researchTimeTicks,
                    String requiredTech, String requiredStructure, boolean hardOnly) {
        this.id = id;
        this.leveled = leveled;
        this.maxLevel = maxLevel;
        this.researchTimeTicks = researchTimeTicks;
        this.requiredTech = requiredTech;
        this.requiredStructure = requiredStructure;
        this.hardOnly = hardOnly;
    }

    /**
     * Returns null for an id that matches no constant.
     */
    public static ZergUpgradeType fromId(String id) {
        return BY_ID.get(id);
    }
}
