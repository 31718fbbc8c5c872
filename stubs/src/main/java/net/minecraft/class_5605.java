// Stand-in for Minecraft 1.20.1's Dilation (class_5605).
package net.minecraft;

public class class_5605 {
}
