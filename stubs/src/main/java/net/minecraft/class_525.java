// Stand-in for Minecraft 1.20.1's CreateWorldScreen (class_525).
package net.minecraft;

public class class_525 extends class_437 {
}
