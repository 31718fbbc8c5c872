// Stand-in for Minecraft 1.20.1's Items (class_1802).
package net.minecraft;

/** The vanilla items the mod names, each registered in Registries.ITEM under its vanilla id. */
public class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793())); // AIR
    // what the vanilla mobs' loot tables name
    public static final class_1792 ROTTEN_FLESH = register("rotten_flesh", new class_1792(new class_1792.class_1793()));
    public static final class_1792 LEATHER = register("leather", new class_1792(new class_1792.class_1793()));
    public static final class_1792 BEEF = register("beef", new class_1792(new class_1792.class_1793().method_19265(new class_4174.class_4175().method_19238(3).method_19237(0.3f).method_19242())));
    public static final class_1792 CHICKEN = register("chicken", new class_1792(new class_1792.class_1793()));
    public static final class_1792 GUNPOWDER = register("gunpowder", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8107 = register("arrow", new class_1744(new class_1792.class_1793())); // ARROW
    public static final class_1792 field_8087 = register("tipped_arrow", new class_1744(new class_1792.class_1793())); // TIPPED_ARROW
    public static final class_1792 BOW = register("bow", new BowItem(new class_1792.class_1793().method_7895(384)));
    public static final class_1792 field_8153 = register("feather", new class_1792(new class_1792.class_1793())); // FEATHER
    public static final class_1792 field_8600 = register("stick", new class_1792(new class_1792.class_1793())); // STICK
    public static final class_1792 field_8606 = register("bone", new class_1792(new class_1792.class_1793())); // BONE
    public static final class_1792 field_8145 = register("flint", new class_1792(new class_1792.class_1793())); // FLINT
    public static final class_1792 field_8620 = register("iron_ingot", new class_1792(new class_1792.class_1793())); // IRON_INGOT
    public static final class_1792 field_27063 = register("amethyst_shard", new class_1792(new class_1792.class_1793())); // AMETHYST_SHARD
    /**
     * Plain item here, while vanilla's honeycomb is a HoneycombItem that waxes copper on use.
     */
    public static final class_1792 field_20414 = register("honeycomb", new class_1792(new class_1792.class_1793())); // HONEYCOMB
    public static final class_1792 field_8894 = register("blaze_rod", new class_1792(new class_1792.class_1793())); // BLAZE_ROD
    public static final class_1792 field_8725 = register("redstone", new class_1747(class_2246.field_10091, new class_1792.class_1793())); // REDSTONE: places redstone wire
    public static final class_1792 field_8662 = register("prismarine_shard", new class_1792(new class_1792.class_1793())); // PRISMARINE_SHARD
    public static final class_1792 field_38746 = register("echo_shard", new class_1792(new class_1792.class_1793())); // ECHO_SHARD
    public static final class_1792 field_8687 = register("emerald", new class_1792(new class_1792.class_1793())); // EMERALD
    /**
     * Plain item here, while vanilla's glass bottle fills with water on use.
     */
    public static final class_1792 field_8469 = register("glass_bottle", new class_1792(new class_1792.class_1793())); // GLASS_BOTTLE
    /**
     * A plain item that only stacks to 16, while vanilla's bucket is a BucketItem that picks up
     * fluids.
     */
    public static final class_1792 field_8550 = register("bucket", new class_1792(new class_1792.class_1793().method_7889(16))); // BUCKET
    public static final class_1792 IRON_AXE = register("iron_axe", new AxeItem(new class_1792.class_1793().method_7895(250)));
    /**
     * The four seeds, like the saplings, flowers, sugar cane, mushrooms, cocoa beans and bamboo
     * below, are plain items that place nothing and add nothing to field_8003, while vanilla's
     * place their block.
     */
    public static final class_1792 field_8317 = register("wheat_seeds", new class_1792(new class_1792.class_1793())); // WHEAT_SEEDS
    public static final class_1792 field_8309 = register("beetroot_seeds", new class_1792(new class_1792.class_1793())); // BEETROOT_SEEDS
    public static final class_1792 field_8188 = register("melon_seeds", new class_1792(new class_1792.class_1793())); // MELON_SEEDS
    public static final class_1792 field_8706 = register("pumpkin_seeds", new class_1792(new class_1792.class_1793())); // PUMPKIN_SEEDS
    public static final class_1792 field_8279 = register("apple", new class_1792(new class_1792.class_1793().method_19265(new class_4174.class_4175().method_19238(4).method_19237(0.3f).method_19242()))); // APPLE
    public static final class_1792 field_17535 = register("oak_sapling", new class_1792(new class_1792.class_1793())); // OAK_SAPLING
    public static final class_1792 field_17536 = register("spruce_sapling", new class_1792(new class_1792.class_1793())); // SPRUCE_SAPLING
    public static final class_1792 field_17537 = register("birch_sapling", new class_1792(new class_1792.class_1793())); // BIRCH_SAPLING
    public static final class_1792 field_17538 = register("jungle_sapling", new class_1792(new class_1792.class_1793())); // JUNGLE_SAPLING
    public static final class_1792 field_17539 = register("acacia_sapling", new class_1792(new class_1792.class_1793())); // ACACIA_SAPLING
    public static final class_1792 field_17540 = register("dark_oak_sapling", new class_1792(new class_1792.class_1793())); // DARK_OAK_SAPLING
    public static final class_1792 field_37508 = register("mangrove_propagule", new class_1792(new class_1792.class_1793())); // MANGROVE_PROPAGULE
    public static final class_1792 field_8491 = register("dandelion", new class_1792(new class_1792.class_1793())); // DANDELION
    public static final class_1792 field_8880 = register("poppy", new class_1792(new class_1792.class_1793())); // POPPY
    public static final class_1792 field_17499 = register("blue_orchid", new class_1792(new class_1792.class_1793())); // BLUE_ORCHID
    public static final class_1792 field_17500 = register("allium", new class_1792(new class_1792.class_1793())); // ALLIUM
    public static final class_1792 field_17501 = register("azure_bluet", new class_1792(new class_1792.class_1793())); // AZURE_BLUET
    public static final class_1792 field_17502 = register("red_tulip", new class_1792(new class_1792.class_1793())); // RED_TULIP
    public static final class_1792 field_17509 = register("orange_tulip", new class_1792(new class_1792.class_1793())); // ORANGE_TULIP
    public static final class_1792 field_17510 = register("white_tulip", new class_1792(new class_1792.class_1793())); // WHITE_TULIP
    public static final class_1792 field_17511 = register("pink_tulip", new class_1792(new class_1792.class_1793())); // PINK_TULIP
    public static final class_1792 field_17512 = register("oxeye_daisy", new class_1792(new class_1792.class_1793())); // OXEYE_DAISY
    public static final class_1792 field_17513 = register("cornflower", new class_1792(new class_1792.class_1793())); // CORNFLOWER
    public static final class_1792 field_17514 = register("lily_of_the_valley", new class_1792(new class_1792.class_1793())); // LILY_OF_THE_VALLEY
    public static final class_1792 field_42696 = register("pink_petals", new class_1792(new class_1792.class_1793())); // PINK_PETALS
    public static final class_1792 field_17525 = register("sunflower", new class_1792(new class_1792.class_1793())); // SUNFLOWER
    public static final class_1792 field_17526 = register("lilac", new class_1792(new class_1792.class_1793())); // LILAC
    public static final class_1792 field_17527 = register("rose_bush", new class_1792(new class_1792.class_1793())); // ROSE_BUSH
    public static final class_1792 field_17529 = register("peony", new class_1792(new class_1792.class_1793())); // PEONY
    public static final class_1792 field_17531 = register("sugar_cane", new class_1792(new class_1792.class_1793())); // SUGAR_CANE
    public static final class_1792 field_17516 = register("brown_mushroom", new class_1792(new class_1792.class_1793())); // BROWN_MUSHROOM
    public static final class_1792 field_17517 = register("red_mushroom", new class_1792(new class_1792.class_1793())); // RED_MUSHROOM
    /**
     * Food only here, while vanilla sweet berries also place a sweet berry bush.
     */
    public static final class_1792 field_16998 = register("sweet_berries", new class_1792(new class_1792.class_1793().method_19265(new class_4174.class_4175().method_19238(2).method_19237(0.1f).method_19242()))); // SWEET_BERRIES
    public static final class_1792 field_8116 = register("cocoa_beans", new class_1792(new class_1792.class_1793())); // COCOA_BEANS
    public static final class_1792 field_8648 = register("bamboo", new class_1792(new class_1792.class_1793())); // BAMBOO
    // the music discs of the item tag minecraft:creeper_drop_music_discs
    public static final class_1792 MUSIC_DISC_13 = register("music_disc_13", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 MUSIC_DISC_CAT = register("music_disc_cat", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 MUSIC_DISC_BLOCKS = register("music_disc_blocks", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 MUSIC_DISC_CHIRP = register("music_disc_chirp", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 MUSIC_DISC_FAR = register("music_disc_far", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 MUSIC_DISC_MALL = register("music_disc_mall", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 MUSIC_DISC_MELLOHI = register("music_disc_mellohi", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 MUSIC_DISC_STAL = register("music_disc_stal", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 MUSIC_DISC_STRAD = register("music_disc_strad", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 MUSIC_DISC_WARD = register("music_disc_ward", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 MUSIC_DISC_11 = register("music_disc_11", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 MUSIC_DISC_WAIT = register("music_disc_wait", new class_1792(new class_1792.class_1793().method_7889(1)));

    private static class_1792 register(String path, class_1792 item) {
        class_2378.method_10230(class_7923.field_41178, class_2960.method_43902("minecraft", path), item);
        return item;
    }
}
