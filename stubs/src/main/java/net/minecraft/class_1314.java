// Stand-in for Minecraft 1.20.1's PathAwareEntity (class_1314).
package net.minecraft;

public abstract class class_1314 extends class_1308 {
    public float method_6144(class_2338 arg0, class_4538 arg1) { throw new UnsupportedOperationException("stand-in: getPathfindingFavor"); } // getPathfindingFavor
}
