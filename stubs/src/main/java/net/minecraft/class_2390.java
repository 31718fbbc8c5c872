// Stand-in for Minecraft 1.20.1's DustParticleEffect (class_2390).
package net.minecraft;

public class class_2390 implements class_2394 {
}
