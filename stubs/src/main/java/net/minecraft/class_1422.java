// Stand-in for Minecraft 1.20.1's FishEntity (class_1422).
package net.minecraft;

public abstract class class_1422 extends class_1314 {
}
