/*
 * Data-generation provider for deadwood block states and models. Each log is paired with its wood
 * block through one method_25676 chain, and planks use method_25641. generateItemModels adds
 * nothing.
 */
package com.calmera.datagen;

import com.calmera.block.ModBlocks;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricModelProvider;
import net.minecraft.class_4910;
import net.minecraft.class_4915;

public class ModModelProvider extends FabricModelProvider {

    public ModModelProvider(FabricDataOutput output) {
        super(output);
    }

    @Override
    public void generateBlockStateModels(class_4910 blockStateModelGenerator) {
     // The wood block is set on the same chain started for the log, so the log and wood stay
     // paired. The stripped line below repeats this pattern for the stripped variants.
     blockStateModelGenerator.method_25676(ModBlocks.DEADWOOD_LOG).method_25730(ModBlocks.DEADWOOD_LOG).method_25728(ModBlocks.DEADWOOD_WOOD);
     blockStateModelGenerator.method_25676(ModBlocks.STRIPPED_DEADWOOD_LOG).method_25730(ModBlocks.STRIPPED_DEADWOOD_LOG).method_25728(ModBlocks.STRIPPED_DEADWOOD_WOOD);
     blockStateModelGenerator.method_25641(ModBlocks.DEADWOOD_PLANKS);
     
    }

    @Override
    public void generateItemModels(class_4915 itemModelGenerator) {
        // The deadwood items take their block models; no item model of their own is generated.
    }
    
}
