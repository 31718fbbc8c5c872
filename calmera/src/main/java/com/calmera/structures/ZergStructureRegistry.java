/*
 * Static map of structure instances by lowercased id, so lookups ignore case; registering an id
 * again replaces the earlier entry, and get returns null when nothing is registered.
 */
package com.calmera.structures;

import java.util.HashMap;
import java.util.Map;

public class ZergStructureRegistry {

    private static final Map<String, ZergStructure> STRUCTURES = new HashMap<>();

    public static void register(String id, ZergStructure structure) {
        STRUCTURES.put(id.toLowerCase(), structure);
    }

    public static ZergStructure get(String id) {
        return STRUCTURES.get(id.toLowerCase());
    }
}
