// Stand-in for Minecraft 1.20.1's BooleanProperty (class_2746).
package net.minecraft;

public class class_2746 extends class_2769<Boolean> {
}
