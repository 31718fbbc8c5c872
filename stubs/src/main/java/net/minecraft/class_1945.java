// Stand-in for Minecraft 1.20.1's ModifiableWorld (class_1945).
package net.minecraft;

public interface class_1945 {
    boolean method_8652(class_2338 pos, class_2680 state, int flags); // setBlockState

    /** Sets the block to air (or the fluid's block if it held one); {@code move} is ignored. */
    boolean method_8650(class_2338 pos, boolean move); // removeBlock

    default boolean method_22352(class_2338 pos, boolean drop) { // breakBlock
        return method_8651(pos, drop, null);
    }

    boolean method_8651(class_2338 pos, boolean drop, class_1297 breakingEntity); // breakBlock

    boolean method_8649(class_1297 entity); // spawnEntity
}
