// Stand-in for Minecraft 1.20.1's InGameHud (class_329).
package net.minecraft;

public class class_329 {
}
