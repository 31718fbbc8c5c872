// Stand-in for Minecraft 1.20.1's BirdNavigation (class_1407).
package net.minecraft;

/** Navigation for flying mobs: paths follow the straight line through the air, rising over blocks. */
public class class_1407 extends class_1408 {
    public class_1407(class_1308 entity, class_1937 world) {
        super(entity, world);
    }

    @Override
    protected class_13 method_6336(int range) { // createPathNodeNavigator
        this.field_6678 = new FlightNodeMaker();
        this.field_6678.method_15(true);
        return new class_13(this.field_6678, range);
    }

    @Override
    protected boolean isAtValidPosition() {
        return !this.field_6684.method_5765() || this.canSwim() && this.method_6351();
    }

    /** A flyer can land on top of a block that stops movement. */
    @Override
    public boolean method_6333(class_2338 pos) { // isValidPosition
        return class_8.blocksMovement(this.field_6677, pos);
    }

    public void method_6332(boolean canPathThroughDoors) { // setCanPathThroughDoors
        this.field_6678.method_20(canPathThroughDoors);
    }

    public void method_6331(boolean canEnterOpenDoors) { // setCanEnterOpenDoors
        this.field_6678.method_15(canEnterOpenDoors);
    }

    /** Nodes on the straight line, moved up (at most two blocks) out of blocks in the way. */
    static class FlightNodeMaker extends class_8 {
        @Override
        public class_9 nextNode(int x, int lineY, int z, class_9 previous, class_2350 direction) {
            for (int y = lineY; y <= lineY + 2; y++) {
                boolean free = true;
                for (int h = 0; h < this.entityBlockHeight; h++) {
                    if (blocksMovement(this.field_20622, new class_2338(x, y + h, z))) {
                        free = false;
                        break;
                    }
                }
                if (free) {
                    class_9 node = this.method_13(x, y, z);
                    node.type = this.getNodeType(this.field_20622, x, y, z);
                    return node;
                }
            }
            return null;
        }
    }
}
