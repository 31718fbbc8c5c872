/*
 * Runs a server-side strategy loop for the Zerg faction from shared static state, plus a single
 * instance that lends that state to the macro engine. serverTick is the entry point: each tick it
 * ages danger and enemy intel, steers any builder drone, waits on a drone egg hatched for a build
 * job, and, at most once per 100 ticks, runs the hive-mind pass. That pass hands off to the macro,
 * combat, special-forces and scout engines. Placement searches try random sites on creep, and each
 * pick is checked against the footprints of existing cores and cocoons. Only one construction job
 * is tracked at a time, through activeTargetBuildPos, activeStructureTypePending and
 * isDroneIncubatingForJob, and clearConstructionQueue resets them together.
 */
package com.calmera.strategy;

import com.calmera.config.ZergConfig;
import com.calmera.data.ZergHatchType;
import com.calmera.data.ZergPersistentState;
import com.calmera.entity.ModEntitties;
import com.calmera.entity.custom.DroneEntity;
import com.calmera.entity.custom.LarvaEntity;
import com.calmera.entity.custom.StructureCoreEntity;
import com.calmera.entity.custom.ZergEggEntity;
import com.calmera.entity.custom.ZergStructureCocoonEntity;
import com.calmera.entity.custom.ZerglingEntity;
import com.calmera.network.ZergSupplySync;
import com.calmera.structures.ZergStructure;
import com.calmera.structures.ZergStructurePresets;
import com.calmera.structures.ZergStructureRegistry;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2382;
import net.minecraft.class_2390;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.joml.Vector3f;

/**
 * All state is static and shared by every caller, so the whole manager acts as one hive mind per
 * server; resetSessionState must be called between sessions to start from a clean queue and empty
 * registries.
 */
public class ZergAIManager {

    // ================= GLOBAL THROTTLES & POINTERS =================
    private static long lastDecisionTick = 0;
    /**
     * Minimum gap in game ticks between two hive-mind passes; with a pass at tick 5000 the next
     * can run at tick 5100 at the earliest.
     */
    private static final long DECISION_COOLDOWN = 100; 
    
    // Registered hatchery anchor positions (concurrent set)
    public static final Set<class_2338> HATCHERY_POSITIONS = ConcurrentHashMap.newKeySet();
    /**
     * Concurrent sets let other code add and remove entries while the tick loop iterates them.
     */
    public static final Set<DroneEntity> LIVE_DRONES = ConcurrentHashMap.newKeySet();
    /**
     * Keyed by each point's center; death reports are matched to an existing point by distance,
     * not by key, so nearby deaths merge into one entry.
     */
    private static final Map<class_2338, DangerPoint> DANGER_POINTS = new ConcurrentHashMap<>();
    /**
     * A point starts at radius 15 and grows to 25 once it has recorded 5 deaths; matching a new
     * death always uses the larger radius 25.
     */
    private static final int DANGER_POINT_BASE_RADIUS = 15;
    private static final int DANGER_POINT_PROMOTED_RADIUS = 25;
    private static final int DANGER_POINT_INTENSITY = 5;
    private static final int DANGER_POINT_PROMOTION_THRESHOLD = 5;
    /**
     * 2400 ticks, the two minutes named in the clearance log line: friendly occupancy and the time
     * since the last casualty must both reach this before a point is dropped.
     */
    private static final int DANGER_POINT_CLEARANCE_TICKS = 20 * 120;

    // ================= STRATEGY ENGINES =================
    private static final ZergMacroEngine MACRO_ENGINE = new ZergMacroEngine();
    private static final ZergScoutEngine SCOUT_ENGINE = new ZergScoutEngine();
    private static final ZergCombatEngine COMBAT_ENGINE = new ZergCombatEngine();
    private static final ZergSpecialForcesEngine SPECIAL_FORCES_ENGINE = new ZergSpecialForcesEngine();
    
    // Intel Cache System
    private static class_2338 knownEnemyLocation = null;
    /**
     * Counts up by 100 at each 100-tick intel check and is reset to 0 whenever a new enemy report
     * arrives.
     */
    private static int enemyMemoryTicks = 0;

    // ================= QUEUE & BUILDER TRACKING STATE =================
    private static class_2338 activeTargetBuildPos = null;
    private static String activeStructureTypePending = null;
    /**
     * Rises by 5 on each 5-tick builder pass, so it roughly tracks game ticks: past 600 the site
     * is relocated, past 900 the job is dropped.
     */
    private static int builderTicksSpent = 0; // Measures how long builder has been walking
    private static boolean isDroneIncubatingForJob = false;
    /**
     * Rises once per tick while a drone egg is incubating for the job; past 900 the job is
     * abandoned.
     */
    private static int incubationTimeoutTicks = 0; // Tracks state to unlock logic on lost larvae

    /**
     * Set when a structure reports damage; the block at the top of serverTick clears it once
     * defenseAlertTicks exceeds 1200.
     */
    private static class_2338 highPriorityDefensePos = null;
    private static int defenseAlertTicks = 0;

    /**
     * Called once per server tick. The order matters: intel upkeep runs before the startup guard,
     * the incubation branch returns before the decision cooldown, and the hive-mind pass runs
     * last, so no new strategy is chosen while a job's drone is still incubating.
     */
    public static void serverTick(MinecraftServer server) {
        class_3218 world = server.method_30002();
        if (world == null) {
            return;
        }

        if (defenseAlertTicks > 1200) {
            highPriorityDefensePos = null;
            defenseAlertTicks = 0;
        }

        // All periodic checks below key off this world tick count with modulo tests, so their
        // timing depends on the tick value itself, not on how long the manager has been running.
        long currentTick = world.method_8510();

        // ================= PROACTIVE INTELLIGENCE CHECKS =================
        if (currentTick % 100 == 0) {
            evaluateDangerPointSafety(world, currentTick);
            renderDangerPointDebugMarkers(world);
            
            if (knownEnemyLocation != null) {
                // At 100 per check, memory passes 2400 on the 25th check without a fresh report,
                // which is about 2500 ticks after the last sighting.
                enemyMemoryTicks = (int) (enemyMemoryTicks + 100L);
                if (enemyMemoryTicks > 2400) { 
                    System.out.println("[Zerg AI] Intel Timeout: Lost trace of player coordinates. Clearing target vectors.");
                    knownEnemyLocation = null;
                    enemyMemoryTicks = 0;
                }
            }
        }

        // ================= STARTUP SAFEGUARD =================
        if (lastDecisionTick == 0) {
            clearConstructionQueue();
            lastDecisionTick = currentTick;
            return;
        }

        // Dynamic Map Boundary Box
        class_238 searchBox = getDynamicSearchBox(world);

        // ================= ACTIVE ASSET PATH TRACKER =================
        if (currentTick % 5 == 0) {
            handleActiveBuildersMovement(world, searchBox);
        }

        // ================= PIPELINE INCUBATION STATE =================
        if (isDroneIncubatingForJob) {
            incubationTimeoutTicks++;
            if (incubationTimeoutTicks > 900) { 
                System.out.println("[Zerg AI] Exception: Incubation sequence aborted. Structural Egg lost. Purging queue.");
                clearConstructionQueue();
                return;
            }
            
            if (currentTick % 10 == 0) {
                lookForHatchedDroneToAssign(world);
            }
            // Returning here keeps the hive-mind pass from starting a second job while this one
            // waits for its drone.
            return; 
        }

        if (currentTick - lastDecisionTick < DECISION_COOLDOWN) {
            return;
        }
        lastDecisionTick = currentTick;

        runHiveMindManual(world, searchBox);
    }

