/*
 * Picks one Zerg upgrade to start researching, using a weighted random draw. evaluateUpgrades
 * counts living zerglings and hydralisks near the search box. It then filters every upgrade type
 * by its ZergUpgradeLogic status, by whether it is already being researched, and by whether an
 * idle structure exists for it. The remaining types are weighted by army mix through
 * computeWeight. After one roll, the method prints its considerations to standard output and asks
 * the winner's structure to start research, looking that structure up again through
 * findIdleStructure.
 */
package com.calmera.strategy;

import com.calmera.data.ZergPersistentState;
import com.calmera.entity.custom.HydraliskEntity;
import com.calmera.entity.custom.StructureCoreEntity;
import com.calmera.entity.custom.ZerglingEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_238;
import net.minecraft.class_3218;

public class ZergUpgradeEngine {
    // Weights for upgrade selection based on the unit types and their roles.
    private static final double CARAPACE_BASE_WEIGHT = 60.0;
    private static final double MELEE_MAX_WEIGHT = 40.0;
    private static final double RANGED_MAX_WEIGHT = 40.0;
    private static final double METABOLIC_BASE_WEIGHT = 30.0;
    private static final double HARDENED_BASE_WEIGHT = 25.0;
    private static final double GROOVED_BASE_WEIGHT = 25.0;
    private static final double MUSCULAR_BASE_WEIGHT = 20.0;
    private static final double ANCILLARY_BASE_WEIGHT = 25.0;
    private static final double PNEUMATIZED_BASE_WEIGHT = 10.0;

    /**
     * Types whose weight falls below this are left out of the draw, which drops every zero weight,
     * such as a unit-specific upgrade with none of its units present.
     */
    private static final double MINIMUM_WEIGHT_THRESHOLD = 1.0;

    /**
     * Spans plus or minus 30,000,000 on each axis so the structure search covers the whole world
     * rather than a region.
     */
    private static final class_238 GLOBAL_BOX = new class_238(-30_000_000, -30_000_000, -30_000_000,
                                                 30_000_000, 30_000_000, 30_000_000);

    public void evaluateUpgrades(class_3218 world, class_238 searchBox) {
        ZergPersistentState techState = ZergPersistentState.get(world.method_8503());
        ZergUpgrade upgrades = ZergUpgrade.get(world);

        // Units are counted in the search box grown by 300 blocks on every side, not in the box
        // itself.
        class_238 validationBox = searchBox.method_1014(300.0);

        int zerglingCount = world.method_8390(ZerglingEntity.class, validationBox, e -> e.method_5805()).size();
        int hydraliskCount = world.method_8390(HydraliskEntity.class, validationBox, e -> e.method_5805()).size();

        // Clamping the divisor to 1 keeps both ratios at 0 when no units are found, instead of
        // dividing by zero; with 6 zerglings and 2 hydralisks the ratios are 0.75 and 0.25.
        int totalAirUnits = Math.max(1, zerglingCount + hydraliskCount);
        double ratioZerg = (double) zerglingCount / (double) totalAirUnits;
        double ratioHydra = (double) hydraliskCount / (double) totalAirUnits;

        Map<ZergUpgradeType, Double> weightedMap = new HashMap<>();

        for (ZergUpgradeType type : ZergUpgradeType.values()) {
            UpgradeStatus status = ZergUpgradeLogic.getUpgradeStatus(type, upgrades, techState, world);
            if (status.type == UpgradeStatus.Type.RESEARCHED || status.type == UpgradeStatus.Type.NOT_AVAILABLE) {
                continue;
            }

            if (StructureCoreEntity.isUpgradeBeingResearched(world, type)) {
                continue;
            }

            // A type is only weighted if some structure with its required preset id exists and has
            // no active research.
            StructureCoreEntity structure = findIdleStructure(world, type.requiredStructure);
            if (structure == null) {
                continue;
            }

            double maxLvls = (double) type.maxLevel;
            double curLvl = (double) upgrades.getLevel(type);
            // Fraction of levels still to gain: with max 3 and current level 1 the bias is 2/3, so
            // CARAPACE weighs 60 * 2/3 = 40.
            double levelBias = (maxLvls - curLvl) / maxLvls;
            double calculatedWeight = computeWeight(type, ratioZerg, ratioHydra, zerglingCount, hydraliskCount, levelBias);
            if (calculatedWeight >= MINIMUM_WEIGHT_THRESHOLD) {
                weightedMap.put(type, calculatedWeight);
            }
        }

        if (weightedMap.isEmpty()) {
            return;
        }

        double aggregateWeight = weightedMap.values().stream().mapToDouble(Double::doubleValue).sum();
        // Roulette selection: a random fraction of the total picks the first entry, in map
        // iteration order, whose running sum reaches it; with weights 40 then 10, a roll of 45
        // lands on the second.
        double thresholdRoll = world.method_8409().method_43058() * aggregateWeight;
        double cumulativeValue = 0.0;

        ZergUpgradeType selection = null;
        for (Map.Entry<ZergUpgradeType, Double> entry : weightedMap.entrySet()) {
            cumulativeValue += entry.getValue();
            if (thresholdRoll <= cumulativeValue) {
                selection = entry.getKey();
                break;
            }
        }

        System.out.println("============= [HIVE UPGRADE CONSIDERATIONS] =============");
        System.out.printf("  Army: %d Zerglings (%.0f%%), %d Hydralisks (%.0f%%)%n",
            zerglingCount, ratioZerg * 100, hydraliskCount, ratioHydra * 100);
        for (Map.Entry<ZergUpgradeType, Double> entry : weightedMap.entrySet()) {
            double pct = aggregateWeight > 0 ? (entry.getValue() / aggregateWeight) * 100.0 : 0.0;
            System.out.printf("  -> Upgrade: %-22s | Weight: %-6.2f | Probability: %.1f%%%n",
                entry.getKey().id, entry.getValue(), pct);
        }
        System.out.printf("[HIVE UPGRADE DECISION] Roll: %.2f/%.2f -> Winner: %s%n",
            thresholdRoll, aggregateWeight, (selection != null ? selection.id : "none"));
        System.out.println("=========================================================");

        if (selection == null) {
            return;
        }

        // The structure is fetched again for the winning type instead of reusing the one found
        // while filtering.
        StructureCoreEntity structure = findIdleStructure(world, selection.requiredStructure);
        if (structure == null) {
            return;
        }

        // Success is logged only when startResearch reports that research began; a false result
        // ends the call without output.
        boolean ok = structure.startResearch(selection);
        if (ok) {
            System.out.println("[HIVE UPGRADE] Research initiated: " + selection.id +
                " on structure " + selection.requiredStructure +
                " at " + structure.method_24515().method_23854());
        }
    }

