// Stand-in for Minecraft 1.20.1's UseAction (class_1839).
package net.minecraft;

public enum class_1839 {
    field_8952, // NONE
    field_8950, // EAT
    field_8946, // DRINK
    field_8949; // BLOCK
}
