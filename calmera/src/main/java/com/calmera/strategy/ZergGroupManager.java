/*
 * A static registry of groups keyed by increasing id and shared by all callers. createGroup picks
 * up to count random entities, and tickAll cleans each group, removes emptied ones and ticks the
 * rest.
 */
package com.calmera.strategy;

import com.calmera.entity.custom.ZergEntity;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ZergGroupManager {

    private static final Map<Integer, ZergGroup> groups = new HashMap<>();
    private static int nextId = 1;

    /**
     * Shuffles the caller's list in place. A count larger than the list takes every entity, and a
     * count of zero registers an empty group that tickAll removes on its next pass.
     */
    public static ZergGroup createGroup(List<ZergEntity> availableZerg, int count) {
        ZergGroup group = new ZergGroup(nextId++);

        // Shuffle to randomize selection
        Collections.shuffle(availableZerg);

        for (int i = 0; i < Math.min(count, availableZerg.size()); i++) {
            ZergEntity z = availableZerg.get(i);
            group.addMember(z);
        }

        group.reassignLeaderIfDead();
        groups.put(group.getId(), group);
        return group;
    }

    public static Collection<ZergGroup> getAllGroups() {
        return groups.values();
    }

    public static ZergGroup getGroup(int id) {
        return groups.get(id);
    }

    public static void tickAll() {
        Iterator<ZergGroup> it = groups.values().iterator();
        while (it.hasNext()) {
            ZergGroup group = it.next();
            group.cleanup();
            if (group.isEmpty()) {
                // Removing through the iterator keeps the map traversal valid while entries are
                // deleted.
                it.remove();
            } else {
                group.tick();
            }
        }


    }
}
