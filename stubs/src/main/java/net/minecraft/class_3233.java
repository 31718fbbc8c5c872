// Stand-in for Minecraft 1.20.1's ChunkRegion (class_3233).
package net.minecraft;

public class class_3233 implements class_5425 {
}
