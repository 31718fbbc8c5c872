/*
 * Configures ZergStructure for the spawning pool: one calmera template at the origin, CREEP_BLOCK
 * passed to the parent, the core at (10, 1, 8) inside the 20 by 18 footprint, and anchor
 * field_11176.
 */
package com.calmera.structures;

import com.calmera.block.ModBlocks;

import net.minecraft.class_2338;
import net.minecraft.class_2382;

public class SpawningPoolStructure extends ZergStructure {

    public SpawningPoolStructure() {
        super(
            20,                        // Spawning Pool Width (X)
            18,                        // length (Z)
            5,                         // height (Y)
            5,                                  // baseOffset
            ModBlocks.CREEP_BLOCK,
            new class_2338(10, 1, 8), // coreOffset
            class_2382.field_11176                            // anchorOffset
        );


    }

    @Override
    protected StructurePiece[] getPieces() {
        return new StructurePiece[] {
                new ZergStructure.StructurePiece("calmera", "spawning_pool", 0, 0, 0),
        };
    }

    @Override
    public String getId() {
        // SpawningPoolBehavior finds other remaining pools by comparing preset ids with this same
        // string.
        return "spawning_pool";
    }
}
