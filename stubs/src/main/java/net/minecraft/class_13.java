// Stand-in for Minecraft 1.20.1's PathNodeNavigator (class_13).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a path as a straight line from the mob to the target: one node per column the line
 * crosses, as the node maker places it. The path ends early at a column the node maker refuses,
 * at a node type the mob gives a negative penalty, beyond the follow range, or after range nodes.
 */
public class class_13 {
    private final class_8 pathNodeMaker;
    private final int range;

    public class_13(class_8 pathNodeMaker, int range) {
        this.pathNodeMaker = pathNodeMaker;
        this.range = range;
    }

    /** A path toward target whose end counts as reaching it within distance blocks, or null. */
    public class_11 findPath(class_1950 world, class_1308 mob, class_2338 target, float followRange, int distance) {
        this.pathNodeMaker.init(world, mob);
        try {
            return this.buildPath(mob, target, followRange, distance);
        } finally {
            this.pathNodeMaker.clear();
        }
    }

    private class_11 buildPath(class_1308 mob, class_2338 target, float followRange, int distance) {
        double sx = mob.method_23317();
        double sy = mob.method_23318();
        double sz = mob.method_23321();
        double tx = target.method_10263() + 0.5;
        double ty = target.method_10264();
        double tz = target.method_10260() + 0.5;
        class_2338 startPos = mob.method_24515();
        class_9 start = new class_9(startPos.method_10263(), startPos.method_10264(), startPos.method_10260());
        start.type = class_7.field_12;

        List<class_9> nodes = new ArrayList<>();
        class_9 previous = start;
        double length = Math.sqrt((tx - sx) * (tx - sx) + (ty - sy) * (ty - sy) + (tz - sz) * (tz - sz));
        int samples = Math.max(1, class_3532.method_15384(length * 2.0));
        for (int i = 1; i <= samples && nodes.size() < this.range; i++) {
            double f = (double) i / samples;
            int bx = class_3532.method_15357(sx + (tx - sx) * f);
            int by = class_3532.method_15357(sy + (ty - sy) * f);
            int bz = class_3532.method_15357(sz + (tz - sz) * f);
            if (bx == previous.x && bz == previous.z && (by == previous.y || this.pathNodeMaker instanceof class_14)) {
                continue;
            }
            class_2350 direction = class_2350.method_10142(bx - previous.x, 0.0, bz - previous.z);
            class_9 node = this.pathNodeMaker.nextNode(bx, by, bz, previous == start ? null : previous, direction);
            if (node == null) break;
            node.penalty = node.type == null ? 0.0F : mob.getPathfindingPenalty(node.type);
            if (node.penalty < 0.0F) break;
            double hx = node.x + 0.5 - sx;
            double hz = node.z + 0.5 - sz;
            if (hx * hx + hz * hz > (double) followRange * followRange) break;
            if (nodes.contains(node)) break;
            nodes.add(node);
            previous = node;
        }

        class_9 targetNode = new class_9(target.method_10263(), target.method_10264(), target.method_10260());
        class_9 end = nodes.isEmpty() ? start : nodes.get(nodes.size() - 1);
        boolean reaches = end.getManhattanDistance(targetNode) <= distance;
        if (nodes.isEmpty()) {
            if (!reaches) return null;
            nodes.add(start);
        }
        return new class_11(nodes, target, reaches);
    }
}
