// Stand-in for Minecraft 1.20.1's AbstractMinecartEntity (class_1688).
package net.minecraft;

public abstract class class_1688 extends class_1297 {
}
