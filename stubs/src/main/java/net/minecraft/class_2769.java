// Stand-in for Minecraft 1.20.1's Property (class_2769).
package net.minecraft;

public abstract class class_2769<T extends java.lang.Comparable<T>> {
}
