// Stand-in for Minecraft 1.20.1's BlazeEntity (class_1545).
package net.minecraft;

public class class_1545 extends class_1588 {
}
