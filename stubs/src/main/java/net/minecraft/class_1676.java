// Stand-in for Minecraft 1.20.1's ProjectileEntity (class_1676).
package net.minecraft;

import java.util.UUID;

public abstract class class_1676 extends class_1297 {
    private UUID ownerUuid;
    private class_1297 owner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public void method_7432(class_1297 owner) { // setOwner
        this.owner = owner;
        this.ownerUuid = owner == null ? null : owner.method_5667();
    }

    /** The shooter: the remembered entity, or the entity with the saved UUID in a server world. */
    public class_1297 method_24921() { // getOwner
        if (owner != null && !owner.method_31481()) return owner;
        if (ownerUuid != null && this.method_37908() instanceof class_3218 world) {
            this.owner = world.method_14190(ownerUuid);
            return owner;
        }
        return null;
    }

    /** Aims along (x, y, z) at the speed, spread by divergence, and turns the projectile to face its flight. */
    public void method_7485(double x, double y, double z, float speed, float divergence) { // setVelocity
        class_243 dir = new class_243(x, y, z).method_1029();
        double spread = 0.0075 * divergence;
        class_243 v = new class_243(dir.field_1352 + this.field_5974.method_43059() * spread,
                dir.field_1351 + this.field_5974.method_43059() * spread,
                dir.field_1350 + this.field_5974.method_43059() * spread).method_1021(speed);
        this.method_18799(v);
        this.faceVelocity(v);
    }

    /** Aims along the shooter's pitch and yaw (pitch plus roll for the rise), then adds the shooter's velocity (its fall only when airborne). */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) { // setVelocity
        float r = (float) (Math.PI / 180.0);
        this.method_7485(-Math.sin(yaw * r) * Math.cos(pitch * r), -Math.sin((pitch + roll) * r), Math.cos(yaw * r) * Math.cos(pitch * r), speed, divergence);
        class_243 v = shooter.method_18798();
        this.method_18799(this.method_18798().method_1031(v.field_1352, shooter.method_24828() ? 0.0 : v.field_1351, v.field_1350));
    }

    protected void faceVelocity(class_243 v) {
        double horizontal = Math.sqrt(v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350);
        this.method_36456((float) Math.toDegrees(Math.atan2(v.field_1352, v.field_1350)));
        this.method_36457((float) Math.toDegrees(Math.atan2(v.field_1351, horizontal)));
        this.field_5982 = this.method_36454();
        this.field_6004 = this.method_36455();
    }

    /** Hands the hit to onEntityHit or onBlockHit. */
    public void method_7488(class_239 hitResult) { // onCollision
        class_239.class_240 type = hitResult.method_17783();
        if (type == class_239.class_240.field_1331) {
            this.method_7454((class_3966) hitResult);
        } else if (type == class_239.class_240.field_1332) {
            this.method_24920((class_3965) hitResult);
        }
    }

    protected void method_7454(class_3966 entityHitResult) { } // onEntityHit

    protected void method_24920(class_3965 blockHitResult) { } // onBlockHit

    /** Any living, hittable entity that is not riding with the owner. */
    public boolean method_26958(class_1297 entity) { // canHit
        if (entity.method_7325() || !entity.method_5805() || !entity.method_5863()) return false;
        class_1297 shooter = this.method_24921();
        return shooter == null || !shooter.method_5794(entity);
    }

    @Override
    protected void method_5652(class_2487 nbt) { // writeCustomDataToNbt
        if (ownerUuid != null) nbt.method_25927("Owner", ownerUuid);
    }

    @Override
    protected void method_5749(class_2487 nbt) { // readCustomDataFromNbt
        if (nbt.method_25928("Owner")) {
            this.ownerUuid = nbt.method_25926("Owner");
            this.owner = null;
        }
    }
}
