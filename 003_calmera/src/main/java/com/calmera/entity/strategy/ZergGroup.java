package com.calmera.entity.strategy;

import com.calmera.entity.custom.ZergEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.class_2338;

/**
 * Only the leader is given the group target here. Members are kept in insertion order.
 */
public class ZergGroup {

    public enum State {
        IDLE,
        MOVING
    }

    private State state = State.IDLE;
    private class_2338 target;

    private final int id;
    private final List<ZergEntity> members = new ArrayList<>();
    private ZergEntity leader;


    public ZergGroup(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public boolean isEmpty() {
        return members.isEmpty();
    }

    /**
     * Adding a member twice is ignored. The first member added becomes the leader.
     */
    public void addMember(ZergEntity zerg) {
        if (!members.contains(zerg)) {
            members.add(zerg);
            zerg.setZergGroup(this);
            if (leader == null) leader = zerg;
        }
    }

    public void tick() {
        // Only run group logic if in a moving state and target is set
        if (state == State.MOVING && target != null) {
            reassignLeaderIfDead(); // Always make sure leader exists
            if (leader == null) return; // Avoid crash

            // Assign target to leader only if it doesn't have one yet
            if (leader.getAssignedTarget() == null) {
                // The target is set again only when the leader has none, for example after a new
                // leader is picked.
                leader.assignTarget(target);
            }

            // Compute distance to target for positioning
            double dist = leader.method_5649(
                    target.method_10263() + 0.5,
                    target.method_10264() + 0.5,
                    target.method_10260() + 0.5
            );

            // If leader is close enough, set group to IDLE
            if (dist < 4.0) {
                // On arrival, both state and target are cleared, so tick does nothing more until
                // the next aMove.
                setIdle();
                leader.stopInvestigate(); // Clear target for leader
            }
        }
    }


    public ZergEntity getLeader() {
        return leader;
    }

    public List<ZergEntity> getMembers() {
        return members;
    }

    public String getMemberSummary() {
        Map<String, Integer> counts = new HashMap<>();
        for (ZergEntity z : members) {
            String name = z.method_5864().method_5897().getString(); // Entity type name
            counts.merge(name, 1, Integer::sum);
        }

        return counts.entrySet().stream()
                .map(e -> e.getValue() + " " + e.getKey())
                .collect(Collectors.joining(", "));
    }

    public class_2338 getTarget() {
        return target;
    }

    /* =====================
       State control
       ===================== */

    public void setIdle() {
        this.state = State.IDLE;
        this.target = null;
    }

    /**
     * State becomes MOVING even when there is no leader. tick then returns early until one exists.
     */
    public void aMove(class_2338 pos) {
        this.target = pos;
        this.state = State.MOVING;

        reassignLeaderIfDead(); // Ensure leader exists

        if (leader != null) {
            leader.setForcedMoving(true);
            leader.assignTarget(pos); // leader immediately starts moving
        }
    }

    /* =====================
       Helpers
       ===================== */

    public int getFollowRadius() {
        // The radius grows with the square root of group size and is never below 5. For example, 4
        // members give 10 and 10 members give 15.
        return Math.max(5, (int)(Math.sqrt(members.size()) * 5));
    }

    public void reassignLeaderIfDead() {
        if ((leader == null || leader.method_29504()) && !members.isEmpty()) {
            // The new leader is picked at random from the members, so the choice can change
            // between calls.
            leader = members.get(new Random().nextInt(members.size()));
        }
    }

    /* =====================
       Maintenance
       ===================== */

    public void cleanup() {
        // Members that are null or for which method_29504() is true are dropped.
        members.removeIf(z -> z == null || z.method_29504());

        // Ensure leader is valid
        if (leader != null && leader.method_29504()) leader = null;
        // The old leader is cleared first, so this picks only from the remaining members.
        reassignLeaderIfDead();

        // If group is empty after removing dead members, set to IDLE
        if (members.isEmpty()) setIdle();
    }
}
