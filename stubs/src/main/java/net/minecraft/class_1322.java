// Stand-in for Minecraft 1.20.1's EntityAttributeModifier (class_1322).
package net.minecraft;

public class class_1322 {
    // EntityAttributeModifier$Operation
    public enum class_1323 {
        field_6328, field_6331;
    }
}