    /**
     * Logs only when the position differs from the stored one, but always stores it and resets its
     * age, so repeated reports of the same spot keep the intel alive.
     */
    public static void reportEnemyLocation(class_2338 pos) {
        if (knownEnemyLocation == null || !knownEnemyLocation.equals(pos)) {
            System.out.println("[Zerg AI] Sensor Alert: Fresh enemy vectors received at coordinates " + pos.method_23854());
        }
        knownEnemyLocation = pos;
        enemyMemoryTicks = 0;
    }

    /**
     * Each reported death either creates a point at radius 15 or adds to the first existing point
     * whose center passes method_19771 against the promoted radius 25. The iteration order of a
     * concurrent map is not defined, so when several points qualify, any one of them may take the
     * death.
     */
    public static void reportDangerPoint(class_3218 world, class_2338 deathLocation) {
        if (deathLocation == null || world == null) {
            return;
        }

        long currentTick = world.method_8510();
        DangerPoint matchingPoint = DANGER_POINTS.values().stream()
            .filter(point -> point.center.method_19771(deathLocation, DANGER_POINT_PROMOTED_RADIUS))
            .findFirst()
            .orElse(null);

        if (matchingPoint == null) {
            // Every point is created here with the same constant intensity, and intensity is
            // final, so ranking by intensity never separates two points.
            DangerPoint newPoint = new DangerPoint(deathLocation, DANGER_POINT_BASE_RADIUS, DANGER_POINT_INTENSITY, currentTick);
            DANGER_POINTS.put(newPoint.center, newPoint);
            System.out.println("[Zerg AI] Danger Intel: New potential danger point registered at " + deathLocation.method_23854() + " with intensity " + newPoint.intensity + ".");
        } else {
            matchingPoint.recordDeath(currentTick);
            System.out.println("[Zerg AI] Danger Intel: Updated danger point at " + matchingPoint.center.method_23854() + " to death count " + matchingPoint.deathCount + ".");
        }
    }

    /**
     * Runs every 100 ticks. A point is removed only after living scout or combat zerglings have
     * been inside its box at every check for 2400 ticks and no death has been recorded there for
     * 2400 ticks. For example, with occupants first seen at tick 10000 and the last death at 9000,
     * it clears at the check on tick 12400.
     */
    private static void evaluateDangerPointSafety(class_3218 world, long currentTick) {
        DANGER_POINTS.values().removeIf(point -> {
            // The box is the center block expanded by the current radius, so promoted points need
            // occupants over a wider area.
            class_238 dangerArea = new class_238(point.center).method_1014(point.radius);
            boolean hasFriendlyOccupants = !world.method_8390(ZerglingEntity.class, dangerArea,
                    ling -> ling.method_5805() && (ling.getUnitRole() == ZerglingEntity.UnitRole.SCOUT || ling.getUnitRole() == ZerglingEntity.UnitRole.COMBAT)).isEmpty();

            if (!hasFriendlyOccupants) {
                // A single check with no occupants restarts the occupancy clock from scratch.
                point.occupiedSinceTick = -1L;
                return false;
            }

            // Occupancy starts at the first 100-tick check that sees a unit, not at the moment it
            // entered, so clearance can take up to 99 ticks longer than 2400.
            if (point.occupiedSinceTick < 0L) {
                point.occupiedSinceTick = currentTick;
            }

            if (currentTick - point.occupiedSinceTick >= DANGER_POINT_CLEARANCE_TICKS && currentTick - point.lastCasualtyTick >= DANGER_POINT_CLEARANCE_TICKS) {
                System.out.println("[Zerg AI] Danger Intel: Area stabilized at " + point.center.method_23854() + " after 2 minutes with no casualties. Clearing danger point.");
                return true;
            }

            return false;
        });
    }

    /**
     * Emits 8 particles above each point's center, spread by 0.3 of the radius horizontally: 4.5
     * blocks for a base point and 7.5 for a promoted one.
     */
    private static void renderDangerPointDebugMarkers(class_3218 world) {
        for (DangerPoint point : DANGER_POINTS.values()) {
            if (world == null) {
                continue;
            }
            class_2390 dustOptions = new class_2390(new Vector3f(1.0F, 0.2F, 0.2F), 1.0F);
            world.method_14199(dustOptions, point.center.method_10263() + 0.5, point.center.method_10264() + 1.0, point.center.method_10260() + 0.5, 8, point.radius * 0.3, 0.5, point.radius * 0.3, 0.0);
        }
    }

    /**
     * Only points whose block center lies inside the given box are considered. Because every point
     * has the same intensity, the one with the most recent casualty wins; null means no point in
     * range.
     */
    public static class_2338 getHighestDangerPointLocation(class_238 searchBox) {
        DangerPoint best = DANGER_POINTS.values().stream()
            .filter(point -> searchBox.method_1008(point.center.method_10263() + 0.5, point.center.method_10264() + 0.5, point.center.method_10260() + 0.5))
            .max(Comparator.comparingInt((DangerPoint point) -> point.intensity)
                .thenComparingLong(point -> point.lastCasualtyTick))
            .orElse(null);
        return best == null ? null : best.center;
    }

    /**
     * Mutable record of one danger area; its fields are read and changed only through the
     * manager's own methods and the safety sweep.
     */
    private static final class DangerPoint {
        private final class_2338 center;
        private int deathCount;
        private int radius;
        private final int intensity;
        private long lastCasualtyTick;
        private long occupiedSinceTick;

        /**
         * A new point already counts the death that created it, so promotion happens on the fourth
         * later death in range.
         */
        private DangerPoint(class_2338 center, int baseRadius, int intensity, long createdTick) {
            this.center = center;
            this.deathCount = 1;
            this.radius = baseRadius;
            this.intensity = intensity;
            this.lastCasualtyTick = createdTick;
            this.occupiedSinceTick = -1L;
        }

        private void recordDeath(long currentTick) {
            this.deathCount++;
            this.lastCasualtyTick = currentTick;
            // A fresh death also restarts the occupancy clock, so the area must be held for
            // another full 2400 ticks before clearing.
            this.occupiedSinceTick = -1L;
            // Reaching 5 deaths promotes the radius once; further deaths keep it at 25.
            if (this.deathCount >= DANGER_POINT_PROMOTION_THRESHOLD) {
                this.radius = DANGER_POINT_PROMOTED_RADIUS;
            }
        }
    }

