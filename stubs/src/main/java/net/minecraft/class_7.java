// Stand-in for Minecraft 1.20.1's PathNodeType (class_7).
package net.minecraft;

public enum class_7 {
    field_10, field_14, field_18, field_19, field_23, field_3, field_4, field_9;
}
