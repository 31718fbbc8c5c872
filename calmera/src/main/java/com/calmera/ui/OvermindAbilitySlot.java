/*
 * Defines nine hotbar slots, each pairing a slot index with a display name; only slot 0 has an
 * ability and a non-empty name.
 */
package com.calmera.ui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public enum OvermindAbilitySlot {
    OVERLORD_VISION(0, "Overlord Vision"),
    // ── Slots 1-8: sin habilidad asignada ──────
    EMPTY_1(1, ""),
    EMPTY_2(2, ""),
    EMPTY_3(3, ""),
    EMPTY_4(4, ""),
    EMPTY_5(5, ""),
    EMPTY_6(6, ""),
    EMPTY_7(7, ""),
    EMPTY_8(8, "");

    public final int slotIndex;
    public final String displayName;

    OvermindAbilitySlot(int slotIndex, String displayName) {
        this.slotIndex = slotIndex;
        this.displayName = displayName;
    }

    /**
     * Searches linearly by slotIndex; an index outside 0 to 8, such as -1 or 9, returns EMPTY_1
     * rather than null.
     */
    public static OvermindAbilitySlot byIndex(int index) {
        for (OvermindAbilitySlot s : values()) {
            if (s.slotIndex == index) return s;
        }
        return EMPTY_1;
    }
}
