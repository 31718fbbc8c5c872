// Stand-in for Minecraft 1.20.1's SimpleNamedScreenHandlerFactory (class_747).
package net.minecraft;

public class class_747 implements class_3908 {
}
