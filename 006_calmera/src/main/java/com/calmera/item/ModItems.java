/*
 * Builds the mod's items and registers each one through one of two helpers into the item registry:
 * four armor pieces sharing one material, four spawn eggs tied to mod entity types, a bottled food
 * item, an acid bucket, two plain items and a block item. Reading ModEntitties, ModFluids and
 * ModBlocks from the field initialisers pulls those classes in first. registerModItems only hooks
 * Fabric item-group events, so entries are listed when each creative tab is filled. Calling it
 * forces class initialisation first, so every field is registered before the listeners exist.
 */
package com.calmera.item;

import com.calmera.armor.ZergScaleArmorMaterial;
import com.calmera.block.ModBlocks;
import com.calmera.entity.ModEntitties;
import com.calmera.fluid.ModFluids;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1747;
import net.minecraft.class_1755;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4174;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Registers every mod item under the "calmera" namespace and adds them to creative tabs. Fields
 * register as the class loads, so field order is registration order.
 */
public class ModItems {

        // Zerg Scale Armor Registry
        public static final class_1741 ZERG_SCALE_ARMOR_MATERIAL = new ZergScaleArmorMaterial();

        /**
         * Armor fields must stay below ZERG_SCALE_ARMOR_MATERIAL because static initialisers run
         * top to bottom, and moving one above it would hand ZergScaleArmorItem a null material.
         */
        public static final class_1792 ZERG_SCALE_HELMET = registerItem(
                        "zerg_scale_helmet",
                        new ZergScaleArmorItem(
                                        ZERG_SCALE_ARMOR_MATERIAL,
                                        class_1738.class_8051.field_41934,
                                        new class_1792.class_1793()));

        public static final class_1792 ZERG_SCALE_CHESTPLATE = registerItem(
                        "zerg_scale_chestplate",
                        new ZergScaleArmorItem(
                                        ZERG_SCALE_ARMOR_MATERIAL,
                                        class_1738.class_8051.field_41935,
                                        new class_1792.class_1793()));

        public static final class_1792 ZERG_SCALE_LEGGINGS = registerItem(
                        "zerg_scale_leggings",
                        new ZergScaleArmorItem(
                                        ZERG_SCALE_ARMOR_MATERIAL,
                                        class_1738.class_8051.field_41936,
                                        new class_1792.class_1793()));

        public static final class_1792 ZERG_SCALE_BOOTS = registerItem(
                        "zerg_scale_boots",
                        new ZergScaleArmorItem(
                                        ZERG_SCALE_ARMOR_MATERIAL,
                                        class_1738.class_8051.field_41937,
                                        new class_1792.class_1793()));

        // Spawn Eggs

        public static final class_1792 ZERGLING_SPAWN_EGG = registerItem(
                        "zergling_spawn_egg",
                        new ZerglingSpawnEggItem(ModEntitties.ZERGLING, new class_1792.class_1793()));

        /**
         * Reading ModEntitties.HYDRALISK here initialises ModEntitties if it has not run yet, so
         * the entity type is assigned before the egg wraps it.
         */
        public static final class_1792 HYDRALISK_SPAWN_EGG = registerItem(
                        "hydralisk_spawn_egg",
                        new HydraliskSpawnEggItem(ModEntitties.HYDRALISK, new class_1792.class_1793()));

        public static final class_1792 LARVA_SPAWN_EGG = registerItem(
                        "larva_spawn_egg",
                        new LarvaSpawnEggItem(ModEntitties.LARVA, new class_1792.class_1793()));

        public static final class_1792 DRONE_SPAWN_EGG = registerItem(
                        "drone_spawn_egg",
                        new DroneSpawnEggItem(ModEntitties.DRONE, new class_1792.class_1793()));

        // Items

        public static final class_1792 ZSHYVCHYK_BOTTLE = registerItem(
                        "zshyvchyk_bottle",
                        new ZshyvchykBottleItem(new class_1792.class_1793()
                                        .method_19265(new class_4174.class_4175()
                                                        .method_19238(4)
                                                        .method_19237(2.4f)
                                                        .method_19240()
                                                        .method_19242())
                                        .method_7889(1)));

        /**
         * Acid bucket built directly on class_1755 with STILL_ACID, a crafting remainder of
         * class_1802.field_8550 and a stack size of 1.
         */
        public static final class_1792 SPAWNING_ACID_BUCKET = registerItem("spawning_acid_bucket",
                        new class_1755(ModFluids.STILL_ACID,
                                        new class_1792.class_1793().method_7896(class_1802.field_8550)
                                                        .method_7889(1)));

        /**
         * Plain items with default settings, which carry no behaviour of their own beyond being
         * registered and listed in a tab.
         */
        public static final class_1792 ZERG_SCALE = registerItem(
                        "zerg_scale",
                        new class_1792(new class_1792.class_1793()));

