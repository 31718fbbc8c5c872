/*
 * Stores upgrade levels as world data under the key "zerg_upgrades". get loads the instance or
 * creates it, setLevel caps a level and calls method_80, and method_75 writes the level of every
 * type, zeros included, under the keys that fromNbt reads back.
 */
package com.calmera.strategy;

import java.util.EnumMap;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_3218;

public class ZergUpgrade extends class_18 {
    private final EnumMap<ZergUpgradeType, Integer> upgrades = new EnumMap<>(ZergUpgradeType.class);

    public int getLevel(ZergUpgradeType type) {
        return upgrades.getOrDefault(type, 0);
    }

    public boolean isEnabled(ZergUpgradeType type) {
        return getLevel(type) > 0;
    }

    public void setLevel(ZergUpgradeType type, int level) {
        // Only the upper bound is enforced: setLevel(CARAPACE, 5) stores 3, but a negative level
        // is stored as given.
        upgrades.put(type, Math.min(level, type.maxLevel));
        method_80();
    }

    public static ZergUpgrade fromNbt(class_2487 nbt) {
        ZergUpgrade data = new ZergUpgrade();

        for (ZergUpgradeType type : ZergUpgradeType.values()) {
            if (nbt.method_10545(type.id)) {
                // Loaded levels go into the map without the maxLevel cap that setLevel applies.
                data.upgrades.put(type, nbt.method_10550(type.id));
            }
        }

        return data;
    }

    public class_2487 method_75(class_2487 nbt) {
        for (ZergUpgradeType type : ZergUpgradeType.values()) {
            nbt.method_10569(type.id, getLevel(type));
        }

        return nbt;
    }

    public static ZergUpgrade get(class_3218 world) {
        return world.method_17983().method_17924(
                ZergUpgrade::fromNbt,
                ZergUpgrade::new,
                "zerg_upgrades"
        );
    }
}
