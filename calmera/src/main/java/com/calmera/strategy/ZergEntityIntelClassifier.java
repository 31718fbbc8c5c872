package com.calmera.strategy;

import com.calmera.CalmeraMod;

import net.minecraft.class_1297;
import net.minecraft.class_1321;
import net.minecraft.class_1439;
import net.minecraft.class_1473;
import net.minecraft.class_1646;
import net.minecraft.class_1657;

import org.jetbrains.annotations.Nullable;

public class ZergEntityIntelClassifier {

    /**
     * Validates if an entity poses an actionable tactical risk to the Zerg operations.
     */
    public static boolean isValidThreat(class_1297 entity) {
        if (entity instanceof class_1657 player) {
            // Players in either of these two modes, and the Overmind player, never count as
            // threats.
            if (player.method_7325() || player.method_7337()) return false;
            return !CalmeraMod.OvermindManager.isOvermind(player);
        }
        return true; // Non-player entities always count as threats
    }

    /**
     * Categorizes an entity into a strategic intel threat type.
     */
    @Nullable
    public static ZergIntelType classify(class_1297 entity) {
        if (entity instanceof class_1657 player) {
            // Filtered players return null instead of falling through to the other categories.
            return isValidThreat(player) ? ZergIntelType.COMMANDER : null;
        }

        if (entity instanceof class_1439 || entity instanceof class_1473) {
            return ZergIntelType.DEFENDER;
        }

        if (entity instanceof class_1646) {
            return ZergIntelType.ECONOMIC;
        }

        // Only tameable entities with this flag set count; the rest fall through to null.
        if (entity instanceof class_1321 tameable && tameable.method_6181()) {
            return ZergIntelType.TAME_SUPPORT;
        }

        return null; // Neutral entities (animals, fish) are ignored
    }

    private ZergEntityIntelClassifier() {}
}
