// Stand-in for Minecraft 1.20.1's MobVisibilityCache (class_1413).
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

/** Remembers, for one tick, which entities the mob can and cannot see. */
public class class_1413 {
    private final class_1308 owner;
    private final Set<class_1297> visibleEntities = new HashSet<>();
    private final Set<class_1297> invisibleEntities = new HashSet<>();

    public class_1413(class_1308 owner) {
        this.owner = owner;
    }

    public void clear() {
        this.visibleEntities.clear();
        this.invisibleEntities.clear();
    }

    public boolean method_6369(class_1297 entity) { // canSee
        if (this.visibleEntities.contains(entity)) return true;
        if (this.invisibleEntities.contains(entity)) return false;
        boolean canSee = this.owner.method_6057(entity);
        if (canSee) {
            this.visibleEntities.add(entity);
        } else {
            this.invisibleEntities.add(entity);
        }
        return canSee;
    }
}
