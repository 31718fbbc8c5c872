// Stand-in for Minecraft 1.20.1's CarpetBlock (class_2577).
package net.minecraft;

public class class_2577 extends class_2248 {
}
