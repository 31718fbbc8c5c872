// Stand-in for Minecraft 1.20.1's Drawable (class_4068).
package net.minecraft;

public interface class_4068 {
}
