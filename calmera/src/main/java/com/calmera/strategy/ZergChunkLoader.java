/*
 * Keeps a reference count per world and chunk key, and calls method_17988 with true only when a
 * key's count goes from zero to one, and with false only when it drops from one to zero. The
 * intent is for each forcing call to pair with one release, while ensureForced bypasses the
 * counts.
 */
package com.calmera.strategy;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.class_1923;
import net.minecraft.class_3218;

public final class ZergChunkLoader {
    /**
     * Worlds are compared by reference, not equals.
     */
    private static final Map<class_3218, Map<Long, Integer>> FORCED_CHUNKS = new IdentityHashMap<>();

    private ZergChunkLoader() {
    }

    public static synchronized void setForced(class_3218 world, class_1923 chunkPos, boolean forced) {
        Map<Long, Integer> worldChunks = FORCED_CHUNKS.computeIfAbsent(world, ignored -> new HashMap<>());
        long key = chunkPos.method_8324();
        int count = worldChunks.getOrDefault(key, 0);

        if (forced) {
            worldChunks.put(key, count + 1);
            if (count == 0) {
                world.method_17988(chunkPos.field_9181, chunkPos.field_9180, true);
            }
        } else if (count > 1) {
            worldChunks.put(key, count - 1);
        } else if (count == 1) {
            worldChunks.remove(key);
            world.method_17988(chunkPos.field_9181, chunkPos.field_9180, false);
        }

        // Releasing a key whose count is zero changes nothing, but the map that computeIfAbsent
        // just made for it is dropped here.
        if (worldChunks.isEmpty()) {
            FORCED_CHUNKS.remove(world);
        }
    }

    public static void ensureForced(class_3218 world, class_1923 chunkPos) {
        // Counts stay untouched, so a later final release still passes false for this chunk.
        world.method_17988(chunkPos.field_9181, chunkPos.field_9180, true);
    }
}
