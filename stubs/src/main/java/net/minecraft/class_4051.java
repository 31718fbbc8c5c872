// Stand-in for Minecraft 1.20.1's TargetPredicate (class_4051).
package net.minecraft;

public class class_4051 {
    public static class_4051 field_18092; // DEFAULT
}
