/*
 * Picks at most one structure to request per call by a weighted random draw over spawning pool,
 * hydralisk den and hatchery. Each weight comes from counts that ZergAIManager reports. A weight
 * under 10 leaves that option out, and nothing is requested while any structure is being built or
 * when no option passes.
 */
package com.calmera.strategy;

import com.calmera.structures.ZergStructurePresets;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_238;
import net.minecraft.class_3218;

public class ZergMacroEngine {
    /**
     * Persists across calls on this instance. It counts evaluations that get past the building
     * check, not world ticks, and resets once a den exists or no pool is complete.
     */
    private long ticksSincePoolCreatedWithoutDen = 0;


    public void evaluateNextStrategicStructure(class_3218 world, ZergAIManager manager, class_238 searchBox) {
        // Returning here freezes the den counter while a structure is building.
        if (manager.isAnyStructureBuilding()) return;

        int hatcheries = manager.countStructures("hatchery", world, searchBox);
        int pools = manager.countStructures("spawning_pool", world, searchBox);
        int completedPools = manager.countCompletedStructures("spawning_pool", world, searchBox);
        int dens = manager.countStructures("hydralisk_den", world, searchBox);
        int currentSupply = manager.getCurrentSupply(world.method_8503());
        int maxSupply = manager.getMaxSupply(world.method_8503());
        int totalLarvae = manager.countGlobalLarvae(world, searchBox);
        // Track how long we have been completed with a pool but no den
        if (completedPools > 0 && dens == 0) {
            ticksSincePoolCreatedWithoutDen++;
        } else {
            ticksSincePoolCreatedWithoutDen = 0;
        }

        Map<ZergStructurePresets.ZergStructurePreset, Double> weights = new HashMap<>();

        // 1. Calculate Spawning Pool weighting
        int uncoveredHatcheries = manager.countHatcheriesWithoutPoolWithin(world, searchBox, 75.0);
        // Example: 1 hatchery and 0 pools give an exponent of 7 and a weight of 128; with one
        // uncovered hatchery that is multiplied by 3, giving 384. With 1 pool the exponent is 4,
        // so the weight is 16, times 3, which is 48.
        double poolExponent = hatcheries * 2 - pools * 3 + 5;
        double poolWeight = Math.pow(2.0, poolExponent);
        if (uncoveredHatcheries > 0) {
            double coveragePriority = 1.0 + (uncoveredHatcheries * 2.0);
            poolWeight *= coveragePriority;
        } else {
            poolWeight = 0.0;
        }
        if (poolWeight >= 10.0) {
            weights.put(ZergStructurePresets.SPAWNING_POOL, poolWeight);
        }

        // 2. Calculate Hydralisk Den weighting.
        // Rises over time after the pool completes.
        double hasPoolModifier = completedPools > 0 ? 1.0 : 0.0;
        double hasNoDenModifier = (dens == 0) ? 1.0 : 0.0;
        // denWeight rises by +1 per 200 evaluations without a den
        double timeWithoutDenFactor = ticksSincePoolCreatedWithoutDen / 200.0;
        // The den weight is 10 as soon as a completed pool exists and no den does, so it passes
        // the threshold at once. It then grows, for example to 12 after 400 counted evaluations.
        double denWeight = hasPoolModifier * (10.0 + timeWithoutDenFactor) * hasNoDenModifier;

        if (denWeight >= 10.0) {
            weights.put(ZergStructurePresets.HYDRALISK_DEN, denWeight);
        }

        // 3. Calculate Hatchery (expansion) weighting
        double supplyRatio = (double) currentSupply / (maxSupply + 1);
        double larvaePenalty = Math.min(0.8, totalLarvae / 20.0);
        double hatcheryWeight = (supplyRatio - larvaePenalty) * 50.0;
        if (hatcheryWeight < 0.0) hatcheryWeight = 0.0;
        if (hatcheryWeight >= 10.0) {
            weights.put(ZergStructurePresets.HATCHERY, hatcheryWeight);
        }

        // Calculate total weight sum
        double totalWeightSum = 0.0;
        for (double w : weights.values()) {
            totalWeightSum += w;
        }

        if (totalWeightSum <= 0.0) return;

        // Weighted Roulette wheel selection
        double randomRoll = world.method_8409().method_43058() * totalWeightSum;
        double cumulativeSum = 0.0;
        ZergStructurePresets.ZergStructurePreset selectedPreset = null;

        for (Map.Entry<ZergStructurePresets.ZergStructurePreset, Double> entry : weights.entrySet()) {
            cumulativeSum += entry.getValue();
            if (randomRoll <= cumulativeSum) {
                selectedPreset = entry.getKey();
                break;
            }
        }

        // Log results to system console
        if (selectedPreset != null) {
            System.out.println("================ [HIVE MACRO CONSIDERATIONS] ================");
            for (Map.Entry<ZergStructurePresets.ZergStructurePreset, Double> entry : weights.entrySet()) {
                double percentage = totalWeightSum > 0 ? (entry.getValue() / totalWeightSum) * 100.0 : 0.0;
                System.out.printf(" -> Structure: %-15s | Weight: %-6.2f | Probability: %.1f%%%n",
                        entry.getKey().id(), entry.getValue(), percentage);
            }
            System.out.printf("[HIVE DECISION] Roll: %.2f/%.2f -> Winner: %s%n", randomRoll, totalWeightSum, selectedPreset.id());
            System.out.println("=============================================================");

            // Request the winning structure
            manager.requestStructure(selectedPreset, world, searchBox);
        }
    }
}
