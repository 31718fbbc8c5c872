package com.calmera.strategy;

import java.util.LinkedHashSet;

import net.minecraft.class_2338;

/**
 * Holds mutable frontier/creep state.
 */
public class ZergFrontierState {

    /** Active creep-spread frontier nodes. */
    public final LinkedHashSet<class_2338> frontier = new LinkedHashSet<>();

    /** Whether the frontier has been seeded yet. */
    public boolean frontierSeeded = false;

    /** Game-tick of the last creep spread pass. -1 = never. */
    public long lastCreepSpreadTick = -1;

    /** Game-tick of the last larva cluster spawn pass. -1 = never. */
    public long lastLarvaSpawnTick = -1;
}
