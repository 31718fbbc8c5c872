// Stand-in for Minecraft 1.20.1's Path (class_11).
package net.minecraft;

public class class_11 {
}
