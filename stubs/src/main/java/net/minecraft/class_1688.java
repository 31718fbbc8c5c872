// Stand-in for Minecraft 1.20.1's AbstractMinecartEntity (class_1688).
package net.minecraft;

public abstract class class_1688 extends class_1297 {
    protected class_1688(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5693() { } // initDataTracker

    @Override
    public boolean method_30948() { return true; } // isCollidable

    @Override
    public boolean method_5863() { return !this.method_31481(); } // canHit

    /** Rolls on by its velocity with gravity and friction (the stand-in has no rails). */
    @Override
    public void method_5773() { // tick
        super.method_5773();
        class_243 v = this.method_18798();
        if (!this.method_5740()) v = v.method_1031(0.0, -0.04, 0.0);
        this.method_18799(v);
        this.method_5784(class_1313.field_6308, v);
        double f = this.method_24828() ? 0.5 : 0.95;
        v = this.method_18798();
        this.method_18800(v.field_1352 * f, v.field_1351 * 0.95, v.field_1350 * f);
    }

    @Override
    protected void method_5749(class_2487 nbt) { } // readCustomDataFromNbt

    @Override
    protected void method_5652(class_2487 nbt) { } // writeCustomDataToNbt
}
