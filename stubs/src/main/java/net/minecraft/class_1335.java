// Stand-in for Minecraft 1.20.1's MoveControl (class_1335).
package net.minecraft;

/**
 * Steers the mob toward the position last given to moveTo, at the given speed times the mob's
 * movement-speed attribute (blocks per tick), turning it to face where it goes. moveTo must be
 * called again each tick to keep moving (navigation does so); a tick without it leaves the mob's
 * velocity to its own physics. Mobs without gravity and flying entities steer in three
 * dimensions, the others horizontally and jump (through the living entity's jumping) when the
 * target is higher than a step and near or they bump into a wall.
 */
public class class_1335 {
    private static final float STEP_HEIGHT = 0.6F;

    protected final class_1308 entity;
    protected double field_6370; // targetX
    protected double field_6369; // targetY
    protected double field_6367; // targetZ
    protected double field_6372; // speed
    protected class_1335.class_1336 field_6374 = class_1336.field_6377; // state

    public class_1335(class_1308 entity) {
        this.entity = entity;
    }

    public boolean method_6241() { // isMoving
        return this.field_6374 == class_1336.field_6378;
    }

    public double getSpeed() {
        return this.field_6372;
    }

    public void method_6239(double x, double y, double z, double speed) { // moveTo
        this.field_6370 = x;
        this.field_6369 = y;
        this.field_6367 = z;
        this.field_6372 = speed;
        this.field_6374 = class_1336.field_6378;
    }

    public void method_6240() { // tick
        if (this.field_6374 != class_1336.field_6378) return;
        this.field_6374 = class_1336.field_6377;

        double dx = this.field_6370 - this.entity.method_23317();
        double dy = this.field_6369 - this.entity.method_23318();
        double dz = this.field_6367 - this.entity.method_23321();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        double maxStep = this.field_6372 * this.movementSpeed();
        class_243 velocity = this.entity.method_18798();

        if (this.entity instanceof class_1307 || this.entity.method_5740()) {
            double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (distance < 1.0E-4) return;
            double scale = Math.min(maxStep, distance) / distance;
            this.entity.method_18800(dx * scale, dy * scale, dz * scale);
        } else {
            if (horizontal < 1.0E-4) return;
            double scale = Math.min(maxStep, horizontal) / horizontal;
            boolean close = horizontal < Math.max(1.0F, this.entity.method_17681());
            if (dy > STEP_HEIGHT && (close || this.entity.field_5976)) {
                this.entity.method_6100(true);
            }
            this.entity.method_18800(dx * scale, velocity.field_1351, dz * scale);
        }
        if (horizontal > 1.0E-4) {
            float targetYaw = (float) (class_3532.method_15349(dz, dx) * (180.0 / Math.PI)) - 90.0F;
            float yaw = this.method_6238(this.entity.method_36454(), targetYaw, 90.0F);
            this.entity.method_36456(yaw);
            this.entity.method_5636(yaw);
        }
    }

    /** The mob's speed attribute: flying speed for flyers that have it, movement speed otherwise. */
    protected double movementSpeed() {
        if (this.entity instanceof class_1307 && !this.entity.method_24828()) {
            double flying = this.entity.attributeOrZero(class_5134.field_23720);
            if (flying > 0.0) return flying;
        }
        return this.entity.attributeOrZero(class_5134.field_23719);
    }

    /** Turns from toward to by at most max degrees, giving an angle in 0..360. */
    protected float method_6238(float from, float to, float max) { // wrapDegrees
        float delta = wrap(to - from);
        if (delta > max) delta = max;
        if (delta < -max) delta = -max;
        float result = from + delta;
        if (result < 0.0F) {
            result += 360.0F;
        } else if (result > 360.0F) {
            result -= 360.0F;
        }
        return result;
    }

    static float wrap(float degrees) {
        float f = degrees % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }

    public double method_6236() { return this.field_6370; } // getTargetX
    public double method_6235() { return this.field_6369; } // getTargetY
    public double method_6237() { return this.field_6367; } // getTargetZ

    // MoveControl$State
    public enum class_1336 {
        field_6377, // WAIT
        field_6378; // MOVE_TO
    }
}
