// Stand-in for Minecraft 1.20.1's Blocks (class_2246).
package net.minecraft;

public class class_2246 {
    public static class_2248 field_10002; // ?
    public static class_2248 field_10036; // ?
    public static class_2248 field_10080; // ?
    public static class_2248 field_10091; // ?
    public static class_2248 field_10124; // ?
    public static class_2248 field_10126; // ?
    public static class_2248 field_10161; // ?
    public static class_2248 field_10164; // ?
    public static class_2248 field_10238; // ?
    public static class_2248 field_10340; // ?
    public static class_2248 field_10376; // ?
    public static class_2248 field_10377; // ?
    public static class_2248 field_10382; // ?
    public static class_2248 field_10431; // ?
    public static class_2248 field_10450; // ?
    public static class_2248 field_10463; // ?
    public static class_2248 field_10477; // ?
    public static class_2248 field_10519; // ?
    public static class_2248 field_10523; // ?
    public static class_2248 field_10545; // ?
    public static class_2248 field_16331; // ?
    public static class_2248 field_29030; // ?
    public static class_2248 field_9983; // ?
    public static class_2248 field_9993; // ?
}
