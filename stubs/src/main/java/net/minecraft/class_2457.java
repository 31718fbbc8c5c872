// Stand-in for Minecraft 1.20.1's RedstoneWireBlock (class_2457).
package net.minecraft;

public class class_2457 extends class_2248 {
}
