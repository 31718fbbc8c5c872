// Stand-in for Minecraft 1.20.1's StatusEffects (class_1294).
package net.minecraft;

public class class_1294 {
    public static class_1291 field_5899; // ?
    public static class_1291 field_5905; // ?
    public static class_1291 field_5919; // ?
}
