// Stand-in for Minecraft 1.20.1's Element (class_364).
package net.minecraft;

/** A part of a screen that takes input; the stand-in sends it none. */
public interface class_364 {
}
