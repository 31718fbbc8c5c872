// Stand-in for Minecraft 1.20.1's BlockSoundGroup (class_2498).
package net.minecraft;

public class class_2498 {
    public static class_2498 field_11544; // STONE
    public static class_2498 field_11545; // SLIME
    public static class_2498 field_11547; // WOOD
    public static class_2498 field_22139; // SHROOMLIGHT
    public static class_2498 field_22145; // NETHERRACK
}
