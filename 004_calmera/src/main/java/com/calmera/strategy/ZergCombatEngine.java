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

/**
 * Runs one macro and army decision pass per call. Morph orders go through ZergAIManager, and
 * several early returns end the pass.
 */
public class ZergCombatEngine {
    
    // Drone count the peaceful state saturates before switching to army morphs
    private static final int MAX_DRONE_CAP = 16;

    /**
     * Executes offensive combat personnel management and macro morphing decisions.
     */
    public void manageCombatOperations(class_3218 world, class_238 searchBox, class_2338 knownTargetPos, class_2338 primaryHatchery) {
        // All unit, egg and den counts use this box, which is the search box grown by 300 blocks
        // on each side.
        class_238 macroSearchArea = searchBox.method_1014(300.0);
        
        // --- PRIORITY 1: OVERLORD SUPPLY MANAGEMENT ---
        ZergPersistentState persistentState = ZergPersistentState.get(world.method_8503());
        int currentSupply = persistentState.getUsedSupply();
        int maxSupply = persistentState.getMaxSupply();
        // This goes negative when used supply is above max supply.
        int availableSupply = maxSupply - currentSupply;
        
        // Assess structural threat state for emergency overrides
        boolean isBaseUnderAttack = knownTargetPos != null && ZergAIManager.HATCHERY_POSITIONS.stream().anyMatch(pos -> pos.method_10262(knownTargetPos) < 40.0 * 40.0);
        
        // While an Overlord egg incubates, no further Overlord is ordered, so one shortage does
        // not queue a stream of eggs.
        long incubatingOverlords = world.method_8390(ZergEggEntity.class, macroSearchArea,
            egg -> egg.method_5805() && egg.getHatchType() == ZergHatchType.OVERLORD).size();

        // This fires with 8 or less supply free, no Overlord egg and max supply under 200. The
        // return skips the emergency defense morph for this pass.
        if ((availableSupply <= 8 || currentSupply >= maxSupply) && incubatingOverlords == 0 && maxSupply < 200) {
            System.out.println("[Zerg Combat Engine] Supply Blocked (" + currentSupply + "/" + maxSupply + "). Ordering Overlord Egg Morph!");
            ZergAIManager.attemptUnitEggMorph(world, primaryHatchery, ZergHatchType.OVERLORD);
            return; // Pause loop execution until Overlord supply support is secured
        }
        
        // ==============================================================
        // --- PRIORITY 2: DEDICATED AUGMENTAL DEFENSIVE DEPLOYMENT ---
        // ==============================================================
        if (isBaseUnderAttack) {
            System.out.println("[Zerg Combat Engine] Emergency Defense Triggered! Forcing combat unit morphs!");
            // The defense morph comes on top of the Phase 2 morph below, so one pass can order two
            // eggs.
            if (availableSupply >= 1) {
                ZergHatchType unitToMorph = selectCombatUnitToMorph(world, macroSearchArea, availableSupply);
                ZergAIManager.attemptUnitEggMorph(world, primaryHatchery, unitToMorph);
            }
        }
        
        // --- PRIORITY 3: APEX ROLE COMPOSITION SCANS & EGG PROJECTION ---
        // 1. Polling actively engaged COMBAT units
        List<ZerglingEntity> armyGroup = world.method_8390(ZerglingEntity.class, macroSearchArea,
            zergling -> zergling.method_5805() && zergling.getUnitRole() == ZerglingEntity.UnitRole.COMBAT);
            
        // 2. Spawn Amplification: Absorb nearby IDLE units into the assault block immediately
        List<ZerglingEntity> idleZerglings = world.method_8390(ZerglingEntity.class, searchBox.method_1014(100.0),
            zergling -> zergling.method_5805() && zergling.getUnitRole() == ZerglingEntity.UnitRole.IDLE);
        // Idle zerglings within 100 blocks are drafted. They cannot already be in armyGroup,
        // because that query only matched COMBAT.
        for (ZerglingEntity idle : idleZerglings) {
            idle.setUnitRole(ZerglingEntity.UnitRole.COMBAT);
            armyGroup.add(idle);
        }
            
        List<OverlordEntity> armyOverlords = world.method_8390(OverlordEntity.class, macroSearchArea, class_1309::method_5805);
        
        // 3. Egg Projection: Track living units alongside incubating eggs
        long existingDrones = world.method_8390(DroneEntity.class, macroSearchArea, class_1309::method_5805).size();
        long incubatingDrones = world.method_8390(ZergEggEntity.class, macroSearchArea,
            egg -> egg.method_5805() && egg.getHatchType() == ZergHatchType.DRONE).size();
        long totalDroneCount = existingDrones + incubatingDrones;
        
        List<ZergEggEntity> incubatingZerglingEggs = world.method_8390(ZergEggEntity.class, macroSearchArea,
            egg -> egg.method_5805() && egg.getHatchType() == ZergHatchType.ZERGLING);
        // Each zergling egg counts as two. For example, 5 lings and 3 eggs project to 11. The
        // target below is 70% of max supply with a floor of 12, so max supply 50 gives 35.
        int projectedArmySize = armyGroup.size() + (incubatingZerglingEggs.size() * 2);
        
        // Scale target macro volume dynamically based on total global supply capacity
        int targetArmySize = Math.max(12, (int)(maxSupply * 0.70));
        
        // ==============================================================
        // --- PHASE 1: MACRO RECOVERY & RESOURCE SATURATION NEST ---
        // ==============================================================
        if (availableSupply < 1) {
            // This is reached only when an Overlord egg is incubating or max supply is 200 or
            // more, since Priority 1 returned otherwise.
            System.out.println("[Zerg Combat Engine] Supply Capped (" + currentSupply + "/" + maxSupply + "). Morphs halted.");
            return; // Hard halt morphs if we are supply capped
        }

        // With no target, drones fill to MAX_DRONE_CAP before any army morph.
        if (knownTargetPos == null) {
            // Peaceful State: Focus morphs on Drone volumes up to cap, then roaming scouts
            if (totalDroneCount < MAX_DRONE_CAP && availableSupply >= 1) {
                ZergAIManager.attemptUnitEggMorph(world, primaryHatchery, ZergHatchType.DRONE);
            } else if (projectedArmySize < targetArmySize && availableSupply >= 1) {
                // Expand standing defensive rosters via the egg incubation funnel
                ZergHatchType unitToMorph = selectCombatUnitToMorph(world, macroSearchArea, availableSupply);
                ZergAIManager.attemptUnitEggMorph(world, primaryHatchery, unitToMorph);
            }
            
            // Roaming Scouting management tactics for surplus active ZERGLING populations
            for (ZerglingEntity ling : armyGroup) {
                // Every pass, each army zergling, including ones drafted above, has a 5% chance of
                // turning SCOUT.
                if (world.field_9229.method_43057() < 0.05f) {
                    ling.setUnitRole(ZerglingEntity.UnitRole.SCOUT);
                }
            }
            return;
        }
        
        // ==============================================================
        // --- PHASE 2: TACTICAL COMMANDER & CALLDOWN DISPATCH ---
        // ==============================================================
        
        // 1. Keep a minimal drone floor, then expand the army
        if (totalDroneCount < 4 && availableSupply >= 1) {
            // Under attack, only a floor of 4 drones is kept before army morphs.
            ZergAIManager.attemptUnitEggMorph(world, primaryHatchery, ZergHatchType.DRONE);
        } else if (projectedArmySize < targetArmySize && availableSupply >= 1) {
            // Expand standing assault ranks via the egg incubation funnel
            ZergHatchType unitToMorph = selectCombatUnitToMorph(world, macroSearchArea, availableSupply);
            ZergAIManager.attemptUnitEggMorph(world, primaryHatchery, unitToMorph);
        }

        // 2. Unidirectional Path Alignment Vectors
        for (ZerglingEntity ling : armyGroup) {
            // The +0.5 aims at the block centre.
            ling.method_5942().method_6337(knownTargetPos.method_10263() + 0.5, knownTargetPos.method_10264(), knownTargetPos.method_10260() + 0.5, 1.33);
            // A zergling that already has a target keeps it.
            if (ling.method_5968() == null) {
                findLocalTargetForUnit(ling, world);
            }
        }

        // 3. Offensive Overlord Calldown Logic (at most two Overlords dispatched)
        int activeSwoops = 0;
        for (OverlordEntity overlord : armyOverlords) {
            // Only Overlords not on a drop run count toward the limit of two.
            if (activeSwoops >= 2) break;
            if (!overlord.isExecutingDropRun()) {
                class_2338 targetOverhead = knownTargetPos.method_10086(12);
                // The Overlord is re-routed when its navigation is done, it has no target, or its
                // target is more than 8 blocks from the point 12 above the target.
                boolean navIdle = overlord.method_5942().method_6357() ||
                                  overlord.method_5942().method_6355() == null ||
                                  overlord.method_5942().method_6355().method_10262(targetOverhead) > 64.0;
                
                if (navIdle) {
                    double distSq = overlord.method_5707(targetOverhead.method_46558());
                    // Beyond 32 blocks, velocity is set to 0.12 along the unit direction. Within
                    // 32 blocks, the navigator is used at speed 1.20.
                    if (distSq > 32.0 * 32.0) {
                        // Far away: push directly towards the target instead of pathfinding
                        class_243 dir = targetOverhead.method_46558().method_1020(overlord.method_19538()).method_1029();
                        overlord.method_18799(dir.method_1021(0.12));
                    } else {
                        overlord.method_5942().method_6337(targetOverhead.method_10263(), targetOverhead.method_10264(), targetOverhead.method_10260(), 1.20);
                    }
                }
                // This counts every Overlord that is not on a drop run, including ones whose
                // navigation was left alone.
                activeSwoops++;
            }
        }
    }

