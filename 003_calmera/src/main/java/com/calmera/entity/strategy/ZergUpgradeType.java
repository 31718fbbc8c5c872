/*
 * Lists the upgrades. For each one it holds a string id, used both as the NBT key and as the
 * command argument, a leveled flag, and a maxLevel cap that ZergUpgrade.setLevel applies.
 */
package com.calmera.entity.strategy;

public enum ZergUpgradeType {

    CARAPACE("carapace", true, 3),
    MELEE("melee", true, 3),
    RANGED("ranged", true, 3),

    METABOLIC_BOOST("metabolic_boost", false, 1),
    GROOVED_SPINES("grooved_spines", false, 1),
    MUSCULAR_AUGMENTS("muscular_augments", false, 1);

    public final String id;
    public final boolean leveled;
    public final int maxLevel;

    ZergUpgradeType(String id, boolean leveled, int maxLevel) {
        this.id = id;
        this.leveled = leveled;
        this.maxLevel = maxLevel;
    }

    /**
     * Searches linearly and returns null for an unknown id, so callers must check the result.
     */
    public static ZergUpgradeType fromId(String id) {
        for (ZergUpgradeType type : values()) {
            if (type.id.equals(id)) return type;
        }
        return null;
    }
}
