// Stand-in for Minecraft 1.20.1's Heightmap (class_2902).
package net.minecraft;

public class class_2902 {
    // Heightmap$Type
    public enum class_2903 {
        field_13202, field_13203;
    }
}
