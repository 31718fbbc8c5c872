/*
 * Once the drone is flagged as fleeing and remembers an attacker, picks a point away from that
 * attacker with method_31511 (ranges 16 and 7) and paths there at speed 1.4. It runs until
 * navigation reports method_6357 or fleeing is cleared, and stops navigation on exit. It never
 * clears the fleeing flag itself.
 */
package com.calmera.entity.ai;

import com.calmera.entity.custom.DroneEntity;

import java.util.EnumSet;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_243;
import net.minecraft.class_5532;

public class DroneFleeGoal extends class_1352 {
    private final DroneEntity drone;
    private double fleeX, fleeY, fleeZ;

    public DroneFleeGoal(DroneEntity drone) {
        this.drone = drone;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        if (drone.structureToBuild != null) return false;
        if (!drone.isFleeing()) return false;

        class_1309 attacker = drone.getLastAttackerMemory();
        if (attacker == null) return false;

        class_243 fleeTarget = class_5532.method_31511(drone, 16, 7, attacker.method_19538());
        // With no point found the goal does not start. The drone stays flagged as fleeing, so
        // later checks try again.
        if (fleeTarget == null) return false;
        fleeX = fleeTarget.field_1352;
        fleeY = fleeTarget.field_1351;
        fleeZ = fleeTarget.field_1350;
        return true;
    }

    @Override
    public void method_6269() {
        drone.method_5942().method_6337(fleeX, fleeY, fleeZ, 1.4);
    }

    @Override
    public boolean method_6266() {
        return !drone.method_5942().method_6357() && drone.isFleeing();
    }

    @Override
    public void method_6270() {
        drone.method_5942().method_6340();
    }
}
