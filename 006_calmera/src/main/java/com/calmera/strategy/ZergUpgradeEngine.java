/*
 * Picks one evolutionary upgrade to start researching and starts it on an idle building of the
 * kind that upgrade needs. evaluateUpgrades counts the living Zerglings and Hydralisks near the
 * search area and turns them into melee and ranged shares. It then weights every upgrade that is
 * still open, not already in progress and has an idle structure, through computeWeight. A weighted
 * random roll picks the winner, the choice is printed to the console, and findIdleStructure is
 * called again to get the building that should start the research.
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

/**
 * Zerg Upgrade Engine — evaluates and initiates evolutionary research based on dynamic considerations.
 * Weights unit-specific upgrades by the share of Zerglings and Hydralisks in the nearby army
 * and by the levels still left to research.
 */
public class ZergUpgradeEngine {

    private static final double CARAPACE_BASE_WEIGHT = 60.0;
    private static final double MELEE_MAX_WEIGHT = 40.0;
    private static final double RANGED_MAX_WEIGHT = 40.0;
    private static final double METABOLIC_BASE_WEIGHT = 30.0;
    private static final double HARDENED_BASE_WEIGHT = 25.0;
    private static final double GROOVED_BASE_WEIGHT = 25.0;
    private static final double MUSCULAR_BASE_WEIGHT = 20.0;
    private static final double PNEUMATIZED_BASE_WEIGHT = 10.0;
    private static final double MINIMUM_WEIGHT_THRESHOLD = 1.0;

    private static final class_238 GLOBAL_BOX = new class_238(-30_000_000, -30_000_000, -30_000_000, 30_000_000, 30_000_000, 30_000_000);

    public void evaluateUpgrades(class_3218 serverWorld, class_238 searchBox) {
        ZergPersistentState techState = ZergPersistentState.get(serverWorld.method_8503());
        ZergUpgrade upgrades = ZergUpgrade.get(serverWorld);

        // Count living army units in the search box expanded by 300 blocks
        class_238 scanBox = searchBox.method_1014(300.0);
        int zerglings = serverWorld.method_8390(
                ZerglingEntity.class,
                scanBox,
                e -> e.method_5805()
        ).size();
        int hydralisks = serverWorld.method_8390(
                HydraliskEntity.class,
                scanBox,
                e -> e.method_5805()
        ).size();

        // Armed units count (prevent division by zero, min 1 to treat as baseline)
        int armyTotal = Math.max(1, zerglings + hydralisks);
        // With no units at all, armyTotal is clamped to 1, so both ratios are 0 and the
        // unit-specific upgrades get no weight. With 6 Zerglings and 2 Hydralisks, the ratios are
        // 0.75 and 0.25.
        double meleeRatio = (double) zerglings / armyTotal;
        double rangedRatio = (double) hydralisks / armyTotal;

        // Weighted Probability Calculation
        Map<ZergUpgradeType, Double> weights = new HashMap<>();

        for (ZergUpgradeType type : ZergUpgradeType.values()) {
            UpgradeStatus status = ZergUpgradeLogic.getUpgradeStatus(type, upgrades, techState, serverWorld);

            // Finished and locked upgrades drop out before the more costly world scans below run.
            if (status.type == UpgradeStatus.Type.RESEARCHED || status.type == UpgradeStatus.Type.NOT_AVAILABLE) {
                continue;
            }

            if (StructureCoreEntity.isUpgradeBeingResearched(serverWorld, type)) {
                continue;
            }

            // Check that a matching structure exists and is idle
            StructureCoreEntity structure = findIdleStructure(serverWorld, type.requiredStructure);
            // An upgrade with no idle matching structure is left out of the roll, so the winner
            // can always be started, unless that structure becomes busy before the second lookup.
            if (structure == null) {
                continue; // No idle structure available
            }

            // Calculate complete probability weight
            int currentLevel = upgrades.getLevel(type);
            double levelsRemaining = type.maxLevel - currentLevel;
            // The share of levels still left lowers the weight as research goes on. For example,
            // maxLevel 3 at level 1 gives 2/3, so CARAPACE weighs 60 × 2/3 = 40.
            double levelFraction = levelsRemaining / (double) type.maxLevel;

            double weight = computeWeight(type, meleeRatio, rangedRatio, zerglings, hydralisks, levelFraction);
            // Weights under 1 are dropped, which removes unit-specific upgrades whose unit type is
            // missing, since those weigh 0.
            if (weight >= MINIMUM_WEIGHT_THRESHOLD) {
                weights.put(type, weight);
            }
        }

        if (weights.isEmpty()) {
            return;
        }

        // Roll & select winner
        double totalWeight = weights.values().stream().mapToDouble(Double::doubleValue).sum();
        // The roll lies in [0, totalWeight), and each entry owns a slice of that range as wide as
        // its weight. With weights 40 and 20, a roll of 45 passes the first cumulative value of 40
        // and lands on the second entry at 60. HashMap order is not fixed, but each upgrade's
        // chance stays weight / total.
        double roll = serverWorld.method_8409().method_43058() * totalWeight;
        double cumulative = 0.0;
        ZergUpgradeType chosen = null;

        for (Map.Entry<ZergUpgradeType, Double> entry : weights.entrySet()) {
            cumulative += entry.getValue();
            if (roll <= cumulative) {
                chosen = entry.getKey();
                break;
            }
        }

        System.out.println("============= [HIVE UPGRADE CONSIDERATIONS] =============");
        System.out.printf("  Army: %d Zerglings (%.0f%%), %d Hydralisks (%.0f%%)%n",
                zerglings, meleeRatio * 100.0, hydralisks, rangedRatio * 100.0);
        for (Map.Entry<ZergUpgradeType, Double> entry : weights.entrySet()) {
            double pct = totalWeight > 0 ? (entry.getValue() / totalWeight) * 100.0 : 0.0;
            System.out.printf("  -> Upgrade: %-22s | Weight: %-6.2f | Probability: %.1f%%%n",
                    entry.getKey().id, entry.getValue(), pct);
        }
        System.out.printf("[HIVE UPGRADE DECISION] Roll: %.2f/%.2f -> Winner: %s%n",
                roll, totalWeight, chosen != null ? chosen.id : "none");
        System.out.println("=========================================================");

        if (chosen == null) return;

        // Find the structure again to commence research
        StructureCoreEntity structure = findIdleStructure(serverWorld, chosen.requiredStructure);
        if (structure == null) return;

        // Success is logged only when startResearch reports that the research actually began.
        boolean started = structure.startResearch(chosen);
        if (started) {
            System.out.println("[HIVE UPGRADE] Research initiated: " + chosen.id +
                    " on structure " + chosen.requiredStructure +
                    " at " + structure.method_24515().method_23854());
        }
    }