    /**
     * Clears all volatile tracking registries, structural queues, and internal command pointers.
     */
    public static void resetSessionState() {
        clearConstructionQueue();
        HATCHERY_POSITIONS.clear();
        LIVE_DRONES.clear();
        knownEnemyLocation = null;
        enemyMemoryTicks = 0;
        lastDecisionTick = 0;
        System.out.println("[Zerg AI] Volatile role state machine metrics and entity tracking registries cleaned for session boot.");
    }

    /**
     * The center is the first hatchery the concurrent set yields, whose order is not defined, then
     * the active build target, then the constant field_10980. The radius is capped at 250, so
     * WORLD_RADIUS 1000 gives 250 and WORLD_RADIUS 120 gives 120; most callers widen the box by a
     * further 300.
     */
    private static class_238 getDynamicSearchBox(class_3218 world) {
        class_2338 center = class_2338.field_10980;
        
        if (!HATCHERY_POSITIONS.isEmpty()) {
            center = HATCHERY_POSITIONS.iterator().next();
        } else if (activeTargetBuildPos != null) {
            center = activeTargetBuildPos;
        }
        
        double optimalRadius = Math.min(250.0, ZergConfig.INSTANCE.WORLD_RADIUS);
        return new class_238(center).method_1014(optimalRadius);
    }

    // ================= EXECUTION FLOW (BUILD / ATTACK) =================

    private static void runHiveMindManual(class_3218 world, class_238 searchBox) {
        class_238 globalSearchBox = searchBox.method_1014(300.0);
        List<StructureCoreEntity> allCores = world.method_8390(
            StructureCoreEntity.class, 
            globalSearchBox, 
            core -> core.method_5805() && core.getPreset() != null
        );

        List<StructureCoreEntity> hatcheries = allCores.stream()
                .filter(core -> core.getPreset().id().equals("hatchery"))
                .toList();

        if (hatcheries.isEmpty()) {
            return; 
        }

        // The first hatchery in query order serves as the rally and reference point for every
        // engine below.
        class_2338 primaryHatcheryPos = hatcheries.get(0).method_24515();
        ZergPersistentState techState = ZergPersistentState.get(world.method_8503());
        
        // Counts drones of every role plus drone eggs inside the box widened by 100, a narrower
        // box than the 300 used for most other counts here.
        int totalDrones = countTotalDronesAndIncubating(world, searchBox);
        
        // ================= PRIORITY 0: THE HIVE STARTER REFLEX =================
        if (totalDrones < 2) {
            if (!instanceBridge.isAnyStructureBuilding()) {
                // Check how many larvae are free across all hatcheries around the search box
                int globalLarvaeCount = instanceBridge.countGlobalLarvae(world, searchBox);
                if (globalLarvaeCount > 0) {
                    boolean success = attemptUnitEggMorph(world, primaryHatcheryPos, ZergHatchType.DRONE);
                    if (success) {
                        System.out.println("[HIVE EMERGENCY] Drone count at " + totalDrones + "/2! Diverting Larva into Worker production.");
                        return; 
                    }
                }
            }
            System.out.println("[HIVE SAFEGUARD] Worker counts critical (" + totalDrones + "/2). Freezing army production channels.");
            return; 
        }

        // ================= STRATEGIC ENGINE EVALUATION CYCLE =================
        MACRO_ENGINE.evaluateNextStrategicStructure(world, instanceBridge, searchBox);

        boolean hasPool = allCores.stream().anyMatch(core -> core.getPreset().id().equals("spawning_pool"));

        if (hasPool || techState.hasTech("zergling")) {
            // A local scan is used only when no reported position is remembered; a scan result is
            // then kept and ages like any report.
            if (knownEnemyLocation == null) {
                knownEnemyLocation = COMBAT_ENGINE.scanForLocalAnomalies(world, searchBox);
            }
            
            // Combat falls back to the most recent danger point when no enemy position is known;
            // special forces always receive the danger point.
            class_2338 tacticalVector = knownEnemyLocation != null ? knownEnemyLocation : getHighestDangerPointLocation(searchBox);
            COMBAT_ENGINE.manageCombatOperations(world, searchBox, tacticalVector, primaryHatcheryPos);
            SPECIAL_FORCES_ENGINE.manageSpecialForcesOperations(world, searchBox, primaryHatcheryPos, getHighestDangerPointLocation(searchBox));
            SCOUT_ENGINE.manageScoutingOperations(world, searchBox, primaryHatcheryPos);
        }
    }

    /**
     * Counts alive worker drones plus eggs currently incubating drones.
     */
    public static int countIdleWorkersAndIncubating(class_3218 world, class_238 searchBox) {
        class_238 globalBox = searchBox.method_1014(300.0);
        
        // Count actively spawned, alive workers
        int liveWorkers = world.method_8390(
            DroneEntity.class, 
            globalBox, 
            drone -> drone.method_5805() && drone.getDroneRole() == DroneEntity.DroneRole.WORKER
        ).size();
        
        // Count currently pending incubation eggs where a worker is being hatched
        int incubatingWorkers = world.method_8390(
            ZergEggEntity.class, 
            globalBox, 
            egg -> egg.method_5805() && egg.getHatchType() == ZergHatchType.DRONE
        ).size();
        
        return liveWorkers + incubatingWorkers;
    }

    /**
     * Single instance through which the static state's instance methods are handed to the macro
     * engine; all the state it reads is static.
     */
    private static final ZergAIManager instanceBridge = new ZergAIManager();

    /**
     * True while any part of a job is tracked: a target, a pending type, or an egg incubating for
     * it.
     */
    public boolean isAnyStructureBuilding() {
        return activeTargetBuildPos != null || activeStructureTypePending != null || isDroneIncubatingForJob;
    }

    /**
     * Cores and cocoons are both counted, so a structure still inflating already counts toward its
     * type and the macro engine does not order it twice.
     */
    public int countStructures(String structureId, class_3218 world, class_238 searchBox) {
        class_238 checkArea = searchBox.method_1014(300.0);
        
        // Count standard structure cores affiliated with this type
        int activeCores = world.method_8390(
            StructureCoreEntity.class, 
            checkArea, 
            core -> core.method_5805() && core.getPreset() != null && core.getPreset().id().equals(structureId)
        ).size();

        // Count active construction/inflation cocoons that match this structural ID
        long inflatingCocoonsCount = world.method_8390(
            ZergStructureCocoonEntity.class,
            checkArea,
            cocoon -> cocoon.method_5805() && structureId.equals(cocoon.readCustomDataFromNbtAndGetId())
        ).size();
        
        return activeCores + (int) inflatingCocoonsCount;
    }

