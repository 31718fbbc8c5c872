/*
 * Group attack for drones. A drone with no structure to build that is not fleeing attacks its live
 * target only when the target's method_6063 value is under 80 and at least five living drones are
 * within 20 blocks. Otherwise the check sets the drone fleeing, which DroneFleeGoal needs before
 * it can run. While running, the drone paths to 1.2 above the target, hits within 3 blocks at most
 * every 20 ticks, and gives up beyond 16 blocks.
 */
package com.calmera.entity.ai;

import com.calmera.entity.custom.DroneEntity;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1352;

public class DroneAttackGoal extends class_1352 {
    private final DroneEntity drone;
    private class_1309 target;
    private int delayCounter;

    public DroneAttackGoal(DroneEntity drone) {
        this.drone = drone;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (drone.structureToBuild != null) return false;
        if (drone.isFleeing()) return false;

        class_1309 potentialTarget = drone.method_5968();
        if (potentialTarget == null || !potentialTarget.method_5805()) return false;

        // Count nearby drones
        List<DroneEntity> nearbyZerg = drone.method_37908().method_8390(
            DroneEntity.class,
            drone.method_5829().method_1014(20.0),
            class_1297::method_5805
        );

        // Attack if target health is below 80 and there are at least 5 drones nearby
        if (!(potentialTarget.method_6063() >= 80.0F) && nearbyZerg.size() >= 5) {
            this.target = potentialTarget;
            return true;
        }

        // Otherwise, move to flee state
        drone.setFleeing(true);
        return false;
    }

    @Override
    public boolean method_6266() {
        if (drone.isFleeing()) return false;
        if (target == null || !target.method_5805()) return false;
        // 256 is 16 squared, so the chase ends once the target is more than 16 blocks away.
        return drone.method_5858(target) < 256.0;
    }

    @Override
    public void method_6269() {
        // Set true for the whole run and set back to false in method_6270.
        drone.method_19540(true);
        delayCounter = 0;
    }

    @Override
    public void method_6270() {
        drone.method_19540(false);
        target = null;
        drone.method_5942().method_6340();
    }

    @Override
    public void method_6268() {
        drone.method_5988().method_6226(target, 30.0F, 30.0F);
        double distSq = drone.method_5649(target.method_23317(), target.method_23318(), target.method_23321());
        drone.method_5942().method_6337(target.method_23317(), target.method_23318() + 1.2, target.method_23321(), 0.5);

        delayCounter = Math.max(delayCounter - 1, 0);
        // delayCounter starts at 0, so the first hit comes as soon as the squared distance is at
        // most 9, which is 3 blocks. Later hits come at least 20 ticks apart.
        if (distSq <= 9.0 && delayCounter <= 0) {
            delayCounter = 20;
            drone.method_6121(target);
        }
    }
}
