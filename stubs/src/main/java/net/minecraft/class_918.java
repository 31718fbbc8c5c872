// Stand-in for Minecraft 1.20.1's ItemRenderer (class_918).
package net.minecraft;

public class class_918 {
}
