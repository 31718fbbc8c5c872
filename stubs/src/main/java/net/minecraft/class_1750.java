// Stand-in for Minecraft 1.20.1's ItemPlacementContext (class_1750).
package net.minecraft;

public class class_1750 extends class_1838 {
}
