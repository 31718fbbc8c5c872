// Stand-in for Minecraft 1.20.1's LandPathNodeMaker (class_14).
package net.minecraft;

/**
 * Path nodes for walking mobs: a node stands on the ground. Into a column the mob steps up at most
 * one block, and it drops down at most three (any depth of fluid; a swimmer stays at the top of a
 * fluid), with room for its height above.
 */
public class class_14 extends class_8 {
    private static final int MAX_FALL = 3;

    @Override
    public class_9 nextNode(int x, int lineY, int z, class_9 previous, class_2350 direction) {
        int y = previous == null ? lineY : previous.y;
        class_7 nodeType = this.getNodeType(this.field_20622, x, y, z);
        return this.method_62(x, y, z, 1, y, direction, nodeType);
    }

    protected class_9 method_62(int x, int y, int z, int maxYStep, double prevFeetY, class_2350 direction, class_7 nodeType) { // getPathNode
        class_1950 world = this.field_20622;
        int feetY = y;
        while (blocksMovement(world, new class_2338(x, feetY, z))) {
            if (feetY - y >= maxYStep) return null;
            feetY++;
        }
        for (int h = 0; h < this.entityBlockHeight; h++) {
            if (blocksMovement(world, new class_2338(x, feetY + h, z))) return null;
        }
        int fall = 0;
        while (feetY > world.method_31607() && !blocksMovement(world, new class_2338(x, feetY - 1, z))) {
            if (this.canSwim && hasFluid(world, x, feetY, z)) break;
            feetY--;
            if (!hasFluid(world, x, feetY, z) && ++fall > MAX_FALL) return null;
        }
        class_9 node = this.method_13(x, feetY, z);
        node.type = this.getNodeType(world, x, feetY, z);
        return node;
    }
}
