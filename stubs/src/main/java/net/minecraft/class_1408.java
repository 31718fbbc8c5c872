// Stand-in for Minecraft 1.20.1's EntityNavigation (class_1408).
package net.minecraft;

/**
 * Walks the mob along a path toward a target: each tick it hands the current node to the move
 * control and, once the mob is at the node, moves on to the next. Paths come from the path node
 * navigator as straight lines. A path on which the mob gets less than 1.5 blocks in 100 ticks is
 * dropped.
 */
public abstract class class_1408 {
    private static final int STUCK_CHECK_TICKS = 100;

    protected final class_1308 field_6684; // entity
    protected final class_1937 field_6677; // world
    protected class_8 field_6678; // nodeMaker
    protected class_11 currentPath;
    protected double speed;
    protected int tickCount;
    private final class_13 pathNodeNavigator;
    private class_2338 currentTarget;
    private int currentDistance;
    private int lastProgressCheck;
    private class_243 lastProgressPos = class_243.field_1353;

    public class_1408(class_1308 entity, class_1937 world) {
        this.field_6684 = entity;
        this.field_6677 = world;
        int range = class_3532.method_15357(this.followRange() * 16.0);
        this.pathNodeNavigator = this.method_6336(range);
    }

    protected abstract class_13 method_6336(int range); // createPathNodeNavigator

    /** Whether the mob stands where it can go on along a path. */
    protected abstract boolean isAtValidPosition();

    protected float followRange() {
        class_1324 instance = this.field_6684.method_5996(class_5134.field_23717);
        return instance == null ? 16.0F : (float) instance.method_6194();
    }

    public class_8 method_6342() { // getNodeMaker
        return this.field_6678;
    }

    public void method_6354(boolean canSwim) { // setCanSwim
        this.field_6678.method_14(canSwim);
    }

    public boolean canSwim() {
        return this.field_6678.canSwim();
    }

    /** A path to target (ending within distance blocks of it if it can), or null. */
    public class_11 method_6348(class_2338 target, int distance) { // findPathTo
        if (target == null) return null;
        if (this.currentPath != null && !this.currentPath.isFinished() && target.equals(this.currentTarget)
                && distance == this.currentDistance) {
            return this.currentPath;
        }
        float followRange = this.followRange();
        class_2338 from = this.field_6684.method_24515();
        int reach = (int) (followRange + distance) + 1;
        class_1950 cache = new class_1950(this.field_6677, from.method_10069(-reach, -reach, -reach), from.method_10069(reach, reach, reach));
        class_11 path = this.pathNodeNavigator.findPath(cache, this.field_6684, target, followRange, distance);
        if (path != null) {
            this.currentTarget = target;
            this.currentDistance = distance;
        }
        return path;
    }

    public class_11 findPathTo(class_1297 entity, int distance) {
        return this.method_6348(entity.method_24515(), distance);
    }

    public boolean method_6337(double x, double y, double z, double speed) { // startMovingTo
        return this.method_6334(this.method_6348(class_2338.method_49637(x, y, z), 1), speed);
    }

    public boolean method_6335(class_1297 entity, double speed) { // startMovingTo
        class_11 path = this.findPathTo(entity, 1);
        return path != null && this.method_6334(path, speed);
    }

    public boolean method_6334(class_11 path, double speed) { // startMovingAlong
        if (path == null) {
            this.currentPath = null;
            return false;
        }
        if (!path.equalsPath(this.currentPath)) {
            this.currentPath = path;
            this.lastProgressCheck = this.tickCount;
            this.lastProgressPos = this.field_6684.method_19538();
        }
        if (this.method_6357()) return false;
        this.speed = speed;
        return true;
    }

    public void tick() {
        this.tickCount++;
        if (this.method_6357()) return;
        if (this.isAtValidPosition()) {
            this.continueFollowingPath();
        }
        if (this.method_6357()) return;
        class_9 node = this.currentPath.getCurrentNode();
        this.field_6684.method_5962().method_6239(node.x + 0.5, node.y, node.z + 0.5, this.speed);
    }

    protected void continueFollowingPath() {
        class_9 node = this.currentPath.getCurrentNode();
        double width = this.field_6684.method_17681();
        double maxDistance = width > 0.75 ? width / 2.0 : 0.75 - width / 2.0;
        double dx = Math.abs(this.field_6684.method_23317() - (node.x + 0.5));
        double dz = Math.abs(this.field_6684.method_23321() - (node.z + 0.5));
        double dy = Math.abs(this.field_6684.method_23318() - node.y);
        if (dx < maxDistance && dz < maxDistance && dy < 1.0) {
            this.currentPath.next();
        }
        this.checkTimeouts();
    }

    private void checkTimeouts() {
        if (this.tickCount - this.lastProgressCheck < STUCK_CHECK_TICKS) return;
        class_243 pos = this.field_6684.method_19538();
        if (!this.method_6357() && pos.method_1025(this.lastProgressPos) < 2.25) {
            this.method_6340();
        }
        this.lastProgressCheck = this.tickCount;
        this.lastProgressPos = pos;
    }

    public boolean method_6357() { // isIdle
        return this.currentPath == null || this.currentPath.isFinished();
    }

    public boolean method_23966() { // isFollowingPath
        return !this.method_6357();
    }

    public void method_6340() { // stop
        this.currentPath = null;
    }

    /** The target of the last path found (kept after the path ends). */
    public class_2338 method_6355() { // getTargetPos
        return this.currentTarget;
    }

    /** Whether a mob could stand at pos: the block below it stops movement. */
    public boolean method_6333(class_2338 pos) { // isValidPosition
        return class_8.blocksMovement(this.field_6677, pos.method_10074());
    }

    protected boolean method_6351() { // isInLiquid
        return this.field_6684.method_5799() || this.field_6684.method_5771();
    }
}
