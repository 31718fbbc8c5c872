// Stand-in for Minecraft 1.20.1's LookAtEntityGoal (class_1361).
package net.minecraft;

public class class_1361 extends class_1352 {
}
