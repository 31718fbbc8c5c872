// Stand-in for Minecraft 1.20.1's ItemGroups (class_7706).
package net.minecraft;

/** The vanilla creative tabs the mod adds entries to, each registered in Registries.ITEM_GROUP with its own entries. */
public class class_7706 {
    private static final class_5321<class_2378<class_1761>> ITEM_GROUP = class_5321.method_29180(new class_2960("item_group"));

    public static final class_5321<class_1761> field_40195 = key("building_blocks"); // BUILDING_BLOCKS
    public static final class_5321<class_1761> field_40743 = key("natural_blocks"); // NATURAL
    public static final class_5321<class_1761> field_40202 = key("combat"); // COMBAT
    public static final class_5321<class_1761> field_41061 = key("food_and_drinks"); // FOOD_AND_DRINK
    public static final class_5321<class_1761> field_41062 = key("ingredients"); // INGREDIENTS
    public static final class_5321<class_1761> field_40205 = key("spawn_eggs"); // SPAWN_EGGS

    // Each tab's vanilla entries, in vanilla's order, as far as the stand-in has those items.
    static {
        register(field_40195, "itemGroup.buildingBlocks", entries -> {
            // none of vanilla's building blocks has an item in the stand-in
        });
        register(field_40743, "itemGroup.natural", entries -> {
            entries.method_45421(class_1802.field_17535);
            entries.method_45421(class_1802.field_17536);
            entries.method_45421(class_1802.field_17537);
            entries.method_45421(class_1802.field_17538);
            entries.method_45421(class_1802.field_17539);
            entries.method_45421(class_1802.field_17540);
            entries.method_45421(class_1802.field_37508);
            entries.method_45421(class_1802.field_8491);
            entries.method_45421(class_1802.field_8880);
            entries.method_45421(class_1802.field_17499);
            entries.method_45421(class_1802.field_17500);
            entries.method_45421(class_1802.field_17501);
            entries.method_45421(class_1802.field_17502);
            entries.method_45421(class_1802.field_17509);
            entries.method_45421(class_1802.field_17510);
            entries.method_45421(class_1802.field_17511);
            entries.method_45421(class_1802.field_17512);
            entries.method_45421(class_1802.field_17513);
            entries.method_45421(class_1802.field_17514);
            entries.method_45421(class_1802.field_42696);
            entries.method_45421(class_1802.field_17525);
            entries.method_45421(class_1802.field_17526);
            entries.method_45421(class_1802.field_17527);
            entries.method_45421(class_1802.field_17529);
            entries.method_45421(class_1802.field_17516);
            entries.method_45421(class_1802.field_17517);
            entries.method_45421(class_1802.field_17531);
            entries.method_45421(class_1802.field_8648);
            entries.method_45421(class_1802.field_8317);
            entries.method_45421(class_1802.field_8116);
            entries.method_45421(class_1802.field_8706);
            entries.method_45421(class_1802.field_8188);
            entries.method_45421(class_1802.field_8309);
        });
        register(field_40202, "itemGroup.combat", entries -> {
            entries.method_45421(class_1802.IRON_AXE);
            entries.method_45421(class_1802.BOW);
            entries.method_45421(class_1802.field_8107);
            entries.method_45421(class_1802.field_8087);
        });
        register(field_41061, "itemGroup.foodAndDrink", entries -> {
            entries.method_45421(class_1802.field_8279);
            entries.method_45421(class_1802.field_16998);
            entries.method_45421(class_1802.BEEF);
            entries.method_45421(class_1802.CHICKEN);
            entries.method_45421(class_1802.ROTTEN_FLESH);
        });
        register(field_41062, "itemGroup.ingredients", entries -> {
            entries.method_45421(class_1802.field_8687);
            entries.method_45421(class_1802.field_27063);
            entries.method_45421(class_1802.field_8620);
            entries.method_45421(class_1802.field_8600);
            entries.method_45421(class_1802.field_8145);
            entries.method_45421(class_1802.field_8606);
            entries.method_45421(class_1802.field_8153);
            entries.method_45421(class_1802.LEATHER);
            entries.method_45421(class_1802.field_20414);
            entries.method_45421(class_1802.field_8662);
            entries.method_45421(class_1802.field_8894);
            entries.method_45421(class_1802.field_38746);
            entries.method_45421(class_1802.field_8469);
        });
        register(field_40205, "itemGroup.spawnEggs", entries -> {
            // none of vanilla's spawn eggs is in the stand-in
        });
    }

    private static class_5321<class_1761> key(String id) {
        return class_5321.method_29179(ITEM_GROUP, new class_2960(id));
    }

    private static void register(class_5321<class_1761> key, String translationKey, class_1761.EntryCollector entries) {
        class_2378.method_39197(class_7923.ITEM_GROUP, key, new class_1761(class_2561.method_43471(translationKey), entries));
    }
}
