/*
 * Creates and registers the mod's blocks under the calmera namespace, all as static final fields
 * built when ModBlocks is first initialized. Most fields go through registerBlock. It puts a
 * class_1747 item for the block into class_7923.field_41178 and the block into
 * class_7923.field_41175 under the same id, and the field keeps whatever method_10230 returns. The
 * five creep-system fields are only constructed here. register() later adds them to field_41175
 * alone, so this class gives them no item entry. LeafDecayBlock reads CREEPIFIED_LOG back from
 * here when it converts neighbours.
 */
package com.calmera.block;

import com.calmera.block.custom.CreepBlock;
import com.calmera.block.custom.CreepCarpetBlock;
import com.calmera.block.custom.CreepSlabBlock;
import com.calmera.block.custom.CreepStairsBlock;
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
import net.minecraft.class_7923;

public class ModBlocks {

    // ZERG SCALE (Organic Block)
    public static final class_2248 ZERG_SCALE_BLOCK = registerBlock(
            "zerg_scale_block",
            new class_2248(FabricBlockSettings.copyOf(class_2246.field_10340).mapColor(class_3620.field_15977).strength(3.0f, 6.0f).sounds(class_2498.field_22145))
    );

    // DEADWOOD PLANKS
    public static final class_2248 DEADWOOD_PLANKS = registerBlock(
            "deadwood_planks",
            new class_2248(FabricBlockSettings.copyOf(class_2246.field_10161).mapColor(class_3620.field_16009))
    );

    // ZERG STRUCTURE BLOCKS
    public static final class_2248 ZERG_STRUCTURE_BLACK_CHITIN_BLOCK = registerBlock(
            "zerg_structure_black_chitin_block",
            new class_2248(FabricBlockSettings.copyOf(class_2246.field_10340).mapColor(class_3620.field_16009).strength(6.0f, 8.0f).allowsSpawning((s, w, p, e) -> false))
    );

    /**
     * This field, ZERG_HATCHERY_COMMON_FLESH_BLOCK, ZERG_STRUCTURE_BLACK_CHITIN_BLOCK and
     * CREEPIFIED_LOG pass allowsSpawning a lambda that returns false for every state, world,
     * position and entity type.
     */
    public static final class_2248 ZERG_STRUCTURE_SOFT_FLESH_BLOCK = registerBlock(
            "zerg_structure_soft_flesh_block",
            new class_2248(FabricBlockSettings.copyOf(class_2246.field_10545).mapColor(class_3620.field_15987).strength(0.4f, 3.0f).sounds(class_2498.field_22139).allowsSpawning((s, w, p, e) -> false))
    );

    /**
     * Copies the same field_10545 settings as the soft flesh block, but with strength 3.0/5.0
     * instead of 0.4/3.0 and with field_22145 sounds, which ZERG_SCALE_BLOCK also uses.
     */
    public static final class_2248 ZERG_HATCHERY_COMMON_FLESH_BLOCK = registerBlock(
            "zerg_hatchery_common_flesh_block",
            new class_2248(FabricBlockSettings.copyOf(class_2246.field_10545).mapColor(class_3620.field_16014).strength(3.0f, 5.0f).sounds(class_2498.field_22145).allowsSpawning((s, w, p, e) -> false))
    );

    /**
     * Built as class_2465 because LeafDecayBlock sets class_2465.field_11459 on this block's
     * default state, so the block must keep that property.
     */
    public static final class_2248 CREEPIFIED_LOG = registerBlock(
            "creepified_log",
            new class_2465(FabricBlockSettings.copyOf(class_2246.field_10431).mapColor(class_3620.field_16009).allowsSpawning((s, w, p, e) -> false))
    );

    /**
     * The four deadwood log and wood fields are class_2465 with map color field_16009. They vary
     * only in id and in the block whose settings they copy, and both stripped variants copy
     * field_10519.
     */
    public static final class_2248 DEADWOOD_LOG = registerBlock(
            "deadwood_log",
            new class_2465(FabricBlockSettings.copyOf(class_2246.field_10431).mapColor(class_3620.field_16009))
    );

    public static final class_2248 DEADWOOD_WOOD = registerBlock(
            "deadwood_wood",
            new class_2465(FabricBlockSettings.copyOf(class_2246.field_10126).mapColor(class_3620.field_16009))
    );

    public static final class_2248 STRIPPED_DEADWOOD_LOG = registerBlock(
            "stripped_deadwood_log",
            new class_2465(FabricBlockSettings.copyOf(class_2246.field_10519).mapColor(class_3620.field_16009))
    );

    public static final class_2248 STRIPPED_DEADWOOD_WOOD = registerBlock(
            "stripped_deadwood_wood",
            new class_2465(FabricBlockSettings.copyOf(class_2246.field_10519).mapColor(class_3620.field_16009))
    );

    // CUSTOM CREEP SYSTEM
    public static final class_2248 LEAF_DECAY_BLOCK = new LeafDecayBlock();
    /**
     * Unlike the fields above, these are not passed to registerBlock, so constructing them here
     * registers nothing; register() does that.
     */
    public static final class_2248 CREEP_BLOCK = new CreepBlock();
    public static final class_2248 CREEP_SLAB = new CreepSlabBlock();
    public static final class_2248 CREEP_STAIRS = new CreepStairsBlock();
    public static final class_2248 CREEP_CARPET = new CreepCarpetBlock();

    /**
     * Gives the creep fields their ids under the calmera namespace. Each id must differ from
     * every registerBlock name above, because both go into the same class_7923.field_41175
     * registry.
     */
    public static void register() {
        // Register custom blocks that do not use the standard registerBlock method
        class_2378.method_10230(class_7923.field_41175, new class_2960("calmera", "creep_block"), CREEP_BLOCK);
        class_2378.method_10230(class_7923.field_41175, new class_2960("calmera", "creep_slab"), CREEP_SLAB);
        class_2378.method_10230(class_7923.field_41175, new class_2960("calmera", "creep_stairs"), CREEP_STAIRS);
        class_2378.method_10230(class_7923.field_41175, new class_2960("calmera", "creep_carpet"), CREEP_CARPET);
        class_2378.method_10230(class_7923.field_41175, new class_2960("calmera", "leaf_decay_block"), LEAF_DECAY_BLOCK);
    }

    /**
     * Registers the item first, then the block, both with the same calmera:name id in their two
     * registries; the block's registry result is what the static fields store.
     */
    public static class_2248 registerBlock(String name, class_2248 block) {
        registerBlockItem(name, block);
        return class_2378.method_10230(class_7923.field_41175, new class_2960("calmera", name), block);
    }

    /**
     * Wraps the block in a new class_1747 with default FabricItemSettings; registerBlock discards
     * the returned class_1792.
     */
    public static class_1792 registerBlockItem(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("calmera", name),
                new class_1747(block, new FabricItemSettings()));
    }

    public static void registerModBlocks() {
    }
}
