// Stand-in for Minecraft 1.20.1's ModifiableWorld (class_1945).
package net.minecraft;

public interface class_1945 {
    default boolean method_22352(class_2338 arg0, boolean arg1) { throw new UnsupportedOperationException("stand-in: breakBlock"); } // breakBlock
    default boolean method_8649(class_1297 arg0) { throw new UnsupportedOperationException("stand-in: spawnEntity"); } // spawnEntity
    default boolean method_8651(class_2338 arg0, boolean arg1, class_1297 arg2) { throw new UnsupportedOperationException("stand-in: breakBlock"); } // breakBlock
    default boolean method_8652(class_2338 arg0, class_2680 arg1, int arg2) { throw new UnsupportedOperationException("stand-in: setBlockState"); } // setBlockState
}
