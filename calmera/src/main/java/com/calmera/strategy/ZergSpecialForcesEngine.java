/*
 * Steers units holding the special-forces role. While fewer than 6 hydralisks and hydralisk eggs
 * are found after hydralisk tech, it asks ZergAIManager for a hydralisk egg morph. It then
 * promotes combat zerglings and hydralisks until 60% of each type, rounded down, hold the role.
 * With a danger point, the group first gathers at a staging spot 40 blocks from the danger toward
 * the hatchery, and pushes in and picks nearby targets only once its average position is near that
 * spot. Without one, units move between living structure cores. No state is kept, so the
 * gather-or-push choice is remade from positions on every call.
 */
package com.calmera.strategy;

import com.calmera.data.ZergHatchType;
import com.calmera.data.ZergPersistentState;
import com.calmera.entity.custom.HydraliskEntity;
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
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3532;

/**
 * Manages advanced tactical operations of high-tech Zerg units.
 * Handles role reassignment, logical group pathfinding staging, and area target locks.
 */
public class ZergSpecialForcesEngine {

    /**
     * Processes Special Forces operations (hydralisk morphing, role reassignment, grouping up and pushing).
     */
    public void manageSpecialForcesOperations(class_3218 world, class_238 searchBox, class_2338 primaryHatchery, class_2338 dangerPoint) {
        // This wider box is used for every unit and structure query below; only the egg query uses
        // a box grown by 100.
        class_238 macroSearchArea = searchBox.method_1014(300.0);

        // --- 0. MORPHING LOGIC FOR ADVANCED TECH UNITS ---
        ZergPersistentState techState = ZergPersistentState.get(world.method_8503());
        if (techState.hasTech("hydralisk")) {
            List<HydraliskEntity> existingHydras = world.method_8390(HydraliskEntity.class, macroSearchArea, class_1309::method_5805);
            List<ZergEggEntity> incubatingHydras = world.method_8390(ZergEggEntity.class, searchBox.method_1014(100.0),
                egg -> egg.method_5805() && egg.getHatchType() == ZergHatchType.HYDRALISK);

            // Eggs still incubating count toward the cap of 6, so further morphs are not requested
            // while earlier ones hatch.
            int projectedHydras = existingHydras.size() + incubatingHydras.size();
            if (projectedHydras < 6) {
                ZergAIManager.attemptUnitEggMorph(world, primaryHatchery, ZergHatchType.HYDRALISK);
            }
        }

        // --- 1. DYNAMISK REKLASSIFISERING AV ZERGLINGS ---
        List<ZerglingEntity> allCombatZerglings = world.method_8390(ZerglingEntity.class, macroSearchArea, l ->
            l.method_5805() && (l.getUnitRole() == ZerglingEntity.UnitRole.COMBAT || l.getUnitRole() == ZerglingEntity.UnitRole.SPECIAL_FORCES)
        );

        List<ZerglingEntity> sfZerglings = allCombatZerglings.stream().filter(l -> l.getUnitRole() == ZerglingEntity.UnitRole.SPECIAL_FORCES).toList();
        List<ZerglingEntity> regularZerglings = allCombatZerglings.stream().filter(l -> l.getUnitRole() == ZerglingEntity.UnitRole.COMBAT).toList();

        // The cast rounds down: 5 combat-capable zerglings give a target of 3, and 4 give 2. Units
        // are only ever promoted, never returned to COMBAT, so the share can sit above 60%.
        int targetSfZerglingCount = (int) (allCombatZerglings.size() * 0.60f);
        if (sfZerglings.size() < targetSfZerglingCount) {
            int toConvert = targetSfZerglingCount - sfZerglings.size();
            // The loop promotes from the front of the COMBAT list and stops early if there are
            // fewer regulars than needed.
            for (int i = 0; i < toConvert && i < regularZerglings.size(); i++) {
                regularZerglings.get(i).setUnitRole(ZerglingEntity.UnitRole.SPECIAL_FORCES);
            }
        }

        // --- 1.5 DYNAMISK REKLASSIFISERING AV HYDRALISKS ---
        List<HydraliskEntity> allCombatHydras = world.method_8390(HydraliskEntity.class, macroSearchArea, h ->
            h.method_5805() && (h.getUnitRole() == HydraliskEntity.UnitRole.COMBAT || h.getUnitRole() == HydraliskEntity.UnitRole.SPECIAL_FORCES)
        );

        List<HydraliskEntity> sfHydras = allCombatHydras.stream().filter(h -> h.getUnitRole() == HydraliskEntity.UnitRole.SPECIAL_FORCES).toList();
        List<HydraliskEntity> regularHydras = allCombatHydras.stream().filter(h -> h.getUnitRole() == HydraliskEntity.UnitRole.COMBAT).toList();

        int targetSfHydraCount = (int) (allCombatHydras.size() * 0.60f);
        if (sfHydras.size() < targetSfHydraCount) {
            int toConvert = targetSfHydraCount - sfHydras.size();
            for (int i = 0; i < toConvert && i < regularHydras.size(); i++) {
                regularHydras.get(i).setUnitRole(HydraliskEntity.UnitRole.SPECIAL_FORCES);
            }
        }

        // The lists are queried again because units promoted above are missing from the earlier
        // special-forces snapshots.
        sfZerglings = world.method_8390(ZerglingEntity.class, macroSearchArea, l ->
            l.method_5805() && l.getUnitRole() == ZerglingEntity.UnitRole.SPECIAL_FORCES
        );
        sfHydras = world.method_8390(HydraliskEntity.class, macroSearchArea, h ->
            h.method_5805() && h.getUnitRole() == HydraliskEntity.UnitRole.SPECIAL_FORCES
        );

        // Returning here also guarantees that count is above zero when the average position is
        // divided out below.
        if (sfZerglings.isEmpty() && sfHydras.isEmpty()) {
            return;
        }

        if (dangerPoint != null) {
            class_2338 stagingPos = calculateStagingPosition(world, primaryHatchery, dangerPoint, 40.0);
            double sumX = 0;
            double sumZ = 0;
            int count = sfZerglings.size() + sfHydras.size();
            for (ZerglingEntity z : sfZerglings) {
                sumX += z.method_23317();
                sumZ += z.method_23321();
            }
            for (HydraliskEntity h : sfHydras) {
                sumX += h.method_23317();
                sumZ += h.method_23321();
            }
            double avgX = sumX / count;
            double avgZ = sumZ / count;

            // The test is a 10-block square on X and Z around the staging spot; height is ignored.
            // Until the average falls inside it, every unit keeps heading to staging.
            boolean groupedUp = Math.abs(avgX - stagingPos.method_10263()) <= 10.0 && Math.abs(avgZ - stagingPos.method_10260()) <= 10.0;
            class_2338 targetPos = groupedUp ? dangerPoint : stagingPos;

            if (groupedUp) {
                System.out.println("[Zerg Special Forces] Grouped up at staging. Pushing into danger zone: " + dangerPoint.method_23854());
            } else {
                System.out.println("[Zerg Special Forces] Grouping up at staging coordinates: " + stagingPos.method_23854());
            }

            for (ZerglingEntity z : sfZerglings) {
                // The unit is sent to the centre of the block (+0.5). Zerglings move at 1.33 and
                // hydralisks at 1.10, so zerglings reach the spot first.
                z.method_5942().method_6337(targetPos.method_10263() + 0.5, targetPos.method_10264(), targetPos.method_10260() + 0.5, 1.33);
                // Only units without a current target (method_5968 null) get one assigned, and
                // only during the push.
                if (groupedUp && z.method_5968() == null) {
                    findLocalTargetForUnit(z, world);
                }
            }
            for (HydraliskEntity h : sfHydras) {
                h.method_5942().method_6337(targetPos.method_10263() + 0.5, targetPos.method_10264(), targetPos.method_10260() + 0.5, 1.10);
                if (groupedUp && h.method_5968() == null) {
                    findLocalTargetForHydra(h, world);
                }
            }
        } else {
            List<StructureCoreEntity> structures = world.method_8390(StructureCoreEntity.class, macroSearchArea, s -> s.method_5805());
            if (structures.isEmpty()) return;

            for (ZerglingEntity z : sfZerglings) {
                // A unit gets a new destination when method_6357 is true or when method_43048(100)
                // returns 0. The structure is drawn independently for each unit.
                if (z.method_5942().method_6357() || world.field_9229.method_43048(100) == 0) {
                    // The list is known to be non-empty here, so the bound passed to method_43048
                    // is positive.
                    StructureCoreEntity targetStruct = structures.get(world.field_9229.method_43048(structures.size()));
                    z.method_5942().method_6337(targetStruct.method_23317() + 0.5, targetStruct.method_23318(), targetStruct.method_23321() + 0.5, 1.0);
                }
            }
            for (HydraliskEntity h : sfHydras) {
                if (h.method_5942().method_6357() || world.field_9229.method_43048(100) == 0) {
                    StructureCoreEntity targetStruct = structures.get(world.field_9229.method_43048(structures.size()));
                    h.method_5942().method_6337(targetStruct.method_23317() + 0.5, targetStruct.method_23318(), targetStruct.method_23321() + 0.5, 1.0);
                }
            }
        }
    }

