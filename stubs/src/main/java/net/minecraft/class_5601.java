// Stand-in for Minecraft 1.20.1's EntityModelLayer (class_5601).
package net.minecraft;

public class class_5601 {
}
