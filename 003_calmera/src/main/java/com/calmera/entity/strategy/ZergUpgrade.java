/*
 * Stores upgrade levels as saved world data. get fetches the "zerg_upgrades" entry from the
 * world's state manager, or creates an empty one. fromNbt and method_75 convert between levels and
 * a compound tag, using each type's id as the key. setLevel caps the level and calls method_80 so
 * the change gets written.
 */
package com.calmera.entity.strategy;

import java.util.EnumMap;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_3218;

public class ZergUpgrade extends class_18 {
    private final EnumMap<ZergUpgradeType, Integer> upgrades = new EnumMap<>(ZergUpgradeType.class);

    /**
     * Types that were never set read as 0.
     */
    public int getLevel(ZergUpgradeType type) {
        return upgrades.getOrDefault(type, 0);
    }

    public boolean isEnabled(ZergUpgradeType type) {
        return getLevel(type) > 0;
    }

    public void setLevel(ZergUpgradeType type, int level) {
        // Caps only from above, so setting 5 on METABOLIC_BOOST stores 1. Negative values are
        // stored as given.
        upgrades.put(type, Math.min(level, type.maxLevel));
        this.method_80(); // mark dirty
    }

    // --- Persistent storage ---
    public static ZergUpgrade fromNbt(class_2487 nbt) {
        ZergUpgrade data = new ZergUpgrade();
        for (ZergUpgradeType type : ZergUpgradeType.values()) {
            if (nbt.method_10545(type.id)) {
                // Reads only keys that are present, and stores the raw values without applying
                // maxLevel.
                data.upgrades.put(type, nbt.method_10550(type.id));
            }
        }
        return data;
    }

    @Override
    public class_2487 method_75(class_2487 nbt) {
        for (ZergUpgradeType type : ZergUpgradeType.values()) {
            // Writes every type, including those at level 0.
            nbt.method_10569(type.id, getLevel(type));
        }
        return nbt;
    }

    public static ZergUpgrade get(class_3218 world) {
        return world.method_17983()
                .method_17924(
                        ZergUpgrade::fromNbt,       // deserializer
                        ZergUpgrade::new,           // fresh instance if not found
                        "zerg_upgrades"             // save file name
                );
    }
}
