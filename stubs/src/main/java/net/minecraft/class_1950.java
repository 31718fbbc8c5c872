// Stand-in for Minecraft 1.20.1's ChunkCache (class_1950).
package net.minecraft;

public class class_1950 implements class_1922 {
}
