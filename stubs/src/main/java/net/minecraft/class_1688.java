// Stand-in for Minecraft 1.20.1's AbstractMinecartEntity (class_1688).
package net.minecraft;

/**
 * Saves no data, unlike Minecraft's minecart.
 */
public abstract class class_1688 extends class_1297 {
    protected class_1688(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5693() { } // initDataTracker

    @Override
    protected void method_5749(class_2487 nbt) { } // readCustomDataFromNbt

    @Override
    protected void method_5652(class_2487 nbt) { } // writeCustomDataToNbt
}
