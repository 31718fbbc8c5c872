// Stand-in for Minecraft 1.20.1's GenerationStep (class_2893).
package net.minecraft;

public class class_2893 {
    // GenerationStep$Carver
    public enum class_2894 {
        field_12860, // AIR
        field_12861; // LIQUID
    }
}
