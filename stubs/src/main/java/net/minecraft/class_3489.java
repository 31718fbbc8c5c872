// Stand-in for Minecraft 1.20.1's ItemTags (class_3489).
package net.minecraft;

public class class_3489 {
    public static class_6862<class_1792> field_15528; // ?
    public static class_6862<class_1792> field_15558; // ?
    public static class_6862<class_1792> field_23969; // ?
    public static class_6862<class_1792> field_44591; // ?
}
