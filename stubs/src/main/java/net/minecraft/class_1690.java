// Stand-in for Minecraft 1.20.1's BoatEntity (class_1690).
package net.minecraft;

public class class_1690 extends class_1297 {
}
