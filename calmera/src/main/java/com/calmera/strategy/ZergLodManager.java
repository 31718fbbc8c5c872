/*
 * Sorts world positions into three simulation detail levels by how far the nearest player is, so
 * callers can make AI work cheaper far from players. The tier limits come from the configured
 * simulation distance, which is never less than 1. Player distances are measured to the centre of
 * the block. With no players online, the distance stays at Double.MAX_VALUE, so every position is
 * REMOTE and no hive is active.
 */
package com.calmera.strategy;

import com.calmera.config.ZergConfig;

import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class ZergLodManager {
    public enum Level {
        FULL,
        REDUCED,
        REMOTE
    }

    private ZergLodManager() {
    }

    public static Level getLevel(class_3218 world, class_2338 position) {
        double distance = nearestPlayerDistance(world, position);
        double simulationDistance = getSimulationDistance();

        // With a simulation distance of 64, FULL reaches 64 blocks, REDUCED reaches 192, and
        // anything farther is REMOTE.
        if (distance <= simulationDistance) return Level.FULL;
        if (distance <= simulationDistance * 3.0) return Level.REDUCED;
        return Level.REMOTE;
    }

    public static boolean shouldRunEntitySensing(class_3218 world, class_2338 position) {
        return getLevel(world, position) != Level.REMOTE;
    }

    public static int getEntitySensingInterval(class_3218 world, class_2338 position, int fullInterval) {
        return switch (getLevel(world, position)) {
            case FULL -> fullInterval;
            // A full interval of 20 ticks becomes 100 here. Integer.MAX_VALUE for REMOTE means
            // sensing is in effect never due.
            case REDUCED -> fullInterval * 5;
            case REMOTE -> Integer.MAX_VALUE;
        };
    }

    public static boolean isHiveActive(class_3218 world) {
        double simulationDistanceSquared = getSimulationDistanceSquared();
        // Squared distances are compared so no square root is needed. An empty hatchery list gives
        // false.
        return ZergAIManager.HATCHERY_POSITIONS.stream()
                .anyMatch(hatchery -> nearestPlayerDistanceSquared(world, hatchery) <= simulationDistanceSquared);
    }

    private static double nearestPlayerDistance(class_3218 world, class_2338 position) {
        return Math.sqrt(nearestPlayerDistanceSquared(world, position));
    }

    private static double nearestPlayerDistanceSquared(class_3218 world, class_2338 position) {
        double nearest = Double.MAX_VALUE;
        // method_5649 returns a squared distance, which is why nearestPlayerDistance takes its
        // square root.
        for (class_3222 player : world.method_18456()) {
            nearest = Math.min(nearest, player.method_5649(
                    position.method_10263() + 0.5,
                    position.method_10264() + 0.5,
                    position.method_10260() + 0.5
            ));
        }
        return nearest;
    }

    private static double getSimulationDistance() {
        return Math.max(1, ZergConfig.INSTANCE.zergSimulationDistance);
    }

    private static double getSimulationDistanceSquared() {
        double distance = getSimulationDistance();
        return distance * distance;
    }
}
