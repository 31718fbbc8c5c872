// Stand-in for Minecraft 1.20.1's NoiseConfig (class_7138).
package net.minecraft;

/** The noise settings of a world seed; the stand-in's flat terrain uses no noise. */
public class class_7138 {
}