    /**
     * For each living hatchery core, looks for a spawning pool core, then a matching cocoon,
     * inside a box of the given radius around it. The result is the number of hatcheries with
     * neither; with three hatcheries and one pool near only the first, it returns 2.
     */
    public int countHatcheriesWithoutPoolWithin(class_3218 world, class_238 searchBox, double radius) {
        List<StructureCoreEntity> hatcheries = world.method_8390(
                StructureCoreEntity.class,
                searchBox.method_1014(300.0),
                core -> core.method_5805() && core.getPreset() != null && core.getPreset().id().equals("hatchery")
        );

        int missingPoolCount = 0;
        for (StructureCoreEntity hatchery : hatcheries) {
            class_238 coverageArea = new class_238(hatchery.method_24515()).method_1014(radius);
            boolean hasLocalPool = !world.method_8390(
                    StructureCoreEntity.class,
                    coverageArea,
                    core -> core.method_5805() && core.getPreset() != null && core.getPreset().id().equals("spawning_pool")
            ).isEmpty();

            if (!hasLocalPool) {
                hasLocalPool = !world.method_8390(
                        ZergStructureCocoonEntity.class,
                        coverageArea,
                        cocoon -> cocoon.method_5805() && "spawning_pool".equals(cocoon.readCustomDataFromNbtAndGetId())
                ).isEmpty();
            }

            if (!hasLocalPool) {
                missingPoolCount++;
            }
        }

        return missingPoolCount;
    }

    /**
     * Counts all alive drones plus eggs currently incubating drones.
     */
    public static int countTotalDronesAndIncubating(class_3218 world, class_238 searchBox) {
        class_238 globalBox = searchBox.method_1014(100.0);
        
        int liveDronesCount = world.method_8390(
            DroneEntity.class, 
            globalBox, 
            class_1309::method_5805
        ).size();
        
        int incubatingCount = world.method_8390(
            ZergEggEntity.class, 
            globalBox, 
            egg -> egg.method_5805() && egg.getHatchType() == ZergHatchType.DRONE
        ).size();
        
        return liveDronesCount + incubatingCount;
    }

    /**
     * Checks if a Spawning Pool exists within a localized radius of a specific hatchery coordinates block.
     */
    private static boolean hasNearbySpawningPool(class_3218 world, class_2338 hatcheryPos, double radius) {
        class_238 coverageArea = new class_238(hatcheryPos).method_1014(radius);
        return !world.method_8390(
            StructureCoreEntity.class,
            coverageArea,
            core -> core.method_5805() && core.getPreset() != null && core.getPreset().id().equals("spawning_pool")
        ).isEmpty();
    }

    public int getCurrentSupply(MinecraftServer server) {
        return ZergPersistentState.get(server).getUsedSupply();
    }

    public int getMaxSupply(MinecraftServer server) {
        return ZergPersistentState.get(server).getMaxSupply();
    }

    public int countGlobalLarvae(class_3218 world, class_238 searchBox) {
        return world.method_8390(
            LarvaEntity.class, 
            searchBox.method_1014(300.0), 
            class_1309::method_5805
        ).size();
    }

    /**
     * Only two levels exist here: 2 once the hydralisk tech is unlocked, otherwise 1.
     */
    public int getTechLevel(MinecraftServer server) {
        return ZergPersistentState.get(server).hasTech("hydralisk") ? 2 : 1;
    }

    /**
     * Picks a site by structure id and passes it to orderDroneToBuild, which ignores the request
     * while another job is tracked. Ids other than the three handled below get no site, so nothing
     * happens.
     */
    public void requestStructure(ZergStructurePresets.ZergStructurePreset preset, class_3218 world, class_238 searchBox) {
        // Larger expansion query to cover across all your bases and structures
        List<StructureCoreEntity> hatcheries = world.method_8390(
            StructureCoreEntity.class, 
            searchBox.method_1014(300.0), 
            core -> core.method_5805() && core.getPreset() != null && core.getPreset().id().equals("hatchery")
        );

        if (hatcheries.isEmpty()) {
            return;
        }

        // Primary hatchery position used as the anchor for the hydralisk den
        class_2338 primaryHatcheryPos = hatcheries.get(0).method_24515();
        String structureId = preset.id();

        class_2338 buildSite = null;

        // Pick a placement strategy per structure type
        if (structureId.equals("hatchery")) {
            // Perfect empty creep expansion around hatchery cores
            buildSite = findPerfectExpansionPosition(world, hatcheries);

        } else if (structureId.equals("spawning_pool")) {
            // Pools first go near hatcheries with no pool core within 75 blocks; if that finds no
            // site in its 20 tries, any hatchery is used, which can place a second pool near a
            // covered base.
            List<class_2338> hatcheryPositions = hatcheries.stream().map(class_1297::method_24515).toList();
            List<class_2338> uncoveredHatcheries = hatcheries.stream()
                .filter(hatchery -> !hasNearbySpawningPool(world, hatchery.method_24515(), 75.0))
                .map(class_1297::method_24515)
                .toList();

            if (!uncoveredHatcheries.isEmpty()) {
                buildSite = findPerfectProximityPosition(world, "spawning_pool", uncoveredHatcheries, 32, 40);
            }

            if (buildSite == null) {
                // Spawn pools adjacent to a hatchery (32 to 40 blocks away)
                buildSite = findPerfectProximityPosition(world, "spawning_pool", hatcheryPositions, 32, 40);
            }

        } else if (structureId.equals("hydralisk_den")) {
            // Military structures grouped around the primary hatchery (45 to 65 blocks away)
            buildSite = findPerfectProximityPosition(world, "hydralisk_den", primaryHatcheryPos, 45, 65);
        }

        if (buildSite != null) {
            orderDroneToBuild(world, structureId, buildSite, searchBox);
        }
    }

    // ================= CONSOLIDATED MANAGER TASKS RECOVERY & RE-ASSIGNMENT =================

