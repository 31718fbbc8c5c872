// Stand-in for Minecraft 1.20.1's SwimGoal (class_1347).
package net.minecraft;

import java.util.EnumSet;

/** Keeps the mob afloat: while it touches water or lava it pushes itself up now and then. */
public class class_1347 extends class_1352 {
    private final class_1308 mob;

    public class_1347(class_1308 mob) {
        this.mob = mob;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18407));
        mob.method_5942().method_6354(true);
    }

    @Override
    public boolean method_6264() {
        return this.mob.method_5799() || this.mob.method_5771();
    }

    @Override
    public boolean method_38846() {
        return true;
    }

    @Override
    public void method_6268() {
        if (this.mob.method_6051().method_43057() < 0.8F) {
            class_243 velocity = this.mob.method_18798();
            this.mob.method_18800(velocity.field_1352, velocity.field_1351 + 0.04, velocity.field_1350);
        }
    }
}
