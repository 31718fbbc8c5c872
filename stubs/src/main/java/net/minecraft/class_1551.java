// Stand-in for Minecraft 1.20.1's DrownedEntity (class_1551).
package net.minecraft;

public class class_1551 extends class_1588 implements class_1603 {
}
