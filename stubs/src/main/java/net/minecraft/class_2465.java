// Stand-in for Minecraft 1.20.1's PillarBlock (class_2465).
package net.minecraft;

public class class_2465 extends class_2248 {
    public static class_2754 field_11459; // AXIS
}