    private static void handleActiveBuildersMovement(class_3218 world, class_238 searchBox) {
        List<DroneEntity> activeBuilders = world.method_8390(
            DroneEntity.class, 
            searchBox, 
            drone -> drone.method_5805() && drone.getDroneRole() == DroneEntity.DroneRole.BUILDER
        );

        // Losing every builder while a target is set and no drone is incubating for it drops the whole job.
        if (activeBuilders.isEmpty() && activeTargetBuildPos != null && !isDroneIncubatingForJob) {
            System.out.println("[Zerg AI] Hazard: Active builder lost contact or vanished en route to " + activeTargetBuildPos.method_23854() + ". Re-pooling operations.");
            clearConstructionQueue();
            return;
        }

        // Counted once per call, not per builder, so the limits measure elapsed time for the job.
        builderTicksSpent += 5; 

        for (DroneEntity builder : activeBuilders) {
            // A builder left over after its job was cleared is returned to the WORKER role.
            if (activeTargetBuildPos == null) {
                builder.setDroneRole(DroneEntity.DroneRole.WORKER);
                continue;
            }

            // Risk Mitigation: Path Obstruction Timeout (30 seconds)
            if (builderTicksSpent > 600) {
                class_2338 freshLocation = null;
                if (activeStructureTypePending.equals("hatchery")) {
                    // Unlike requestStructure, this query uses the unexpanded box and does not
                    // require cores to be alive.
                    List<StructureCoreEntity> cores = world.method_8390(StructureCoreEntity.class, searchBox, c -> c.getPreset() != null && c.getPreset().id().equals("hatchery"));
                    freshLocation = findPerfectExpansionPosition(world, cores);
                } else if (activeStructureTypePending.equals("spawning_pool")) {
                    List<StructureCoreEntity> cores = world.method_8390(StructureCoreEntity.class, searchBox, c -> c.getPreset() != null && c.getPreset().id().equals("hatchery"));
                    List<class_2338> hatcheryPositions = cores.stream().map(class_1297::method_24515).toList();
                    List<class_2338> uncoveredHatcheries = cores.stream()
                        .filter(hatchery -> !hasNearbySpawningPool(world, hatchery.method_24515(), 75.0))
                        .map(class_1297::method_24515)
                        .toList();
                    if (!uncoveredHatcheries.isEmpty()) {
                        freshLocation = findPerfectProximityPosition(world, "spawning_pool", uncoveredHatcheries, 32, 40);
                    }
                    if (freshLocation == null) {
                        freshLocation = findPerfectProximityPosition(world, "spawning_pool", hatcheryPositions, 32, 40);
                    }
                } else {
                    // Other structure types are relocated around the builder
                    freshLocation = findPerfectProximityPosition(world, activeStructureTypePending, builder.method_24515(), 32, 40);
                }

                if (freshLocation != null) {
                    System.out.println("[Zerg AI] Path Obstruction Detected: Applying random 2D ejection vector to Builder " +
                            builder.method_5667().toString().substring(0, 6));

                    double randomAngle = world.field_9229.method_43058() * 2.0 * Math.PI;
                    double pushX = Math.cos(randomAngle) * 1.2;
                    double pushZ = Math.sin(randomAngle) * 1.2;

                    builder.method_18800(pushX, 0.42, pushZ);
                    builder.field_6037 = true;
                    builder.method_5942().method_6340();

                    activeTargetBuildPos = freshLocation;
                    builderTicksSpent = 0;
                    builder.orderBuild(freshLocation, activeStructureTypePending);
                    return;
                }
            }

            // Reached only when relocation found no site, so a job survives past 600 ticks only
            // while every relocation search fails.
            if (builderTicksSpent > 900) {
                System.out.println("[Zerg AI] Heavy Obstruction: Structural project entirely unreachable. Discarding order to unfreeze Hive Mind macro.");
                builder.setDroneRole(DroneEntity.DroneRole.WORKER);
                builder.method_5942().method_6340();
                clearConstructionQueue();
                return;
            }

            // Distance Intercept Validation
            double dx = builder.method_23317() - (activeTargetBuildPos.method_10263() + 0.5);
            double dz = builder.method_23321() - (activeTargetBuildPos.method_10260() + 0.5);
            double horizontalDistSq = dx * dx + dz * dz;

            // When method_6357 reports true and the builder is more than 3 blocks out, it is
            // re-sent to the target column at its own current height at speed 1.0.
            if (builder.method_5942().method_6357() && horizontalDistSq > 9.0) {
                builder.method_5942().method_6337(activeTargetBuildPos.method_10263() + 0.5, builder.method_23318(), activeTargetBuildPos.method_10260() + 0.5, 1.0);
            }

            // Within 4 blocks horizontally: for example dx 2 and dz 3 give 13, which passes, while
            // dx 3 and dz 3 give 18, which does not.
            if (horizontalDistSq <= 16.0) {
                // Vertical scan for an open build spot in the target column
                class_2338 finalBuildSite = new class_2338(activeTargetBuildPos.method_10263(), (int) builder.method_23318(), activeTargetBuildPos.method_10260());

                if (!world.method_8320(finalBuildSite).method_26215()) {
                    class_2338.class_2339 mutablePos = finalBuildSite.method_25503();
                    boolean foundSpot = false;
                    
                    // Scans up to 10 blocks above/below the drone for an air block without a still fluid
                    for (int offset = 0; offset <= 10; offset++) {
                        mutablePos.method_33098((int) builder.method_23318() + offset);
                        if (world.method_8320(mutablePos).method_26215() && !world.method_8316(mutablePos).method_15771()) {
                            finalBuildSite = mutablePos.method_10062();
                            foundSpot = true;
                            break;
                        }
                        mutablePos.method_33098((int) builder.method_23318() - offset);
                        if (world.method_8320(mutablePos).method_26215() && !world.method_8316(mutablePos).method_15771()) {
                            finalBuildSite = mutablePos.method_10062();
                            foundSpot = true;
                            break;
                        }
                    }
                    if (!foundSpot) {
                        System.out.println("[Zerg AI] Build Aborted: No valid air pocket reachable at target column " + finalBuildSite.method_23854());
                        builder.setDroneRole(DroneEntity.DroneRole.WORKER);
                        clearConstructionQueue();
                        // The queue is already cleared, so any remaining builders in this loop hit
                        // the null-target branch and return to WORKER.
                        continue;
                    }
                }

                // Re-run overlap clearance check against the finalized adjusted target coordinates right before building
                ZergStructure targetStructure = ZergStructureRegistry.get(activeStructureTypePending);
                // The box is rechecked here because other structures or cocoons may have appeared
                // while the drone walked.
                if (!isLocationClearOfStructures(world, targetStructure, finalBuildSite, 2.0)) {
                    System.out.println("[Zerg AI] Build Aborted: Location " + finalBuildSite.method_23854() + " became obstructed by another structure or cocoon en route.");
                    builder.setDroneRole(DroneEntity.DroneRole.WORKER);
                    clearConstructionQueue();
                    continue;
                }

                // Stop after the first builder that reached a clear site
                break;
            }
        }
    }

