// Stand-in for Minecraft 1.20.1's BiomeSource (class_1966).
package net.minecraft;

public abstract class class_1966 {
}
