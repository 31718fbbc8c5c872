/*
 * Counts requests per chunk per world and calls world.method_17988 only on the 0-to-1 and 1-to-0
 * transitions; a world's map is removed once it holds no chunks.
 */
package com.calmera.strategy;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1923;
import net.minecraft.class_3218;

/**
 * Keeps chunks force-loaded while at least one request holds them, counting
 * requests per chunk.
 */
public final class ZergChunkLoader {

    private static final Map<class_3218, ConcurrentHashMap<Long, Integer>> FORCED_CHUNKS = new IdentityHashMap<>();

    private ZergChunkLoader() {
    }

    public static void setForced(class_3218 world, class_1923 chunk, boolean forced) {
        ConcurrentHashMap<Long, Integer> worldChunks = FORCED_CHUNKS.computeIfAbsent(
                world,
                ignored -> new ConcurrentHashMap<>());

        long key = chunk.method_8324();

        // compute returning null deletes the key; two true calls give 1 then 2, and two false
        // calls then give 1 and then remove it, unforcing only on the second.
        worldChunks.compute(key, (ignored, count) -> {
            int current = count == null ? 0 : count;

            if (forced) {
                if (current == 0) {
                    world.method_17988(chunk.field_9181, chunk.field_9180, true);
                }
                return current + 1;
            }

            // An unmatched release at 0 stores nothing and leaves the world alone.
            if (current <= 1) {
                if (current == 1) {
                    world.method_17988(chunk.field_9181, chunk.field_9180, false);
                }
                return null;
            }

            return current - 1;
        });

        if (worldChunks.isEmpty()) {
            FORCED_CHUNKS.remove(world);
        }
    }
}
