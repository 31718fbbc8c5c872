// Stand-in for Minecraft 1.20.1's IronGolemEntity (class_1439).
package net.minecraft;

public class class_1439 extends class_1314 implements class_5354 {
}
