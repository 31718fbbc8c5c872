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
        register(field_40195, "itemGroup.buildingBlocks"); // none of vanilla's building blocks has an item in the stand-in
        register(field_40743, "itemGroup.natural", class_1802.field_17535, class_1802.field_17536,
                class_1802.field_17537, class_1802.field_17538, class_1802.field_17539, class_1802.field_17540,
                class_1802.field_37508, class_1802.field_8491, class_1802.field_8880, class_1802.field_17499,
                class_1802.field_17500, class_1802.field_17501, class_1802.field_17502, class_1802.field_17509,
                class_1802.field_17510, class_1802.field_17511, class_1802.field_17512, class_1802.field_17513,
                class_1802.field_17514, class_1802.field_42696, class_1802.field_17525, class_1802.field_17526,
                class_1802.field_17527, class_1802.field_17529, class_1802.field_17516, class_1802.field_17517,
                class_1802.field_17531, class_1802.field_8648, class_1802.field_8317, class_1802.field_8116,
                class_1802.field_8706, class_1802.field_8188, class_1802.field_8309);
        register(field_40202, "itemGroup.combat", class_1802.IRON_AXE, class_1802.BOW, class_1802.field_8107,
                class_1802.field_8087);
        register(field_41061, "itemGroup.foodAndDrink", class_1802.field_8279, class_1802.field_16998, class_1802.BEEF,
                class_1802.CHICKEN, class_1802.ROTTEN_FLESH);
        register(field_41062, "itemGroup.ingredients", class_1802.field_8687, class_1802.field_27063,
                class_1802.field_8620, class_1802.field_8600, class_1802.field_8145, class_1802.field_8606,
                class_1802.field_8153, class_1802.LEATHER, class_1802.field_20414, class_1802.field_8662,
                class_1802.field_8894, class_1802.field_38746, class_1802.field_8469);
        register(field_40205, "itemGroup.spawnEggs"); // none of vanilla's spawn eggs is in the stand-in
    }

    private static class_5321<class_1761> key(String id) {
        return class_5321.method_29179(ITEM_GROUP, new class_2960(id));
    }

    private static void register(class_5321<class_1761> key, String translationKey, class_1935... entries) {
        class_2378.method_39197(class_7923.ITEM_GROUP, key, new class_1761(class_2561.method_43471(translationKey), java.util.List.of(entries)));
    }
}