        public static final class_1792 ZERGLING_BLADES = registerItem(
                        "zergling_blades",
                        new class_1792(new class_1792.class_1793()));

        /**
         * The block item for ModBlocks.CREEP_BLOCK, listed in two of the tabs below.
         */
        public static final class_1747 CREEP_BLOCK = registerBlockItem(
                        "creep_block",
                        new class_1747(ModBlocks.CREEP_BLOCK, new class_1792.class_1793()));

        /**
         * Puts the name in the calmera namespace and returns the instance the registry stored, so
         * the field holds the registered object; a name used twice would clash in the registry.
         */
        private static class_1792 registerItem(String name, class_1792 item) {
                return class_2378.method_10230(class_7923.field_41178, class_2960.method_43902("calmera", name), item);
        }

        /**
         * Same registration as registerItem, but typed as class_1747 so the caller keeps the
         * block-item type without a cast.
         */
        private static class_1747 registerBlockItem(String name, class_1747 item) {
                return class_2378.method_10230(class_7923.field_41178, class_2960.method_43902("calmera", name), item);
        }

        /**
         * Only attaches listeners; nothing is added until a tab's entries are built, and then each
         * lambda appends its items in the order written.
         */
        public static void registerModItems() {
                // Spawn eggs appear as Zergling, Larva, Hydralisk, Drone, which differs from their
                // field order.
                ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205).register(fabricItemGroupEntries -> {
                        fabricItemGroupEntries.method_45421(ZERGLING_SPAWN_EGG);
                        fabricItemGroupEntries.method_45421(LARVA_SPAWN_EGG);
                        fabricItemGroupEntries.method_45421(HYDRALISK_SPAWN_EGG);
                        fabricItemGroupEntries.method_45421(DRONE_SPAWN_EGG);
                });

                // Only the bottled item goes to this tab.
                ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061).register(fabricItemGroupEntries -> {
                        fabricItemGroupEntries.method_45421(ModItems.ZSHYVCHYK_BOTTLE);
                });

                ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(fabricItemGroupEntries -> {
                        fabricItemGroupEntries.method_45421(ModItems.ZERG_SCALE);
                        fabricItemGroupEntries.method_45421(ModItems.ZERGLING_BLADES);
                        fabricItemGroupEntries.method_45421(ModItems.SPAWNING_ACID_BUCKET);
                });

                // Mixes ModBlocks entries with CREEP_BLOCK from this class; blocks can be passed
                // directly because the add call takes block objects as well as items.
                ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195).register(fabricItemGroupEntries -> {
                        fabricItemGroupEntries.method_45421(ModBlocks.CREEPIFIED_LOG);
                        fabricItemGroupEntries.method_45421(ModBlocks.DEADWOOD_LOG);
                        fabricItemGroupEntries.method_45421(ModBlocks.DEADWOOD_WOOD);
                        fabricItemGroupEntries.method_45421(ModBlocks.STRIPPED_DEADWOOD_LOG);
                        fabricItemGroupEntries.method_45421(ModBlocks.STRIPPED_DEADWOOD_WOOD);
                        fabricItemGroupEntries.method_45421(ModBlocks.DEADWOOD_PLANKS);
                        fabricItemGroupEntries.method_45421(ModBlocks.ZERG_SCALE_BLOCK);
                        fabricItemGroupEntries.method_45421(ModItems.CREEP_BLOCK);
                        fabricItemGroupEntries.method_45421(ModBlocks.ZERG_STRUCTURE_BLACK_CHITIN_BLOCK);
                        fabricItemGroupEntries.method_45421(ModBlocks.ZERG_STRUCTURE_SOFT_FLESH_BLOCK);
                        fabricItemGroupEntries.method_45421(ModBlocks.ZERG_HATCHERY_COMMON_FLESH_BLOCK);
                });

                // CREEPIFIED_LOG, CREEP_BLOCK and DEADWOOD_LOG are also listed in the tab above,
                // since one item may sit in several tabs.
                ItemGroupEvents.modifyEntriesEvent(class_7706.field_40743).register(fabricItemGroupEntries -> {
                        fabricItemGroupEntries.method_45421(ModBlocks.CREEPIFIED_LOG);
                        fabricItemGroupEntries.method_45421(ModItems.CREEP_BLOCK);
                        fabricItemGroupEntries.method_45421(ModBlocks.DEADWOOD_LOG);
                });

                // Armor pieces are listed in slot order, head to feet.
                ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(fabricItemGroupEntries -> {
                        fabricItemGroupEntries.method_45421(ModItems.ZERG_SCALE_HELMET);
                        fabricItemGroupEntries.method_45421(ModItems.ZERG_SCALE_CHESTPLATE);
                        fabricItemGroupEntries.method_45421(ModItems.ZERG_SCALE_LEGGINGS);
                        fabricItemGroupEntries.method_45421(ModItems.ZERG_SCALE_BOOTS);
                });
        }

}
