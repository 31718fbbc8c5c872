// Stand-in for Minecraft 1.20.1's LootContextType (class_176).
package net.minecraft;

public class class_176 {
}
