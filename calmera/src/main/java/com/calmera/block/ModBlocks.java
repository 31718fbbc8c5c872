/*
 * Holds the mod's block singletons and registers them under the calmera namespace in two ways.
 * Fields built through registerBlock register a class_1747 item and then the block as soon as this
 * class is initialised. Initialisation happens on the first use of any static member, such as a
 * call to register or registerModBlocks. The four creep blocks and LEAF_DECAY_BLOCK are only
 * constructed in their initialisers and enter the block registry when register() runs. The code
 * here registers no item for those five.
 */
package com.calmera.block;

import com.calmera.block.custom.CreepBlock;
import com.calmera.block.custom.CreepCarpetBlock;
import com.calmera.block.custom.CreepSlabBlock;
import com.calmera.block.custom.CreepStairsBlock;
import com.calmera.block.custom.HydraliskHeadBlock;
import com.calmera.block.custom.HydraliskHeadPartBlock;
import com.calmera.block.custom.LeafDecayBlock;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2465;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class ModBlocks {
    /**
     * The blocks that have a class of their own (in this package) carry their settings there.
     */
    public static final class_2248 ZERG_SCALE_BLOCK =
        registerBlock("zerg_scale_block", new ZergScaleBlock());

    public static final class_2248 DEADWOOD_PLANKS =
        registerBlock("deadwood_planks", new DeadwoodPlanksBlock());

    public static final class_2248 ZERG_STRUCTURE_BLACK_CHITIN_BLOCK =
        registerBlock("zerg_structure_black_chitin_block", new ZergStructureBlackChitinBlock());

    public static final class_2248 ZERG_STRUCTURE_SOFT_FLESH_BLOCK =
        registerBlock("zerg_structure_soft_flesh_block", new ZergStructureSoftFleshBlock());

    public static final class_2248 ZERG_HATCHERY_COMMON_FLESH_BLOCK =
        registerBlock("zerg_hatchery_common_flesh_block", new ZergHatcheryCommonFleshBlock());


    public static final class_2248 CREEPIFIED_LOG =
        registerBlock("creepified_log", new CreepifiedLogBlock());

    public static final class_2248 DEADWOOD_LOG =
        registerBlock("deadwood_log", new DeadWoodLogBlock());

    /**
     * This and the two stripped variants below use class_2465 with copied vanilla settings and
     * change only the map colour to class_3620.field_16009. DEADWOOD_WOOD copies from
     * class_2246.field_10126, and the stripped ones copy from class_2246.field_10519.
     */
    public static final class_2248 DEADWOOD_WOOD =
        registerBlock("deadwood_wood",
            new class_2465(FabricBlockSettings.copyOf(class_2246.field_10126)
                .mapColor(class_3620.field_16009)));

    public static final class_2248 STRIPPED_DEADWOOD_LOG =
        registerBlock("stripped_deadwood_log",
            new class_2465(FabricBlockSettings.copyOf(class_2246.field_10519)
                .mapColor(class_3620.field_16009)));

    public static final class_2248 STRIPPED_DEADWOOD_WOOD =
        registerBlock("stripped_deadwood_wood",
            new class_2465(FabricBlockSettings.copyOf(class_2246.field_10519)
                .mapColor(class_3620.field_16009)));

    /**
     * The head and its part share identical settings: a copy of class_2246.field_10340 with
     * method_22488 and strength value 1.0F. The head's break handling relies on the part being
     * registered through this field, since it compares blocks against
     * ModBlocks.HYDRALISK_HEAD_PART.
     */
    public static final class_2248 HYDRALISK_HEAD =
        registerBlock("hydralisk_head",
            new HydraliskHeadBlock(class_4970.class_2251.method_9630(class_2246.field_10340)
                .method_22488()
                .method_9632(1.0F)));

    public static final class_2248 HYDRALISK_HEAD_PART =
        registerBlock("hydralisk_head_part",
            new HydraliskHeadPartBlock(class_4970.class_2251.method_9630(class_2246.field_10340)
                .method_22488()
                .method_9632(1.0F)));

    /**
     * Not passed to registerBlock, so creating these fields registers nothing. The ids are bound
     * later in register().
     */
    public static final class_2248 LEAF_DECAY_BLOCK = new LeafDecayBlock();
    public static final class_2248 CREEP_BLOCK = new CreepBlock();
    public static final class_2248 CREEP_SLAB = new CreepSlabBlock();
    public static final class_2248 CREEP_STAIRS = new CreepStairsBlock();
    public static final class_2248 CREEP_CARPET = new CreepCarpetBlock();


    /**
     * Registers the five deferred blocks under ids that differ from every registerBlock name.
     */
    public static void register() {
        class_2378.method_10230(class_7923.field_41175, new class_2960("calmera", "creep_block"), CREEP_BLOCK);
        class_2378.method_10230(class_7923.field_41175, new class_2960("calmera", "creep_slab"), CREEP_SLAB);
        class_2378.method_10230(class_7923.field_41175, new class_2960("calmera", "creep_stairs"), CREEP_STAIRS);
        class_2378.method_10230(class_7923.field_41175, new class_2960("calmera", "creep_carpet"), CREEP_CARPET);
        class_2378.method_10230(class_7923.field_41175, new class_2960("calmera", "leaf_decay_block"), LEAF_DECAY_BLOCK);
    }


    /**
     * The item is registered first and takes the same name, so the block and its item share the id
     * calmera:name. The block passed in is returned, so field initialisers can assign the result
     * directly.
     */
    public static class_2248 registerBlock(String name, class_2248 block) {

        registerBlockItem(name,block);
        // method_10230 returns the value it registered, so the caller gets the same block it
        // passed in.
        return class_2378.method_10230(class_7923.field_41175, new class_2960("calmera", name), block);
    }


    /**
     * Wraps the block with default FabricItemSettings. registerBlock discards the returned item.
     */
    public static class_1792 registerBlockItem(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("calmera", name),
            new class_1747(block, new FabricItemSettings()));

    }


    /**
     * Empty body. A call still triggers this class's static initialisation and so runs every
     * registerBlock initialiser above.
     */
    public static void registerModBlocks() {
    }


}