    /**
     * Leveled upgrades scale by levelBias, while unlock upgrades ignore it and scale only by the
     * share of their unit type; PNEUMATIZED_CARAPACE stays at 10. With 75% zerglings,
     * METABOLIC_BOOST weighs 30 * 0.75 = 22.5.
     */
    private double computeWeight(ZergUpgradeType type, double ratioZerg, double ratioHydra,
                                int countZerg, int countHydra, double levelBias) {
        return switch (type) {
            case CARAPACE -> CARAPACE_BASE_WEIGHT * levelBias;
            case MELEE -> MELEE_MAX_WEIGHT * ratioZerg * levelBias;
            case RANGED -> RANGED_MAX_WEIGHT * ratioHydra * levelBias;
            case METABOLIC_BOOST -> countZerg > 0 ? (METABOLIC_BASE_WEIGHT * ratioZerg) : 0;
            case HARDENED_CARAPACE -> countZerg > 0 ? (HARDENED_BASE_WEIGHT * ratioZerg) : 0;
            case GROOVED_SPINES -> countHydra > 0 ? (GROOVED_BASE_WEIGHT * ratioHydra) : 0;
            case MUSCULAR_AUGMENTS -> countHydra > 0 ? (MUSCULAR_BASE_WEIGHT * ratioHydra) : 0;
            case ANCILLARY_CARAPACE -> countHydra > 0 ? (ANCILLARY_BASE_WEIGHT * ratioHydra) : 0;
            case PNEUMATIZED_CARAPACE -> PNEUMATIZED_BASE_WEIGHT;
        };
    }

    /**
     * Returns the first StructureCoreEntity anywhere in the world that has the given preset id,
     * passes the method_31481 check and has no active research, or null when none matches.
     */
    private StructureCoreEntity findIdleStructure(class_3218 world, String requiredStructureId) {
        List<StructureCoreEntity> matches = world.method_8390(StructureCoreEntity.class, GLOBAL_BOX,
            core -> core.getPreset() != null &&
                    core.getPreset().id().equals(requiredStructureId) &&
                    !core.method_31481() &&
                    core.getActiveResearch() == null);
        return matches.isEmpty() ? null : matches.get(0);
    }
}
