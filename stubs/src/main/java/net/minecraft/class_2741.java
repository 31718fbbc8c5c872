// Stand-in for Minecraft 1.20.1's Properties (class_2741).
package net.minecraft;

/**
 * Holds only six of the real Properties class's many block state properties.
 */
public class class_2741 {
    public static final class_2746 field_12508 = class_2746.method_11825("waterlogged"); // WATERLOGGED
    public static final class_2754<class_2350.class_2351> field_12496 = class_2754.method_11850("axis", class_2350.class_2351.class); // AXIS
    public static final class_2753 field_12481 = class_2753.method_11844("facing", class_2350.class_2353.field_11062); // HORIZONTAL_FACING
    public static final class_2754<class_2771> field_12485 = class_2754.method_11850("type", class_2771.class); // SLAB_TYPE
    public static final class_2754<class_2756> field_12518 = class_2754.method_11850("half", class_2756.class); // BLOCK_HALF
    public static final class_2754<class_2778> field_12503 = class_2754.method_11850("shape", class_2778.class); // STAIR_SHAPE
}