    /**
     * Chooses between Hydralisk and Zergling morphs based on den availability and army composition.
     */
    private ZergHatchType selectCombatUnitToMorph(class_3218 world, class_238 macroSearchArea, int availableSupply) {
        // A den exists if any living structure core in the macro area has preset id
        // "hydralisk_den".
        boolean hasHydraliskDen = !world.method_8390(StructureCoreEntity.class, macroSearchArea,
            core -> core.method_5805() && core.getPreset() != null && core.getPreset().id().equals("hydralisk_den")).isEmpty();
            
        if (hasHydraliskDen && availableSupply >= ZergHatchType.HYDRALISK.supplyCost) {
            // Check if our standing units are heavily lopsided (e.g. if we have zero or very few Hydralisks)
            long hydraliskCount = world.method_8390(HydraliskEntity.class, macroSearchArea, class_1309::method_5805).size();
            long zerglingCount = world.method_8390(ZerglingEntity.class, macroSearchArea, class_1309::method_5805).size();
            
            // A Hydralisk is chosen while there is less than one per three zerglings. 2 Hydralisks
            // and 7 zerglings gives 6 < 7, so Hydralisk. With no zerglings, Zergling is always
            // chosen.
            if (hydraliskCount * 3 < zerglingCount) {
                return ZergHatchType.HYDRALISK;
            }
            return ZergHatchType.ZERGLING;
        }
        return ZergHatchType.ZERGLING;
    }

    /**
     * Returns the block position of the first match in list order, not the nearest, within 150
     * blocks. Returns null when nothing qualifies.
     */
    public class_2338 scanForLocalAnomalies(class_3218 world, class_238 searchBox) {
        List<class_1309> targets = world.method_8390(class_1309.class, searchBox.method_1014(150.0),
            e -> e.method_5805() && (e instanceof class_1657 || e instanceof class_1439 || e instanceof class_1646) && ZergEntityIntelClassifier.isValidThreat(e));
        if (!targets.isEmpty()) {
            return targets.get(0).method_24515();
        }
        return null;
    }

    /**
     * Uses the same filter as the anomaly scan in a 16-block box. It takes the first match, not
     * the nearest.
     */
    private void findLocalTargetForUnit(ZerglingEntity ling, class_3218 world) {
        List<class_1309> closeEnemies = world.method_8390(class_1309.class, new class_238(ling.method_24515()).method_1014(16.0),
            e -> e.method_5805() && (e instanceof class_1657 || e instanceof class_1439 || e instanceof class_1646) && ZergEntityIntelClassifier.isValidThreat(e));
        if (!closeEnemies.isEmpty()) {
            ling.method_5980(closeEnemies.get(0));
        }
    }
}
