// Stand-in for Minecraft 1.20.1's Keyframe (class_7186).
package net.minecraft;

public class class_7186 {
}
