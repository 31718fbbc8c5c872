// Stand-in for Minecraft 1.20.1's StructureProcessor (class_3491).
package net.minecraft;

public abstract class class_3491 {
}
