// Stand-in for Minecraft 1.20.1's Camera (class_4184).
package net.minecraft;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class class_4184 {
    private boolean ready;
    private class_1922 area;
    private class_1297 focusedEntity;
    private class_243 pos = class_243.field_1353;
    private float pitch;
    private float yaw;
    private boolean thirdPerson;
    private final Quaternionf rotation = new Quaternionf();
    private final Vector3f horizontalPlane = new Vector3f(0.0F, 0.0F, 1.0F);
    private final Vector3f verticalPlane = new Vector3f(0.0F, 1.0F, 0.0F);
    private final Vector3f diagonalPlane = new Vector3f(1.0F, 0.0F, 0.0F);

    /** Puts the camera at the focused entity's eyes (interpolated), looking its way; 4 blocks back in third person. Mixins target this. */
    public void method_19321(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta) { // update
        this.ready = true;
        this.area = area;
        this.focusedEntity = focusedEntity;
        this.thirdPerson = thirdPerson;
        float entityYaw = class_3532.method_16439(tickDelta, focusedEntity.field_5982, focusedEntity.method_36454());
        float entityPitch = class_3532.method_16439(tickDelta, focusedEntity.field_6004, focusedEntity.method_36455());
        this.method_19325(entityYaw, entityPitch);
        // This adds the entity's eye height directly, while the game interpolates a camera height
        // that eases toward it, so a sneak change moves the view gradually there.
        this.method_19327(
                class_3532.method_16436(tickDelta, focusedEntity.field_6014, focusedEntity.method_23317()),
                class_3532.method_16436(tickDelta, focusedEntity.field_6036, focusedEntity.method_23318()) + focusedEntity.method_5751(),
                class_3532.method_16436(tickDelta, focusedEntity.field_5969, focusedEntity.method_23321()));
        if (thirdPerson) {
            if (inverseView) this.method_19325(this.yaw + 180.0F, -this.pitch);
            // This is always a full 4 blocks back; the game shortens it when blocks are in the
            // way, and in first person it also turns and lifts the view of a sleeping entity.
            this.moveBy(-4.0, 0.0, 0.0);
        }
    }

    protected void method_19325(float yaw, float pitch) { // setRotation
        this.pitch = pitch;
        this.yaw = yaw;
        this.rotation.rotationYXZ(-yaw * ((float) Math.PI / 180.0F), pitch * ((float) Math.PI / 180.0F), 0.0F);
        this.horizontalPlane.set(0.0F, 0.0F, 1.0F).rotate(this.rotation);
        this.verticalPlane.set(0.0F, 1.0F, 0.0F).rotate(this.rotation);
        this.diagonalPlane.set(1.0F, 0.0F, 0.0F).rotate(this.rotation);
    }

    protected void method_19327(double x, double y, double z) { // setPos
        this.pos = new class_243(x, y, z);
    }

    /** Moves along the view: x forward, y up, z sideways. */
    protected void moveBy(double x, double y, double z) {
        double dx = this.horizontalPlane.x() * x + this.verticalPlane.x() * y + this.diagonalPlane.x() * z;
        double dy = this.horizontalPlane.y() * x + this.verticalPlane.y() * y + this.diagonalPlane.y() * z;
        double dz = this.horizontalPlane.z() * x + this.verticalPlane.z() * y + this.diagonalPlane.z() * z;
        this.method_19327(this.pos.field_1352 + dx, this.pos.field_1351 + dy, this.pos.field_1350 + dz);
    }

    /** Mixins target this. */
    public boolean method_19333() { return this.thirdPerson; } // isThirdPerson

    public class_1297 method_19331() { return this.focusedEntity; } // getFocusedEntity

    public class_243 getPos() { return this.pos; }

    public float getYaw() { return this.yaw; }

    public float getPitch() { return this.pitch; }
}
