// Stand-in for Minecraft 1.20.1's PowderSnowBlock (class_5635).
package net.minecraft;

public class class_5635 extends class_2248 {
}
