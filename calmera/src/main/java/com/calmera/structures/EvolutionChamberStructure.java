/*
 * Defines the evolution chamber's footprint, its single template piece, and the id that the
 * behavior's preset check and tech name rely on.
 */
package com.calmera.structures;

import com.calmera.block.ModBlocks;

import net.minecraft.class_2338;
import net.minecraft.class_2382;

public class EvolutionChamberStructure extends ZergStructure {

    public EvolutionChamberStructure() {
        // The anchor (15, 1, 14) lies inside the 18 × 30 × 8 bounds given before it.
        super(
                18,   // width (X)
                30,   // length (Z)
                8,   // height (Y)
                5,
                ModBlocks.CREEP_BLOCK,
                new class_2338(15, 1, 14), // anchor
                class_2382.field_11176
        );
    }

    @Override
    protected StructurePiece[] getPieces() {
        return new StructurePiece[]{
                new StructurePiece("calmera", "evolution_chamber",0,0,0)
        };
    }

    @Override
    public String getId() {
        // This must stay equal to the string compared in EvolutionChamberBehavior, or the tech
        // would never lock.
        return "evolution_chamber";
    }
}
