/*
 * Keeps a zerg near its group leader. The goal starts when the zerg has a group with a leader.
 * Each tick the zerg paths to the leader only when it is farther than the group's follow radius,
 * and a dead leader triggers reassignLeaderIfDead instead.
 */
package com.calmera.entity.ai;

import com.calmera.entity.custom.ZergEntity;
import com.calmera.strategy.ZergGroup;

import net.minecraft.class_1352;

public class FollowZergGroupLeaderGoal extends class_1352 {
    private final ZergEntity zerg;
    private final double speed;

    public FollowZergGroupLeaderGoal(ZergEntity zerg, double speed) {
        this.zerg = zerg;
        this.speed = speed;
    }

    @Override
    public boolean method_6264() {
        return zerg.getZergGroup() != null && zerg.getZergGroup().getLeader() != null;
    }

    @Override
    public void method_6268() {
        ZergGroup group = zerg.getZergGroup();
        if (group != null) {
            ZergEntity leader = group.getLeader();
            if (leader != null && leader.method_5805()) {
                double distance = zerg.method_5739(leader);
                // With a radius of 4, a member 5 blocks away paths toward the leader, while one 3
                // blocks away is left to move on its own.
                if (distance > group.getFollowRadius()) {
                    zerg.method_5942().method_6335(leader, speed);
                }
            } else {
                group.reassignLeaderIfDead();
            }
        }
    }
}
