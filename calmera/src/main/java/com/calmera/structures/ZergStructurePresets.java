/*
 * Holds a fixed table of four structure presets and looks them up by string id.
 * ZergStructure.getPreset passes its own id here. Base generation reads a preset's boxSize,
 * boxOffset and buildOffset to size the area it clears. get returns null for an id with no entry.
 */
package com.calmera.structures;

import java.util.Map;

import net.minecraft.class_2382;

public class ZergStructurePresets {

    /**
     * Static behavior + build definition for structure presets.
     * This type must NOT depend on entities or worlds.
     */
    public record ZergStructurePreset(
            String id,
            class_2382 boxSize,
            class_2382 boxOffset,
            float minIntegrity,
            long hpPerBlock,
            StructureBehavior behavior,
            class_2382 buildOffset,
            int buildTicks
    ) {}

    /**
     * Hatchery: a 51 × 35 × 51 box starting one block below origin, with the longest build time
     * and the lowest HP per block of the four.
     */
    public static final ZergStructurePreset HATCHERY =
            new ZergStructurePreset(
                    "hatchery",
                    new class_2382(51, 35, 51),
                    new class_2382(0, -1, 0),
                    0.60f,
                    1L,
                    new HatcheryBehavior(),
                    class_2382.field_11176,
                    18000
            );

    /**
     * The spawning pool box is shallow and starts two blocks below origin.
     */
    public static final ZergStructurePreset SPAWNING_POOL =
            new ZergStructurePreset(
                    "spawning_pool",
                    new class_2382(20, 5, 18),
                    new class_2382(0, -2, 0),
                    0.60f,
                    10L,
                    new SpawningPoolBehavior(),
                    class_2382.field_11176,
                    7200
            );

    /**
     * Besides the box offset, this preset's buildOffset also lowers the cleared box by one, so it
     * starts two blocks below origin.
     */
    public static final ZergStructurePreset HYDRALISK_DEN =
            new ZergStructurePreset(
                    "hydralisk_den",
                    new class_2382(29, 17, 22),
                    new class_2382(0, -1, 0),
                    0.60f,
                    5L,
                    new HydraliskDenBehavior(),
                    new class_2382(0, -1, 0),
                    9600
            );

    /**
     * Box 18 × 8 × 30 as EvolutionChamberStructure lays it out; integrity, HP per block and build
     * time are the spawning pool's, the building of like size.
     */
    public static final ZergStructurePreset EVOLUTION_CHAMBER =
            new ZergStructurePreset(
                    "evolution_chamber",
                    new class_2382(18, 8, 30),
                    new class_2382(0, -1, 0),
                    0.60f,
                    10L,
                    new EvolutionChamberBehavior(),
                    class_2382.field_11176,
                    7200
            );

    /**
     * Map.of gives an immutable map, so presets cannot be added at run time, and get(null) throws
     * NullPointerException instead of returning null.
     */
    private static final Map<String, ZergStructurePreset> BY_ID = Map.of(
            "hatchery", HATCHERY,
            "hydralisk_den", HYDRALISK_DEN,
            "spawning_pool", SPAWNING_POOL,
            "evolution_chamber", EVOLUTION_CHAMBER
    );

    public static ZergStructurePreset get(String id) {
        return BY_ID.get(id);
    }

    /**
     * The private constructor stops instances; all access is static.
     */
    private ZergStructurePresets() {}
}
