/*
 * Data-generation provider that declares loot tables for the five deadwood blocks, each given to
 * the same method_46025 call.
 */
package com.calmera.datagen;

import com.calmera.block.ModBlocks;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricBlockLootTableProvider;

public class ModLootTableProvider extends FabricBlockLootTableProvider {
    public ModLootTableProvider(FabricDataOutput dataOutput) {
        super(dataOutput);
    }

    @Override
    public void method_10379() {
        // A new deadwood block gets a table from this provider only if a line is added here.
        this.method_46025(ModBlocks.DEADWOOD_LOG);
        this.method_46025(ModBlocks.DEADWOOD_WOOD);
        this.method_46025(ModBlocks.DEADWOOD_PLANKS);
        this.method_46025(ModBlocks.STRIPPED_DEADWOOD_LOG);
        this.method_46025(ModBlocks.STRIPPED_DEADWOOD_WOOD);

    }
}
