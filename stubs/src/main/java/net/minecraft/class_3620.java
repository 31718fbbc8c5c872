// Stand-in for Minecraft 1.20.1's MapColor (class_3620).
package net.minecraft;

public class class_3620 {
    public static class_3620 field_15977; // BROWN
    public static class_3620 field_15987; // ORANGE
    public static class_3620 field_16009; // BLACK
    public static class_3620 field_16014; // PURPLE
    public static class_3620 field_16022; // WHITE
}