    /**
     * Allows one job at a time; a request made while any job is tracked is dropped, not queued.
     * With no free worker in the search box, a larva is turned into a drone egg for the job
     * instead.
     */
    private static void orderDroneToBuild(class_3218 world, String structureId, class_2338 targetPos, class_238 searchBox) {
        if (activeTargetBuildPos != null || activeStructureTypePending != null || isDroneIncubatingForJob) {
            return; 
        }

        // Check bounds expansion
        List<DroneEntity> activeBuilders = world.method_8390(
            DroneEntity.class, 
            searchBox.method_1014(300.0), 
            drone -> drone.method_5805() && drone.getDroneRole() == DroneEntity.DroneRole.BUILDER
        );

        if (activeBuilders.isEmpty() && activeTargetBuildPos != null) {
            System.out.println("[Zerg AI] Hazard: Active builder lost contact or vanished en route to " + activeTargetBuildPos.method_23854() + ". Re-pooling operations.");
            clearConstructionQueue();
            return;
        }

        // Look for idle workers inside the search box
        List<DroneEntity> idleWorkers = world.method_8390(
            DroneEntity.class, 
            searchBox, 
            entity -> entity.method_5805() && entity.getDroneRole() == DroneEntity.DroneRole.WORKER
        );

        if (idleWorkers.isEmpty()) {
            System.out.println("[Zerg AI] Production Shortage: No active worker pools open for [" + structureId + "]. Injecting incubator requirements.");
            attemptLarvaMutationToEgg(world, targetPos, structureId);
            return;
        }

        // Pick the active worker closest to the explicit build site to minimize empire walking overhead
        DroneEntity worker = idleWorkers.stream()
                .min((d1, d2) -> Double.compare(d1.method_24515().method_10262(targetPos), d2.method_24515().method_10262(targetPos)))
                .orElse(idleWorkers.get(0));

        System.out.println("[Zerg AI] Task Assigned: Directing closest Worker " + worker.method_5667().toString().substring(0, 6) +
                " to construction site: " + targetPos.method_23854() + " for structure: " + structureId);

        assignDroneTask(worker, targetPos, structureId);
    }

    /**
     * Supply is checked and reserved, and the overmind synced, before the egg entity is created,
     * and then the first living larva within 60 blocks is replaced by the egg. For example, with
     * max supply 20, used 19 and a cost of 1, free supply is 1 and the morph goes ahead.
     */
    public static boolean attemptUnitEggMorph(class_3218 world, class_2338 referencePos, ZergHatchType hatchType) {
        // Scan a 60-block radius around the reference coordinate for free larvae
        List<LarvaEntity> freeLarvae = world.method_8390(
            LarvaEntity.class, 
            new class_238(referencePos).method_1014(60.0), 
            class_1309::method_5805
        );

        if (freeLarvae.isEmpty()) {
            return false;
        }

        ZergPersistentState state = ZergPersistentState.get(world.method_8503());
        int supplyNeeded = hatchType.supplyCost;
        int freeSupply = state.getMaxSupply() - state.getUsedSupply();

        if (freeSupply < supplyNeeded) {
            return false;
        }

        state.addUsedSupply(supplyNeeded);
        ZergSupplySync.syncToOvermind(world.method_8503());

        LarvaEntity targetLarva = freeLarvae.get(0);

        ZergEggEntity egg = ModEntitties.ZERG_EGG.method_5883(world);
        if (egg != null) {
            egg.method_5808(
                    targetLarva.method_23317(),
                    targetLarva.method_23318(),
                    targetLarva.method_23321(),
                    0,
                    0
            );

            egg.init(hatchType);
            world.method_8649(egg);
            targetLarva.method_31472();
            System.out.println("[Zerg AI] Hatching Pipeline: Morphing Larva at " + egg.method_24515().method_23854() + " into Egg for " + hatchType.name());
            return true;
        }
        return false;
    }

    /**
     * Makes the drone egg for a build job whose target is referencePos. It searches larvae within
     * 120 blocks, twice the normal radius, and checks supply and a builder limit. The job state is
     * set only after the egg is spawned, which is what sends serverTick into the incubation
     * branch.
     */
    private static void attemptLarvaMutationToEgg(class_3218 world, class_2338 referencePos, String structureId) {
        // Wider morph search radius to cover multi-hatchery expansions
        List<LarvaEntity> freeLarvae = world.method_8390(
            LarvaEntity.class,
            new class_238(referencePos).method_1014(120.0),
            class_1309::method_5805
        );

        if (freeLarvae.isEmpty()) {
            System.out.println("[Zerg AI] Macro Error: Allocation blocked. Zero larvae present in active hatchery radius.");
            return;
        }

        ZergPersistentState state = ZergPersistentState.get(world.method_8503());
        ZergHatchType hatchType = ZergHatchType.DRONE;
        int supplyNeeded = hatchType.supplyCost;
        int freeSupply = state.getMaxSupply() - state.getUsedSupply();

        if (freeSupply < supplyNeeded) {
            System.out.println("[Zerg AI] Supply Blocked: Production stalled. Build requirement [" + structureId + "] requires supply room.");
            return;
        }
        // Count working builders and drone eggs incubating for a build job
        long activeBuildersCount = world.method_8390(
            DroneEntity.class, 
            new class_238(referencePos).method_1014(300.0), 
            drone -> drone.method_5805() && drone.getDroneRole() == DroneEntity.DroneRole.BUILDER
        ).size();

        // Drone eggs are counted only while isDroneIncubatingForJob is set, so the limit then
        // counts builders plus job eggs within 300 blocks.
        long incubatingDrones = world.method_8390(
            ZergEggEntity.class, 
            new class_238(referencePos).method_1014(300.0), 
            incubatingEgg -> incubatingEgg.method_5805() && incubatingEgg.getHatchType() == ZergHatchType.DRONE && isDroneIncubatingForJob
        ).size();

        // Absolute Limiter: Cap active builder phases to a strict maximum of 2 concurrent active tasks
        if (activeBuildersCount + incubatingDrones >= 2) {
            System.out.println("[Zerg AI] Builder Cap Reached: Max 2 structural builders allowed simultaneously.");
            return;
        }

        state.addUsedSupply(supplyNeeded);
        ZergSupplySync.syncToOvermind(world.method_8503());

        LarvaEntity targetLarva = freeLarvae.get(0);

        ZergEggEntity egg = ModEntitties.ZERG_EGG.method_5883(world);
        if (egg != null) {
            egg.method_5808(
                    targetLarva.method_23317(),
                    targetLarva.method_23318(),
                    targetLarva.method_23321(),
                    0,
                    0
            );

            egg.init(hatchType);
            world.method_8649(egg);
            targetLarva.method_31472();

            // From here serverTick stops making decisions until the drone hatches or 900 ticks
            // pass.
            activeTargetBuildPos = referencePos;
            activeStructureTypePending = structureId;
            isDroneIncubatingForJob = true;

            System.out.println("[Zerg AI] Hatching Pipeline: Morphing Larva at " + egg.method_24515().method_23854() + " into dedicated Worker Egg. Target task location: " + referencePos.method_23854());
        }
    }

    /**
     * Any living WORKER within 60 blocks of the target counts as the hatched drone, and the first
     * one in query order takes the job, whether or not it came from this job's egg.
     */
    private static void lookForHatchedDroneToAssign(class_3218 world) {
        if (activeTargetBuildPos == null) {
            return;
        }

        List<DroneEntity> freeDrones = world.method_8390(
            DroneEntity.class, 
            new class_238(activeTargetBuildPos).method_1014(60.0), 
            drone -> drone.method_5805() && drone.getDroneRole() == DroneEntity.DroneRole.WORKER
        );

        if (!freeDrones.isEmpty()) {
            DroneEntity newlyHatchedDrone = freeDrones.get(0);
            
            System.out.println("[Zerg AI] Pipeline Complete: Worker hatched successfully near target bounds. Re-routing asset to target site: " + activeTargetBuildPos.method_23854());
            
            // Clearing the flag before assignment lets serverTick resume normal decisions on the
            // next tick; the job's target and type stay set.
            isDroneIncubatingForJob = false;
            assignDroneTask(newlyHatchedDrone, activeTargetBuildPos, activeStructureTypePending);
        }
    }

