// Stand-in for Minecraft 1.20.1's Blender (class_6748).
package net.minecraft;

public class class_6748 {
}
