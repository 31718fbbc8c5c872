// Stand-in for Minecraft 1.20.1's ItemGroups (class_7706).
package net.minecraft;

/** The keys of the vanilla creative tabs the mod adds entries to. */
public class class_7706 {
    private static final class_5321<class_2378<class_1761>> ITEM_GROUP = class_5321.method_29180(new class_2960("item_group"));

    public static final class_5321<class_1761> field_40195 = key("building_blocks"); // BUILDING_BLOCKS
    public static final class_5321<class_1761> field_40743 = key("natural_blocks"); // NATURAL
    public static final class_5321<class_1761> field_40202 = key("combat"); // COMBAT
    public static final class_5321<class_1761> field_41061 = key("food_and_drinks"); // FOOD_AND_DRINK
    public static final class_5321<class_1761> field_41062 = key("ingredients"); // INGREDIENTS
    public static final class_5321<class_1761> field_40205 = key("spawn_eggs"); // SPAWN_EGGS

    private static class_5321<class_1761> key(String id) {
        return class_5321.method_29179(ITEM_GROUP, new class_2960(id));
    }
}
