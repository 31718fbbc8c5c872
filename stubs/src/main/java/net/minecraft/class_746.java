// Stand-in for Minecraft 1.20.1's ClientPlayerEntity (class_746).
package net.minecraft;

public abstract class class_746 extends class_1657 {
    protected class_746(class_1299<? extends class_1657> type, class_1937 world, class_2338 pos, float yaw, String name) {
        super(type, world, pos, yaw, name);
    }
    public class_744 field_3913; // input
    public class_634 field_3944; // networkHandler
}
