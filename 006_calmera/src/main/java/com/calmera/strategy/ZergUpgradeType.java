/*
 * Lists the researchable upgrades. Each constant carries its id, whether it is bought in levels, a
 * level cap, a research time in ticks, and the tech and structure ids it depends on. A static map
 * filled once at class load turns an id back into its constant.
 */
package com.calmera.strategy;

import java.util.HashMap;
import java.util.Map;

public enum ZergUpgradeType {
    CARAPACE("carapace", true, 3, 1200, "evolution_chamber", "evolution_chamber"),
    MELEE("melee", true, 3, 1200, "evolution_chamber", "evolution_chamber"),
    RANGED("ranged", true, 3, 1200, "evolution_chamber", "evolution_chamber"),
    METABOLIC_BOOST("metabolic_boost", false, 1, 24000, "zergling", "spawning_pool"),
    GROOVED_SPINES("grooved_spines", false, 1, 24000, "hydralisk", "hydralisk_den"),
    MUSCULAR_AUGMENTS("muscular_augments", false, 1, 24000, "hydralisk", "hydralisk_den");

    public final String id;
    /**
     * The three evolution_chamber upgrades are leveled with a cap of 3; the others have a single
     * step with a cap of 1.
     */
    public final boolean leveled;
    public final int maxLevel;
    public final int researchTimeTicks;
    public final String requiredTech;
    public final String requiredStructure;

    /**
     * fromId returns null for an unknown id. If two constants shared an id, the later one would
     * replace the earlier one here.
     */
    private static final Map<String, ZergUpgradeType> BY_ID = new HashMap<>();

    static {
        for (ZergUpgradeType type : values()) {
            BY_ID.put(type.id, type);
        }
    }

    ZergUpgradeType(
            String id,
            boolean leveled,
            int maxLevel,
            int researchTimeTicks,
            String requiredTech,
            String requiredStructure
    ) {
        this.id = id;
        this.leveled = leveled;
        this.maxLevel = maxLevel;
        this.researchTimeTicks = researchTimeTicks;
        this.requiredTech = requiredTech;
        this.requiredStructure = requiredStructure;
    }

    public static ZergUpgradeType fromId(String id) {
        return BY_ID.get(id);
    }
}
