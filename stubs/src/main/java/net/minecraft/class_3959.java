// Stand-in for Minecraft 1.20.1's RaycastContext (class_3959).
package net.minecraft;

public class class_3959 {
    // RaycastContext$FluidHandling
    public enum class_242 {
        field_1348;
    }
    // RaycastContext$ShapeType
    public enum class_3960 {
        field_17558;
    }
}
