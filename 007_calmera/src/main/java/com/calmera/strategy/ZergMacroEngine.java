package com.calmera.strategy;

import com.calmera.structures.ZergStructurePresets;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_238;
import net.minecraft.class_3218;

/**
 * ZergMacroEngine - the structural layer of the AI Hive Commander.
 *
 * Implements the Zerg macro considerations engine, weighing which structure
 * to build next to expand the Hive.
 */
public class ZergMacroEngine {

    // Consideration weighting tracker: Tracks how long we have had a pool without a den
    private long ticksSincePoolCreatedWithoutDen = 0;

    /**
     * Executes the Zerg structure macro considerations engine. Builds structures based on weighted utility scores.
     */
    public void evaluateNextStrategicStructure(
            class_3218 world,
            ZergAIManager aiManager,
            class_238 scanArea
    ) {
        // Step 1: Skip if AI is already building
        if (aiManager.isAnyStructureBuilding()) {
            // Returning here also skips the counter update, so the pool-without-den age does not
            // grow while something is building.
            return;
        }

        // Step 2: Fetch world/pop details
        int hatches = aiManager.countStructures("hatchery", world, scanArea);
        int pools = aiManager.countStructures("spawning_pool", world, scanArea);
        int dens = aiManager.countStructures("hydralisk_den", world, scanArea);
        int supply = aiManager.getCurrentSupply(world.method_8503());
        int maxSupply = aiManager.getMaxSupply(world.method_8503());
        int larvae = aiManager.countGlobalLarvae(world, scanArea);

        // Track age of pool without den
        if (pools > 0 && dens == 0) {
            // This increments once per call that gets past the building check, so it counts
            // evaluations rather than elapsed ticks.
            ticksSincePoolCreatedWithoutDen++;
        } else {
            ticksSincePoolCreatedWithoutDen = 0;
        }

        // Step 3: Evaluate structure priority weights
        Map<ZergStructurePresets.ZergStructurePreset, Double> structureWeights = new HashMap<>();

        // Weight 4: Spawning Pool Priority & Hatchery Dependence
        // Count hatcheries without a spawning pool within 75 blocks
        int hatchesWithoutPool = aiManager.countHatcheriesWithoutPoolWithin(world, scanArea, 75.0);
        
        // Base weight is 2^(hatcheries * 2 - pools * 3 + 5)
        double poolWeight = Math.pow(2.0, (double) (hatches * 2 - pools * 3 + 5));
        // One hatchery and no pools give 2^7 = 128; one unserved hatchery multiplies that by 3 to
        // give 384. One hatchery with two pools gives 2 × 3 = 6, which falls below the threshold.
        if (hatchesWithoutPool > 0) {
            double clusterUrgency = 1.0 + ((double) hatchesWithoutPool * 2.0);
            poolWeight *= clusterUrgency;
        } else {
            // Zero when every hatchery has a pool within 75 blocks, however high the exponent is.
            poolWeight = 0.0;
        }
        if (poolWeight >= 10.0) {
            structureWeights.put(ZergStructurePresets.SPAWNING_POOL, poolWeight);
        }

        // Weight 5: Hydralisk Den Priority
        // Weight = (10 + (ticks_without_den / 200)) if pool exists AND den = 0 else 0.0
        double denWeight = (pools > 0 ? 1.0 : 0.0) * (10.0 + ((double) ticksSincePoolCreatedWithoutDen / 200.0)) * (dens == 0 ? 1.0 : 0.0);
        // The weight starts at exactly 10, so the den qualifies on the first call with a pool and
        // no den, and it gains 1 per 200 calls.
        if (denWeight >= 10.0) {
            structureWeights.put(ZergStructurePresets.HYDRALISK_DEN, denWeight);
        }

        // Weight 6: Hatchery Priority
        // Weight = 50 * (pop_ratio - larvae_penalty)
        double popRatio = (double) supply / (double) (maxSupply + 1); // Prevents division by zero
        // The penalty reaches its 0.8 cap at 16 larvae. For example, supply 30 and max 39 give a
        // ratio of 0.75; 4 larvae give 0.2, so 50 × 0.55 = 27.5.
        double larvaePenalty = Math.min(0.8, (double) larvae / 20.0);
        double hatchWeight = 50.0 * (popRatio - larvaePenalty);
        if (hatchWeight < 0.0) hatchWeight = 0.0;
        // threshold: planned structures must have weight >= 10.00
        if (hatchWeight >= 10.0) {
            structureWeights.put(ZergStructurePresets.HATCHERY, hatchWeight);
        }

        // Step 4: Do a roulette/weighted coin flip threshold selection
        double totalWeightSum = 0.0;
        for (double w : structureWeights.values()) {
            totalWeightSum += w;
        }

        // This happens when no structure reached weight 10; nothing is requested.
        if (totalWeightSum <= 0.0) {
            return; // no logical strategic considerations
        }

        // The roll is proportional to the weights, so each structure's chance matches its share
        // whatever order the map iterates in.
        double randomRoll = world.method_8409().method_43058() * totalWeightSum;
        double cumulativeSum = 0.0;
        ZergStructurePresets.ZergStructurePreset selectedPreset = null;

        for (Map.Entry<ZergStructurePresets.ZergStructurePreset, Double> entry : structureWeights.entrySet()) {
            cumulativeSum += entry.getValue();
            if (randomRoll <= cumulativeSum) {
                selectedPreset = entry.getKey();
                break;
            }
        }

        if (selectedPreset != null) {
            System.out.println("================ [HIVE MACRO CONSIDERATIONS] ================");
            // Log weighted scores & percentages
            for (Map.Entry<ZergStructurePresets.ZergStructurePreset, Double> entry : structureWeights.entrySet()) {
                double percentage = totalWeightSum > 0 ? (entry.getValue() / totalWeightSum) * 100.0 : 0;
                System.out.printf(" -> Structure: %-15s | Weight: %-6.2f | Probability: %.1f%%%n", 
                        entry.getKey().id(), entry.getValue(), percentage);
            }
            System.out.printf("[HIVE DECISION] Roll: %.2f/%.2f -> Winner: %s%n", randomRoll, totalWeightSum, selectedPreset.id());
            System.out.println("=============================================================");
            
            // At most one structure is requested per call.
            aiManager.requestStructure(selectedPreset, world, scanArea);
        }
    }
}
