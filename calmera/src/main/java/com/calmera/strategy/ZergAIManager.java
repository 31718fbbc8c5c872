/*
 * Runs a swarm AI from static server-side state. serverTick gates its work by a call counter and
 * by world time, advances drone clear tasks and danger point upkeep, and manages a single pending
 * construction job. It then hands strategy to runHiveMindManual, which calls the macro, upgrade,
 * scout, combat and special forces engines. Outside events arrive through the public report
 * methods, which record enemy positions, deaths as danger points, and attacked structure cores.
 * The construction job is held in activeTargetBuildPos, activeStructureTypePending and
 * isDroneIncubatingForJob: orderDroneToBuild fills it, builder upkeep or incubation hands it to a
 * drone or drops it, and clearConstructionQueue resets it. Placement helpers sample random spots
 * and accept only dry ground with a creep block id that is clear of other structure footprints.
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
import com.calmera.entity.custom.ZergEntity;
import com.calmera.entity.custom.ZergStructureCocoonEntity;
import com.calmera.entity.custom.ZerglingEntity;
import com.calmera.network.ZergSupplySync;
import com.calmera.structures.ZergStructure;
import com.calmera.structures.ZergStructurePresets;
import com.calmera.structures.ZergStructureRegistry;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1923;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2382;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.joml.Vector3f;

public class ZergAIManager {
    /**
     * Zero means no decision pass has been seeded yet, so serverTick spends one pass clearing the
     * construction queue and storing the world tick here. resetSessionState sets it back to zero.
     * If the world tick read on that pass is itself 0, the field stays 0 and the seeding pass runs
     * again on the next pass.
     */
    private static long lastDecisionTick = 0;
    /**
     * Used in three ways. It is a modulus on aiTickCounter, which counts calls rather than world
     * ticks. It is the minimum gap in world ticks between runHiveMindManual runs. It is also the
     * step added to enemyMemoryTicks on each danger upkeep pass.
     */
    private static final long DECISION_COOLDOWN = 100L;
    /**
     * runHiveMindManual compares this against WORKER drones plus drone eggs and freezes everything
     * else while below it. attemptLarvaMutationToEgg compares it against drones of every role plus
     * drone eggs.
     */
    public static final int MAX_DRONE_COUNT = 2;
    /**
     * Rebuilt from persistent state by restorePersistentStructureChunks. Every serverTick call
     * forces chunks around each entry, and getDynamicSearchBox centres on the first element its
     * iterator returns. That element is not fixed by insertion order.
     */
    public static final Set<class_2338> HATCHERY_POSITIONS = ConcurrentHashMap.newKeySet();
    public static final Set<DroneEntity> LIVE_DRONES = ConcurrentHashMap.newKeySet();

    /**
     * Keyed by the UUID from method_5667, so recording the same entity twice replaces its entry.
     * forgetCombatZerg uses the two-argument remove, which drops the entry only if it still maps
     * to that exact object.
     */
    private static final Map<UUID, ZergEntity> COMBAT_ZERG_MATRIX = new ConcurrentHashMap<>();
    /**
     * Keyed by the position of the first death. Later deaths inside an existing point's radius
     * update that point instead of adding a key.
     */
    private static final Map<class_2338, DangerPoint> DANGER_POINTS = new ConcurrentHashMap<>();
    /**
     * Holds at most one clear task per structure core. Entries are added by
     * reportStructureUnderAttack and removed by tickDroneClearTasks or resetSessionState.
     */
    private static final Map<StructureCoreEntity, DroneClearTask> DRONE_CLEAR_TASKS = new HashMap<>();
    private static final int DANGER_POINT_BASE_RADIUS = 15;
    private static final int DANGER_POINT_PROMOTED_RADIUS = 25;
    /**
     * Every point is created with this same intensity, so when getHighestDangerPointLocation
     * orders by intensity, the lastCasualtyTick tie-break decides the winner.
     */
    private static final int DANGER_POINT_INTENSITY = 5;
    private static final int DANGER_POINT_PROMOTION_THRESHOLD = 5;
    /**
     * 20 * 60 * 2 = 2400 world ticks. Both the occupancy time and the time since the last casualty
     * must reach this before a point is dropped.
     */
    private static final int DANGER_POINT_CLEARANCE_TICKS = 20 * 60 * 2;

    private static final ZergMacroEngine MACRO_ENGINE = new ZergMacroEngine();
    private static final ZergScoutEngine SCOUT_ENGINE = new ZergScoutEngine();
    private static final ZergCombatEngine COMBAT_ENGINE = new ZergCombatEngine();
    private static final ZergSpecialForcesEngine SPECIAL_FORCES_ENGINE = new ZergSpecialForcesEngine();
    private static final ZergUpgradeEngine UPGRADE_ENGINE = new ZergUpgradeEngine();
    /**
     * runHiveMindManual runs at most once per 100 world ticks, so upgrades are evaluated at most
     * on every sixth decision run, or less often when earlier returns skip the check.
     */
    private static final long UPGRADE_EVAL_COOLDOWN = 600L;
    private static long lastUpgradeTick = 0L;

    private static class_2338 knownEnemyLocation = null;
    private static int enemyMemoryTicks = 0;
    /**
     * This field, activeStructureTypePending and isDroneIncubatingForJob form a one-job
     * construction slot. If any of them is set, orderDroneToBuild refuses new work, and
     * clearConstructionQueue resets all three together with both counters.
     */
    private static class_2338 activeTargetBuildPos = null;
    private static String activeStructureTypePending = null;
    /**
     * Grows by 5 on each builder upkeep pass. It is compared against 600 (re-site) and 900
     * (abandon), and it is reset whenever a drone is assigned or re-sited.
     */
    private static int builderTicksSpent = 0;
    private static boolean isDroneIncubatingForJob = false;
    /**
     * Counts passes spent waiting for an egg to hatch. More than 900 such passes drops the job.
     */
    private static int incubationTimeoutTicks = 0;
    private static int defenseAlertTicks = 0;

    /**
     * Counts serverTick calls rather than world ticks, and resetSessionState does not reset it.
     * Every modulus gate in serverTick is measured against this count.
     */
    private static int aiTickCounter = 0;

    public static void serverTick(MinecraftServer server) {
        aiTickCounter++;
        class_3218 world = server.method_30002();
        if (world == null) return;
        // Chunk forcing runs on every call, before the 10-call gate, so hatchery chunks are
        // requested even on calls that do no AI work.
        ensureStructureChunksForced(world);
        // Only calls 10, 20, 30 and so on go further. Every later modulus test on aiTickCounter is
        // therefore applied to a multiple of 10.
        if (aiTickCounter % 10 != 0) return;

        if (defenseAlertTicks > 1200) defenseAlertTicks = 0;

        long currentTick = world.method_8510();
        // Clear tasks advance on every pass that gets past the gate. This happens before the
        // seeding, incubation and cooldown returns below, so a core's obstructions keep being
        // cleared while construction waits.
        tickDroneClearTasks(world);

        // This block runs only when a pass that got past the every-10th-call gate lands on a call
        // count that is a multiple of 100. Danger point upkeep and the enemy memory timer move
        // forward only on those passes.
        if (aiTickCounter % DECISION_COOLDOWN == 0) {
            evaluateDangerPointSafety(world, currentTick);
            renderDangerPointDebugMarkers(world);
            if (knownEnemyLocation != null) {
                // Adds 100 per qualifying pass, and the limit is 30 * 20 * 4 = 2400. After 24
                // passes the total is exactly 2400 and not over the limit, so the target is
                // dropped on the 25th pass unless reportEnemyLocation has reset the count first.
                enemyMemoryTicks += DECISION_COOLDOWN;
                if (enemyMemoryTicks > (30 * 20 * 4)) {
                    System.out.println("[Zerg AI] Intel Timeout: Lost trace of player coordinates. Clearing target vectors.");
                    knownEnemyLocation = null;
                    enemyMemoryTicks = 0;
                }
            }
        }

        // The first pass after startup or resetSessionState only clears any leftover job and seeds
        // the decision clock. It returns before any strategy work.
        if (lastDecisionTick == 0) {
            clearConstructionQueue();
            lastDecisionTick = currentTick;
            return;
        }

        // Built once per pass and shared by builder upkeep and the hive mind. Its centre depends
        // on HATCHERY_POSITIONS or on the current build target.
        class_238 searchBox = getDynamicSearchBox(world);

        // Builder upkeep runs only on passes whose call count is a multiple of 5.
        if (aiTickCounter % 5 == 0) handleActiveBuildersMovement(world, searchBox);

        // While a dedicated drone egg is incubating, the decision path is skipped entirely. Only a
        // call count that is a multiple of 10 reaches this point, so the modulus test below holds
        // on every pass and the hatch check runs each time. A timeout of more than 900 passes is
        // 901 passes, about 9010 calls.
        if (isDroneIncubatingForJob) {
            incubationTimeoutTicks++;
            if (incubationTimeoutTicks > 900) {
                System.out.println("[Zerg AI] Exception: Incubation sequence aborted. Structural Egg lost. Purging queue.");
                clearConstructionQueue();
                return;
            }
            if (aiTickCounter % 10 == 0) lookForHatchedDroneToAssign(world);
            return;
        }

        // This is a world-time gate, unlike the call-count gates above. With DECISION_COOLDOWN at
        // 100, a decision that ran at tick 5000 blocks the next one until tick 5100.
        if (currentTick - lastDecisionTick < DECISION_COOLDOWN) return;
        lastDecisionTick = currentTick;

        runHiveMindManual(world, searchBox);
    }

    /**
     * Forces a 7 by 7 chunk grid around every stored structure core position. That is wider than
     * the 3 by 3 grid ensureStructureChunksForced keeps around hatcheries on every call. It then
     * replaces HATCHERY_POSITIONS with the stored hatchery positions.
     */
    public static void restorePersistentStructureChunks(MinecraftServer server) {
        class_3218 world = server.method_30002();
        if (world == null) return;
        ZergPersistentState state = ZergPersistentState.get(server);
        for (long structureCorePos : state.getStructureCorePositions()) {
            // Positions are stored as longs and turned back into class_2338 with method_10092
            // before the chunk position is taken.
            class_1923 center = new class_1923(class_2338.method_10092(structureCorePos));
            for (int dx = -3; dx <= 3; dx++) {
                for (int dz = -3; dz <= 3; dz++) {
                    ZergChunkLoader.ensureForced(world, new class_1923(center.field_9181 + dx, center.field_9180 + dz));
                }
            }
        }
        HATCHERY_POSITIONS.clear();
        for (long hatcheryPos : state.getHatcheryPositions()) {
            HATCHERY_POSITIONS.add(class_2338.method_10092(hatcheryPos));
        }
    }

    /**
     * Logs only when the position changes. It always overwrites the target and restarts the memory
     * timer, so repeated reports of the same spot keep it alive indefinitely.
     */
    public static void reportEnemyLocation(class_2338 pos) {
        if (knownEnemyLocation == null || !knownEnemyLocation.equals(pos)) {
            System.out.println("[Zerg AI] Sensor Alert: Fresh enemy vectors received at coordinates " + pos.method_23854());
        }
        knownEnemyLocation = pos;
        enemyMemoryTicks = 0;
    }

    public static void reportDangerPoint(class_3218 world, class_2338 deathLocation) {
        if (deathLocation == null || world == null) return;
        long currentTick = world.method_8510();
        // Matching compares squared distance against the radius squared. With radius 15 the limit
        // is 225, so a death 14 blocks away (196) joins the point and one 16 blocks away (256)
        // creates a new point. When several points cover the spot, findFirst takes whichever the
        // map's value iteration yields first.
        DangerPoint matchingPoint = DANGER_POINTS.values().stream()
            .filter(point -> point.center.method_10262(deathLocation) <= (point.radius * point.radius))
            .findFirst()
            .orElse(null);

        if (matchingPoint == null) {
            // A new point starts with one death, the base radius 15 and an empty occupancy timer.
            // Its lastCasualtyTick is the current world tick.
            DangerPoint newPoint = new DangerPoint(deathLocation, DANGER_POINT_BASE_RADIUS, DANGER_POINT_INTENSITY, currentTick);
            DANGER_POINTS.put(newPoint.center, newPoint);
            System.out.println("[Zerg AI] Danger Intel: New potential danger point registered at "
                + deathLocation.method_23854() + " with intensity " + newPoint.intensity + ".");
        } else {
            matchingPoint.recordDeath(currentTick);
            System.out.println("[Zerg AI] Danger Intel: Updated danger point at " + matchingPoint.center.method_23854()
                + " to death count " + matchingPoint.deathCount + ".");
        }
    }

    /**
     * Runs only on the every-100-calls passes. The occupancy check looks for zerglings in SCOUT or
     * COMBAT role that pass method_5805, using a box built from the point's centre and widened by
     * its radius. This box test differs from the squared-distance test used when deaths are
     * matched.
     */
    private static void evaluateDangerPointSafety(class_3218 world, long currentTick) {
        DANGER_POINTS.values().removeIf(point -> {
            class_238 dangerArea = new class_238(point.center).method_1014(point.radius);
            boolean hasFriendlyOccupants = !world.method_8390(ZerglingEntity.class, dangerArea,
                ling -> ling.method_5805()
                    && (ling.getUnitRole() == ZerglingEntity.UnitRole.SCOUT || ling.getUnitRole() == ZerglingEntity.UnitRole.COMBAT)).isEmpty();

            if (!hasFriendlyOccupants) {
                // With no such zerglings present, the occupancy clock is cleared, so the
                // two-minute hold must restart from the next occupied pass.
                point.occupiedSinceTick = -1L;
                return false;
            }

            // Occupancy is measured from the first pass on which units were seen. For example,
            // occupied first at tick 1000 with the last casualty at tick 500, the point is removed
            // on the first pass at or after tick 3400.
            if (point.occupiedSinceTick < 0L) {
                point.occupiedSinceTick = currentTick;
            }

            if (currentTick - point.occupiedSinceTick >= DANGER_POINT_CLEARANCE_TICKS
                && currentTick - point.lastCasualtyTick >= DANGER_POINT_CLEARANCE_TICKS) {
                System.out.println("[Zerg AI] Danger Intel: Area stabilized at " + point.center.method_23854()
                    + " after 2 minutes with no casualties. Clearing danger point.");
                return true;
            }
            return false;
        });
    }

    /**
     * Emits 8 particles per point on each danger upkeep pass, spread horizontally by 0.3 times the
     * radius. That is 4.5 blocks for a base point and 7.5 blocks for a promoted one.
     */
    private static void renderDangerPointDebugMarkers(class_3218 world) {
        for (DangerPoint point : DANGER_POINTS.values()) {
            if (world == null) continue;
            Vector3f redColor = new Vector3f(1.0f, 0.2f, 0.2f);
            class_2390 particle = new class_2390(redColor, 1.0f);
            world.method_14199(particle,
                point.center.method_10263() + 0.5D,
                point.center.method_10264() + 1.0D,
                point.center.method_10260() + 0.5D,
                8,
                point.radius * 0.3D,
                0.5D,
                point.radius * 0.3D,
                0.0D);
        }
    }

    /**
     * Considers only points whose block centre lies inside searchBox. Because every point shares
     * one intensity, the point with the latest casualty is returned. The result is null when no
     * point qualifies.
     */
    public static class_2338 getHighestDangerPointLocation(class_238 searchBox) {
        DangerPoint best = DANGER_POINTS.values().stream()
            .filter(point -> searchBox.method_1008(point.center.method_10263() + 0.5D, point.center.method_10264() + 0.5D, point.center.method_10260() + 0.5D))
            .max(java.util.Comparator.comparingInt((DangerPoint point) -> point.intensity)
                .thenComparingLong(point -> point.lastCasualtyTick))
            .orElse(null);
        return best == null ? null : best.center;
    }

    /**
     * Records a death cluster. The radius grows once, from 15 to 25, when the fifth death is
     * recorded, and it never shrinks back.
     */
    private static final class DangerPoint {
        private final class_2338 center;
        private int deathCount;
        private int radius;
        private final int intensity;
        private long lastCasualtyTick;
        private long occupiedSinceTick;

        private DangerPoint(class_2338 center, int radius, int intensity, long createdTick) {
            this.center = center;
            this.deathCount = 1;
            this.radius = radius;
            this.intensity = intensity;
            this.lastCasualtyTick = createdTick;
            this.occupiedSinceTick = -1L;
        }

        /**
         * The creating death counts as 1, so four recordDeath calls reach the threshold of 5. Each
         * death also clears the occupancy clock and restarts the no-casualty window.
         */
        private void recordDeath(long currentTick) {
            deathCount++;
            lastCasualtyTick = currentTick;
            occupiedSinceTick = -1L;
            if (deathCount >= DANGER_POINT_PROMOTION_THRESHOLD) {
                radius = DANGER_POINT_PROMOTED_RADIUS;
            }
        }
    }

    /**
     * Clears every registry and timer so the next serverTick pass re-seeds the decision clock.
     * aiTickCounter keeps counting, so the modulus gates keep their phase.
     */
    public static void resetSessionState() {
        clearConstructionQueue();
        // Breaking progress is cleared before the tasks are dropped. Once the map is emptied,
        // there is no drone or target left to clear it with.
        DRONE_CLEAR_TASKS.values().forEach(DroneClearTask::clearBreakingInfo);
        DRONE_CLEAR_TASKS.clear();
        DANGER_POINTS.clear();
        HATCHERY_POSITIONS.clear();
        LIVE_DRONES.clear();
        COMBAT_ZERG_MATRIX.clear();
        knownEnemyLocation = null;
        enemyMemoryTicks = 0;
        lastDecisionTick = 0L;
        lastUpgradeTick = 0L;
        System.out.println("[Zerg AI] Volatile role state machine metrics and entity tracking registries cleaned for session boot.");
    }

    public static void recordCombatZerg(ZergEntity zerg) {
        COMBAT_ZERG_MATRIX.put(zerg.method_5667(), zerg);
    }

    public static void forgetCombatZerg(ZergEntity zerg) {
        COMBAT_ZERG_MATRIX.remove(zerg.method_5667(), zerg);
    }

    /**
     * Each stored ZergEntity is cast to CombatZerg, so a stored entity that does not implement
     * CombatZerg throws ClassCastException here. Entities from other worlds and those failing
     * method_5805 are filtered out before the role name is compared.
     */
    public static List<ZergEntity> getRecordedCombatZergs(class_3218 world, String roleName) {
        return COMBAT_ZERG_MATRIX.values().stream()
            .filter(zerg -> zerg.method_37908() == world && zerg.method_5805()
                && ((CombatZerg) zerg).getCombatRoleName().equals(roleName))
            .toList();
    }

    /**
     * Matches on the enum constant's name, then keeps only ZerglingEntity instances from the
     * recorded combat units.
     */
    public static List<ZerglingEntity> getRecordedZerglings(class_3218 world, ZerglingEntity.UnitRole role) {
        return getRecordedCombatZergs(world, role.name()).stream()
            .filter(ZerglingEntity.class::isInstance)
            .map(ZerglingEntity.class::cast)
            .toList();
    }

    /**
     * Chooses the centre in order: one hatchery from the set, then the active build target, then
     * class_2338.field_10980. The radius is capped at 250, so a WORLD_RADIUS of 1000 gives 250.
     * Most callers widen the box by a further 300.
     */
    private static class_238 getDynamicSearchBox(class_3218 world) {
        class_2338 center = class_2338.field_10980;
        if (!HATCHERY_POSITIONS.isEmpty()) center = HATCHERY_POSITIONS.iterator().next();
        else if (activeTargetBuildPos != null) center = activeTargetBuildPos;

        double optimalRadius = Math.min(250.0, ZergConfig.INSTANCE.WORLD_RADIUS);
        return new class_238(center).method_1014(optimalRadius);
    }

    /**
     * Covers a 3 by 3 chunk grid centred on each hatchery's chunk, nine ensureForced calls per
     * hatchery on every serverTick call.
     */
    private static void ensureStructureChunksForced(class_3218 world) {
        for (class_2338 pos : HATCHERY_POSITIONS) {
            class_1923 center = new class_1923(pos);
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    ZergChunkLoader.ensureForced(world, new class_1923(center.field_9181 + dx, center.field_9180 + dz));
                }
            }
        }
    }

    private static void runHiveMindManual(class_3218 world, class_238 searchBox) {
        // All structure cores are gathered in the widened box. Those without a preset are skipped,
        // so every later getPreset call in this method is applied to a non-null value.
        class_238 globalSearchBox = searchBox.method_1014(300.0);
        List<StructureCoreEntity> allCores = world.method_8390(StructureCoreEntity.class, globalSearchBox,
            core -> core.method_5805() && core.getPreset() != null);

        List<StructureCoreEntity> hatcheries = allCores.stream()
            .filter(core -> core.getPreset().id().equals("hatchery")).toList();
        if (hatcheries.isEmpty()) return;

        // The first hatchery in the query result becomes the reference point for unit morphing and
        // for the scout, combat and special forces engines.
        class_2338 primaryHatcheryPos = hatcheries.get(0).method_24515();
        ZergPersistentState techState = ZergPersistentState.get(world.method_8503());

        // While WORKER drones plus drone eggs are below MAX_DRONE_COUNT, both branches return, so
        // no structure, upgrade or army work happens. For example, with 1 worker and no eggs, a
        // larva is morphed. On the next decision run the egg is counted, the total reaches 2, and
        // the macro engine runs.
        int availableDrones = countIdleWorkersAndIncubating(world, searchBox);
        if (availableDrones < MAX_DRONE_COUNT) {
            // Larvae are counted in the box widened by 300, but attemptUnitEggMorph only uses
            // larvae within 60 blocks of the primary hatchery. A larva counted here may therefore
            // still lead to the safeguard message.
            int globalLarvaeCount = instanceBridge.countGlobalLarvae(world, searchBox);
            if (globalLarvaeCount > 0) {
                boolean success = attemptUnitEggMorph(world, primaryHatcheryPos, ZergHatchType.DRONE);
                if (success) {
                    System.out.println("[HIVE EMERGENCY] Available drones at " + availableDrones + "/" + MAX_DRONE_COUNT + "! Diverting Larva into Worker production.");
                    return;
                }
            }
            System.out.println("[HIVE SAFEGUARD] Available drone count critical (" + availableDrones + "/" + MAX_DRONE_COUNT + "). Freezing army production channels.");
            return;
        }

        // Passes instanceBridge so the engine can reach the instance methods below, such as
        // requestStructure and the structure counters.
        MACRO_ENGINE.evaluateNextStrategicStructure(world, instanceBridge, searchBox);

        long currentTick = world.method_8510();
        if (currentTick - lastUpgradeTick >= UPGRADE_EVAL_COOLDOWN) {
            lastUpgradeTick = currentTick;
            UPGRADE_ENGINE.evaluateUpgrades(world, searchBox);
        }

        boolean hasPool = allCores.stream().anyMatch(core -> core.getPreset().id().equals("spawning_pool"));
        // Army engines run only when a spawning pool core exists in the wide box or the persistent
        // state already holds the zergling tech.
        if (hasPool || techState.hasTech("zergling")) {
            if (knownEnemyLocation == null) {
                // A scan runs only when no enemy is remembered. A null scan result leaves the
                // fallback below to the danger points.
                knownEnemyLocation = COMBAT_ENGINE.scanForLocalAnomalies(world, searchBox);
            }

            // The combat engine gets the remembered enemy when there is one, otherwise the latest
            // danger point. The special forces engine always gets the danger point, whatever the
            // enemy memory holds.
            class_2338 tacticalVector = (knownEnemyLocation != null) ? knownEnemyLocation : getHighestDangerPointLocation(searchBox);

            SCOUT_ENGINE.manageScoutingOperations(world, searchBox, primaryHatcheryPos);
            COMBAT_ENGINE.manageCombatOperations(world, searchBox, tacticalVector, primaryHatcheryPos);
            SPECIAL_FORCES_ENGINE.manageSpecialForcesOperations(world, searchBox, primaryHatcheryPos, getHighestDangerPointLocation(searchBox));
        }
    }

    /**
     * Counts only WORKER drones plus drone eggs in the box widened by 300.
     * countTotalDronesAndIncubating counts drones of every role and uses a 100 widening instead.
     */
    public static int countIdleWorkersAndIncubating(class_3218 world, class_238 searchBox) {
        class_238 globalBox = searchBox.method_1014(300.0);
        int liveWorkers = world.method_8390(DroneEntity.class, globalBox,
            drone -> drone.method_5805() && drone.getDroneRole() == DroneEntity.DroneRole.WORKER).size();
        int incubatingWorkers = world.method_8390(ZergEggEntity.class, globalBox,
            egg -> egg.method_5805() && egg.getHatchType() == ZergHatchType.DRONE).size();
        return liveWorkers + incubatingWorkers;
    }

    /**
     * A single instance that exposes the instance methods below to the engines. Every field they
     * read is static, so this object holds no state of its own.
     */
    private static final ZergAIManager instanceBridge = new ZergAIManager();

    public boolean isAnyStructureBuilding() {
        return activeTargetBuildPos != null || activeStructureTypePending != null || isDroneIncubatingForJob;
    }

    /**
     * Counts live cores plus cocoons whose stored id matches, so a structure still in its cocoon
     * counts as present. countCompletedStructures counts cores only.
     */
    public int countStructures(String structureId, class_3218 world, class_238 searchBox) {
        class_238 checkArea = searchBox.method_1014(300.0);
        int activeCores = world.method_8390(StructureCoreEntity.class, checkArea,
            core -> core.method_5805() && core.getPreset() != null && core.getPreset().id().equals(structureId)).size();
        long inflatingCocoonsCount = world.method_8390(ZergStructureCocoonEntity.class, checkArea,
            cocoon -> cocoon.method_5805() && structureId.equals(cocoon.readCustomDataFromNbtAndGetId())).size();
        return activeCores + (int) inflatingCocoonsCount;
    }

    public int countCompletedStructures(String structureId, class_3218 world, class_238 searchBox) {
        class_238 checkArea = searchBox.method_1014(300.0);
        return world.method_8390(StructureCoreEntity.class, checkArea,
            core -> core.method_5805() && core.getPreset() != null && core.getPreset().id().equals(structureId)).size();
    }

    /**
     * A hatchery counts as covered if a spawning pool core or pool cocoon lies within radius of
     * it. With three hatcheries, one near a pool cocoon, one near a pool core and one with
     * neither, the result is 1.
     */
    public int countHatcheriesWithoutPoolWithin(class_3218 world, class_238 searchBox, double radius) {
        List<StructureCoreEntity> hatcheries = world.method_8390(StructureCoreEntity.class, searchBox.method_1014(300.0),
            core -> core.method_5805() && core.getPreset() != null && core.getPreset().id().equals("hatchery"));

        int missingPoolCount = 0;
        for (StructureCoreEntity hatchery : hatcheries) {
            class_238 coverageArea = new class_238(hatchery.method_24515()).method_1014(radius);
            boolean hasLocalPool = !world.method_8390(StructureCoreEntity.class, coverageArea,
                core -> core.method_5805() && core.getPreset() != null && core.getPreset().id().equals("spawning_pool")).isEmpty();
            if (!hasLocalPool) {
                hasLocalPool = !world.method_8390(ZergStructureCocoonEntity.class, coverageArea,
                    cocoon -> cocoon.method_5805() && "spawning_pool".equals(cocoon.readCustomDataFromNbtAndGetId())).isEmpty();
            }
            if (!hasLocalPool) missingPoolCount++;
        }
        return missingPoolCount;
    }

    /**
     * attemptLarvaMutationToEgg passes a box built from a single position, so its count reaches
     * only 100 blocks around that spot.
     */
    public static int countTotalDronesAndIncubating(class_3218 world, class_238 searchBox) {
        class_238 globalBox = searchBox.method_1014(100.0);
        int liveDronesCount = world.method_8390(DroneEntity.class, globalBox, class_1309::method_5805).size();
        int incubatingCount = world.method_8390(ZergEggEntity.class, globalBox,
            egg -> egg.method_5805() && egg.getHatchType() == ZergHatchType.DRONE).size();
        return liveDronesCount + incubatingCount;
    }

    private static boolean hasNearbySpawningPool(class_3218 world, class_2338 hatcheryPos, double radius) {
        class_238 coverageArea = new class_238(hatcheryPos).method_1014(radius);
        return !world.method_8390(StructureCoreEntity.class, coverageArea,
            core -> core.method_5805() && core.getPreset() != null && core.getPreset().id().equals("spawning_pool")).isEmpty();
    }

    public int getCurrentSupply(MinecraftServer server) {
        return ZergPersistentState.get(server).getUsedSupply();
    }

    public int getMaxSupply(MinecraftServer server) {
        return ZergPersistentState.get(server).getMaxSupply();
    }

    public int countGlobalLarvae(class_3218 world, class_238 searchBox) {
        return world.method_8390(LarvaEntity.class, searchBox.method_1014(300.0), class_1309::method_5805).size();
    }

    public int getTechLevel(MinecraftServer server) {
        // Returns 2 once the hydralisk tech is stored and 1 otherwise. No other tech changes the
        // value.
        return ZergPersistentState.get(server).hasTech("hydralisk") ? 2 : 1;
    }

    /**
     * Picks a site by structure id and then tries to start construction. Ids other than the four
     * handled leave buildSite null, so nothing is ordered. No site is chosen without a live
     * hatchery.
     */
    public void requestStructure(ZergStructurePresets.ZergStructurePreset preset, class_3218 world, class_238 searchBox) {
        List<StructureCoreEntity> hatcheries = world.method_8390(StructureCoreEntity.class, searchBox.method_1014(300.0),
            core -> core.method_5805() && core.getPreset() != null && core.getPreset().id().equals("hatchery"));
        if (hatcheries.isEmpty()) return;
        class_2338 primaryHatcheryPos = hatcheries.get(0).method_24515();

        String structureId = preset.id();
        class_2338 buildSite = null;
        if (structureId.equals("hatchery")) {
            buildSite = findPerfectExpansionPosition(world, hatcheries);
        } else if (structureId.equals("spawning_pool")) {
            List<class_2338> hatcheryPositions = hatcheries.stream().map(class_1297::method_24515).toList();
            // Hatcheries without a pool within 75 blocks are tried first. If none of them yields a
            // site, any hatchery may host the pool. The offsets are 32 to 40 blocks on each axis.
            List<class_2338> uncoveredHatcheries = hatcheries.stream()
                .filter(hatchery -> !hasNearbySpawningPool(world, hatchery.method_24515(), 75.0D))
                .map(class_1297::method_24515)
                .toList();
            if (!uncoveredHatcheries.isEmpty()) {
                buildSite = findPerfectProximityPosition(world, "spawning_pool", uncoveredHatcheries, 32, 40);
            }
            if (buildSite == null) {
                buildSite = findPerfectProximityPosition(world, "spawning_pool", hatcheryPositions, 32, 40);
            }
        } else if (structureId.equals("hydralisk_den")) {
            // The den is placed 45 to 65 blocks from the primary hatchery on each axis, so it
            // lands at least about 63.6 blocks away diagonally.
            buildSite = findPerfectProximityPosition(world, "hydralisk_den", primaryHatcheryPos, 45, 65);
        } else if (structureId.equals("evolution_chamber")) {
            buildSite = findEvolutionChamberPosition(world, searchBox);
        }
        if (buildSite != null) {
            orderDroneToBuild(world, structureId, buildSite, searchBox);
        }
    }

    /**
     * Runs on every decision-gated pass and watches drones in BUILDER role against the shared job.
     * If all builders are gone while a target is set and no egg is pending, the job is dropped.
     */
    private static void handleActiveBuildersMovement(class_3218 world, class_238 searchBox) {
        List<DroneEntity> activeBuilders = world.method_8390(DroneEntity.class, searchBox.method_1014(300.0),
            drone -> drone.method_5805() && drone.getDroneRole() == DroneEntity.DroneRole.BUILDER);
        if (activeBuilders.isEmpty() && activeTargetBuildPos != null && !isDroneIncubatingForJob) {
            System.out.println("[Zerg AI] Hazard: Active builder lost contact or vanished en route to " + activeTargetBuildPos.method_23854() + ". Re-pooling operations.");
            clearConstructionQueue();
            return;
        }

        // The increment is 5 per pass, and passes come every 10 calls. 600 is passed on the 121st
        // pass without a reset, and 900 on the 181st.
        builderTicksSpent += 5;
        for (DroneEntity builder : activeBuilders) {
            // With no job left, any remaining builder is sent back to WORKER.
            if (activeTargetBuildPos == null) {
                builder.setDroneRole(DroneEntity.DroneRole.WORKER);
                continue;
            }

            // After 600, the site is searched again by type on each pass until a new site is
            // found. A success resets the counter, so the 900 abandon is reached only if re-site
            // searches keep failing.
            if (builderTicksSpent > 600) {
                class_2338 freshLocation = null;
                if (activeStructureTypePending.equals("hatchery")) {
                    // This re-site query uses searchBox without the 300 widening and without a
                    // method_5805 filter, unlike the other hatchery queries.
                    List<StructureCoreEntity> cores = world.method_8390(StructureCoreEntity.class, searchBox, c -> c.getPreset() != null && c.getPreset().id().equals("hatchery"));
                    freshLocation = findPerfectExpansionPosition(world, cores);
                } else if (activeStructureTypePending.equals("spawning_pool")) {
                    List<StructureCoreEntity> cores = world.method_8390(StructureCoreEntity.class, searchBox, c -> c.getPreset() != null && c.getPreset().id().equals("hatchery"));
                    List<class_2338> hatcheryPositions = cores.stream().map(class_1297::method_24515).toList();
                    List<class_2338> uncoveredHatcheries = cores.stream()
                        .filter(hatchery -> !hasNearbySpawningPool(world, hatchery.method_24515(), 75.0D))
                        .map(class_1297::method_24515)
                        .toList();
                    if (!uncoveredHatcheries.isEmpty()) {
                        freshLocation = findPerfectProximityPosition(world, "spawning_pool", uncoveredHatcheries, 32, 40);
                    }
                    if (freshLocation == null && !hatcheryPositions.isEmpty()) {
                        freshLocation = findPerfectProximityPosition(world, "spawning_pool", hatcheryPositions, 32, 40);
                    }
                } else if (activeStructureTypePending.equals("evolution_chamber")) {
                    freshLocation = findEvolutionChamberPosition(world, searchBox);
                } else {
                    // Types without their own branch, such as hydralisk_den, are re-sited around
                    // the builder's current position rather than around a hatchery.
                    freshLocation = findPerfectProximityPosition(world, activeStructureTypePending, builder.method_24515(), 32, 40);
                }

                if (freshLocation != null) {
                    System.out.println("[Zerg AI] Path Obstruction Detected: Applying random 2D ejection vector to Builder " + builder.method_5667().toString().substring(0, 6));
                    // A random horizontal push of magnitude 1.2 with a vertical component of 0.42
                    // is applied before navigation is reset and the new order is given. Returning
                    // here leaves other builders untouched until the next pass.
                    double angle = world.field_9229.method_43058() * 2.0 * Math.PI;
                    double velocityMagnitude = 1.2;
                    double dx = Math.cos(angle) * velocityMagnitude;
                    double dz = Math.sin(angle) * velocityMagnitude;

                    builder.method_18800(dx, 0.42, dz);
                    builder.field_6037 = true;

                    builder.method_5942().method_6340();
                    activeTargetBuildPos = freshLocation;
                    builderTicksSpent = 0;
                    builder.orderBuild(freshLocation, activeStructureTypePending);
                    return;
                }
            }

            if (builderTicksSpent > 900) {
                System.out.println("[Zerg AI] Heavy Obstruction: Structural project entirely unreachable. Discarding order to unfreeze Hive Mind macro.");
                builder.setDroneRole(DroneEntity.DroneRole.WORKER);
                builder.method_5942().method_6340();
                clearConstructionQueue();
                return;
            }

            // Uses horizontal distance to the target block centre. A builder at x 10.5, z 13.5
            // with target x 10, z 10 has dx 0 and dz 3, so the distance squared is 9.
            double dx = builder.method_23317() - (activeTargetBuildPos.method_10263() + 0.5);
            double dz = builder.method_23321() - (activeTargetBuildPos.method_10260() + 0.5);
            double horizontalDistSq = (dx * dx) + (dz * dz);

            // A new path is requested only when method_6357 reports true and the builder is more
            // than 3 blocks away, so a moving builder is not re-pathed on every pass.
            if (builder.method_5942().method_6357() && horizontalDistSq > 9.0) {
                builder.method_5942().method_6337(activeTargetBuildPos.method_10263() + 0.5, builder.method_23318(), activeTargetBuildPos.method_10260() + 0.5, 1.0D);
            }

            // Within 4 blocks, the site is checked at the builder's own height, truncated to an
            // int.
            if (horizontalDistSq <= 16.0) {
                class_2338 finalBuildSite = new class_2338(activeTargetBuildPos.method_10263(), (int) builder.method_23318(), activeTargetBuildPos.method_10260());

                if (!world.method_8320(finalBuildSite).method_26215()) {
                    class_2338.class_2339 mutablePos = finalBuildSite.method_25503();
                    boolean foundSpot = false;

                    // Search the column alternately above and below the builder for an air block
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
                        continue;
                    }
                }

                // A null registry entry makes isLocationClearOfStructures return false, so an
                // unknown type aborts the job here.
                ZergStructure targetStructure = ZergStructureRegistry.get(activeStructureTypePending);
                if (!isLocationClearOfStructures(world, targetStructure, finalBuildSite, 2.0)) {
                    System.out.println("[Zerg AI] Build Aborted: Location " + finalBuildSite.method_23854() + " became obstructed by another structure or cocoon en route.");
                    builder.setDroneRole(DroneEntity.DroneRole.WORKER);
                    clearConstructionQueue();
                    continue;
                }
                // The first builder whose site checks out ends the loop. The job is not cleared
                // here; constructionOrderCompleted clears it.
                break;
            }
        }
    }

    /**
     * Only one job runs at a time, so a busy slot silently drops the request. If no drone is free,
     * a larva is morphed and the job waits for the egg.
     */
    private static void orderDroneToBuild(class_3218 world, String structureId, class_2338 targetPos, class_238 searchBox) {
        if (activeTargetBuildPos != null || activeStructureTypePending != null || isDroneIncubatingForJob) return;

        class_238 globalBox = searchBox.method_1014(300.0);
        List<DroneEntity> activeBuilders = world.method_8390(DroneEntity.class, globalBox,
            drone -> drone.method_5805() && drone.getDroneRole() == DroneEntity.DroneRole.BUILDER);
        if (activeBuilders.isEmpty() && activeTargetBuildPos != null) {
            System.out.println("[Zerg AI] Hazard: Active builder lost contact or vanished en route to " + activeTargetBuildPos.method_23854() + ". Re-pooling operations.");
            clearConstructionQueue();
            return;
        }

        List<DroneEntity> idleWorkers = world.method_8390(DroneEntity.class, globalBox,
            entity -> entity.method_5805() && entity.getDroneRole() == DroneEntity.DroneRole.WORKER);
        DroneEntity worker = null;

        // The nearest WORKER is chosen by squared block distance to the target.
        if (!idleWorkers.isEmpty()) {
            worker = idleWorkers.stream()
                .min((d1, d2) -> Double.compare(d1.method_24515().method_10262(targetPos), d2.method_24515().method_10262(targetPos)))
                .orElse(idleWorkers.get(0));
        }

        // If no worker is free, the nearest drone in any role other than BUILDER is taken instead.
        if (worker == null) {
            List<DroneEntity> anyIdleDrones = world.method_8390(DroneEntity.class, globalBox,
                entity -> entity.method_5805() && entity.getDroneRole() != DroneEntity.DroneRole.BUILDER);
            if (!anyIdleDrones.isEmpty()) {
                worker = anyIdleDrones.stream()
                    .min((d1, d2) -> Double.compare(d1.method_24515().method_10262(targetPos), d2.method_24515().method_10262(targetPos)))
                    .orElse(anyIdleDrones.get(0));
                System.out.println("[Zerg AI] Task Reassignment: Pulling " + worker.getDroneRole().name() + " drone " + worker.method_5667().toString().substring(0, 6) + " to fill builder slot.");
            }
        }

        if (worker == null) {
            System.out.println("[Zerg AI] Production Shortage: No available drones for [" + structureId + "]. Injecting incubator requirements.");
            attemptLarvaMutationToEgg(world, targetPos, structureId);
            return;
        }

        System.out.println("[Zerg AI] Task Assigned: Directing closest drone " + worker.method_5667().toString().substring(0, 6) + " to construction site: " + targetPos.method_23854() + " for structure: " + structureId);
        assignDroneTask(worker, targetPos, structureId);
    }

    /**
     * Uses the first larva found within 60 blocks of referencePos. Supply is checked and booked
     * before the egg is made. For example, with max 10 and used 9, a cost of 1 passes and a cost
     * of 2 returns false.
     */
    public static boolean attemptUnitEggMorph(class_3218 world, class_2338 referencePos, ZergHatchType hatchType) {
        List<LarvaEntity> freeLarvae = world.method_8390(LarvaEntity.class, new class_238(referencePos).method_1014(60.0), class_1309::method_5805);
        if (freeLarvae.isEmpty()) return false;

        ZergPersistentState state = ZergPersistentState.get(world.method_8503());
        int supplyNeeded = hatchType.supplyCost;
        int freeSupply = state.getMaxSupply() - state.getUsedSupply();

        if (freeSupply < supplyNeeded) return false;

        state.addUsedSupply(supplyNeeded);
        ZergSupplySync.syncToOvermind(world.method_8503());

        LarvaEntity targetLarva = freeLarvae.get(0);
        // The egg takes the larva's position, gets the hatch type, joins the world, and the larva
        // is removed with method_31472.
        ZergEggEntity egg = ModEntitties.ZERG_EGG.method_5883(world);
        if (egg != null) {
            egg.method_5808(targetLarva.method_23317(), targetLarva.method_23318(), targetLarva.method_23321(), 0f, 0f);
            egg.init(hatchType);
            world.method_8649(egg);
            targetLarva.method_31472();
            System.out.println("[Zerg AI] Hatching Pipeline: Morphing Larva at " + egg.method_24515().method_23854() + " into Egg for " + hatchType.name());
            return true;
        }
        return false;
    }

    /**
     * Searches for larvae within 120 blocks of the build site rather than near a hatchery. It also
     * stops when the drone cap is already met, counting eggs.
     */
    private static void attemptLarvaMutationToEgg(class_3218 world, class_2338 referencePos, String structureId) {
        List<LarvaEntity> freeLarvae = world.method_8390(LarvaEntity.class, new class_238(referencePos).method_1014(120.0), class_1309::method_5805);
        if (freeLarvae.isEmpty()) {
            System.out.println("[Zerg AI] Macro Error: Allocation blocked. Zero larvae present in active hatchery radius.");
            return;
        }

        ZergPersistentState state = ZergPersistentState.get(world.method_8503());
        ZergHatchType hatchType = ZergHatchType.DRONE;

        int totalDrones = countTotalDronesAndIncubating(world, new class_238(referencePos));
        if (totalDrones >= MAX_DRONE_COUNT) {
            System.out.println("[Zerg AI] Drone Cap Reached: Max " + MAX_DRONE_COUNT + " drones allowed, including incubating eggs.");
            return;
        }

        int supplyNeeded = hatchType.supplyCost;
        int freeSupply = state.getMaxSupply() - state.getUsedSupply();

        if (freeSupply < supplyNeeded) {
            System.out.println("[Zerg AI] Supply Blocked: Production stalled. Build requirement [" + structureId + "] requires supply room.");
            return;
        }

        state.addUsedSupply(supplyNeeded);
        ZergSupplySync.syncToOvermind(world.method_8503());

        LarvaEntity targetLarva = freeLarvae.get(0);
        ZergEggEntity egg = ModEntitties.ZERG_EGG.method_5883(world);
        if (egg != null) {
            egg.method_5808(targetLarva.method_23317(), targetLarva.method_23318(), targetLarva.method_23321(), 0f, 0f);
            egg.init(hatchType);
            world.method_8649(egg);
            targetLarva.method_31472();

            // Holds the job slot while the egg incubates. serverTick then stops making decisions
            // and waits either for lookForHatchedDroneToAssign or for the 900-pass timeout.
            activeTargetBuildPos = referencePos;
            activeStructureTypePending = structureId;
            isDroneIncubatingForJob = true;
            System.out.println("[Zerg AI] Hatching Pipeline: Morphing Larva at " + egg.method_24515().method_23854() + " into dedicated Worker Egg. Target task location: " + referencePos.method_23854());
        }
    }

    /**
     * Takes the first WORKER drone within 300 blocks of the target. That drone is not necessarily
     * the one from the egg.
     */
    private static void lookForHatchedDroneToAssign(class_3218 world) {
        if (activeTargetBuildPos == null) return;
        List<DroneEntity> freeDrones = world.method_8390(DroneEntity.class, new class_238(activeTargetBuildPos).method_1014(300.0),
            drone -> drone.method_5805() && drone.getDroneRole() == DroneEntity.DroneRole.WORKER);
        if (!freeDrones.isEmpty()) {
            DroneEntity newlyHatchedDrone = freeDrones.get(0);
            System.out.println("[Zerg AI] Pipeline Complete: Worker hatched successfully near target bounds. Re-routing asset to target site: " + activeTargetBuildPos.method_23854());
            isDroneIncubatingForJob = false;
            assignDroneTask(newlyHatchedDrone, activeTargetBuildPos, activeStructureTypePending);
        }
    }

    /**
     * Overwrites the job slot and resets both counters, so the incubation timeout and builder
     * timers start from zero for the assigned drone.
     */
    private static void assignDroneTask(DroneEntity drone, class_2338 targetPos, String structureId) {
        activeTargetBuildPos = targetPos;
        activeStructureTypePending = structureId;
        incubationTimeoutTicks = 0;
        builderTicksSpent = 0;
        drone.orderBuild(targetPos, structureId);
    }

    public static void constructionOrderCompleted() {
        clearConstructionQueue();
    }

    private static void clearConstructionQueue() {
        activeTargetBuildPos = null;
        activeStructureTypePending = null;
        isDroneIncubatingForJob = false;
        incubationTimeoutTicks = 0;
        builderTicksSpent = 0;
    }

    /**
     * Records the attacker's position when method_5529 is non-null, otherwise the core's own
     * position. Either way the enemy memory is refreshed.
     */
    public static void reportStructureUnderAttack(class_3218 world, class_2338 corePos, class_1282 source) {
        defenseAlertTicks = 0;
        if (source.method_5529() != null) {
            reportEnemyLocation(source.method_5529().method_24515());
        } else {
            reportEnemyLocation(corePos);
        }

        System.out.println("[Zerg AI] 🚨 RED ALERT: Structure Core at " + corePos.method_23854() + " is under attack! Mobilizing the Swarm!");

        // Only a core at exactly corePos is matched, and no second clear task is created for a
        // core that already has one.
        var nearbyCores = world.method_8390(StructureCoreEntity.class, new class_238(corePos).method_1014(2.0),
            candidate -> candidate.method_5805() && candidate.method_24515().equals(corePos));
        StructureCoreEntity core = nearbyCores.stream().findFirst().orElse(null);
        if (core != null && !DRONE_CLEAR_TASKS.containsKey(core)) {
            DroneClearTask task = createDroneClearTask(world, core);
            DRONE_CLEAR_TASKS.put(core, task);
        }

        // Every zergling within 300 blocks is switched to COMBAT and sent to the core at speed
        // 1.45. It is also given the attacker when that is a class_1309.
        class_238 defenseZone = new class_238(corePos).method_1014(300.0);
        List<ZerglingEntity> allZerglings = world.method_8390(ZerglingEntity.class, defenseZone, class_1309::method_5805);
        for (ZerglingEntity ling : allZerglings) {
            ling.setUnitRole(ZerglingEntity.UnitRole.COMBAT);
            ling.method_5942().method_6337(corePos.method_10263() + 0.5D, corePos.method_10264(), corePos.method_10260() + 0.5D, 1.45D);
            if (source.method_5529() instanceof class_1309 attacker) {
                ling.method_5980(attacker);
            }
        }
    }

    /**
     * Picks the nearest WORKER drone that is not fleeing and not reserved by another clear task.
     * It may find none, in which case the task finds a drone later in its own tick.
     */
    private static DroneClearTask createDroneClearTask(class_3218 world, StructureCoreEntity core) {
        DroneEntity drone = world.method_8390(DroneEntity.class, new class_238(core.method_24515()).method_1014(300.0),
            candidate -> candidate.method_5805()
                && candidate.getDroneRole() == DroneEntity.DroneRole.WORKER
                && !candidate.isFleeing()
                && !isDroneReserved(candidate)).stream()
            .min(Comparator.comparingDouble(candidate -> candidate.method_5858(core)))
            .orElse(null);
        return new DroneClearTask(core, drone);
    }

    /**
     * Before a task is removed, its breaking progress display is cleared. That happens when its
     * core fails method_5805 or when no obstruction remains.
     */
    private static void tickDroneClearTasks(class_3218 world) {
        DRONE_CLEAR_TASKS.entrySet().removeIf(entry -> {
            DroneClearTask task = entry.getValue();
            if (!task.core.method_5805()) {
                task.clearBreakingInfo();
                return true;
            }
            task.tick(world);
            if (task.isComplete()) {
                task.clearBreakingInfo();
                return true;
            }
            return false;
        });
    }

    /**
     * Compares drones by identity, so a drone is reserved while any task holds that object.
     */
    private static boolean isDroneReserved(DroneEntity candidate) {
        return DRONE_CLEAR_TASKS.values()
            .stream()
            .anyMatch(task -> task != null && task.drone == candidate);
    }

    /**
     * Clears blocks inside an attacked core's cached box, one block at a time, with a single
     * drone.
     */
    private static final class DroneClearTask {
        /**
         * Counts tick calls, which come once per pass. Progress 1 shows stage min(9, 10 / 2) = 5,
         * and progress 2 shows 9 and then breaks the block.
         */
        private static final int BREAK_TICKS = 2;
        private final StructureCoreEntity core;
        private DroneEntity drone;
        private class_2338 target;
        private int progress;
        private int lastVisualProgress = -1;

        private DroneClearTask(StructureCoreEntity core, DroneEntity drone) {
            this.core = core;
            this.drone = drone;
        }

        private void tick(class_3218 world) {
            // A dead or missing drone is replaced on each tick; with none available the task waits
            // without losing its target.
            if (drone == null || !drone.method_5805()) {
                drone = findIdleDrone(world);
                if (drone == null) return;
            }
            // A target that is no longer an obstruction is replaced by the nearest one, and
            // progress restarts at zero.
            if (target == null || !isObstruction(world, target)) {
                target = findObstruction(world);
                progress = 0;
                lastVisualProgress = -1;
            }
            if (target == null) return;

            drone.method_5942().method_6337(target.method_10263() + 0.5D, target.method_10264(), target.method_10260() + 0.5D, 1.2D);
            drone.method_5988().method_6230(target.method_10263() + 0.5D, target.method_10264() + 0.5D, target.method_10260() + 0.5D, 30f, 30f);
            // Progress counts only while the drone's box, widened by 0.05, touches the target
            // block's box.
            if (!drone.method_5829().method_1014(0.05D).method_994(new class_238(target))) return;

            progress++;
            int visualProgress = Math.min(9, (progress * 10) / BREAK_TICKS);
            if (visualProgress != lastVisualProgress) {
                world.method_8517(drone.method_5628(), target, visualProgress);
                lastVisualProgress = visualProgress;
            }
            if (progress >= BREAK_TICKS) {
                // The block is broken only when the game rule field_19388 is on. The progress
                // display is cleared and the target dropped either way.
                if (world.method_8450().method_8355(class_1928.field_19388)) {
                    world.method_8651(target, true, drone);
                }
                world.method_8517(drone.method_5628(), target, -1);
                target = null;
            }
        }

        /**
         * Scans every block position inside the core's cached box. The minimum corner is floored
         * and the maximum ceiled and then reduced by one, so a box from 0.5 to 4.5 covers blocks 0
         * through 4. The block nearest the drone, or the core's centre when there is no drone,
         * wins.
         */
        private class_2338 findObstruction(class_3218 world) {
            class_238 box = core.getCachedBox();
            if (box == null) return null;
            int minX = class_3532.method_15357(box.field_1323);
            int minY = class_3532.method_15357(box.field_1322);
            int minZ = class_3532.method_15357(box.field_1321);
            int maxX = class_3532.method_15384(box.field_1320);
            int maxY = class_3532.method_15384(box.field_1325);
            int maxZ = class_3532.method_15384(box.field_1324);
            class_2338 best = null;
            double bestDistance = Double.MAX_VALUE;
            class_243 origin = drone != null
                ? drone.method_19538()
                : class_243.method_24953(core.method_24515());
            for (class_2338 pos : class_2338.method_10094(minX, minY, minZ, maxX - 1, maxY - 1, maxZ - 1)) {
                if (!isObstruction(world, pos)) continue;
                double distance = origin.method_1028(pos.method_10263() + 0.5D, pos.method_10264() + 0.5D, pos.method_10260() + 0.5D);
                if (distance < bestDistance) {
                    best = pos.method_10062();
                    bestDistance = distance;
                }
            }
            return best;
        }

        private boolean isObstruction(class_3218 world, class_2338 pos) {
            class_2680 state = world.method_8320(pos);
            String path = class_7923.field_41175.method_10221(state.method_26204()).method_12832();
            // Blocks whose registry path contains zerg, creep or hatchery are never counted as
            // obstructions, so the swarm never breaks its own blocks. Air and unbreakable blocks
            // never count either.
            return !state.method_26215()
                && state.method_26212(world, pos)
                && state.method_26214(world, pos) >= 0.0f
                && !path.contains("zerg")
                && !path.contains("creep")
                && !path.contains("hatchery");
        }

        /**
         * Done only when no target is held and a fresh scan finds nothing. Each check rescans the
         * whole box.
         */
        private boolean isComplete() {
            return target == null && findObstruction((class_3218) core.method_37908()) == null;
        }

        private void clearBreakingInfo() {
            if (target != null && drone != null) {
                core.method_37908().method_8517(drone.method_5628(), target, -1);
            }
        }

        /**
         * Uses the same rules as createDroneClearTask, so a replacement drone is never one held by
         * another task.
         */
        private DroneEntity findIdleDrone(class_3218 world) {
            return world.method_8390(DroneEntity.class, new class_238(core.method_24515()).method_1014(300.0),
                    candidate -> candidate.method_5805()
                        && candidate.getDroneRole() == DroneEntity.DroneRole.WORKER
                        && !candidate.isFleeing()
                        && !ZergAIManager.isDroneReserved(candidate))
                .stream()
                .min(Comparator.comparingDouble(candidate -> candidate.method_5858(core)))
                .orElse(null);
        }
    }

    /**
     * Returns false when the structure or its footprint is unknown. Otherwise the candidate
     * footprint is tested against each core's cached box and each cocoon's computed footprint
     * within 200 blocks, all widened by clearance.
     */
    private static boolean isLocationClearOfStructures(class_3218 world, ZergStructure structure, class_2338 centerPos, double clearance) {
        if (structure == null) return false;
        class_238 candidateBox = computeStructureFootprint(structure, centerPos);
        if (candidateBox == null) return false;

        class_238 searchArea = new class_238(centerPos).method_1014(200.0);

        List<StructureCoreEntity> nearbyStructures = world.method_8390(StructureCoreEntity.class, searchArea,
            core -> core.method_5805() && core.getPreset() != null);
        for (StructureCoreEntity core : nearbyStructures) {
            class_238 existing = core.getCachedBox();
            if (existing != null && existing.method_1014(clearance).method_994(candidateBox)) {
                return false;
            }
        }

        List<ZergStructureCocoonEntity> nearbyCocoons = world.method_8390(ZergStructureCocoonEntity.class, searchArea, class_1309::method_5805);
        for (ZergStructureCocoonEntity cocoon : nearbyCocoons) {
            String cocoonStructureId = cocoon.readCustomDataFromNbtAndGetId();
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
     * Centres the footprint on centerPos using integer halving, then applies the structure and
     * preset offsets. For example, a 9 by 4 by 9 box at x 100, y 64, z 100 with zero offsets gives
     * a minimum corner of 96, 64, 96. Its box spans 96 to 105 on x and z.
     */
    private static class_238 computeStructureFootprint(ZergStructure structure, class_2338 centerPos) {
        ZergStructurePresets.ZergStructurePreset preset = structure.getPreset();
        if (preset == null) return null;

        class_2382 footprint = preset.boxSize();
        class_2382 buildOffset = structure.getBuildOffset();
        class_2338 buildOrigin = centerPos.method_10069(-footprint.method_10263() / 2 + buildOffset.method_10263(), buildOffset.method_10264(), -footprint.method_10260() / 2 + buildOffset.method_10260());
        class_2338 min = buildOrigin.method_10081(preset.boxOffset()).method_10081(preset.buildOffset());
        class_2338 max = min.method_10069(footprint.method_10263() - 1, footprint.method_10264() - 1, footprint.method_10260() - 1);
        return new class_238(min.method_10263(), min.method_10264(), min.method_10260(), max.method_10263() + 1.0D, max.method_10264() + 1.0D, max.method_10260() + 1.0D);
    }

    /**
     * Each of 20 tries moves minDist to maxDist blocks on each axis with a random sign. Ground
     * must sit above y 62, be dry, and have creep in its block id or in the one below. Unlike the
     * list version, this returns the ground block itself.
     */
    private static class_2338 findPerfectProximityPosition(class_3218 world, String structureId, class_2338 center, int minDist, int maxDist) {
        ZergStructure structure = ZergStructureRegistry.get(structureId);
        if (structure == null) return null;

        for (int i = 0; i < 20; i++) {
            int rx = world.field_9229.method_39332(minDist, maxDist) * (world.field_9229.method_43056() ? 1 : -1);
            int rz = world.field_9229.method_39332(minDist, maxDist) * (world.field_9229.method_43056() ? 1 : -1);
            class_2338 candidate = center.method_10069(rx, 0, rz);

            class_2338 surface = world.method_8598(class_2902.class_2903.field_13202, candidate);
            if (surface.method_10264() > 62) {
                if (!world.method_8316(surface).method_15769()) {
                    continue;
                }
                class_2338 ground = structure.findBuildSurface(world, surface, 15);
                if (ground == null) continue;
                if (hasWaterInBuildColumn(world, ground)) {
                    continue;
                }
                String blockId = class_7923.field_41175.method_10221(world.method_8320(ground).method_26204()).method_12832();
                String blockBelowId = class_7923.field_41175.method_10221(world.method_8320(ground.method_10074()).method_26204()).method_12832();
                if ((blockId.contains("creep") || blockBelowId.contains("creep")) && isLocationClearOfStructures(world, structure, ground, 2.0)) {
                    return ground;
                }
            }
        }
        return null;
    }

    /**
     * Places the chamber between the first spawning pool and the den nearest that pool. A den
     * closer than 8 blocks yields no site.
     */
    private static class_2338 findEvolutionChamberPosition(class_3218 world, class_238 searchBox) {
        ZergStructure structure = ZergStructureRegistry.get("evolution_chamber");
        if (structure == null) return null;

        class_238 scanBox = searchBox.method_1014(300.0);
        List<StructureCoreEntity> pools = world.method_8390(StructureCoreEntity.class, scanBox,
            core -> core.method_5805() && core.getPreset() != null && core.getPreset().id().equals("spawning_pool"));
        List<StructureCoreEntity> dens = world.method_8390(StructureCoreEntity.class, scanBox,
            core -> core.method_5805() && core.getPreset() != null && core.getPreset().id().equals("hydralisk_den"));

        if (pools.isEmpty() || dens.isEmpty()) return null;

        class_2338 pool = pools.get(0).method_24515();
        class_2338 den = dens.stream()
            .min(Comparator.comparingDouble(core -> core.method_24515().method_10262(pool)))
            .orElseThrow()
            .method_24515();
        // For a pool at 0, 64, 0 and a den at 30, 64, 40, the squared distance is 2500, so ring
        // radii run from 8 to 50.
        double maxDistance = Math.sqrt(pool.method_10262(den));
        if (maxDistance < 8.0D) return null;

        // Sample positions in a ring around the pool, no farther out than the nearest den
        for (int i = 0; i < 30; i++) {
            double radius = 8.0D + world.field_9229.method_43058() * (maxDistance - 8.0D);
            double angle = world.field_9229.method_43058() * 2.0D * Math.PI;
            class_2338 candidate = pool.method_10069((int) Math.round(Math.cos(angle) * radius), 0, (int) Math.round(Math.sin(angle) * radius));

            class_2338 surface = world.method_8598(class_2902.class_2903.field_13202, candidate);
            if (surface.method_10264() <= 62 || !world.method_8316(surface).method_15769()) continue;

            class_2338 ground = structure.findBuildSurface(world, surface, 15);
            if (ground == null) continue;
            if (hasWaterInBuildColumn(world, ground)) continue;

            // The chamber goes in the block above the creep ground, and that block must pass
            // method_26215.
            class_2338 buildSpace = ground.method_10084();
            String groundId = class_7923.field_41175.method_10221(world.method_8320(ground).method_26204()).method_12832();
            String belowId = class_7923.field_41175.method_10221(world.method_8320(ground.method_10074()).method_26204()).method_12832();
            if ((groundId.contains("creep") || belowId.contains("creep"))
                    && world.method_8320(buildSpace).method_26215()
                    && isLocationClearOfStructures(world, structure, buildSpace, 2.0)) {
                return buildSpace;
            }
        }

        return null;
    }

    /**
     * A position counts as wet if its fluid state is not empty, if the block has property
     * field_12508 set to true, or if it is one of four specific blocks.
     */
    private static boolean isWaterOrSubmerged(class_1937 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        if (!world.method_8316(pos).method_15769()) {
            return true;
        }
        if (state.method_28498(class_2741.field_12508)
            && state.method_11654(class_2741.field_12508)) {
            return true;
        }
        return state.method_27852(class_2246.field_9993)
            || state.method_27852(class_2246.field_10463)
            || state.method_27852(class_2246.field_10376)
            || state.method_27852(class_2246.field_10238);
    }

    /**
     * Checks the ground block and the five above it, six positions in all.
     */
    private static boolean hasWaterInBuildColumn(class_1937 world, class_2338 ground) {
        for (int offset = 0; offset <= 5; offset++) {
            if (isWaterOrSubmerged(world, ground.method_10086(offset))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each try picks a random centre from the list, so centers must not be empty. Both callers
     * check for that before calling. The accepted position is the air block above creep ground,
     * and every try is logged.
     */
    private static class_2338 findPerfectProximityPosition(class_3218 world, String structureId, List<class_2338> centers, int minDist, int maxDist) {
        ZergStructure structure = ZergStructureRegistry.get(structureId);
        if (structure == null) return null;

        for (int i = 0; i < 20; i++) {
            class_2338 center = centers.get(world.field_9229.method_43048(centers.size()));
            int rx = world.field_9229.method_39332(minDist, maxDist) * (world.field_9229.method_43056() ? 1 : -1);
            int rz = world.field_9229.method_39332(minDist, maxDist) * (world.field_9229.method_43056() ? 1 : -1);
            class_2338 candidate = center.method_10069(rx, 0, rz);

            class_2338 surface = world.method_8598(class_2902.class_2903.field_13202, candidate);
            if (surface.method_10264() > 62) {
                if (!world.method_8316(surface).method_15769()) {
                    continue;
                }
                class_2338 ground = structure.findBuildSurface(world, surface, 15);
                if (ground != null) {
                    class_2338 buildSpace = ground.method_10084();
                    String debugBlockId = class_7923.field_41175.method_10221(world.method_8320(ground).method_26204()).method_12832();
                    String debugBlockBelowId = class_7923.field_41175.method_10221(world.method_8320(ground.method_10074()).method_26204()).method_12832();
                    boolean isAirAbove = world.method_8320(buildSpace).method_26215();

                    boolean isSubmerged = hasWaterInBuildColumn(world, ground);
                    System.out.printf("[Zerg AI Placement Scan] Struct: %s | Ground Pos: %s | Target: %s | Air Above: %b | Submerged: %b%n",
                        structureId, ground.method_23854(), debugBlockId, isAirAbove, isSubmerged);

                    if (!isSubmerged && isAirAbove) {
                        if ((debugBlockId.contains("creep") || debugBlockBelowId.contains("creep"))
                                && isLocationClearOfStructures(world, structure, buildSpace, 2.0)) {
                            System.out.println("   -> [SUCCESS] Position accepted! Target shifted up to empty air space at " + buildSpace.method_23854());
                            return buildSpace;
                        } else {
                            System.out.println("   -> [FAILED] Position rejected: Ground doesn't contain creep or space is obstructed.");
                        }
                    } else {
                        System.out.println("   -> [FAILED] Position rejected: Submerged, or space above ground is blocked (Not Air).");
                    }
                }
            }
        }
        return null;
    }

    /**
     * Samples at a random angle and a distance of 55 to 180 blocks from the first base. Any spot
     * within 90 blocks of an existing base is rejected, because 8100 is 90 squared. A spot 70
     * blocks from home gives 4900 and fails, so accepted sites lie 90 to 180 blocks from home.
     */
    private static class_2338 findPerfectExpansionPosition(class_3218 world, List<StructureCoreEntity> existingBases) {
        if (existingBases.isEmpty()) return null;
        ZergStructure structure = ZergStructureRegistry.get("hatchery");
        if (structure == null) return null;

        class_2338 homeBase = existingBases.get(0).method_24515();
        for (int i = 0; i < 20; i++) {
            double angle = world.field_9229.method_43058() * 2.0 * Math.PI;
            double distance = world.field_9229.method_39332(55, 180);
            int ex = class_3532.method_15357(Math.cos(angle) * distance);
            int ez = class_3532.method_15357(Math.sin(angle) * distance);
            class_2338 candidate = homeBase.method_10069(ex, 0, ez);

            class_2338 surface = world.method_8598(class_2902.class_2903.field_13202, candidate);
            // Requires surface height above 63, one block stricter than the other site searches,
            // and an empty fluid state.
            if (surface.method_10264() > 63 && world.method_8316(surface).method_15769()) {
                boolean tooCloseToAnotherBase = existingBases.stream().anyMatch(base -> base.method_24515().method_10262(surface) < (90 * 90));
                if (tooCloseToAnotherBase) continue;
                // Allows a search depth of 20 for hatcheries, versus 15 elsewhere. The ground
                // block itself is returned.
                class_2338 ground = structure.findBuildSurface(world, surface, 20);
                if (ground != null && !hasWaterInBuildColumn(world, ground) && isLocationClearOfStructures(world, structure, ground, 2.0)) {
                    return ground;
                }
            }
        }
        return null;
    }
}
