// Stand-in for Minecraft 1.20.1's DolphinEntity (class_1433).
package net.minecraft;

public class class_1433 extends class_1314 {
}
