// Stand-in for Minecraft 1.20.1's NoPenaltyTargeting (class_5532).
package net.minecraft;

/**
 * Picks random positions for a mob to walk to: ten tries within the horizontal and vertical
 * ranges, keeping positions the mob could stand at whose node type it does not avoid, and taking
 * the one the mob favours most.
 */
public class class_5532 {
    private static final int TRIES = 10;

    /** A position around the mob, or null. */
    public static class_243 find(class_1314 mob, int horizontalRange, int verticalRange) {
        return pick(mob, horizontalRange, verticalRange, null);
    }

    /** A position on the side away from start (within a half circle), or null. */
    public static class_243 method_31511(class_1314 mob, int horizontalRange, int verticalRange, class_243 start) { // findFrom
        class_243 away = mob.method_19538().method_1020(start);
        return pick(mob, horizontalRange, verticalRange, away);
    }

    private static class_243 pick(class_1314 mob, int horizontalRange, int verticalRange, class_243 direction) {
        class_5819 random = mob.method_6051();
        class_1937 world = mob.method_37908();
        class_2338 origin = mob.method_24515();
        class_2338 best = null;
        float bestFavor = Float.NEGATIVE_INFINITY;
        for (int i = 0; i < TRIES; i++) {
            double angle;
            if (direction != null && direction.method_37268() > 1.0E-6) {
                double base = Math.atan2(direction.field_1350, direction.field_1352);
                angle = base + (random.method_43058() - 0.5) * Math.PI;
            } else {
                angle = random.method_43058() * Math.PI * 2.0;
            }
            double radius = Math.sqrt(random.method_43058()) * horizontalRange;
            int dx = (int) Math.round(Math.cos(angle) * radius);
            int dz = (int) Math.round(Math.sin(angle) * radius);
            int dy = random.method_43048(2 * verticalRange + 1) - verticalRange;
            class_2338 pos = standingPosition(mob, origin.method_10069(dx, dy, dz), verticalRange);
            if (pos == null) continue;
            float favor = mob.method_6144(pos, world);
            if (favor > bestFavor) {
                bestFavor = favor;
                best = pos;
            }
        }
        return best == null ? null : new class_243(best.method_10263() + 0.5, best.method_10264(), best.method_10260() + 0.5);
    }

    /** Moves pos up out of blocks or down to the ground (within range) until the mob could stand there. */
    private static class_2338 standingPosition(class_1314 mob, class_2338 pos, int range) {
        class_1937 world = mob.method_37908();
        class_1408 navigation = mob.method_5942();
        boolean flying = navigation instanceof class_1407;
        class_2338 current = pos;
        for (int i = 0; i <= range && class_8.blocksMovement(world, current); i++) {
            current = current.method_10084();
        }
        if (class_8.blocksMovement(world, current)) return null;
        if (!flying) {
            for (int i = 0; i <= range && !navigation.method_6333(current); i++) {
                current = current.method_10074();
            }
            if (!navigation.method_6333(current) || class_8.blocksMovement(world, current)) return null;
        }
        class_8 nodeMaker = navigation.method_6342();
        class_7 type = nodeMaker.getNodeType(world, current.method_10263(), current.method_10264(), current.method_10260());
        if (mob.getPathfindingPenalty(type) < 0.0F) return null;
        return current;
    }
}
