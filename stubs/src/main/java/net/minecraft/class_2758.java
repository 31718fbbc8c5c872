// Stand-in for Minecraft 1.20.1's IntProperty (class_2758).
package net.minecraft;

public class class_2758 extends class_2769<Integer> {
}
