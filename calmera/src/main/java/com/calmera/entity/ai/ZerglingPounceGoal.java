package com.calmera.entity.ai;

import java.util.EnumSet;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_243;

/**
 * Leap toward method_5968(). It starts on the ground at 2 to 4 blocks away and runs until
 * method_24828() is true again or the target dies or is removed.
 */
public class ZerglingPounceGoal extends class_1352 {

    private final class_1308 mob;
    private class_1309 target;
    private final float velocity;

    public ZerglingPounceGoal(class_1308 mob, float velocity) {
        this.mob = mob;
        this.velocity = velocity;
        // Pounce needs to control both movement and jumping
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18407, class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        if (this.mob.method_5782()) return false;

        this.target = this.mob.method_5968();
        if (this.target == null) return false;

        // Ignore dead or removed targets
        if (!this.target.method_5805()) return false;
        if (this.target.method_31481()) return false;


        double distSq = this.mob.method_5858(this.target);
        // Pounce ONLY if in a 2 to 4 block range
        if (distSq < 4.0D || distSq > 16.0D) return false;

        if (!this.mob.method_24828()) return false;

        // The leap starts only when method_43048 draws 0 from method_38848(5).
        return this.mob.method_6051().method_43048(method_38848(5)) == 0;
    }

    @Override
    public boolean method_6266() {
        // If it lands on the ground, it stops pouncing and recovers
        return !this.mob.method_24828() && this.target != null && this.target.method_5805() && !this.target.method_31481();
    }

    @Override
    public void method_6269() {
        // Hand control over to the physics engine
        this.mob.method_5942().method_6340();

        double dx = this.target.method_23317() - this.mob.method_23317();
        double dz = this.target.method_23321() - this.mob.method_23321();
        // Y is zeroed first so the height difference does not weaken the horizontal push.
        class_243 vec3d = new class_243(dx, 0.0, dz).method_1029();

        // Calculate horizontal impulse
        double baseSpeed = this.mob.method_18798().method_37267();
        // The value from method_37267 is floored at 0.35 so a standing mob still leaps. For
        // example, 0.35 * 2.3 gives 0.805.
        double horizontalImpulse = Math.max(baseSpeed, 0.35D) * 2.3D;
        // The vertical part is the constructor velocity as given, not scaled.
        this.mob.method_18800(vec3d.field_1352 * horizontalImpulse, this.velocity, vec3d.field_1350 * horizontalImpulse);

        this.mob.field_6037 = true;
    }
}