    /**
     * The only place a job's timers restart, so both the incubation and walking limits count from
     * the moment a drone is actually ordered.
     */
    private static void assignDroneTask(DroneEntity drone, class_2338 targetPos, String structureId) {
        activeTargetBuildPos = targetPos;
        activeStructureTypePending = structureId;
        incubationTimeoutTicks = 0; 
        builderTicksSpent = 0;      
        
        drone.orderBuild(targetPos, structureId);
    }

    /**
     * Resets all five job fields together; leaving one set would block orderDroneToBuild, which
     * refuses new jobs while any job field is set.
     */
    private static void clearConstructionQueue() {
        activeTargetBuildPos = null;
        activeStructureTypePending = null;
        isDroneIncubatingForJob = false;
        incubationTimeoutTicks = 0;
        builderTicksSpent = 0;
    }

    /**
     * Stores the core as the defense focus, records the attacker's position as enemy intel (or the
     * core's own position when the source has no attacker), then switches every living zergling
     * within 300 blocks to COMBAT and sends it to the core at speed 1.45.
     */
    public static void reportStructureUnderAttack(class_3218 world, class_2338 corePos, class_1282 source) {
        highPriorityDefensePos = corePos;
        defenseAlertTicks = 0;
        
        if (source.method_5529() != null) {
            reportEnemyLocation(source.method_5529().method_24515());
        } else {
            reportEnemyLocation(corePos);
        }

        System.out.println("[Zerg AI] 🚨 RED ALERT: Structure Core at " + corePos.method_23854() + " is under attack! Mobilizing the Swarm!");

        // Independent clearance radius to capture zerglings housed across your entire colony domain
        class_238 defenseZone = new class_238(corePos).method_1014(300.0);
        
        List<ZerglingEntity> allZerglings = world.method_8390(
            ZerglingEntity.class, 
            defenseZone, 
            zergling -> zergling.method_5805()
        );

        for (ZerglingEntity ling : allZerglings) {
            ling.setUnitRole(ZerglingEntity.UnitRole.COMBAT);
            
            // Force immediate redirect navigation toward the impact zone center point
            ling.method_5942().method_6337(
                corePos.method_10263() + 0.5, 
                corePos.method_10264(), 
                corePos.method_10260() + 0.5, 
                1.45 
            );
            
            // Target the attacking entity directly when it is a living entity
            if (source.method_5529() instanceof class_1309 attacker) {
                ling.method_5980(attacker);
            }
        }
    }

