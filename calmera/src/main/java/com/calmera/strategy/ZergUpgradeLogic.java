/*
 * Turns an upgrade's stored level and the owner's tech into a status. The overload that takes a
 * world first checks the difficulty and then hands off to the three-argument version.
 */
package com.calmera.strategy;

import com.calmera.data.ZergPersistentState;
import net.minecraft.class_1267;
import net.minecraft.class_1937;

/**
 * Centralizes upgrade availability and completion rules.
 */
public final class ZergUpgradeLogic {
    private ZergUpgradeLogic() {
    }

    /**
     * Hard-only upgrades are not available unless the world is on Hard; otherwise the rules below
     * apply.
     */
    public static UpgradeStatus getUpgradeStatus(ZergUpgradeType type, ZergUpgrade upgrades, ZergPersistentState persistent, class_1937 world) {
        if (type.hardOnly && world.method_8407() != class_1267.field_5807) {
            return UpgradeStatus.notAvailable();
        }
        return getUpgradeStatus(type, upgrades, persistent);
    }

    public static UpgradeStatus getUpgradeStatus(ZergUpgradeType type, ZergUpgrade upgrades, ZergPersistentState persistent) {
        // A required tech that the persistent state lacks makes the upgrade unavailable, even if a
        // level is already stored.
        if (type.requiredTech != null && !persistent.hasTech(type.requiredTech)) {
            return UpgradeStatus.notAvailable();
        }

        int level = upgrades.getLevel(type);

        // Example: CARAPACE at level 0, 2 or 3 gives available, partial(2, 3) or researched.
        // METABOLIC_BOOST becomes researched as soon as its level reaches 1.
        if (type.leveled) {
            if (level >= type.maxLevel) {
                return UpgradeStatus.researched();
            }

            if (level > 0) {
                return UpgradeStatus.partial(level, type.maxLevel);
            }

            return UpgradeStatus.available();
        }

        return level > 0 ? UpgradeStatus.researched() : UpgradeStatus.available();
    }
}