    private double computeWeight(ZergUpgradeType type, double meleeRatio, double rangedRatio,
                                 int zerglings, int hydralisks, double levelFraction) {
        // CARAPACE, MELEE and RANGED shrink as their levels fill up. The one-level unit upgrades
        // follow the matching army share and drop to 0 without that unit. PNEUMATIZED_CARAPACE is
        // always a flat 10. With 6 Zerglings and 2 Hydralisks, METABOLIC_BOOST weighs 30 × 0.75 =
        // 22.5 and GROOVED_SPINES weighs 25 × 0.25 = 6.25.
        return switch (type) {
            case CARAPACE -> CARAPACE_BASE_WEIGHT * levelFraction;
            case MELEE -> MELEE_MAX_WEIGHT * meleeRatio * levelFraction;
            case RANGED -> RANGED_MAX_WEIGHT * rangedRatio * levelFraction;
            case METABOLIC_BOOST -> zerglings > 0 ? METABOLIC_BASE_WEIGHT * meleeRatio : 0.0;
            case HARDENED_CARAPACE -> zerglings > 0 ? HARDENED_BASE_WEIGHT * meleeRatio : 0.0;
            case GROOVED_SPINES -> hydralisks > 0 ? GROOVED_BASE_WEIGHT * rangedRatio : 0.0;
            case MUSCULAR_AUGMENTS -> hydralisks > 0 ? MUSCULAR_BASE_WEIGHT * rangedRatio : 0.0;
            case PNEUMATIZED_CARAPACE -> PNEUMATIZED_BASE_WEIGHT;
        };
    }

    private StructureCoreEntity findIdleStructure(class_3218 serverWorld, String requiredStructureId) {
        // The search box spans ±30,000,000 on every axis, so cores anywhere in the loaded world
        // qualify. Only cores whose preset id matches and that have no active research are kept.
        List<StructureCoreEntity> candidates = serverWorld.method_8390(
                StructureCoreEntity.class,
                GLOBAL_BOX,
                core -> core.getPreset() != null
                        && core.getPreset().id().equals(requiredStructureId)
                        && !core.method_31481()
                        && core.getActiveResearch() == null
        );
        // The first match in list order is returned, and null tells callers that no building is
        // free.
        return candidates.isEmpty() ? null : candidates.get(0);
    }
}
