// Stand-in for Minecraft 1.20.1's ClientPlayerEntity (class_746).
package net.minecraft;

public class class_746 extends class_1657 {
    public class_744 field_3913; // input
    public class_634 field_3944; // networkHandler
}
