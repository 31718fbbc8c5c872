// Stand-in for Minecraft 1.20.1's StructureAccessor (class_5138).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps the structure starts set per chunk during generation. */
public class class_5138 {
    private final Map<Long, List<class_7059.class_7060>> starts = new HashMap<>();

    void recordStart(class_1923 chunkPos, class_7059.class_7060 entry) {
        starts.computeIfAbsent(chunkPos.method_8324(), key -> new ArrayList<>()).add(entry);
    }

    /** The structures started in the chunk, in the order they were set. */
    public List<class_7059.class_7060> startsIn(class_1923 chunkPos) {
        return starts.getOrDefault(chunkPos.method_8324(), List.of());
    }
}
