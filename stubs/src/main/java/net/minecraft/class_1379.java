// Stand-in for Minecraft 1.20.1's WanderAroundGoal (class_1379).
package net.minecraft;

import java.util.EnumSet;

/**
 * Now and then (one check in 60, a 120-tick chance) walks to a random position within 10 blocks
 * (7 up or down) and runs until the navigation is idle.
 */
public class class_1379 extends class_1352 {
    protected final class_1314 mob;
    protected double targetX;
    protected double targetY;
    protected double targetZ;
    protected final double speed;
    protected final int chance;

    public class_1379(class_1314 mob, double speed) {
        this(mob, speed, 120);
    }

    public class_1379(class_1314 mob, double speed, int chance) {
        this.mob = mob;
        this.speed = speed;
        this.chance = chance;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        if (this.mob.method_5782()) return false;
        if (this.mob.method_6051().method_43048(method_38848(this.chance)) != 0) return false;
        class_243 target = this.getWanderTarget();
        if (target == null) return false;
        this.targetX = target.field_1352;
        this.targetY = target.field_1351;
        this.targetZ = target.field_1350;
        return true;
    }

    protected class_243 getWanderTarget() {
        return class_5532.find(this.mob, 10, 7);
    }

    @Override
    public boolean method_6266() {
        return !this.mob.method_5942().method_6357() && !this.mob.method_5782();
    }

    @Override
    public void method_6269() {
        this.mob.method_5942().method_6337(this.targetX, this.targetY, this.targetZ, this.speed);
    }

    @Override
    public void method_6270() {
        this.mob.method_5942().method_6340();
    }
}
