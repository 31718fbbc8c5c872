// Stand-in for Minecraft 1.20.1's SlabType (class_2771).
package net.minecraft;

public enum class_2771 implements class_3542 {
    field_12679("top"), // TOP
    field_12681("bottom"), // BOTTOM
    field_12682("double"); // DOUBLE

    private final String name;

    class_2771(String name) { this.name = name; }

    @Override
    public String method_15434() { return name; } // asString

    @Override
    public String toString() { return name; }
}
