// Stand-in for Minecraft 1.20.1's AbstractSkeletonEntity (class_1547).
package net.minecraft;

/** A skeleton: its ranged attack shoots an arrow at the target, less accurately on easier difficulties. */
public abstract class class_1547 extends class_1588 implements class_1603 {
    protected class_1547(class_1299<? extends class_1547> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_7105(class_1309 target, float pullProgress) { // attack
        class_1665 arrow = this.method_6996(class_1799.field_8037, pullProgress);
        double dx = target.method_23317() - this.method_23317();
        double dy = target.method_23323(0.3333333333333333) - arrow.method_23318();
        double dz = target.method_23321() - this.method_23321();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        float divergence = (float) (14 - this.method_37908().method_8407().method_5461() * 4);
        arrow.method_7485(dx, dy + horizontal * 0.2, dz, 1.6F, divergence);
        this.method_37908().method_8649(arrow);
    }

    /** The arrow this skeleton shoots (the mod's mixin replaces it). */
    protected class_1665 method_6996(class_1799 arrow, float damageModifier) { // createArrowProjectile
        return new class_1667(this.method_37908(), this);
    }
}
