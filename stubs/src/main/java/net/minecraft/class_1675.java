// Stand-in for Minecraft 1.20.1's ProjectileUtil (class_1675).
package net.minecraft;

import java.util.Optional;
import java.util.function.Predicate;

/** Finding the entity that a line of sight or a flight path meets. */
public final class class_1675 {
    private class_1675() {
    }

    /**
     * The entity, other than the given one, that passes the predicate, stands in the box, and whose bounding box the
     * line from start to end meets nearest to start (one whose box holds start is met at distance 0), closer than the
     * square root of maxDistanceSq; null if none. The hit lies where the line enters that box.
     */
    public static class_3966 method_18075(class_1297 entity, class_243 start, class_243 end, class_238 box,
            Predicate<class_1297> predicate, double maxDistanceSq) { // raycast
        double limit = maxDistanceSq;
        class_3966 nearest = null;
        for (class_1297 other : entity.method_37908().method_8333(entity, box, predicate)) {
            class_238 bounds = other.method_5829();
            class_243 at;
            if (bounds.method_1006(start)) {
                at = start;
            } else {
                Optional<class_243> hit = bounds.method_992(start, end);
                if (hit.isEmpty()) {
                    continue;
                }
                at = hit.get();
            }
            double distance = at.method_1025(start);
            if (distance < limit) {
                limit = distance;
                nearest = new class_3966(other, at);
            }
        }
        return nearest;
    }
}
