package com.calmera.strategy;

import com.calmera.data.ZergHatchType;
import com.calmera.entity.custom.DroneEntity;
import com.calmera.entity.custom.ZergEggEntity;
import com.calmera.entity.custom.ZerglingEntity;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1439;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_3218;

/**
 * ZergCombatEngine - the tactical operations division of the AI Hive Commander.
 *
 * Executes combat operations:
 * - Recruits idle zerglings into the combat squad.
 * - When a target is known, produces zerglings (or drones while the drone quota is unmet)
 *   and marshals the squad towards the target.
 * - When no target is known, rotates some combat units into scouting.
 */
public class ZergCombatEngine {

    /**
     * Executes combat operations: manages zergling combat squadrons, unit production
     * and scouting rotation.
     */
    public void manageCombatOperations(
            class_3218 world,
            class_238 scanArea,
            class_2338 knownEnemyStructurePos,
            class_2338 primaryHatcheryPos
    ) {
        // The squad is gathered over an area grown by 300, while recruitment and egg counts use
        // 100, so distant combat units are still counted and marshaled.
        class_238 macroScanArea = scanArea.method_1014(300.0);
        List<ZerglingEntity> combatSquad = world.method_8390(
                ZerglingEntity.class, macroScanArea,
                z -> z.method_5805() && z.getUnitRole() == ZerglingEntity.UnitRole.COMBAT
        );

        // Recruit idle zerglings into combat line
        List<ZerglingEntity> idleZerglings = world.method_8390(
                ZerglingEntity.class, scanArea.method_1014(100.0),
                z -> z.method_5805() && z.getUnitRole() == ZerglingEntity.UnitRole.IDLE
        );
        // Recruits are added to the same list, so this call counts them toward the military total
        // and gives them path orders.
        for (ZerglingEntity z : idleZerglings) {
            z.setUnitRole(ZerglingEntity.UnitRole.COMBAT);
            combatSquad.add(z);
            System.out.println("[Zerg Combat Component] Recruited idle Zergling at " + z.method_24515().method_23854() + " into strike squad.");
        }

        // PHASE 2: STATE-DRIVEN UNIT PRODUCTION (BASED ON OBSERVATION)
        if (knownEnemyStructurePos != null) {
            List<ZergEggEntity> nearbyEggs = world.method_8390(
                    ZergEggEntity.class, scanArea.method_1014(100.0),
                    e -> e.method_5805() && e.getHatchType() == ZergHatchType.ZERGLING
            );

            // Require at least 6 drones (working + incubating) before producing military units
            long activeDroneCount = world.method_8390(
                    DroneEntity.class, macroScanArea,
                    d -> d.method_5805() && d.getDroneRole() == DroneEntity.DroneRole.WORKER
            ).size();
            long incubatingDroneCount = world.method_8390(
                    ZergEggEntity.class, scanArea.method_1014(100.0),
                    e -> e.method_5805() && e.getHatchType() == ZergHatchType.DRONE
            ).size();
            // Worker drones are counted over the 300 area and drone eggs over the 100 area. For
            // example, 4 workers and 1 drone egg make 5, so a drone is morphed instead of a
            // zergling. At or above 6, a zergling is morphed only while the squad size plus twice
            // the zergling eggs is under 12; 8 units and 2 eggs give 12, so nothing is morphed.
            boolean economicallySafe = (activeDroneCount + incubatingDroneCount) >= 6;

            // Each incubating zergling egg counts as two zerglings
            int effectiveMilitaryCount = combatSquad.size() + (nearbyEggs.size() * 2);

            // Check if drone quota is met before producing military units
            if (economicallySafe && effectiveMilitaryCount < 12) {
                // Drone quota met: morph military units (Zerglings)
                ZergAIManager.attemptUnitEggMorph(world, primaryHatcheryPos, ZergHatchType.ZERGLING);
            } else if (!economicallySafe) {
                System.out.println("[Zerg Combat Component] Army production stalled — drone quota not met (" + (activeDroneCount + incubatingDroneCount) + "/6).");
                // Below the quota a drone is requested whatever the military count is, yet the
                // squad still marches below.
                ZergAIManager.attemptUnitEggMorph(world, primaryHatcheryPos, ZergHatchType.DRONE);
            }

            System.out.println("[Zerg Combat Component] Marshaling strike squad of size " + combatSquad.size() + " to attack vector: " + knownEnemyStructurePos.method_23854());
            // Each call re-issues the path order to the block centre (+0.5 on x and z) at speed
            // 1.33.
            for (ZerglingEntity zergling : combatSquad) {
                // Pathfind all zerglings to the target location (no teleporting)
                zergling.method_5942().method_6337(
                        knownEnemyStructurePos.method_10263() + 0.5,
                        knownEnemyStructurePos.method_10264(),
                        knownEnemyStructurePos.method_10260() + 0.5,
                        1.33
                );

                // Immediate local target aggro check for physically walking zerglings
                if (zergling.method_5968() == null) {
                    // Only units without a current target run the local check, so existing targets
                    // are kept.
                    findLocalTargetForUnit(zergling, world);
                }
            }
        } else {
            // PHASE 3: TACTICAL DISTRIBUTED SCOUTING CONFIGURATION
            // Because there is no known enemy structure, cycle some combat units into SCOUT mode (5% rotation chance)
            for (ZerglingEntity z : combatSquad) {
                // Each unit rolls on its own every call; a squad of 20 loses about one unit per
                // call on average. Scouts drop out of the next call's COMBAT filter.
                if (world.field_9229.method_43057() < 0.05f) {
                    z.setUnitRole(ZerglingEntity.UnitRole.SCOUT);
                }
            }
        }
    }

    /**
     * Scans the surrounding area for a valid threat and returns its position, or null if none is found.
     */
    public class_2338 scanForLocalAnomalies(class_3218 world, class_238 scanArea) {
        List<class_1309> nearby = world.method_8390(
                class_1309.class, scanArea.method_1014(150.0),
                e -> e.method_5805() && (e instanceof class_1657 || e instanceof class_1439 || e instanceof class_1646) && ZergEntityIntelClassifier.isValidThreat(e)
        );
        if (!nearby.isEmpty()) {
            // This is the first match in list order, not the nearest threat. Null means nothing
            // qualified.
            return nearby.get(0).method_24515();
        }
        return null;
    }

    /**
     * Targets the first valid threat within 16 blocks of the zergling, if any.
     */
    private void findLocalTargetForUnit(ZerglingEntity zergling, class_3218 world) {
        List<class_1309> closeEnemies = world.method_8390(
                class_1309.class, new class_238(zergling.method_24515()).method_1014(16.0),
                e -> e.method_5805() && (e instanceof class_1657 || e instanceof class_1439 || e instanceof class_1646) && ZergEntityIntelClassifier.isValidThreat(e)
        );
        if (!closeEnemies.isEmpty()) {
            // The first match in the 16-block box is taken, not the nearest.
            zergling.method_5980(closeEnemies.get(0));
        }
    }
}
