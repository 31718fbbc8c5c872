// Stand-in for Minecraft 1.20.1's ChickenEntity (class_1428).
package net.minecraft;

public class class_1428 extends class_1314 {
}
