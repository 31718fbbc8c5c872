// Stand-in for Minecraft 1.20.1's SquidEntity (class_1477).
package net.minecraft;

public class class_1477 extends class_1314 {
}
