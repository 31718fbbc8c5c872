// Stand-in for Minecraft 1.20.1's LookControl (class_1333).
package net.minecraft;

/**
 * Turns the mob's head toward the position given to lookAt, by at most the given yaw change per
 * tick; the request lasts two ticks, after which the head turns back toward the body.
 */
public class class_1333 {
    protected final class_1308 entity;
    protected float maxYawChange;
    protected float maxPitchChange;
    protected int lookAtTimer;
    protected double x;
    protected double y;
    protected double z;

    public class_1333(class_1308 entity) {
        this.entity = entity;
    }

    public void method_20248(double x, double y, double z) { // lookAt
        this.method_6230(x, y, z, 10.0F, 40.0F);
    }

    public void method_6226(class_1297 entity, float maxYawChange, float maxPitchChange) { // lookAt
        double y = entity instanceof class_1309 ? entity.method_23320()
                : (entity.method_5829().field_1322 + entity.method_5829().field_1325) / 2.0;
        this.method_6230(entity.method_23317(), y, entity.method_23321(), maxYawChange, maxPitchChange);
    }

    public void method_6230(double x, double y, double z, float maxYawChange, float maxPitchChange) { // lookAt
        this.x = x;
        this.y = y;
        this.z = z;
        this.maxYawChange = maxYawChange;
        this.maxPitchChange = maxPitchChange;
        this.lookAtTimer = 2;
    }

    public void tick() {
        float headYaw = this.entity.field_6241;
        if (this.lookAtTimer > 0) {
            this.lookAtTimer--;
            double dx = this.x - this.entity.method_23317();
            double dz = this.z - this.entity.method_23321();
            if (dx * dx + dz * dz > 1.0E-8) {
                float targetYaw = (float) (Math.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0F;
                headYaw = changeAngle(headYaw, targetYaw, this.maxYawChange);
            }
        } else {
            headYaw = changeAngle(headYaw, this.entity.field_6283, 10.0F);
        }
        this.entity.method_5847(headYaw);
    }

    protected static float changeAngle(float from, float to, float max) {
        float delta = class_1335.wrap(to - from);
        delta = Math.max(-max, Math.min(max, delta));
        return from + delta;
    }
}
