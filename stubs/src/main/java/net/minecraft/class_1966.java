// Stand-in for Minecraft 1.20.1's BiomeSource (class_1966).
package net.minecraft;

/** Where a chunk generator takes its biomes from; the stand-in has one land biome everywhere. */
public class class_1966 {
}
