// Stand-in for Minecraft 1.20.1's Mouse (class_312).
package net.minecraft;

public class class_312 {
}
