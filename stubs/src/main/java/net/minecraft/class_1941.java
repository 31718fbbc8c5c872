// Stand-in for Minecraft 1.20.1's CollisionView (class_1941).
package net.minecraft;

public interface class_1941 extends class_1922 {
    default boolean method_8587(class_1297 arg0, class_238 arg1) { throw new UnsupportedOperationException("stand-in: isSpaceEmpty"); } // isSpaceEmpty
}
