/*
 * Tracks in a static in-memory set which player UUIDs have already been warned; nothing here saves
 * it, so it starts empty whenever the class loads.
 */
package com.calmera.data;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class WorldEdgeData {

    private static final Set<UUID> WARNED_PLAYERS = new HashSet<>();

    private WorldEdgeData() {}

    public static boolean hasWarned(UUID uuid) {
        return WARNED_PLAYERS.contains(uuid);
    }

    public static void markWarned(UUID uuid) {
        WARNED_PLAYERS.add(uuid);
    }

    public static void clearWarned(UUID uuid) {
        WARNED_PLAYERS.remove(uuid);
    }
}
