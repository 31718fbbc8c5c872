// Stand-in for Minecraft 1.20.1's SnowGolemEntity (class_1473).
package net.minecraft;

public class class_1473 extends class_1314 implements class_1603 {
}
