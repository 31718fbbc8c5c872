// Stand-in for Minecraft 1.20.1's BiomeAccess (class_4543).
package net.minecraft;

/** Biome look-up during generation; the stand-in has one land biome everywhere. */
public class class_4543 {
}
