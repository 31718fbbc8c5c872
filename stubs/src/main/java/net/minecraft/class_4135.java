// Stand-in for Minecraft 1.20.1's PrioritizedGoal (class_4135).
package net.minecraft;

public class class_4135 extends class_1352 {
    public class_1352 method_19058() { throw new UnsupportedOperationException("stand-in: getGoal"); } // getGoal
}
