// Stand-in for Minecraft 1.20.1's Heightmap (class_2902).
package net.minecraft;

public class class_2902 {
    // Heightmap$Type
    public enum class_2903 {
        field_13202, // WORLD_SURFACE: any block that is not air
        field_13203; // MOTION_BLOCKING_NO_LEAVES: solid blocks and liquids, leaves excepted

        /** Whether a block of this state counts for this heightmap. */
        public boolean counts(class_2680 state) {
            if (state.method_26215()) {
                return false;
            }
            if (this == field_13202) {
                return true;
            }
            return !state.method_26164(class_3481.field_15503);
        }
    }
}
