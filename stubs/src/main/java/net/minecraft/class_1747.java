// Stand-in for Minecraft 1.20.1's BlockItem (class_1747).
package net.minecraft;

public class class_1747 extends class_1792 {
}
