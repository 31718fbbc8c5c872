// Stand-in for Minecraft 1.20.1's FlyingEntity (class_1307).
package net.minecraft;

/** A mob that flies: its move control steers it in three dimensions. */
public abstract class class_1307 extends class_1308 {
    protected class_1307(class_1299<? extends class_1307> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected class_1408 method_5965(class_1937 world) { // createNavigation
        return new class_1407(this, world);
    }
}
