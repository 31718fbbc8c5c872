/*
 * Configures ZergStructure for the hydralisk den: one calmera template at the origin, CREEP_BLOCK
 * passed to the parent, and the core placed near the middle of the 29 by 22 footprint.
 */
package com.calmera.structures;

import com.calmera.block.ModBlocks;

import net.minecraft.class_2338;
import net.minecraft.class_2382;

public class HydraliskDenStructure extends ZergStructure {
    public HydraliskDenStructure() {
        super(
            29,                                // width  (X)
            22,                                // length (Z)
            17,                                // height (Y)
            5,                                 // baseOffset
            ModBlocks.CREEP_BLOCK,
            new class_2338(14, 1, 11), // coreOffset
            new class_2382(0, -1, 0)     // anchorOffset: one layer down
        );
    }

    @Override
    protected StructurePiece[] getPieces() {
        return new StructurePiece[] {
                new StructurePiece("calmera", "hydralisk_den", 0, 0, 0),
        };
    }

    @Override
    public String getId() {
        // HydraliskDenBehavior finds other remaining dens by comparing preset ids with this same
        // string.
        return "hydralisk_den";
    }
}
