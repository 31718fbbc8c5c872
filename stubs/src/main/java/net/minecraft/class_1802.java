// Stand-in for Minecraft 1.20.1's Items (class_1802).
package net.minecraft;

public class class_1802 {
    public static class_1792 field_16998; // ?
    public static class_1792 field_17499; // BLUE_ORCHID
    public static class_1792 field_17500; // ALLIUM
    public static class_1792 field_17501; // AZURE_BLUET
    public static class_1792 field_17502; // RED_TULIP
    public static class_1792 field_17509; // ORANGE_TULIP
    public static class_1792 field_17510; // WHITE_TULIP
    public static class_1792 field_17511; // PINK_TULIP
    public static class_1792 field_17512; // OXEYE_DAISY
    public static class_1792 field_17513; // CORNFLOWER
    public static class_1792 field_17514; // LILY_OF_THE_VALLEY
    public static class_1792 field_17516; // BROWN_MUSHROOM
    public static class_1792 field_17517; // RED_MUSHROOM
    public static class_1792 field_17525; // SUNFLOWER
    public static class_1792 field_17526; // LILAC
    public static class_1792 field_17527; // ROSE_BUSH
    public static class_1792 field_17529; // PEONY
    public static class_1792 field_17531; // SUGAR_CANE
    public static class_1792 field_17535; // OAK_SAPLING
    public static class_1792 field_17536; // SPRUCE_SAPLING
    public static class_1792 field_17537; // BIRCH_SAPLING
    public static class_1792 field_17538; // JUNGLE_SAPLING
    public static class_1792 field_17539; // ACACIA_SAPLING
    public static class_1792 field_17540; // DARK_OAK_SAPLING
    public static class_1792 field_20414; // ?
    public static class_1792 field_27063; // ?
    public static class_1792 field_37508; // MANGROVE_PROPAGULE
    public static class_1792 field_38746; // ?
    public static class_1792 field_42696; // PINK_PETALS
    public static class_1792 field_8087; // ?
    public static class_1792 field_8107; // ?
    public static class_1792 field_8116; // ?
    public static class_1792 field_8145; // ?
    public static class_1792 field_8153; // ?
    public static class_1792 field_8162; // AIR
    public static class_1792 field_8188; // ?
    public static class_1792 field_8279; // ?
    public static class_1792 field_8309; // ?
    public static class_1792 field_8317; // ?
    public static class_1792 field_8469; // ?
    public static class_1792 field_8491; // DANDELION
    public static class_1792 field_8550; // ?
    public static class_1792 field_8600; // ?
    public static class_1792 field_8606; // ?
    public static class_1792 field_8620; // ?
    public static class_1792 field_8648; // BAMBOO
    public static class_1792 field_8662; // ?
    public static class_1792 field_8687; // ?
    public static class_1792 field_8706; // ?
    public static class_1792 field_8725; // ?
    public static class_1792 field_8880; // POPPY
    public static class_1792 field_8894; // ?
}
