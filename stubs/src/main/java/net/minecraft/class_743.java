// Stand-in for Minecraft 1.20.1's KeyboardInput (class_743).
package net.minecraft;

public class class_743 extends class_744 {
}
