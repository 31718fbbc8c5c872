/*
 * Sorts an entity into a ZergIntelType by checking its runtime type, or returns null when it
 * matches no category. The checks run in a fixed order and the first match wins, so an entity that
 * fits more than one category gets the earlier one.
 */
package com.calmera.entity.strategy;

import com.calmera.CalmeraMod;

import net.minecraft.class_1297;
import net.minecraft.class_1321;
import net.minecraft.class_1439;
import net.minecraft.class_1473;
import net.minecraft.class_1646;
import net.minecraft.class_1657;

import org.jetbrains.annotations.Nullable;

public class ZergEntityIntelClassifier {

    @Nullable
    public static ZergIntelType classify(class_1297 entity) {

        // Entities for which OvermindManager.isOvermind is true return null and are left out.
        if (entity instanceof class_1657 player) {
            return CalmeraMod.OvermindManager.isOvermind(player)
                    ? null
                    : ZergIntelType.COMMANDER;
        }

        if (entity instanceof class_1439 || entity instanceof class_1473) {
            return ZergIntelType.DEFENDER;
        }

        if (entity instanceof class_1646) {
            return ZergIntelType.ECONOMIC;
        }

        // A class_1321 counts only when method_6181 returns true; otherwise it falls through to
        // null.
        if (entity instanceof class_1321 tameable && tameable.method_6181()) {
            return ZergIntelType.TAME_SUPPORT;
        }

        return null;
    }

    private ZergEntityIntelClassifier() {}
}
