// Stand-in for Minecraft 1.20.1's PathAwareEntity (class_1314).
package net.minecraft;

/** A mob that weighs positions when it picks where to walk. */
public abstract class class_1314 extends class_1308 {
    protected class_1314(class_1299<? extends class_1314> type, class_1937 world) {
        super(type, world);
    }

    /** How much the mob likes a position as a walk target (higher is better); no preference by default. */
    public float method_6144(class_2338 pos, class_4538 world) { // getPathfindingFavor
        return 0.0F;
    }
}
