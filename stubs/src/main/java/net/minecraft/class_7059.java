// Stand-in for Minecraft 1.20.1's StructureSet (class_7059).
package net.minecraft;

import java.util.List;

/** Structures placed together: a start is tried in every chunk whose x and z are multiples of the spacing. */
public class class_7059 {
    private final List<class_7060> structures;
    private final int spacing;

    public class_7059(List<class_7060> structures, int spacing) {
        this.structures = structures;
        this.spacing = spacing;
    }

    /** The entry whose start is tried in the chunk, or null when the set places none there. */
    class_7060 entryFor(class_1923 chunkPos) {
        if (structures.isEmpty() || Math.floorMod(chunkPos.field_9181, spacing) != 0 || Math.floorMod(chunkPos.field_9180, spacing) != 0) {
            return null;
        }
        return structures.get(Math.floorMod(chunkPos.field_9181 / spacing + chunkPos.field_9180 / spacing, structures.size()));
    }

    // StructureSet$WeightedEntry
    public record class_7060(class_2960 structure) {
    }
}
