// Stand-in for Minecraft 1.20.1's PathNode (class_9).
package net.minecraft;

public class class_9 {
}
