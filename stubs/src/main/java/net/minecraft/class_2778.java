// Stand-in for Minecraft 1.20.1's StairShape (class_2778).
package net.minecraft;

public enum class_2778 implements class_3542 {
    field_12710("straight"), // STRAIGHT
    field_12712("inner_left"), // INNER_LEFT
    field_12713("inner_right"), // INNER_RIGHT
    field_12708("outer_left"), // OUTER_LEFT
    field_12709("outer_right"); // OUTER_RIGHT

    private final String name;

    class_2778(String name) { this.name = name; }

    @Override
    public String method_15434() { return name; } // asString

    @Override
    public String toString() { return name; }
}
