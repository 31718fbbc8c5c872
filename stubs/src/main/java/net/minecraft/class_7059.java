// Stand-in for Minecraft 1.20.1's StructureSet (class_7059).
package net.minecraft;

public class class_7059 {
    // StructureSet$WeightedEntry
    public static class class_7060 {
    }
}
