// Stand-in for Minecraft 1.20.1's SlabBlock (class_2482).
package net.minecraft;

public class class_2482 extends class_2248 {
    public static class_2754 field_11501; // TYPE
    public static class_2746 field_11502; // WATERLOGGED
}
