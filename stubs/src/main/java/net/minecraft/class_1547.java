// Stand-in for Minecraft 1.20.1's AbstractSkeletonEntity (class_1547).
package net.minecraft;

public abstract class class_1547 extends class_1588 implements class_1603 {
}
