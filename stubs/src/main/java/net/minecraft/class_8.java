// Stand-in for Minecraft 1.20.1's PathNodeMaker (class_8).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes the nodes of a path for one mob in one world view: the node a path steps to in each
 * column along a straight line, with its node type.
 */
public abstract class class_8 {
    protected class_1950 field_20622; // cachedWorld
    protected class_1308 entity;
    private final Map<Integer, class_9> pathNodeCache = new HashMap<>();
    protected int entityBlockHeight;
    protected boolean canEnterOpenDoors;
    protected boolean canOpenDoors;
    protected boolean canSwim;

    public void init(class_1950 cachedWorld, class_1308 entity) {
        this.field_20622 = cachedWorld;
        this.entity = entity;
        this.pathNodeCache.clear();
        this.entityBlockHeight = Math.max(1, class_3532.method_15384(entity.method_17682()));
    }

    public void clear() {
        this.field_20622 = null;
        this.entity = null;
        this.pathNodeCache.clear();
    }

    /** The node at this block, made once per path search. */
    protected class_9 method_13(int x, int y, int z) { // getNode
        return this.pathNodeCache.computeIfAbsent(class_9.hash(x, y, z), key -> new class_9(x, y, z));
    }

    /**
     * The node the path steps to in column (x, z), coming from previous (null for the first step);
     * lineY is the height of the straight line to the target there. Null when the column cannot be
     * entered.
     */
    public abstract class_9 nextNode(int x, int lineY, int z, class_9 previous, class_2350 direction);

    /** The node type of the block at (x, y, z), where y is the height of the mob's feet. */
    public class_7 getNodeType(class_1922 world, int x, int y, int z) {
        class_2338 pos = new class_2338(x, y, z);
        class_3610 fluid = world.method_8316(pos);
        if (fluid.method_15767(class_3486.field_15518)) return class_7.field_14;
        if (fluid.method_15767(class_3486.field_15517)) return class_7.field_18;
        class_2680 state = world.method_8320(pos);
        if (state.method_27852(class_2246.field_10036)) return class_7.field_3;
        if (blocksMovement(world, pos)) return class_7.field_22;
        return blocksMovement(world, pos.method_10074()) ? class_7.field_12 : class_7.field_7;
    }

    /** Whether a block stops a mob: anything but air, liquids and replaceable blocks. */
    public static boolean blocksMovement(class_1922 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        return !state.method_26215() && !state.method_51176() && !state.method_45474();
    }

    protected static boolean hasFluid(class_1922 world, int x, int y, int z) {
        return !world.method_8316(new class_2338(x, y, z)).method_15769();
    }

    public void method_14(boolean canSwim) { this.canSwim = canSwim; } // setCanSwim
    public void method_15(boolean canEnterOpenDoors) { this.canEnterOpenDoors = canEnterOpenDoors; } // setCanEnterOpenDoors
    public void method_20(boolean canOpenDoors) { this.canOpenDoors = canOpenDoors; } // setCanOpenDoors

    public boolean canSwim() { return this.canSwim; }
}
