// Stand-in for Minecraft 1.20.1's Properties (class_2741).
package net.minecraft;

public class class_2741 {
    public static class_2746 field_12508; // WATERLOGGED
}
