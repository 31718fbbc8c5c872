// Stand-in for Minecraft 1.20.1's StairsBlock (class_2510).
package net.minecraft;

public class class_2510 extends class_2248 {
    public static class_2754 field_11565; // SHAPE
    public static class_2753 field_11571; // FACING
    public static class_2754 field_11572; // HALF
    public static class_2746 field_11573; // WATERLOGGED
}
