// Stand-in for Minecraft 1.20.1's NoiseConfig (class_7138).
package net.minecraft;

public class class_7138 {
}
