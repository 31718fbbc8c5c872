package com.calmera.strategy;

import com.calmera.structures.ZergStructurePresets;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_238;
import net.minecraft.class_3218;

/**
 * Evaluates battlefield metrics and selects structures using Weighted Probability Selection.
 */
public class ZergMacroEngine {
    // Tracking variable to monitor the number of consecutive ticks we have been "Pool without Den"
    private long ticksSincePoolCreatedWithoutDen = 0;

    public void evaluateNextStrategicStructure(class_3218 world, ZergAIManager manager, class_238 searchArea) {
        // === 0. If a structure is currently morphing in the world, do nothing! ===
        if (manager.isAnyStructureBuilding()) {
            // Returning before the timer update pauses the Pool-without-Den count while any
            // structure is morphing.
            return;
        }

        // Fetch current metrics for weight calculations
        int hatcheries = manager.countStructures("hatchery", world, searchArea);
        int pools = manager.countStructures("spawning_pool", world, searchArea);
        int dens = manager.countStructures("hydralisk_den", world, searchArea);
        int currentSupply = manager.getCurrentSupply(world.method_8503());
        int maxSupply = manager.getMaxSupply(world.method_8503());
        int totalLarvae = manager.countGlobalLarvae(world, searchArea);
        int currentTechLevel = manager.getTechLevel(world.method_8503());

        // Increment the Pool/Den timer if Pools exist but Dens don't
        if (pools > 0 && dens == 0) {
            // This counts calls, not ticks. The minute conversion below holds only if the method
            // runs once per tick.
            ticksSincePoolCreatedWithoutDen++;
        } else {
            ticksSincePoolCreatedWithoutDen = 0; // Reset timer if a Den is established or no Pool exists yet
        }

        // === 1. Calculate Weights for each Decision ===
        Map<ZergStructurePresets.ZergStructurePreset, Double> weights = new HashMap<>();

        // --- WEIGHT: Spawning Pool ---
        // =============================================================================================
        // Priority scaling built on an exponential doubling formula (2^x).
        // =============================================================================================

        // Each Hatchery adds 2 to the exponent and each existing Pool subtracts 3.
        // This ensures Pools have extremely low weights if multiple Pools already exist, preventing spam.
        double poolPriority = hatcheries * 2 - pools * 3 + 5;
        // For example, 1 Hatchery and 0 Pools gives 2^7 = 128, while 1 Hatchery and 1 Pool gives
        // 2^4 = 16. The result stays above zero even for large negative exponents.
        double poolWeight = Math.pow(2.0, poolPriority);

        int uncoveredHatcheries = manager.countHatcheriesWithoutPoolWithin(world, searchArea, 75.0);
        if (uncoveredHatcheries > 0) {
            // Each Hatchery with no Pool within 75 blocks adds 2 to the multiplier, so 2 uncovered
            // Hatcheries multiply the weight by 5.
            double coveragePriority = 1.0 + (uncoveredHatcheries * 2.0);
            poolWeight *= coveragePriority;
        }

        weights.put(ZergStructurePresets.SPAWNING_POOL, poolWeight);

        // --- WEIGHT: Hydralisk Den ---
        // =============================================================================================
        // Only weighted while Pools exist but no Den does. The weight grows linearly with the time
        // spent in that state and scales with the larvae-to-tech-level ratio.
        // =============================================================================================
        double hasPoolModifier = pools > 0 ? 1.0 : 0.0;
        // Both modifiers are 0 or 1, so they act as gates rather than scales.
        double hasNoDenModifier = dens == 0 ? 1.0 : 0.0;

        // Available larvae relative to the current tech level
        double techRatio = (double) totalLarvae / (currentTechLevel + 1);

        // The timer generates a linear weight that increases the longer we do not build an Den
        double timeWithoutDenFactor = (double) ticksSincePoolCreatedWithoutDen / (20.0 * 60.0); // Ticks in minutes

        // The formula guarantees that as soon as Den > 0 becomes true,
        // the entire weight is vaporized to 0.0 via the multiplication with hasNoDenModifier!
        double denWeight = hasPoolModifier * timeWithoutDenFactor *  hasNoDenModifier * techRatio;

        // For example, 2400 counted calls gives a factor of 2.0. With 6 larvae at tech level 2 the
        // ratio is 2.0, so the weight is 4.0.
        weights.put(ZergStructurePresets.HYDRALISK_DEN, denWeight);

        // --- WEIGHT: Hatchery (Economy & Supply) ---
        // Continuous resource need detection based on the population factor.
        // As the used supply ratio rises, the requirement for Hatcheries rises with it.
        double supplyRatio = (double) currentSupply / (maxSupply + 1);
        // The +1 on maxSupply avoids dividing by zero. The +1 on larvae keeps the weight above
        // zero with no larvae. For example, 18/20 supply and 2 larvae gives 18/21 * 3 * 32 ≈ 82.3.
        double hatcheryWeight = supplyRatio * (totalLarvae + 1) * 32.0;
        weights.put(ZergStructurePresets.HATCHERY, hatcheryWeight);

        // === 2. ROULETTE WHEEL SELECTION ALGORITHM ===
        double totalWeightSum = 0.0;
        for (double weight : weights.values()) {
            totalWeightSum += weight;
        }

        // Without a positive sum there is no wheel to spin, so nothing is requested.
        if (totalWeightSum <= 0.0) return;

        // Generate a random value within the sum of all weights [0.0, totalWeightSum)
        double randomRoll = world.method_8409().method_43058() * totalWeightSum;
        double cumulativeSum = 0.0;
        ZergStructurePresets.ZergStructurePreset selectedPreset = null;

        // Walk through all structures and check in which "slice" the dice roll landed
        for (Map.Entry<ZergStructurePresets.ZergStructurePreset, Double> entry : weights.entrySet()) {
            // HashMap order is unspecified, but each slice keeps its width, so each preset's
            // chance stays weight / total whatever the order.
            cumulativeSum += entry.getValue();
            if (randomRoll <= cumulativeSum) {
                selectedPreset = entry.getKey();
                break;
            }
        }

        // Fire the selected morph order through the Core Manager if we rolled a result
        if (selectedPreset != null) {
            System.out.printf("[HIVE PROBABILITY] Roll: %.2f/%.2f. Selected Decision: %s%n",
                    randomRoll, totalWeightSum, selectedPreset.id());
            manager.requestStructure(selectedPreset, world, searchArea);
        }
    }
}
