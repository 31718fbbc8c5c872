/*
 * Configures ZergStructure for the hatchery: four calmera templates placed as quadrants,
 * CREEP_BLOCK passed to the parent, and the core at offset (26, 1, 26).
 */
package com.calmera.structures;

import com.calmera.block.ModBlocks;

import net.minecraft.class_2338;
import net.minecraft.class_2382;

public class HatcheryStructure extends ZergStructure {

    public HatcheryStructure() {
        super(
            51,                         // Hatchery Width (51x51)
            51,
            15,
            5,
            ModBlocks.CREEP_BLOCK,
            new class_2338(26, 1, 26),           // coreOffset
            class_2382.field_11176                      // anchorOffset
        );
    }

    @Override
    protected StructurePiece[] getPieces() {
        // The offsets use only 0 and 25, so the four templates meet along the middle of the
        // 51-block span.
        return new StructurePiece[] {
            new StructurePiece("calmera", "hatchery_down_left",  25,  0,  25),
            new StructurePiece("calmera", "hatchery_down_right",  25,  0,  0),
            new StructurePiece("calmera", "hatchery_up_left",  0,  0,  25),
            new StructurePiece("calmera", "hatchery_up_right",  0,  0,  0)
        };
    }

    @Override
    public String getId() {
        return "hatchery";
    }
}
