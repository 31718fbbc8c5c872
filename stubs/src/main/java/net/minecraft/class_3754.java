// Stand-in for Minecraft 1.20.1's NoiseChunkGenerator (class_3754).
package net.minecraft;

public class class_3754 extends class_2794 {
}