    /**
     * Places a point distanceAway blocks from the danger point along the line toward the hatchery.
     * Example: a hatchery at X 100, Z 0 and a danger point at X 0, Z 0 give a direction of (1, 0)
     * and a staging X of 40, Z 0.
     */
    private class_2338 calculateStagingPosition(class_3218 world, class_2338 hatcheryPos, class_2338 dangerPos, double distanceAway) {
        // With no hatchery, the offset (10, 0, 10) makes the staging spot lie diagonally toward +X
        // and +Z.
        if (hatcheryPos == null) {
            hatcheryPos = dangerPos.method_10069(10, 0, 10);
        }

        double dx = hatcheryPos.method_10263() - dangerPos.method_10263();
        double dz = hatcheryPos.method_10260() - dangerPos.method_10260();

        double length = Math.sqrt(dx * dx + dz * dz);
        // If the hatchery and danger share X and Z, the direction would divide by zero, so +X is
        // used instead.
        if (length == 0) {
            dx = 1.0;
            dz = 0.0;
            length = 1.0;
        }

        double normalizedDx = dx / length;
        double normalizedDz = dz / length;

        int stagingX = class_3532.method_15357(dangerPos.method_10263() + normalizedDx * distanceAway);
        int stagingZ = class_3532.method_15357(dangerPos.method_10260() + normalizedDz * distanceAway);

        // Only X and Z are computed here. The danger point's Y is passed in, and the returned
        // position comes from method_8598 with the given heightmap type for that column.
        class_2338 stagingTop = world.method_8598(
            class_2902.class_2903.field_13202,
            new class_2338(stagingX, dangerPos.method_10264(), stagingZ)
        );

        return stagingTop;
    }