    /**
     * A null structure or footprint counts as blocked, so callers skip that candidate. Otherwise
     * every living core's cached box and every cocoon's computed footprint within 200 blocks is
     * widened by the clearance and tested against the candidate box.
     */
    private static boolean isLocationClearOfStructures(class_3218 world, ZergStructure structure, class_2338 centerPos, double clearance) {
        if (structure == null) return false;
        
        class_238 candidateBox = computeStructureFootprint(structure, centerPos);
        if (candidateBox == null) return false;

        class_238 searchArea = new class_238(centerPos).method_1014(200.0);
        List<StructureCoreEntity> nearbyStructures = world.method_8390(
            StructureCoreEntity.class, 
            searchArea, 
            nearbyCore -> nearbyCore.method_5805() && nearbyCore.getPreset() != null
        );

        for (StructureCoreEntity core : nearbyStructures) {
            class_238 existing = core.getCachedBox();
            if (existing != null && existing.method_1014(clearance).method_994(candidateBox)) {
                return false;
            }
        }

        List<ZergStructureCocoonEntity> nearbyCocoons = world.method_8390(
            ZergStructureCocoonEntity.class,
            searchArea,
            class_1309::method_5805
        );

        for (ZergStructureCocoonEntity cocoon : nearbyCocoons) {
            String cocoonStructureId = cocoon.readCustomDataFromNbtAndGetId();
            // Cocoons with no readable id or no registry entry are skipped, so they never block a
            // site.
            if (cocoonStructureId == null) continue;
            ZergStructure cocoonStructure = ZergStructureRegistry.get(cocoonStructureId);
            if (cocoonStructure == null) continue;
            class_238 cocoonBox = computeStructureFootprint(cocoonStructure, cocoon.method_24515());
            if (cocoonBox != null && cocoonBox.method_1014(clearance).method_994(candidateBox)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Centers the preset's box size on centerPos, then applies the structure and preset offsets.
     * With a 9x5x9 box, zero offsets and center (100,64,100): -9/2 gives -4, the minimum is
     * (96,64,96), the maximum block is (104,68,104), and the returned box spans 96 to 105 on x and
     * z, nine blocks wide.
     */
    private static class_238 computeStructureFootprint(ZergStructure structure, class_2338 centerPos) {
        ZergStructurePresets.ZergStructurePreset preset = structure.getPreset();
        if (preset == null) return null;

        class_2382 footprint = preset.boxSize();
        class_2382 buildOffset = structure.getBuildOffset();
        class_2338 buildOrigin = centerPos.method_10069(
            -footprint.method_10263() / 2 + buildOffset.method_10263(),
            buildOffset.method_10264(),
            -footprint.method_10260() / 2 + buildOffset.method_10260()
        );
        class_2338 min = buildOrigin.method_10081(preset.boxOffset()).method_10081(preset.buildOffset());
        class_2338 max = min.method_10069(
            footprint.method_10263() - 1,
            footprint.method_10264() - 1,
            footprint.method_10260() - 1
        );
        return new class_238(
            min.method_10263(), min.method_10264(), min.method_10260(),
            max.method_10263() + 1.0, max.method_10264() + 1.0, max.method_10260() + 1.0
        );
    }

    /**
     * Tries 20 random sites around one center, drawing each axis offset from minDist to maxDist
     * with a random sign. For 32 to 40 on both axes the horizontal distance lands between about 45
     * and 57 blocks; for 45 to 65 it lands between about 64 and 92. The ground block itself is
     * returned, with no air check above it.
     */
    private static class_2338 findPerfectProximityPosition(class_3218 world, String structureId, class_2338 center, int minDist, int maxDist) {
        ZergStructure structure = ZergStructureRegistry.get(structureId);
        if (structure == null) return null;

        for (int i = 0; i < 20; i++) {
            int rx = world.field_9229.method_39332(minDist, maxDist) * (world.field_9229.method_43056() ? 1 : -1);
            int rz = world.field_9229.method_39332(minDist, maxDist) * (world.field_9229.method_43056() ? 1 : -1);

            class_2338 candidate = center.method_10069(rx, 0, rz);
            class_2338 surface = world.method_8598(class_2902.class_2903.field_13202, candidate);

            // Rejects surfaces at height 62 or below and any surface with fluid before the more
            // costly surface search.
            if (surface.method_10264() > 62 && world.method_8316(surface).method_15769()) {
                class_2338 ground = structure.findBuildSurface(world, surface, 15);

                if (ground != null && !isWaterOrSubmerged(world, ground)) {
                    String blockId = class_7923.field_41175.method_10221(world.method_8320(ground).method_26204()).method_12832();
                    String blockBelowId = class_7923.field_41175.method_10221(world.method_8320(ground.method_10074()).method_26204()).method_12832();

                    // The ground or the block under it must have a registry path containing
                    // "creep", so structures are only placed on creep.
                    if (blockId.contains("creep") || blockBelowId.contains("creep")) {
                        if (isLocationClearOfStructures(world, structure, ground, 2.0)) {
                            return ground;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * True for any block holding fluid, any state whose field_12508 property is true, or any of
     * four listed blocks.
     */
    private static boolean isWaterOrSubmerged(class_1937 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        if (!world.method_8316(pos).method_15769()) {
            return true;
        }
        if (state.method_28498(class_2741.field_12508) && (boolean) state.method_11654(class_2741.field_12508)) {
            return true;
        }
        return state.method_27852(class_2246.field_9993) ||
                state.method_27852(class_2246.field_10463) ||
                state.method_27852(class_2246.field_10376) ||
                state.method_27852(class_2246.field_10238);
    }

    /**
     * Same random search as the single-center version, but each try picks one center at random
     * from the list. It also requires air directly above the ground and returns that block above,
     * so this variant's sites sit one block higher. Every candidate that reaches the ground check
     * is logged with the reason it was accepted or rejected.
     */
    private static class_2338 findPerfectProximityPosition(class_3218 world, String structureId, List<class_2338> centers, int minDist, int maxDist) {
        ZergStructure structure = ZergStructureRegistry.get(structureId);
        if (structure == null || centers.isEmpty()) return null;

        for (int i = 0; i < 20; i++) {
            class_2338 center = centers.get(world.field_9229.method_43048(centers.size()));
            int rx = world.field_9229.method_39332(minDist, maxDist) * (world.field_9229.method_43056() ? 1 : -1);
            int rz = world.field_9229.method_39332(minDist, maxDist) * (world.field_9229.method_43056() ? 1 : -1);

            class_2338 candidate = center.method_10069(rx, 0, rz);
            class_2338 surface = world.method_8598(class_2902.class_2903.field_13202, candidate);

            if (surface.method_10264() > 62 && world.method_8316(surface).method_15769()) {
                class_2338 ground = structure.findBuildSurface(world, surface, 15);

                if (ground != null) {
                    class_2338 buildSpace = ground.method_10084();

                    // Debug logging of why placement candidates are accepted or rejected
                    String debugBlockId = class_7923.field_41175.method_10221(world.method_8320(ground).method_26204()).method_12832();
                    String debugBlockBelowId = class_7923.field_41175.method_10221(world.method_8320(ground.method_10074()).method_26204()).method_12832();
                    boolean isAirAbove = world.method_8320(buildSpace).method_26215();
                    boolean isSubmerged = isWaterOrSubmerged(world, ground);

                    System.out.printf("[Zerg AI Placement Scan] Struct: %s | Ground Pos: %s | Target: %s | Air Above: %b | Submerged: %b%n",
                            structureId, ground.method_23854(), debugBlockId, isAirAbove, isSubmerged);

                    if (!isSubmerged && isAirAbove) {
                        // The structure clearance here is checked from the raised position,
                        // consistent with the block that is returned.
                        boolean clearOnGroundBelow = debugBlockId.contains("creep") || debugBlockBelowId.contains("creep");
                        if (clearOnGroundBelow && isLocationClearOfStructures(world, structure, buildSpace, 2.0)) {
                            System.out.println("   -> [SUCCESS] Position accepted! Target shifted up to empty air space at " + buildSpace.method_23854());
                            return buildSpace;
                        }
                        System.out.println("   -> [FAILED] Position rejected: Ground doesn't contain creep or space is obstructed.");
                    } else {
                        System.out.println("   -> [FAILED] Position rejected: Submerged, or space above ground is blocked (Not Air).");
                    }
                }
            }
        }
        return null;
    }
    /**
     * Searches 20 random directions from the first base at 55 to 180 blocks. A site is rejected if
     * its squared distance to any base is under 8100, which is 90 blocks measured in three
     * dimensions including height, so draws closer than about 90 blocks to the first base pass
     * only when the height difference makes up the rest. The surface must be above 63 with no
     * fluid, and the found ground must hold no fluid and not be the field_10382 block.
     */
    private static class_2338 findPerfectExpansionPosition(class_3218 world, List<StructureCoreEntity> existingBases) {
        if (existingBases.isEmpty()) return null;
        
        ZergStructure structure = ZergStructureRegistry.get("hatchery");
        if (structure == null) return null;

        class_2338 homeBase = existingBases.get(0).method_24515();
        
        for (int i = 0; i < 20; i++) {
            // Radial scouting logic: generate a random angular direction
            double angle = world.field_9229.method_43058() * 2.0 * Math.PI;
            
            // Expansion distance between 55 and 180 blocks away
            double distance = world.field_9229.method_39332(55, 180);
            
            // Offsets are floored, so an angle of pi with distance 100 gives an x offset of -100
            // and a z offset of 0, from a sine slightly above zero.
            int ex = class_3532.method_15357(Math.cos(angle) * distance);
            int ez = class_3532.method_15357(Math.sin(angle) * distance);

            class_2338 candidate = homeBase.method_10069(ex, 0, ez);
            class_2338 surface = world.method_8598(class_2902.class_2903.field_13202, candidate);

            // Verify the surface is high enough and free of fluid
            if (surface.method_10264() > 63 && world.method_8316(surface).method_15769()) {
                
                // Check clearing distance from all active buildings
                boolean tooCloseToAnotherBase = existingBases.stream()
                    .anyMatch(base -> base.method_24515().method_10262(surface) < 8100.0);
                
                if (!tooCloseToAnotherBase) {
                    // Uses a search depth of 20, wider than the 15 used for other structures.
                    class_2338 ground = structure.findBuildSurface(world, surface, 20);
                    if (ground != null && world.method_8316(ground).method_15769()) {
                        // Reject water blocks
                        if (!world.method_8320(ground).method_27852(class_2246.field_10382)) {
                            // FINAL VALIDATION: Verify no collision overlap with ANY other Zerg structures shell boxes
                            if (isLocationClearOfStructures(world, structure, ground, 2.0)) {
                                return ground;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }
}
