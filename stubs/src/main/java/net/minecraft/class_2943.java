// Stand-in for Minecraft 1.20.1's TrackedDataHandlerRegistry (class_2943).
package net.minecraft;

public class class_2943 {
    public static class_2941 field_13319; // BYTE
    public static class_2941 field_13320; // FLOAT
    public static class_2941 field_13323; // BOOLEAN
    public static class_2941 field_13326; // STRING
    public static class_2941 field_13327; // INTEGER
}
