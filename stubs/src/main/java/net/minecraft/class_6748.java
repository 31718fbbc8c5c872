// Stand-in for Minecraft 1.20.1's Blender (class_6748).
package net.minecraft;

/** Blends new chunks into old terrain; the stand-in's terrain never changes shape, so there is nothing to blend. */
public class class_6748 {
}
