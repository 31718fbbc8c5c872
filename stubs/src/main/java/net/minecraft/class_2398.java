// Stand-in for Minecraft 1.20.1's ParticleTypes (class_2398).
package net.minecraft;

public class class_2398 {
    public static class_2394 field_11234; // ?
    public static class_2394 field_11240; // ?
    public static class_2394 field_11246; // ?
    public static class_2394 field_38908; // ?
}
