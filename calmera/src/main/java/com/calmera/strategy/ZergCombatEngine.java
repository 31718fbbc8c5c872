/*
 * Decides each call between ordering an overlord egg when supply runs short, forcing combat morphs
 * when a known target is near a hatchery, topping up drones and the army, and moving army units.
 * It reads used and max supply from ZergPersistentState and counts living units and eggs in a
 * widened box around searchBox. When a target position is known, zerglings path to it and up to
 * two overlords are moved overhead; otherwise about one zergling in twenty per call is made a
 * scout. selectCombatUnitToMorph picks hydralisk or zergling, and the two target scanners return
 * the first matching entity found.
 */
package com.calmera.strategy;

import com.calmera.data.ZergHatchType;
import com.calmera.data.ZergPersistentState;
import com.calmera.entity.custom.DroneEntity;
import com.calmera.entity.custom.HydraliskEntity;
import com.calmera.entity.custom.OverlordEntity;
import com.calmera.entity.custom.StructureCoreEntity;
import com.calmera.entity.custom.ZergEggEntity;
import com.calmera.entity.custom.ZerglingEntity;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1439;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;

public class ZergCombatEngine {

    public void manageCombatOperations(class_3218 world, class_238 searchBox, class_2338 knownTargetPos, class_2338 primaryHatchery) {
        // Most unit and egg counts below use this box; only the idle-zergling recruitment uses the
        // smaller method_1014(100) box.
        class_238 macroSearchArea = searchBox.method_1014(300);
        ZergPersistentState persistentState = ZergPersistentState.get(world.method_8503());
        int currentSupply = persistentState.getUsedSupply();
        int maxSupply = persistentState.getMaxSupply();
        int availableSupply = maxSupply - currentSupply;

        // --- EMERGENCY DEFENSE MODE ---
        // Check if our hatcheries are under attack
        boolean isBaseUnderAttack = knownTargetPos != null && ZergAIManager.HATCHERY_POSITIONS.stream()
                .anyMatch(pos -> pos.method_10262(knownTargetPos) < 1600.0); // Within 40 blocks of any hatchery

        /// Check if supply is getting low or overlords are morphing
        long incubatingOverlords = world.method_8390(ZergEggEntity.class, macroSearchArea,
                egg -> egg.method_5805() && egg.getHatchType() == ZergHatchType.OVERLORD).size();

        // Example: at 20/26 supply, availableSupply is 6, so with no overlord egg incubating and
        // max under 200 an overlord is ordered. The early return also skips the defense morph and
        // all movement for this call. Once max reaches 200 this branch never fires, and the
        // supply-capped check below stops morphs instead.
        if ((availableSupply <= 8 || currentSupply >= maxSupply) && incubatingOverlords == 0 && maxSupply < 200) {
            System.out.println("[Zerg Combat Engine] Supply Blocked (" + currentSupply + "/" + maxSupply + "). Ordering Overlord Egg Morph!");
            ZergAIManager.attemptUnitEggMorph(world, primaryHatchery, ZergHatchType.OVERLORD);
            // No combat operations while supply-blocked
            return;
        }

        // --- BASE DEFENSE MODE at base ---
        if (isBaseUnderAttack) {
            // This branch does not return, so a second morph may still be ordered further down in
            // the same call.
            System.out.println("[Zerg Combat Engine] Emergency Defense Triggered! Forcing combat unit morphs!");
            // Priority morph combat units immediately if supply allows
            if (availableSupply >= 1) {
                ZergHatchType unitToMorph = selectCombatUnitToMorph(world, macroSearchArea, availableSupply);
                ZergAIManager.attemptUnitEggMorph(world, primaryHatchery, unitToMorph);
            }
        }

        // 1. Gather our combat army units
        List<ZerglingEntity> armyGroup = world.method_8390(ZerglingEntity.class, macroSearchArea,
                e -> e.method_5805() && e.getUnitRole() == ZerglingEntity.UnitRole.COMBAT);

        // Convert other idle units to combat automatically
        List<ZerglingEntity> idleZerglings = world.method_8390(ZerglingEntity.class, searchBox.method_1014(100),
                e -> e.method_5805() && e.getUnitRole() == ZerglingEntity.UnitRole.IDLE);
        // Recruited zerglings keep the COMBAT role after this call, so they are counted with
        // armyGroup from then on.
        for (ZerglingEntity idle : idleZerglings) {
            idle.setUnitRole(ZerglingEntity.UnitRole.COMBAT);
            armyGroup.add(idle);
        }

        List<OverlordEntity> armyOverlords = world.method_8390(OverlordEntity.class, macroSearchArea,
                class_1309::method_5805);

        long existingDrones = world.method_8390(DroneEntity.class, macroSearchArea, class_1309::method_5805).size();
        long incubatingDrones = world.method_8390(ZergEggEntity.class, macroSearchArea,
                egg -> egg.method_5805() && egg.getHatchType() == ZergHatchType.DRONE).size();
        long totalDroneCount = existingDrones + incubatingDrones;

        List<ZergEggEntity> incubatingZerglingEggs = world.method_8390(ZergEggEntity.class, macroSearchArea,
                egg -> egg.method_5805() && egg.getHatchType() == ZergHatchType.ZERGLING);

        // Each incubating zergling egg counts as two units. Example: 5 combat zerglings and 2 eggs
        // give 9.
        int projectedArmySize = armyGroup.size() + (incubatingZerglingEggs.size() * 2);
        // Example: maxSupply 30 gives 21, while maxSupply 14 gives 9, which the floor raises to
        // 12.
        int targetArmySize = Math.max(12, (int) (maxSupply * 0.70));

        // This is reached when max supply is 200 or more, or when an overlord egg is already
        // incubating. In the defense case, the morph above has already been ordered by this point.
        if (availableSupply < 1) {
            System.out.println("[Zerg Combat Engine] Supply Capped (" + currentSupply + "/" + maxSupply + "). Morphs halted.");
            return;
        }

        // A drone is ordered first while fewer than two exist or incubate; only otherwise is a
        // combat unit added, and only until the projected army reaches its target size.
        if (knownTargetPos != null) {
            // Ensure we keep at least 2 drones
            if (totalDroneCount < 2 && availableSupply >= 1) {
                ZergAIManager.attemptUnitEggMorph(world, primaryHatchery, ZergHatchType.DRONE);
            } else if (projectedArmySize < targetArmySize && availableSupply >= 1) {
                ZergHatchType unitToMorph = selectCombatUnitToMorph(world, macroSearchArea, availableSupply);
                ZergAIManager.attemptUnitEggMorph(world, primaryHatchery, unitToMorph);
            }

            // Move combat units to attack target
            for (ZerglingEntity ling : armyGroup) {
                // Zerglings path to the centre of the target block. A zergling with no current
                // target from method_5968 then looks for an enemy within 16 blocks of itself.
                ling.method_5942().method_6337(knownTargetPos.method_10263() + 0.5, knownTargetPos.method_10264(), knownTargetPos.method_10260() + 0.5, 1.33);
                if (ling.method_5968() == null) {
                    findLocalTargetForUnit(ling, world);
                }
            }

            // Move at most 2 overlords sequentially to hover over the target position at 12 blocks height
            int dispatchedOverlords = 0;
            // Overlords on a drop run are skipped and do not use up one of the two slots.
            for (OverlordEntity o : armyOverlords) {
                if (dispatchedOverlords >= 2) break;
                if (o.isExecutingDropRun()) continue;

                class_2338 targetOverhead = knownTargetPos.method_10086(12); // 12 blocks height
                // A new order is given only when method_6357 is true, there is no navigation
                // target, or the current target lies more than 8 blocks (squared distance 64) from
                // the overhead point.
                if (o.method_5942().method_6357() || o.method_5942().method_6355() == null ||
                        o.method_5942().method_6355().method_10262(targetOverhead) > 64) {

                    // Beyond 32 blocks the overlord is pushed along the unit direction scaled by
                    // 0.12 through method_18799 instead of pathing; within 32 blocks normal
                    // navigation is used.
                    double distSq = o.method_5707(targetOverhead.method_46558());
                    if (distSq > 32.0 * 32.0) {
                        class_243 dir = targetOverhead.method_46558().method_1020(o.method_19538()).method_1029();
                        o.method_18799(dir.method_1021(0.12));
                    } else {
                        o.method_5942().method_6337(targetOverhead.method_10263(), targetOverhead.method_10264(), targetOverhead.method_10260(), 1.2);
                    }
                }
                // The count rises even when no new order was given, so an overlord already on its
                // way still uses one of the two slots.
                dispatchedOverlords++;
            }

        } else {
            // Maintain at least 2 drones
            if (totalDroneCount < 2 && availableSupply >= 1) {
                ZergAIManager.attemptUnitEggMorph(world, primaryHatchery, ZergHatchType.DRONE);
            } else if (projectedArmySize < targetArmySize && availableSupply >= 1) {
                ZergHatchType unitToMorph = selectCombatUnitToMorph(world, macroSearchArea, availableSupply);
                ZergAIManager.attemptUnitEggMorph(world, primaryHatchery, unitToMorph);
            }

            for (ZerglingEntity ling : armyGroup) {
                // Each zergling in the army gets its own 5% roll per call, so a standing army
                // slowly shifts into the SCOUT role.
                if (world.field_9229.method_43057() < 0.05f) {
                    ling.setUnitRole(ZerglingEntity.UnitRole.SCOUT);
                }
            }
        }
    }

