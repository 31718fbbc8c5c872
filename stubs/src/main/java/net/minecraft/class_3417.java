// Stand-in for Minecraft 1.20.1's SoundEvents (class_3417).
package net.minecraft;

public class class_3417 {
    public static class_3414 field_14564; // ?
    public static class_3414 field_14862; // ?
    public static class_3414 field_15081; // ?
    public static class_3414 field_15150; // ?
    public static class_3414 field_15213; // ?
    public static class_3414 field_19198; // ?
    public static class_3414 field_20613; // ?
    public static class_3414 field_38830; // ?
}
