// Stand-in for Minecraft 1.20.1's LootContextParameters (class_181).
package net.minecraft;

public class class_181 {
    public static class_169 field_1226; // ?
    public static class_169 field_1227; // ?
    public static class_169 field_1230; // ?
    public static class_169 field_1231; // ?
    public static class_169 field_1233; // ?
    public static class_169 field_24424; // ?
}
