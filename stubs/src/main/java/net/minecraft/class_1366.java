// Stand-in for Minecraft 1.20.1's MeleeAttackGoal (class_1366).
package net.minecraft;

public class class_1366 extends class_1352 {
    public class_1314 field_6503; // mob
    protected void method_6288(class_1309 arg0, double arg1) { throw new UnsupportedOperationException("stand-in: attack"); } // attack
}
