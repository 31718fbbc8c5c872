/*
 * Keeps a static, process-wide registry of groups keyed by integer id. createGroup fills a new
 * group from a random subset of the given entities and registers it. tickAll first removes dead
 * members from each group, drops groups left empty, and then runs tick on the groups that remain.
 * The registry is a plain HashMap, so all callers share it.
 */
package com.calmera.entity.strategy;

import com.calmera.entity.custom.ZergEntity;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ZergGroupManager {

    private static final Map<Integer, ZergGroup> groups = new HashMap<>();
    /**
     * Ids start at 1 and only increase, so an id freed when a group is dropped is never handed out
     * again.
     */
    private static int nextId = 1;

    /* =====================
       Group creation
       ===================== */

    public static ZergGroup createGroup(List<ZergEntity> availableZerg, int count) {
        ZergGroup group = new ZergGroup(nextId++);

        // Shuffles the caller's list in place, so the caller sees the new order afterward.
        Collections.shuffle(availableZerg);

        // Takes at most count entities, for example 4 of 10 after shuffling. A count of zero or
        // less leaves the group empty, but it is still registered and is then dropped at the next
        // tickAll.
        for (int i = 0; i < Math.min(count, availableZerg.size()); i++) {
            ZergEntity z = availableZerg.get(i);
            group.addMember(z);
        }

        group.reassignLeaderIfDead(); // Ensure a valid leader
        groups.put(group.getId(), group);
        return group;
    }

    /* =====================
       Group accessors
       ===================== */

    public static Collection<ZergGroup> getAllGroups() {
        // Returns the map's live values view rather than a copy.
        return groups.values();
    }

    public static ZergGroup getGroup(int id) {
        return groups.get(id);
    }

    /* =====================
       Server tick
       ===================== */

    public static void tickAll() {
        // Groups are removed through the iterator so that removal during the loop does not throw
        // ConcurrentModificationException.
        Iterator<ZergGroup> it = groups.values().iterator();

        while (it.hasNext()) {
            ZergGroup group = it.next();
            // Runs cleanup before the emptiness check, so a group whose members have all died is
            // removed in this pass and is never ticked.
            group.cleanup();

            if (group.isEmpty()) {
                it.remove();
                continue;
            }

            group.tick();
        }
    }
}
