// Stand-in for Minecraft 1.20.1's LootContextParameter (class_169).
package net.minecraft;

public class class_169<T> {
}
