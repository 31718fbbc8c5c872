// Stand-in for Minecraft 1.20.1's RegistryKeys (class_7924).
package net.minecraft;

public class class_7924 {
    public static class_5321 field_41197; // ?
    public static class_5321 field_41254; // ?
    public static class_5321 field_41260; // CHUNK_GENERATOR
    public static class_5321 field_41266; // ?
    public static class_5321 field_41270; // ?
}
