// Stand-in for Minecraft 1.20.1's LootContextTypes (class_173).
package net.minecraft;

public class class_173 {
    public static class_176 field_1173; // ?
}