    /**
     * Looks within a box grown by 16 around the zergling for live entities that pass isValidThreat
     * and match one of three classes. The first in query order is taken, not the nearest.
     */
    private void findLocalTargetForUnit(ZerglingEntity ling, class_3218 world) {
        List<class_1309> closeEnemies = world.method_8390(
            class_1309.class,
            new class_238(ling.method_24515()).method_1014(16.0),
            e -> e.method_5805() && ZergEntityIntelClassifier.isValidThreat(e) &&
                    (e instanceof class_1657 || e instanceof class_1439 || e instanceof class_1646)
        );
        if (!closeEnemies.isEmpty()) {
            ling.method_5980(closeEnemies.get(0));
        }
    }

    /**
     * This is the same search as for zerglings but over a box grown by 20, giving hydralisks a
     * wider pick.
     */
    private void findLocalTargetForHydra(HydraliskEntity hydra, class_3218 world) {
        List<class_1309> closeEnemies = world.method_8390(
            class_1309.class,
            new class_238(hydra.method_24515()).method_1014(20.0),
            e -> e.method_5805() && ZergEntityIntelClassifier.isValidThreat(e) &&
                    (e instanceof class_1657 || e instanceof class_1439 || e instanceof class_1646)
        );
        if (!closeEnemies.isEmpty()) {
            hydra.method_5980(closeEnemies.get(0));
        }
    }
}
