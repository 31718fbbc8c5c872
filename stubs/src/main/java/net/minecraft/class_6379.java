// Stand-in for Minecraft 1.20.1's Selectable (class_6379).
package net.minecraft;

/** A screen part that can be focused or hovered; the stand-in has no focus. */
public interface class_6379 {
}
