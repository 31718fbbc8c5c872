/*
 * Walks a Zerg to its assigned block while it has no living target, claiming only MOVE. Start and
 * continue use the same test, so the goal ends as soon as a live target appears or the assignment
 * is cleared. The tick re-issues the path every 20 ticks.
 */
package com.calmera.entity.ai;

import com.calmera.entity.custom.ZergEntity;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_2338;

public class ZergCommandMoveGoal extends class_1352 {

    private final ZergEntity zerg;
    private int repathTimer;

    public ZergCommandMoveGoal(ZergEntity zerg) {
        this.zerg = zerg;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        return zerg.getAssignedTarget() != null
                && (zerg.method_5968() == null || !zerg.method_5968().method_5805());
    }

    @Override
    public boolean method_6266() {
        return zerg.getAssignedTarget() != null
                && (zerg.method_5968() == null || !zerg.method_5968().method_5805());
    }

    @Override
    public void method_6269() {
        // Zero makes the first tick path immediately, because the pre-decrement brings it to -1.
        repathTimer = 0;
    }

    @Override
    public void method_6268() {

        class_2338 target = zerg.getAssignedTarget();
        // re-path to the assigned position every 20 ticks
        if (--repathTimer <= 0) {
            repathTimer = 20;
            zerg.method_5942().method_6337(
                    target.method_10263() + 0.5,
                    target.method_10264(),
                    target.method_10260() + 0.5,
                    1.2
            );
        }

    }

}
