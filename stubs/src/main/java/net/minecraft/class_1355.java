// Stand-in for Minecraft 1.20.1's GoalSelector (class_1355).
package net.minecraft;

public class class_1355 {
    public java.util.Set method_35115() { throw new UnsupportedOperationException("stand-in: getGoals"); } // getGoals
    public void method_6277(int arg0, class_1352 arg1) { throw new UnsupportedOperationException("stand-in: add"); } // add
}
