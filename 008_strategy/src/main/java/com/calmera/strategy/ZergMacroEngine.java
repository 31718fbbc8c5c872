/*
 * Picks at most one structure to request per call. It scores three candidates (spawning pool,
 * hydralisk den, hatchery) from structure counts, supply, larvae and tech level read through
 * ZergAIManager, then draws one at random in proportion to those scores. A candidate scoring under
 * 10 is left out, and nothing is scored while any structure is still building. The only state kept
 * between calls is a counter that makes the den score grow over repeated calls.
 */
package com.calmera.strategy;

import com.calmera.structures.ZergStructurePresets;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_238;
import net.minecraft.class_3218;

/**
 * Dynamic Structural Macro Engine for the Zerg. Responds to changes in the
 * environment
 * such as surplus larvae, tech progression, and supply pressure.
 */
public class ZergMacroEngine {

    /**
     * Counts calls that found at least one pool and no den, not ticks. It is reset to 0 by any
     * other scored call and left untouched by calls that return early because something is
     * building.
     */
    private long ticksSincePoolCreatedWithoutDen = 0;

    /**
     * Evaluates the colony's economic state and directs the structural plans.
     */
    public void evaluateNextStrategicStructure(class_3218 world, ZergAIManager manager, class_238 searchBox) {
        if (manager.isAnyStructureBuilding())
            return;

        int hatcheries = manager.countStructures("hatchery", world, searchBox);
        int pools = manager.countStructures("spawning_pool", world, searchBox);
        int dens = manager.countStructures("hydralisk_den", world, searchBox);
        int currentSupply = manager.getCurrentSupply(world.method_8503());
        int maxSupply = manager.getMaxSupply(world.method_8503());
        int totalLarvae = manager.countGlobalLarvae(world, searchBox);
        int currentTechLevel = manager.getTechLevel(world.method_8503());

        if (pools > 0 && dens == 0) {
            ticksSincePoolCreatedWithoutDen++;
        } else {
            ticksSincePoolCreatedWithoutDen = 0;
        }

        Map<ZergStructurePresets.ZergStructurePreset, Double> weights = new HashMap<>();

        // 1. Spawning Pool Priority: Calculated from Hatchery count vs Pool count
        int uncoveredHatcheries = manager.countHatcheriesWithoutPoolWithin(world, searchBox, 75.0);

        // Each hatchery adds 2 and each pool takes 3 from a base of 5. With 1 hatchery and 0 pools
        // the exponent is 7, giving 128. With 1 and 1 it is 4, giving 16. With 1 and 2 it is 1,
        // giving 2, which the threshold below drops.
        double poolExponent = (hatcheries * 2) - (pools * 3) + 5;
        double poolWeight = Math.pow(2.0, poolExponent);
        if (uncoveredHatcheries > 0) {
            // One hatchery with no pool within 75 triples the weight and two multiply it by 5, so
            // 128 becomes 384 or 640.
            double coveragePriority = 1.0 + (uncoveredHatcheries * 2.0);
            poolWeight *= coveragePriority;
        }

        if (poolWeight >= 10.0)
            weights.put(ZergStructurePresets.SPAWNING_POOL, poolWeight);

        // 2. Hydralisk Den Priority: Tech progression chain
        double hasPoolModifier = (pools > 0) ? 1.0 : 0.0;
        double hasNoDenModifier = (dens == 0) ? 1.0 : 0.0;
        // The +1 keeps tech level 0 from dividing by zero. For example, 10 larvae give 10 at tech
        // 0 and 5 at tech 1.
        double techRatio = (double) totalLarvae / (currentTechLevel + 1);
        double timeWithoutDenFactor = (double) ticksSincePoolCreatedWithoutDen / 1200.0; // Grows over 1 minute

        // This is zero unless a pool exists, no den exists and there are larvae. With a ratio of
        // 10 the weight reaches the threshold of 10 after 1200 counted calls; with a ratio of 5 it
        // takes 2400.
        double denWeight = hasPoolModifier * timeWithoutDenFactor * hasNoDenModifier * techRatio;
        if (denWeight >= 10.0)
            weights.put(ZergStructurePresets.HYDRALISK_DEN, denWeight);

        // 3. Extra Hatchery Priority: Larvae growth capacity based on supply
        double supplyRatio = (double) currentSupply / (maxSupply + 1);
        // Each larva lowers the ratio by 0.05, capped at 0.8 from 16 larvae upward.
        double larvaePenalty = Math.min(0.8, totalLarvae / 20.0);

        // Supply 19 of 19 gives 19/20 = 0.95. With 4 larvae that becomes (0.95 - 0.2) * 50 = 37.5.
        // With 16 or more larvae even full supply gives 7.5, below the threshold.
        double hatcheryWeight = (supplyRatio - larvaePenalty) * 50.0;
        if (hatcheryWeight < 0)
            hatcheryWeight = 0;
        if (hatcheryWeight >= 10.0)
            weights.put(ZergStructurePresets.HATCHERY, hatcheryWeight);

        // --- Roulette Wheel Selection ---
        double totalWeightSum = 0.0;
        for (double w : weights.values()) {
            totalWeightSum += w;
        }

        // This is reached when all three candidates fell under their thresholds, so no structure
        // is requested this call.
        if (totalWeightSum <= 0.0)
            return;

        // Adding the weights one by one gives each candidate its own slice of the scaled range, so
        // a weight of 30 out of a total of 40 wins about three times in four.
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

        // The weights, their shares and the roll are printed before the request, so each decision
        // can be traced in the console.
        if (selectedPreset != null) {
            System.out.println("================ [HIVE MACRO CONSIDERATIONS] ================");
            for (Map.Entry<ZergStructurePresets.ZergStructurePreset, Double> entry : weights.entrySet()) {
                double percentage = totalWeightSum > 0 ? (entry.getValue() / totalWeightSum) * 100.0 : 0.0;
                System.out.printf(" -> Structure: %-15s | Weight: %-6.2f | Probability: %.1f%%%n",
                        entry.getKey().id(), entry.getValue(), percentage);
            }
            System.out.printf("[HIVE DECISION] Roll: %.2f/%.2f -> Winner: %s%n", randomRoll, totalWeightSum,
                    selectedPreset.id());
            System.out.println("=============================================================");

            manager.requestStructure(selectedPreset, world, searchBox);
        }
    }
}
