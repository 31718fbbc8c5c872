// Stand-in for Minecraft 1.20.1's WorldCreator (class_8100).
package net.minecraft;

public class class_8100 {
}
