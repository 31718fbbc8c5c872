// Stand-in for Minecraft 1.20.1's PounceAtTargetGoal (class_1359).
package net.minecraft;

public class class_1359 extends class_1352 {
}
