// Stand-in for Minecraft 1.20.1's HostileEntity (class_1588).
package net.minecraft;

public abstract class class_1588 extends class_1314 {
}
