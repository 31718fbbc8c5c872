// Stand-in for Minecraft 1.20.1's FluidBlock (class_2404).
package net.minecraft;

public class class_2404 extends class_2248 {
    public static class_2758 field_11278; // LEVEL
}
