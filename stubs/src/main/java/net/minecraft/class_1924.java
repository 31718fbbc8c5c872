// Stand-in for Minecraft 1.20.1's EntityView (class_1924).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

public interface class_1924 {
    /** Every entity but {@code except} whose bounding box meets the box and that passes the predicate. */
    List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate); // getOtherEntities

    <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate); // getEntitiesByClass

    List<? extends class_1657> method_18456(); // getPlayers

    default List<class_1297> method_8335(class_1297 except, class_238 box) { // getOtherEntities
        return method_8333(except, box, entity -> !entity.method_7325());
    }

    default class_1657 method_18470(UUID uuid) { // getPlayerByUuid
        for (class_1657 player : method_18456()) {
            if (uuid != null && uuid.equals(player.method_5667())) {
                return player;
            }
        }
        return null;
    }

    /** The entity of the class in the box nearest to (x, y, z) that the predicate lets {@code entity} target. */
    default <T extends class_1309> T method_21726(Class<? extends T> entityClass, class_4051 targetPredicate, class_1309 entity, double x, double y, double z, class_238 box) { // getClosestEntity
        List<? extends T> candidates = new ArrayList<>(method_8390(entityClass, box, e -> true));
        T closest = null;
        double best = Double.MAX_VALUE;
        for (T candidate : candidates) {
            if (!targetPredicate.method_18419(entity, candidate)) {
                continue;
            }
            double distance = candidate.method_5649(x, y, z);
            if (distance < best) {
                best = distance;
                closest = candidate;
            }
        }
        return closest;
    }
}
