// Stand-in for Minecraft 1.20.1's SnowGolemEntity (class_1473).
package net.minecraft;

/** A snow golem: its ranged attack is a snowball, which pushes the target a little and does no damage. */
public class class_1473 extends class_1314 implements class_1603 {
    public class_1473(class_1299<? extends class_1473> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_7105(class_1309 target, float pullProgress) { // attack
        double dx = target.method_23317() - this.method_23317();
        double dz = target.method_23321() - this.method_23321();
        target.method_6005(0.4, -dx, -dz);
    }
}
