package com.calmera.strategy;

import com.calmera.data.ZergHatchType;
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

public class ZergCombatEngine {

    /**
     * Coordinates combat operations, army scaling logistics, and offensive aggregations.
     */
    public void manageCombatOperations(class_3218 world,
                                       class_238 searchBox,
                                       class_2338 knownTargetPos,
                                       class_2338 primaryHatchery) {

        // Compile all active combat-ready units within 300 blocks of the search area
        class_238 macroSearchArea = searchBox.method_1014(300);
        List<ZerglingEntity> armyGroup = world.method_8390(ZerglingEntity.class, macroSearchArea,
                zergling -> zergling.method_5805() && zergling.getUnitRole() == ZerglingEntity.UnitRole.COMBAT);

        // Grab idle units near the search area that can be re-assigned to combat
        List<ZerglingEntity> idleZerglings = world.method_8390(ZerglingEntity.class, searchBox.method_1014(100),
                zergling -> zergling.method_5805() && zergling.getUnitRole() == ZerglingEntity.UnitRole.IDLE);

        // Recruits get the COMBAT role, so on later calls the combat query finds them instead of
        // the idle query.
        for (ZerglingEntity idle : idleZerglings) {
            idle.setUnitRole(ZerglingEntity.UnitRole.COMBAT);
            armyGroup.add(idle);
            System.out.println("[Zerg Combat Component] Recruited idle Zergling at " + idle.method_24515().method_23854() + " into strike squad.");
        }

        if (knownTargetPos != null) {
            // Track pending egg allocations to scale up attack wings
            List<ZergEggEntity> incubatingEggs = world.method_8390(ZergEggEntity.class, searchBox.method_1014(100),
                    egg -> egg.method_5805() && egg.getHatchType() == ZergHatchType.ZERGLING);

            // Each ZERGLING egg counts as two units. Eight units and two eggs project 12, so no
            // new egg is requested.
            int projectedArmySize = armyGroup.size() + (incubatingEggs.size() * 2);
            if (projectedArmySize < 12) {
                ZergAIManager.attemptUnitEggMorph(world, primaryHatchery, ZergHatchType.ZERGLING);
            }

            // Coordinate assault pathway toward the known target position
            System.out.println("[Zerg Combat Component] Marshaling strike squad of size " + armyGroup.size() + " to attack vector: " + knownTargetPos.method_23854());

            for (ZerglingEntity ling : armyGroup) {
                // Every army unit is sent, including units that already have a target, to the
                // block position offset by 0.5 on the first and third coordinates.
                ling.method_5942().method_6337(
                        knownTargetPos.method_10263() + 0.5,
                        knownTargetPos.method_10264(),
                        knownTargetPos.method_10260() + 0.5,
                        1.33 // Highly aggressive assault movement speed
                );

                // Pick a nearby enemy if the unit has no target yet
                if (ling.method_5968() == null) {
                    findLocalTargetForUnit(ling, world);
                }
            }
        } else {
            // With no known target, occasionally send combat units scouting
            for (ZerglingEntity ling : armyGroup) {
                // Each unit has its own 5% chance per call to switch to SCOUT, so with 20 units
                // about one leaves per call.
                if (world.field_9229.method_43057() < 0.05f) {
                    ling.setUnitRole(ZerglingEntity.UnitRole.SCOUT);
                }
            }
        }
    }

    /**
     * Scans the surrounding area for potential combat contacts.
     */
    public class_2338 scanForLocalAnomalies(class_3218 world, class_238 searchBox) {
        // Only three entity classes pass the first check, and the threat check then filters those
        // further.
        List<class_1309> targets = world.method_8390(class_1309.class, searchBox.method_1014(150),
                e -> {
                    if (!e.method_5805()) return false;
                    if (!(e instanceof class_1657 || e instanceof class_1439 || e instanceof class_1646)) return false;
                    return ZergEntityIntelClassifier.isValidThreat(e);
                });

        // Returns the first match in query order, not necessarily the nearest, and null when
        // nothing qualifies.
        if (!targets.isEmpty()) {
            // Returns the position of the first contact found
            return targets.get(0).method_24515();
        }
        return null;
    }

    private void findLocalTargetForUnit(ZerglingEntity ling, class_3218 world) {
        // Same filter as scanForLocalAnomalies, but within 16 of the unit's block position.
        List<class_1309> closeEnemies = world.method_8390(class_1309.class, new class_238(ling.method_24515()).method_1014(16),
                e -> {
                    if (!e.method_5805()) return false;
                    if (!(e instanceof class_1657 || e instanceof class_1439 || e instanceof class_1646)) return false;
                    return ZergEntityIntelClassifier.isValidThreat(e);
                });

        if (!closeEnemies.isEmpty()) {
            ling.method_5980(closeEnemies.get(0));
        }
    }
}
