// Stand-in for Minecraft 1.20.1's BlockHalf (class_2756).
package net.minecraft;

public enum class_2756 implements class_3542 {
    field_12619("top"), // TOP
    field_12617("bottom"); // BOTTOM

    private final String name;

    class_2756(String name) { this.name = name; }

    @Override
    public String method_15434() { return name; } // asString

    @Override
    public String toString() { return name; }
}
