// Stand-in for Minecraft 1.20.1's FlyingEntity (class_1307).
package net.minecraft;

public abstract class class_1307 extends class_1308 {
}
