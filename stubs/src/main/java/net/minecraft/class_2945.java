// Stand-in for Minecraft 1.20.1's DataTracker (class_2945).
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class class_2945 {
    /** Highest id handed out per entity class; a subclass continues after its superclass's ids. */
    private static final Map<Class<?>, Integer> LAST_ID = new HashMap<>();

    private final class_1297 trackedEntity;
    /**
     * Keyed by the key object, compared by identity; the real DataTracker keys by numeric id, so a
     * reused id goes uncaught here.
     */
    private final Map<class_2940<?>, Object> entries = new LinkedHashMap<>();

    public class_2945(class_1297 trackedEntity) {
        this.trackedEntity = trackedEntity;
    }

    public static synchronized <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) { // registerData
        int id;
        if (LAST_ID.containsKey(entityClass)) {
            id = LAST_ID.get(entityClass) + 1;
        } else {
            int parent = -1;
            for (Class<?> c = entityClass.getSuperclass(); c != null; c = c.getSuperclass()) {
                if (LAST_ID.containsKey(c)) {
                    parent = LAST_ID.get(c);
                    break;
                }
            }
            id = parent + 1;
        }
        if (id > 254) throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
        LAST_ID.put(entityClass, id);
        return new class_2940<>(id, handler);
    }

    public <T> void method_12784(class_2940<T> key, T value) { // startTracking
        if (entries.containsKey(key)) throw new IllegalArgumentException("Duplicate id value for " + key + "!");
        entries.put(key, key.method_12712().method_12714(value));
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) { // get
        if (!entries.containsKey(key)) throw new IllegalArgumentException("Tracked data " + key + " is not registered for " + trackedEntity);
        return (T) entries.get(key);
    }

    public <T> void method_12778(class_2940<T> key, T value) { // set
        if (!entries.containsKey(key)) throw new IllegalArgumentException("Tracked data " + key + " is not registered for " + trackedEntity);
        Object old = entries.get(key);
        // Unlike the real DataTracker, a change marks no entry dirty for syncing.
        if (!Objects.equals(old, value)) {
            entries.put(key, key.method_12712().method_12714(value));
            trackedEntity.method_5674(key);
        }
    }
}
