// Stand-in for Minecraft 1.20.1's PounceAtTargetGoal (class_1359).
package net.minecraft;

import java.util.EnumSet;

/** Now and then leaps at a target 2 to 4 blocks away, from the ground, and runs until it lands. */
public class class_1359 extends class_1352 {
    private final class_1308 mob;
    private final float velocity;
    private class_1309 target;

    public class_1359(class_1308 mob, float velocity) {
        this.mob = mob;
        this.velocity = velocity;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18407, class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        if (this.mob.method_5782()) return false;
        this.target = this.mob.method_5968();
        if (this.target == null) return false;
        double distance = this.mob.method_5858(this.target);
        if (distance < 4.0 || distance > 16.0) return false;
        if (!this.mob.method_24828()) return false;
        return this.mob.method_6051().method_43048(method_38848(5)) == 0;
    }

    @Override
    public boolean method_6266() {
        return !this.mob.method_24828();
    }

    @Override
    public void method_6269() {
        class_243 current = this.mob.method_18798();
        class_243 toward = new class_243(this.target.method_23317() - this.mob.method_23317(), 0.0,
                this.target.method_23321() - this.mob.method_23321());
        if (toward.method_1027() > 1.0E-7) {
            toward = toward.method_1029().method_1021(0.4).method_1019(current.method_1021(0.2));
        }
        this.mob.method_18800(toward.field_1352, this.velocity, toward.field_1350);
    }
}
