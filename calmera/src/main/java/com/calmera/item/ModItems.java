/*
 * Creates the mod's items as static fields and registers each one under the id calmera:<name>, so
 * every registration runs once, when the class first initializes. The four armor pieces share one
 * material object, and the kerambit gets an inline tool material. The spawn eggs, the bucket and
 * the block item tie items to entities, fluids and blocks from ModEntitties, ModFluids and
 * ModBlocks. registerModItems then attaches Fabric item-group listeners that list these items,
 * plus several ModBlocks entries, in the creative tabs. Calling registerModItems loads the class
 * if nothing has yet, so the fields are registered before any listener is attached.
 */
package com.calmera.item;

import com.calmera.armor.ZergScaleArmorMaterial;
import com.calmera.block.ModBlocks;
import com.calmera.entity.ModEntitties;
import com.calmera.fluid.ModFluids;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1747;
import net.minecraft.class_1755;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1832;
import net.minecraft.class_1856;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4174;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModItems {

    /**
     * One material object shared by all four armor pieces. It is declared first so that it is
     * already set when the armor fields below initialize, since static initializers run in textual
     * order.
     */
    public static final class_1741 ZERG_SCALE_ARMOR_MATERIAL = new ZergScaleArmorMaterial();

    /**
     * Items are registered while this class initializes, in declaration order, under the
     * "calmera" namespace; each name becomes part of the item id and must be unique here.
     */
    public static final class_1792 ZERG_SCALE_HELMET = registerItem("zerg_scale_helmet", new ZergScaleArmorItem(ZERG_SCALE_ARMOR_MATERIAL, class_1738.class_8051.field_41934, new class_1792.class_1793()));
    public static final class_1792 ZERG_SCALE_CHESTPLATE = registerItem("zerg_scale_chestplate", new ZergScaleArmorItem(ZERG_SCALE_ARMOR_MATERIAL, class_1738.class_8051.field_41935, new class_1792.class_1793()));
    public static final class_1792 ZERG_SCALE_LEGGINGS = registerItem("zerg_scale_leggings", new ZergScaleArmorItem(ZERG_SCALE_ARMOR_MATERIAL, class_1738.class_8051.field_41936, new class_1792.class_1793()));
    public static final class_1792 ZERG_SCALE_BOOTS = registerItem("zerg_scale_boots", new ZergScaleArmorItem(ZERG_SCALE_ARMOR_MATERIAL, class_1738.class_8051.field_41937, new class_1792.class_1793()));

    /**
     * The kerambit's tool material is an anonymous class with fixed return values. It is passed to
     * ZergKerambitItem together with 0 and 0f, and that item then supplies its own main-hand
     * attribute modifiers.
     */
    public static final class_1792 ZERG_KERAMBIT = registerItem("zerg_kerambit",
            new ZergKerambitItem(new class_1832() {

                @Override
                public int method_8025(){
                    return 59;
                }
                @Override
                public float method_8027(){
                    return 2.0f;
                }
                @Override
                public float method_8028(){
                    return 2.0f;
                }
                @Override
                public int method_8024(){
                    return 1;
                }
                @Override
                public int method_8026(){
                    return 15;
                }
                @Override
                public class_1856 method_8023(){
                    // ZERGLING_BLADES is declared further down, so it is still null while this
                    // field initializes. The reference compiles because it sits inside a method
                    // body, and it is read only when the method is called, which must happen after
                    // ModItems has finished initializing.
                    return class_1856.method_8091(ModItems.ZERGLING_BLADES);
                }
            }, 0, 0f, new FabricItemSettings().maxCount(1)));
    /**
     * FabricItemSettings.maxDamage sets the durability: 200 uses for the spear and 500 for the
     * greatshield.
     */
    public static final class_1792 HYDRALISK_SPEAR = registerItem("hydralisk_spine_spear",
            new HydraliskSpearItem(new FabricItemSettings().maxDamage(200)));
    public static final class_1792 HYDRALISK_CREST_GREATSHIELD = registerItem("hydralisk_crest_greatshield",
            new HydraliskCrestGreatshieldItem(new FabricItemSettings().maxDamage(500)));

    /**
     * Each egg reads its entity type from ModEntitties at this point, which initializes that class
     * first if it has not been initialized yet.
     */
    public static final class_1792 ZERGLING_SPAWN_EGG = registerItem("zergling_spawn_egg",
            new ZerglingSpawnEggItem(ModEntitties.ZERGLING, new class_1792.class_1793()));
    public static final class_1792 HYDRALISK_SPAWN_EGG = registerItem("hydralisk_spawn_egg",
            new HydraliskSpawnEggItem(ModEntitties.HYDRALISK, new class_1792.class_1793()));
    public static final class_1792 LARVA_SPAWN_EGG = registerItem("larva_spawn_egg",
            new LarvaSpawnEggItem(ModEntitties.LARVA, new class_1792.class_1793()));
    public static final class_1792 DRONE_SPAWN_EGG = registerItem("drone_spawn_egg",
            new DroneSpawnEggItem(ModEntitties.DRONE, new class_1792.class_1793()));

    public static final class_1792 ZSHYVCHYK_BOTTLE = registerItem("zshyvchyk_bottle",
            new ZshyvchykBottleItem(new class_1792.class_1793()
                    .method_19265(new class_4174.class_4175().method_19238(4).method_19237(2.4f).method_19240().method_19242())
                    .method_7889(1)));

    public static final class_1792 MODULAR_ARROW = registerItem("modular_arrow", new ModularArrowItem(new FabricItemSettings()));
    public static final class_1792 HYDRALISK_SPINE = registerItem("hydralisk_spine", new HydraliskSpineItem(new FabricItemSettings()));


    /**
     * The bucket is built around ModFluids.STILL_ACID, the still fluid rather than a flowing one,
     * and reading it here initializes ModFluids first if needed.
     */
    public static final class_1792 SPAWNING_ACID_BUCKET = registerItem("spawning_acid_bucket",
            new class_1755(ModFluids.STILL_ACID, new class_1792.class_1793()
                    .method_7896(class_1802.field_8550)
                    .method_7889(1)));

    // --- HEAVILY ZERGIFIED ITEMS ---
    public static final class_1792 ZERG_SCALE = registerItem("zerg_scale", new class_1792(new class_1792.class_1793()));
    public static final class_1792 ZERGLING_BLADES = registerItem("zergling_blades", new class_1792(new class_1792.class_1793()));

    // --- HEAVILY ZERGIFIED BLOCKITEMS ---
    public static final class_1747 CREEP_BLOCK = registerBlockItem("creep_block", new class_1747(ModBlocks.CREEP_BLOCK, new class_1792.class_1793()));


    /**
     * The registry call returns the value it registered, so each field holds the very object that
     * is now in the registry.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_43902("calmera", name), item);
    }

    /**
     * Performs the same registration as registerItem but is kept separate so the result keeps its
     * class_1747 type, which lets CREEP_BLOCK be declared as one without a cast.
     */
    private static class_1747 registerBlockItem(String name, class_1747 blockItem){
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_43902("calmera", name), blockItem);
    }

    /**
     * Must run once during mod startup, because each call registers another set of listeners and a
     * second call would list every item twice. The lambdas do not run here; Fabric invokes them
     * when each group's entries are built, and they append items in the order written.
     */
    public static void registerModItems() {

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205).register(entries -> {
            entries.method_45421(ZERGLING_SPAWN_EGG);
            entries.method_45421(LARVA_SPAWN_EGG);
            entries.method_45421(HYDRALISK_SPAWN_EGG);
            entries.method_45421(DRONE_SPAWN_EGG);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061).register(entries -> {
            entries.method_45421(ZSHYVCHYK_BOTTLE);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            entries.method_45421(ZERG_SCALE);
            entries.method_45421(ZERGLING_BLADES);
            entries.method_45421(SPAWNING_ACID_BUCKET);
            // HYDRALISK_SPINE is listed here and again in the last group, because one item may
            // appear in several groups.
            entries.method_45421(HYDRALISK_SPINE);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195).register(entries -> {
            // Blocks from ModBlocks are passed straight to the entries list, next to CREEP_BLOCK,
            // which is the one block item this class registers itself.
            entries.method_45421(ModBlocks.CREEPIFIED_LOG);
            entries.method_45421(ModBlocks.DEADWOOD_LOG);
            entries.method_45421(ModBlocks.DEADWOOD_WOOD);
            entries.method_45421(ModBlocks.STRIPPED_DEADWOOD_LOG);
            entries.method_45421(ModBlocks.STRIPPED_DEADWOOD_WOOD);
            entries.method_45421(ModBlocks.DEADWOOD_PLANKS);
            entries.method_45421(ModBlocks.ZERG_SCALE_BLOCK);
            entries.method_45421(CREEP_BLOCK);
            entries.method_45421(ModBlocks.ZERG_STRUCTURE_BLACK_CHITIN_BLOCK);
            entries.method_45421(ModBlocks.ZERG_STRUCTURE_SOFT_FLESH_BLOCK);
            entries.method_45421(ModBlocks.ZERG_HATCHERY_COMMON_FLESH_BLOCK);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40743).register(entries -> {
            // These three entries repeat from the previous group, so they show up in both tabs.
            entries.method_45421(ModBlocks.CREEPIFIED_LOG);
            entries.method_45421(CREEP_BLOCK);
            entries.method_45421(ModBlocks.DEADWOOD_LOG);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.method_45421(ZERG_SCALE_HELMET);
            entries.method_45421(ZERG_SCALE_CHESTPLATE);
            entries.method_45421(ZERG_SCALE_LEGGINGS);
            entries.method_45421(ZERG_SCALE_BOOTS);
            entries.method_45421(ZERG_KERAMBIT);
            entries.method_45421(MODULAR_ARROW);
            entries.method_45421(HYDRALISK_SPINE);
            entries.method_45421(HYDRALISK_SPEAR);
            entries.method_45421(HYDRALISK_CREST_GREATSHIELD);
        });

    }
}
