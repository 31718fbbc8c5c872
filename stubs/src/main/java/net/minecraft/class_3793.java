// Stand-in for Minecraft 1.20.1's BlockIgnoreStructureProcessor (class_3793).
package net.minecraft;

public class class_3793 extends class_3491 {
    public static class_3793 field_16718; // IGNORE_STRUCTURE_BLOCKS
}