    /**
     * Returns HYDRALISK only when a living hydralisk_den structure is found, supply covers the
     * hydralisk cost, and hydralisks number fewer than one third of all living zerglings, whatever
     * their role. Example: 2 hydralisks and 7 zerglings gives 6 < 7, so HYDRALISK; 3 hydralisks
     * gives 9 < 7, false, so ZERGLING.
     */
    private ZergHatchType selectCombatUnitToMorph(class_3218 world, class_238 macroSearchArea, int availableSupply) {
        boolean hasHydraliskDen = !world.method_8390(StructureCoreEntity.class, macroSearchArea,
                e -> e.method_5805() && e.getPreset() != null && e.getPreset().id().equals("hydralisk_den")).isEmpty();

        if (hasHydraliskDen && availableSupply >= ZergHatchType.HYDRALISK.supplyCost) {
            long hydraliskCount = world.method_8390(HydraliskEntity.class, macroSearchArea, class_1309::method_5805).size();
            long zerglingCount = world.method_8390(ZerglingEntity.class, macroSearchArea, class_1309::method_5805).size();

            // Maintain at least 1 hydralisk per 3 zerglings
            if (hydraliskCount * 3 < zerglingCount) {
                return ZergHatchType.HYDRALISK;
            } else {
                return ZergHatchType.ZERGLING;
            }
        }
        return ZergHatchType.ZERGLING;
    }

    public class_2338 scanForLocalAnomalies(class_3218 world, class_238 searchBox) {
        List<class_1309> targets = world.method_8390(class_1309.class, searchBox.method_1014(150),
                e -> e.method_5805() && (e instanceof class_1657 || e instanceof class_1439 || e instanceof class_1646) &&
                        ZergEntityIntelClassifier.isValidThreat(e));

        if (!targets.isEmpty()) {
            // The first entity in query order is returned, not the nearest one; the result is null
            // when nothing matches.
            return targets.get(0).method_24515();
        }
        return null;
    }

    private void findLocalTargetForUnit(ZerglingEntity ling, class_3218 world) {
        List<class_1309> closeEnemies = world.method_8390(class_1309.class, new class_238(ling.method_24515()).method_1014(16),
                e -> e.method_5805() && (e instanceof class_1657 || e instanceof class_1439 || e instanceof class_1646) &&
                        ZergEntityIntelClassifier.isValidThreat(e));
        if (!closeEnemies.isEmpty()) {
            // Like the wide scan, this takes the first match within 16 blocks rather than the
            // closest.
            ling.method_5980(closeEnemies.get(0));
        }
    }
}
