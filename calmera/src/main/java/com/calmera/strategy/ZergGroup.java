/*
 * Keeps a squad of Zerg entities with one leader and an optional move target. aMove stores the
 * target, switches the state to MOVING and hands the target to the leader. On each tick, a dead
 * leader is replaced, the target is handed back if the leader has lost it, and the squad returns
 * to IDLE once the leader is near the target. cleanup must run before tick so that dead members
 * are dropped first. This class only ever assigns the target to the leader, not to the other
 * members.
 */
package com.calmera.strategy;

import com.calmera.entity.custom.HydraliskEntity;
import com.calmera.entity.custom.ZergEntity;
import com.calmera.entity.custom.ZerglingEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.class_2338;

public class ZergGroup {

    public enum State {
        IDLE,
        MOVING
    }

    /**
     * The target is cleared together with the state in setIdle and cleanup, so an IDLE group
     * normally holds no target.
     */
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

    // ------------------ MEMBERS ------------------

    public void addMember(ZergEntity zerg) {
        // Duplicate adds are ignored, and the first member added becomes the leader.
        if (members.contains(zerg)) return;

        members.add(zerg);
        zerg.setZergGroup(this);

        if (leader == null) leader = zerg;
    }

    public void tick() {
        // Does nothing unless the group is moving toward a target.
        if (state != State.MOVING || target == null) return;

        reassignLeaderIfDead();
        if (leader == null) return;

        // Only assign target if the leader has none
        if (leader.getAssignedTarget() == null) {
            // The target is assigned only when the leader has none, so an existing assignment is
            // not reset on every tick.
            leader.assignTarget(target);
        }

        double dist = leader.method_5649(
                target.method_10263() + 0.5,
                target.method_10264() + 0.5,
                target.method_10260() + 0.5
        );

        // method_5649 returns the squared distance to the block centre, so this checks for less
        // than 2 blocks; offsets of 1, 1 and 1 give 3 and end the move.
        if (dist < 4) {
            setIdle();
            leader.stopInvestigate();
        }
    }

    public ZergEntity getLeader() {
        return leader;
    }

    public List<ZergEntity> getMembers() {
        return members;
    }

    /**
     * As a side effect, this unburrows every burrowed zergling or hydralisk, so calling it changes
     * member state. The result counts members by display name, such as "3 Zergling, 1 Hydralisk",
     * in HashMap order.
     */
    public String getMemberSummary() {

        Map<String, Integer> counts = new HashMap<>();

        for (ZergEntity z : members) {
            // Unburrow burrowed members
            if (z instanceof ZerglingEntity || z instanceof HydraliskEntity) {

                if ((z instanceof ZerglingEntity ling && ling.isBurrowed()) ||
                        (z instanceof HydraliskEntity hydra && hydra.isBurrowed())) {

                    if (z instanceof ZerglingEntity ling) ling.setBurrowed(false);
                    if (z instanceof HydraliskEntity hydra) hydra.setBurrowed(false);
                }
            }

            String name = z.method_5864().method_5897().getString(); // e.g. "Zergling"
            counts.merge(name, 1, Integer::sum);
        }

        return counts.entrySet()
                .stream()
                .map(e -> e.getValue() + " " + e.getKey())
                .collect(Collectors.joining(", "));
    }

    public class_2338 getTarget() {
        return target;
    }

    public void setIdle() {
        this.state = State.IDLE;
        this.target = null;
    }

    public void aMove(class_2338 pos) {

        this.target = pos;
        this.state = State.MOVING;

        reassignLeaderIfDead();
        if (leader != null) {
            leader.setForcedMoving(true);
            leader.assignTarget(pos);
        }
    }

    public int getFollowRadius() {
        // The radius grows with the square root of the member count and never drops below 5: 1
        // member gives 5, 4 give 10, and 10 give 15 after 15.8 is truncated.
        return Math.max(5, (int)(Math.sqrt(members.size()) * 5));
    }

    public void reassignLeaderIfDead() {
        // The replacement is picked at random from all members, so it can itself be dead unless
        // cleanup has already removed dead entries.
        if ((leader == null || leader.method_29504()) && !members.isEmpty()) {
            leader = members.get(new Random().nextInt(members.size()));

            // A leader picked in the middle of a move takes over the target and forced movement,
            // so the march continues.
            if (state == State.MOVING && target != null) {
                leader.assignTarget(target);
                leader.setForcedMoving(true);
            }
        }
    }

    public void cleanup() {
        // Remove dead members
        members.removeIf(z -> z == null || z.method_29504());

        // Reassign leader if dead
        if (leader != null && leader.method_29504()) leader = null;
        // Dead members are removed first, so the random pick only sees live ones.
        reassignLeaderIfDead();

        // If group is empty, mark idle
        if (members.isEmpty()) {
            state = State.IDLE;
            target = null;
        }
    }
}
