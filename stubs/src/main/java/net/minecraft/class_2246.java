// Stand-in for Minecraft 1.20.1's Blocks (class_2246).
package net.minecraft;

/** The vanilla blocks the mod and the stand-in name, each registered in Registries.BLOCK under its vanilla id. */
public class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(settings().replaceable().method_9634().method_42327().air())); // AIR
    public static final class_2248 field_10340 = register("stone", new class_2248(settings().method_29292().method_9629(1.5F, 6.0F))); // STONE
    public static final class_2248 field_10219 = register("grass_block", new class_2248(settings().method_9632(0.6F))); // GRASS_BLOCK
    public static final class_2248 field_10566 = register("dirt", new class_2248(settings().method_9632(0.5F))); // DIRT
    public static final class_2248 field_9987 = register("bedrock", new class_2248(settings().method_9629(-1.0F, 3600000.0F).method_42327())); // BEDROCK
    public static final class_2248 field_10540 = register("obsidian", new class_2248(settings().method_29292().method_9629(50.0F, 1200.0F))); // OBSIDIAN
    public static final class_2248 field_10382 = register("water", new class_2404(class_3612.field_15910, // WATER
            settings().replaceable().method_9634().method_9632(100.0F).method_42327().liquid()));
    public static final class_2248 field_10164 = register("lava", new class_2404(class_3612.field_15908, // LAVA
            settings().replaceable().method_9634().method_9632(100.0F).method_42327().liquid()));
    public static final class_2248 field_10161 = register("oak_planks", new class_2248(settings().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547))); // OAK_PLANKS
    public static final class_2248 field_10431 = register("oak_log", new class_2465(settings().method_9632(2.0F).method_9626(class_2498.field_11547))); // OAK_LOG
    /**
     * Leaves are a plain block with no states in this stub, so they never decay; Minecraft's
     * leaves carry distance and persistent properties and decay away from logs.
     */
    public static final class_2248 field_10503 = register("oak_leaves", new class_2248(settings().method_9632(0.2F).method_22488())); // OAK_LEAVES
    public static final class_2248 field_10126 = register("oak_wood", new class_2465(settings().method_9632(2.0F).method_9626(class_2498.field_11547))); // OAK_WOOD
    public static final class_2248 field_10519 = register("stripped_oak_log", new class_2465(settings().method_9632(2.0F).method_9626(class_2498.field_11547))); // STRIPPED_OAK_LOG
    public static final class_2248 field_16331 = register("fletching_table", new class_2248(settings().method_9632(2.5F).method_9626(class_2498.field_11547))); // FLETCHING_TABLE
    public static final class_2248 field_9983 = register("ladder", new class_2248(settings().method_9632(0.4F).method_22488())); // LADDER
    /**
     * SnowLayer has no layers property, so snow here is always one layer two pixels high;
     * Minecraft's snow carries a layer count from 1 to 8 that sets its height.
     */
    public static final class_2248 field_10477 = register("snow", new SnowLayer(settings().replaceable().method_9632(0.1F).method_29292().method_22488())); // SNOW
    public static final class_2248 field_10036 = register("fire", new FireBlock(settings().replaceable().method_9634().method_9632(0.0F).method_42327())); // FIRE
    public static final class_2248 field_10091 = register("redstone_wire", new class_2457(settings().method_9634().method_9632(0.0F))); // REDSTONE_WIRE
    public static final class_2248 field_10002 = register("redstone_block", new class_2248(settings().method_29292().method_9629(5.0F, 6.0F))); // REDSTONE_BLOCK
    public static final class_2248 field_10080 = register("redstone_ore", new class_2248(settings().method_29292().method_9629(3.0F, 3.0F))); // REDSTONE_ORE
    public static final class_2248 field_29030 = register("deepslate_redstone_ore", new class_2248(settings().method_29292().method_9629(4.5F, 3.0F))); // DEEPSLATE_REDSTONE_ORE
    public static final class_2248 POWDER_SNOW = register("powder_snow", new class_5635(settings().method_9634().method_9632(0.25F))); // its intermediary name is not in the table
    /**
     * The redstone torch, repeater and comparator are plain blocks with no states here and give no
     * redstone power, unlike Minecraft, where each has its own class and properties.
     */
    public static final class_2248 field_10523 = register("redstone_torch", new class_2248(settings().method_9634().method_9632(0.0F))); // REDSTONE_TORCH
    public static final class_2248 field_10450 = register("repeater", new class_2248(settings().method_9632(0.0F))); // REPEATER
    public static final class_2248 field_10377 = register("comparator", new class_2248(settings().method_9632(0.0F))); // COMPARATOR
    public static final class_2248 field_9993 = register("kelp", new Underwater(settings().method_9634().method_9632(0.0F))); // KELP
    public static final class_2248 field_10463 = register("kelp_plant", new Underwater(settings().method_9634().method_9632(0.0F))); // KELP_PLANT
    public static final class_2248 field_10376 = register("seagrass", new Underwater(settings().replaceable().method_9634().method_9632(0.0F))); // SEAGRASS
    public static final class_2248 field_10238 = register("tall_seagrass", new Underwater(settings().replaceable().method_9634().method_9632(0.0F))); // TALL_SEAGRASS

    private static class_4970.class_2251 settings() {
        return class_4970.class_2251.method_9637();
    }

    private static <T extends class_2248> T register(String id, T block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960("minecraft", id), block);
    }

    // kelp and seagrass: plants that always stand in water
    static final class Underwater extends class_2248 {
        Underwater(class_4970.class_2251 settings) { super(settings); }

        @Override
        public class_3610 method_9545(class_2680 state) { return class_3612.field_15910.method_15729(false); }
    }

    // a single snow layer
    static final class SnowLayer extends class_2248 {
        private static final class_265 SHAPE = method_9541(0, 0, 0, 16, 2, 16);

        SnowLayer(class_4970.class_2251 settings) { super(settings); }

        @Override
        public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return SHAPE; }

        @Override
        public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_259.method_1073(); }
    }
}
