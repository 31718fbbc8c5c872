// Stand-in for Minecraft 1.20.1's PathNodeNavigator (class_13).
package net.minecraft;

public class class_13 {
}
