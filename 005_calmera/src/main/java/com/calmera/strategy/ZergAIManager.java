/*
 * Runs a server-side Zerg controller entirely from static state, driven by serverTick once per
 * server call. On every tenth call it advances drone block-clearing tasks, rebuilds the scanner
 * set, decays danger points and enemy memory, and steers the single active builder. At most once
 * per 100 world ticks it runs runHiveMindManual, which guards a minimum worker reserve before
 * handing work to the macro, upgrade, scout, combat and special forces engines. Construction is a
 * one-job queue held in activeTargetBuildPos, activeStructureTypePending and
 * isDroneIncubatingForJob: requestStructure picks a site, orderDroneToBuild assigns a drone or
 * morphs a larva into a drone egg, and clearConstructionQueue empties the queue on completion,
 * timeout or abort. Danger points and the combat registry are filled by the report and record
 * methods and read back when tactical targets are chosen.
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
import com.calmera.overmind.OvermindIntel;
import com.calmera.structures.ZergStructure;
import com.calmera.structures.ZergStructurePresets;
import com.calmera.structures.ZergStructureRegistry;

import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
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

/**
 * Zerg Hive Mind — Central AI Orchestrator
 *
 * The Hive Mind is a server-side coordinator that governs autonomous
 * Zerg operations. It evaluates macro-economy states, manages production pipelines,
 * dispatches drone builders, and delegates unit tasks to the scout, combat and
 * special forces engines.
 *
 * Macro-economy flow (evaluated every 100 ticks):
 *   1. Enforce minimum-drone presence.
 *   2. Invoke MACRO_ENGINE for strategic structure requests.
 *   3. Invoke UPGRADE_ENGINE on its own cooldown.
 *   4. Dispatch SCOUT_ENGINE, COMBAT_ENGINE, SPECIAL_FORCES_ENGINE once a Spawning Pool
 *      or zergling tech exists.
 *
 * Construction pipeline:
 *   Free Larva → Incubating Egg → Hatching Drone → Drone Builder → construction complete
 */
public class ZergAIManager
{
    // ── Internal AI state ─────────────────────────────────────────────────────────────────────────
    private static long lastDecisionTick = 0;
    /**
     * Compared against the gap in world time since lastDecisionTick, so it counts world ticks
     * rather than serverTick calls; decision passes can therefore come no closer than 100 world
     * ticks apart.
     */
    private static final long DECISION_COOLDOWN = 100; // ticks between Hive Mind decisions

    // ── Drone population limits ───────────────────────────────────────────────────────────────────
    /** Minimum available workers, and cap on drones (alive + incubating) for builder eggs. */
    public static final int MAX_DRONE_COUNT = 2;

    // ── Persistent registries ─────────────────────────────────────────────────────────────────────
    public static final Set<class_2338> HATCHERY_POSITIONS = ConcurrentHashMap.newKeySet();
    public static final Set<DroneEntity> LIVE_DRONES = ConcurrentHashMap.newKeySet();
    /**
     * Keyed by entity UUID. recordCombatZerg fills it and forgetCombatZerg removes entries.
     * Entries for dead entities or entities in another world are filtered out whenever the map is
     * read rather than purged.
     */
    private static final Map<UUID, ZergEntity> COMBAT_ZERG_MATRIX = new ConcurrentHashMap<>();
    /**
     * Holds UUIDs picked by rebuildEnvironmentScanners; getEnvironmentScanners resolves them back
     * through COMBAT_ZERG_MATRIX, so an ID whose entity was forgotten simply resolves to nothing.
     */
    private static final Set<UUID> ENVIRONMENT_SCANNERS = ConcurrentHashMap.newKeySet();
    /**
     * Compared against aiTickCounter, so it counts serverTick calls; the check sits behind the
     * 10-call stride, so a rebuild happens every 100 calls.
     */
    private static final long SCANNER_REBUILD_INTERVAL = 100L; // ticks — rebuild ~5 s
    /**
     * Keyed by the position of the report that created each point; a point's center never moves
     * when later reports merge into it.
     */
    private static final Map<class_2338, DangerPoint> DANGER_POINTS = new ConcurrentHashMap<>();

    // ── Drone-clear task management ───────────────────────────────────────────────────────────────
    private static final Map<StructureCoreEntity, DroneClearTask> DRONE_CLEAR_TASKS = new HashMap<>();
    /**
     * Radius given to every new point. Membership tests compare squared distance with radius
     * squared, so 15 admits squared distances up to 225.
     */
    private static final int DANGER_POINT_BASE_RADIUS = 15;
    /**
     * Radius a point takes once it is promoted; it never shrinks back.
     */
    private static final int DANGER_POINT_PROMOTED_RADIUS = 25;
    /**
     * Intensity used only by reportDangerPoint; reportConfirmedThreat passes its caller's value
     * instead, and intensity is fixed for a point's lifetime.
     */
    private static final int DANGER_POINT_INTENSITY = 5;
    /**
     * deathCount starts at 1, so the fourth merged report after creation (the fifth in total)
     * promotes the radius.
     */
    private static final int DANGER_POINT_PROMOTION_THRESHOLD = 5;
    /**
     * Both the continuous occupancy time and the time since the last casualty must reach this many
     * world ticks. Since the check runs only every 100 calls, removal can come later than this.
     */
    private static final int DANGER_POINT_CLEARANCE_TICKS = 2400; // ~2 minutes

    // ── Persistent sub-engine instances ──────────────────────────────────────────────────────────
    private static final ZergMacroEngine        MACRO_ENGINE          = new ZergMacroEngine();
    /**
     * Like the macro engine above, these instances are created once with the class and are called
     * only from runHiveMindManual.
     */
    private static final ZergScoutEngine        SCOUT_ENGINE          = new ZergScoutEngine();
    private static final ZergCombatEngine       COMBAT_ENGINE         = new ZergCombatEngine();
    private static final ZergSpecialForcesEngine SPECIAL_FORCES_ENGINE = new ZergSpecialForcesEngine();
    private static final ZergUpgradeEngine       UPGRADE_ENGINE        = new ZergUpgradeEngine();

    // ── Upgrade evaluation cooldown ───────────────────────────────────────────────────────────────
    private static final long UPGRADE_EVAL_COOLDOWN = 600; // ticks — check upgrades every 30 s
    /**
     * World time of the last upgrade evaluation. resetSessionState sets it to 0, so the first
     * decision pass after a reset evaluates upgrades as soon as world time is at least 600.
     */
    private static long lastUpgradeTick = 0;

    // ── Tactical intelligence state ───────────────────────────────────────────────────────────────
    private static class_2338 knownEnemyLocation = null;
    /**
     * Grows by 100 every 100 calls while a location is known; reportEnemyLocation sets it back to
     * 0.
     */
    private static int enemyMemoryTicks = 0;

    // ── Construction queue state ──────────────────────────────────────────────────────────────────
    private static class_2338 activeTargetBuildPos = null;
    /**
     * Preset id of the queued job; set together with activeTargetBuildPos, which is why
     * handleActiveBuildersMovement can call equals on it once the target is non-null.
     */
    private static String activeStructureTypePending = null;
    /**
     * Rises by 5 on each builder-maintenance pass and is zeroed when a task is assigned or the
     * queue is cleared; the 600 and 900 limits are measured on it.
     */
    private static int builderTicksSpent = 0;
    /**
     * True from a successful larva-to-drone-egg morph until a worker is found for the job. While
     * it is set, serverTick skips every decision pass.
     */
    private static boolean isDroneIncubatingForJob = false;
    /**
     * Counts waiting passes rather than ticks: one per pass while incubating, with an abort once
     * it exceeds 900.
     */
    private static int incubationTimeoutTicks = 0;

    // ── Main server tick ──────────────────────────────────────────────────────────────────────────
    private static int aiTickCounter = 0;

    /**
     * Expected to be called once per server tick. All work runs only on every 10th call, and the
     * further checks below thin some steps.
     */
    public static void serverTick(MinecraftServer server)
    {
        // Incremented before the world check, so the stride follows the call count even on calls
        // that return early.
        aiTickCounter++;

        // A null result from method_30002 ends the call after the counter has already advanced.
        class_3218 world = server.method_30002();
        if (world == null) return;

        // Run entity-level operations on a stride to reduce load
        if (aiTickCounter % 10 != 0) return;

        // Runs before the first-pass initialization below, so clear tasks advance even on the pass
        // that only sets lastDecisionTick.
        tickDroneClearTasks(world);

        // Both this test and the 10-call stride are on aiTickCounter, so rebuilds fall on calls
        // 100, 200, 300 and so on.
        if (aiTickCounter % SCANNER_REBUILD_INTERVAL == 0)
            rebuildEnvironmentScanners(world);

        // World time. It drives the danger-point clearance and the decision cooldown, while every
        // stride in this method uses the call counter.
        long currentTick = world.method_8510();

        // Periodic danger-point decay, debug visualization and intel memory decay
        if (aiTickCounter % 100 == 0)
        {
            // Reached only when aiTickCounter is a multiple of 100, so these passes come every
            // 100 calls regardless of the world time.
            evaluateDangerPointSafety(world, currentTick);
            // Emits particles at every danger point once per 100 calls.
            renderDangerPointDebugMarkers(world);

            if (knownEnemyLocation != null)
            {
                // With steps of 100 and a limit of more than 2400, intel is dropped on the 25th
                // step, that is 2500 calls after the last report.
                enemyMemoryTicks += 100;
                if (enemyMemoryTicks > 2400)
                {
                    System.out.println("[Zerg AI] Intel Timeout: Lost trace of player coordinates. Clearing target vectors.");
                    knownEnemyLocation = null;
                    enemyMemoryTicks = 0;
                }
            }
        }

        // Initialize decision timestamp on first tick
        if (lastDecisionTick == 0)
        {
            // Runs on the first pass after startup or resetSessionState, clearing any leftover job
            // and taking the current world time as the reference without making a decision. If
            // world time is 0 here, lastDecisionTick stays 0 and this branch repeats on the next
            // pass.
            clearConstructionQueue();
            lastDecisionTick = currentTick;
            return;
        }

        // Computed once per pass and shared by builder maintenance and the decision pass. Every
        // pass that gets this far has an aiTickCounter divisible by 10, so the divisible-by-5 test
        // below holds and builder maintenance runs on each such pass.
        class_238 dynamicSearchBox = getDynamicSearchBox(world);

        // Per-5-tick builder task maintenance
        if (aiTickCounter % 5 == 0)
            handleActiveBuildersMovement(world, dynamicSearchBox);

        // Pipeline wait state: waiting for an egg to hatch into a builder drone
        if (isDroneIncubatingForJob)
        {
            // One step per pass, so the abort at more than 900 comes after 901 passes, or about
            // 9010 serverTick calls, without a worker being found.
            incubationTimeoutTicks++;
            if (incubationTimeoutTicks > 900)
            {
                System.out.println("[Zerg AI] Exception: Incubation sequence aborted. Structural Egg lost. Purging queue.");
                // Returning here leaves lastDecisionTick untouched, so the next decision pass is
                // not delayed by the abort.
                clearConstructionQueue();
                return;
            }
            // Holds on every pass for the same reason as the divisible-by-5 test, so a hatched
            // worker is looked for on each waiting pass.
            if (aiTickCounter % 10 == 0)
                lookForHatchedDroneToAssign(world);
            // Returns whether or not a worker was assigned, so no decision pass runs on a waiting
            // pass.
            return;
        }

        // Enforce 100-tick cooldown between Hive Mind decisions
        if (currentTick - lastDecisionTick < DECISION_COOLDOWN) return;

        // The timestamp is updated before the decision runs, so a pass that returns early inside
        // runHiveMindManual still waits a full cooldown before the next one.
        lastDecisionTick = currentTick;
        runHiveMindManual(world, dynamicSearchBox);
    }

    // ── Chunk loading restore for persisted structures ───────────────────────────────────────────
    public static void restorePersistentStructureChunks(MinecraftServer server)
    {
        class_3218 world = server.method_30002();
        if (world == null) return;

        // Positions come from the persisted state stored as packed longs and are decoded one by
        // one below.
        ZergPersistentState state = ZergPersistentState.get(server);

        // Reload forced chunks at each structure position (±3 chunk radius)
        for (long packedPos : state.getStructureCorePositions())
        {
            // Decodes the packed long back into a position, and the next line wraps it in a chunk
            // coordinate pair.
            class_2338 pos = class_2338.method_10092(packedPos);
            class_1923 center = new class_1923(pos);

            // Forces a 7 by 7 square of 49 chunks centred on each core's chunk. Nearby cores share
            // some of these chunks, which are then forced again.
            for (int xOff = -3; xOff <= 3; xOff++)
            {
                for (int zOff = -3; zOff <= 3; zOff++)
                {
                    class_1923 near = new class_1923(center.field_9181 + xOff, center.field_9180 + zOff);
                    // Each chunk in the square is passed to ZergChunkLoader.setForced with true.
                    ZergChunkLoader.setForced(world, near, true);
                }
            }
        }

        // Restore hatchery position registry
        HATCHERY_POSITIONS.clear();
        // The registry is cleared and refilled, so after a restore it holds exactly the persisted
        // hatchery list; getDynamicSearchBox centres on its first element.
        for (long posLong : state.getHatcheryPositions())
            HATCHERY_POSITIONS.add(class_2338.method_10092(posLong));
    }

    // ── Intel reporting ───────────────────────────────────────────────────────────────────────────
    /** Updates the Hive Mind with newly observed enemy coordinates. */
    public static void reportEnemyLocation(class_2338 pos)
    {
        // Logs only when the position is new or has changed; the assignment and timer reset below
        // happen for repeated reports as well, keeping the same target alive.
        if (knownEnemyLocation == null || !knownEnemyLocation.equals(pos))
            System.out.println("[Zerg AI] Sensor Alert: Fresh enemy vectors received at coordinates " + pos.method_23854());

        knownEnemyLocation = pos;
        enemyMemoryTicks = 0;
    }

    /**
     * Records a death at deathLocation as a danger point.
     * Deaths inside an existing danger point's radius are aggregated into that record;
     * five or more deaths widen its radius.
     */
    public static void reportDangerPoint(class_3218 world, class_2338 deathLocation)
    {
        // Null world or position is ignored, with no point created and nothing logged.
        if (deathLocation == null || world == null) return;

        long currentTick = world.method_8510();

        // Takes the first point whose radius holds the position, in the map's iteration order, not
        // the nearest point. With a point at (0,64,0) and radius 15, a death at (10,64,10) has a
        // squared distance of 200, which is within 225 and so merges, while (11,64,11) gives 242
        // and starts a new point.
        DangerPoint existing = DANGER_POINTS.values().stream()
            .filter(p -> p.center.method_10262(deathLocation) <= p.radius * p.radius)
            .findFirst()
            .orElse(null);

        if (existing == null)
        {
            // A new point starts with one death, the base radius and base intensity, stamped with
            // the current world time.
            DangerPoint newPoint = new DangerPoint(deathLocation, DANGER_POINT_BASE_RADIUS,
                DANGER_POINT_INTENSITY, currentTick);
            // Stored under its own center. A later report that is within some point's radius
            // merges instead of creating a second entry.
            DANGER_POINTS.put(newPoint.center, newPoint);
            System.out.println("[Zerg AI] Danger Intel: New potential danger point registered at "
                + deathLocation.method_23854() + " with intensity " + newPoint.intensity + ".");
        }
        else
        {
            // Merging bumps the count and casualty time and may widen the radius; center and
            // intensity stay as they were.
            existing.recordDeath(currentTick);
            System.out.println("[Zerg AI] Danger Intel: Updated danger point at "
                + existing.center.method_23854() + " to death count " + existing.deathCount + ".");
        }
    }

    /**
     * Records a confirmed enemy threat sighting.
     * Merges with nearby danger points just like reportDangerPoint; a new point
     * takes the given intensity, an existing point keeps its own.
     */
    public static void reportConfirmedThreat(class_3218 world, class_2338 threatLocation, int intensity)
    {
        // Same null handling as reportDangerPoint.
        if (world == null || threatLocation == null) return;

        long currentTick = world.method_8510();

        // Uses the same first-match radius test as reportDangerPoint, so a sighting inside an
        // existing point never creates a second one.
        DangerPoint existing = DANGER_POINTS.values().stream()
            .filter(p -> p.center.method_10262(threatLocation) <= p.radius * p.radius)
            .findFirst()
            .orElse(null);

        if (existing == null)
        {
            DangerPoint newPoint = new DangerPoint(threatLocation, DANGER_POINT_BASE_RADIUS,
                intensity, currentTick);
            DANGER_POINTS.put(newPoint.center, newPoint);
            System.out.println("[Zerg AI] Threat Intel: Confirmed threat at "
                + threatLocation.method_23854() + " with intensity " + intensity + ".");
        }
        else
        {
            // A sighting is counted through recordDeath too, so it raises deathCount, restarts the
            // clearance clock and can promote the radius just as a death does.
            existing.recordDeath(currentTick);
            // Logs the existing point's own intensity, which the given intensity does not change.
            System.out.println("[Zerg AI] Threat Intel: Threat confirmed at "
                + existing.center.method_23854() + ", intensity " + existing.intensity + ".");
        }
    }

    private static void evaluateDangerPointSafety(class_3218 world, long currentTick)
    {
        // removeIf on the values view removes whole map entries. A point goes only after scout or
        // combat zerglings have stayed inside it for the clearance time with no casualty; for
        // example, occupied since tick 1000 with the last casualty at 500, it goes on the first
        // check at tick 3400 or later.
        DANGER_POINTS.values().removeIf(point ->
        {
            // The occupancy area is a box reaching radius blocks from the center block on each
            // axis, which is wider at the corners than the spherical radius test used for merging.
            class_238 area = new class_238(point.center).method_1014(point.radius);
            boolean hasFriendlyOccupants = !world.method_8390(ZerglingEntity.class, area,
                ling -> ling.method_5805() && (ling.getUnitRole() == ZerglingEntity.UnitRole.SCOUT
                    || ling.getUnitRole() == ZerglingEntity.UnitRole.COMBAT)).isEmpty();

            if (!hasFriendlyOccupants)
            {
                // Any check with no qualifying zergling inside resets the clock, so occupancy has
                // to be continuous across the 100-call checks.
                point.occupiedSinceTick = -1L;
                return false;
            }

            // The first check that finds occupants starts the clock at the current world time.
            if (point.occupiedSinceTick < 0)
                point.occupiedSinceTick = currentTick;

            // Both conditions are required: a recent death within the last 2400 ticks keeps the
            // point even after long occupation.
            if (currentTick - point.occupiedSinceTick >= DANGER_POINT_CLEARANCE_TICKS
                && currentTick - point.lastCasualtyTick >= DANGER_POINT_CLEARANCE_TICKS)
            {
                System.out.println("[Zerg AI] Danger Intel: Area stabilized at "
                    + point.center.method_23854() + " after 2 minutes with no casualties. Clearing danger point.");
                return true;
            }
            return false;
        });
    }

    private static void renderDangerPointDebugMarkers(class_3218 world)
    {
        for (DangerPoint point : DANGER_POINTS.values())
        {
            if (world == null) continue;

            class_2390 particle = new class_2390(new Vector3f(1.0f, 0.2f, 0.2f), 1.0f);
            double centerX = point.center.method_10263() + 0.5;
            double centerZ = point.center.method_10260() + 0.5;

            // Eight particles per point at one block above the center, spread horizontally by 0.3
            // times the radius: 4.5 for a base point and 7.5 for a promoted one.
            world.method_14199(particle,
                centerX, point.center.method_10264() + 1.0, centerZ,
                8, point.radius * 0.3, 0.5, point.radius * 0.3, 0);
        }
    }

    /**
     * Returns the position of the active danger point with the highest intensity
     * inside searchBox, preferring more recent casualty events on ties.
     * Used as a tactical target when no direct enemy location is yet known.
     *
     * @param searchBox Area in which to look for danger points.
     * @return The most significant danger point center, or null if none.
     */
    public static class_2338 getHighestDangerPointLocation(class_238 searchBox)
    {
        // Only points whose block center lies in searchBox count. The highest intensity wins and
        // ties go to the later casualty: with A at intensity 5 and tick 1000 and B at intensity 8
        // and tick 500, B wins; with both at intensity 5, A wins.
        DangerPoint best = DANGER_POINTS.values().stream()
            .filter(p -> searchBox.method_1008(
                p.center.method_10263() + 0.5,
                p.center.method_10264() + 0.5,
                p.center.method_10260() + 0.5))
            .max(Comparator
                .comparingInt((DangerPoint p) -> p.intensity)
                .thenComparingLong(p -> p.lastCasualtyTick))
            .orElse(null);

        // Null when there are no points in the box, and callers pass that null on as their target.
        return best == null ? null : best.center;
    }

    /**
     * A mutable record per danger area: recordDeath and evaluateDangerPointSafety are the only
     * writers after construction, and intensity stays fixed.
     */
    private static final class DangerPoint
    {
        private final class_2338 center;
        private int deathCount;
        private int radius;
        private final int intensity;
        private long lastCasualtyTick;
        /**
         * Set to -1 while no friendly zergling is known to be inside; otherwise it holds the world
         * time at which continuous occupancy began.
         */
        private long occupiedSinceTick;

        private DangerPoint(class_2338 center, int radius, int intensity, long createdTick)
        {
            this.center = center;
            // The creating report counts as the first death, which is why promotion at 5 needs
            // four more.
            this.deathCount = 1;
            this.radius = radius;
            this.intensity = intensity;
            this.lastCasualtyTick = createdTick;
            this.occupiedSinceTick = -1L;
        }

        private void recordDeath(long currentTick)
        {
            this.deathCount++;
            this.lastCasualtyTick = currentTick;
            // A new casualty voids any occupancy in progress, so the 2400-tick clearance clock
            // starts over.
            this.occupiedSinceTick = -1L;
            // Promotion is one-way: once the count reaches the threshold the radius is set to 25
            // on every later report and never reduced.
            if (this.deathCount >= DANGER_POINT_PROMOTION_THRESHOLD)
                this.radius = DANGER_POINT_PROMOTED_RADIUS;
        }
    }

    // ── Session reset — discard all volatile AI state for new sessions ────────────────────────────
    public static void resetSessionState()
    {
        // Drops any queued construction job together with its counters.
        clearConstructionQueue();

        // Clear any active breaking animations before discarding drone-clear tasks.
        for (DroneClearTask task : DRONE_CLEAR_TASKS.values())
            task.clearBreakingInfo();
        // Tasks are cleared only after each has sent its reset of the breaking animation, which
        // needs the task's drone and target.
        DRONE_CLEAR_TASKS.clear();

        HATCHERY_POSITIONS.clear();
        LIVE_DRONES.clear();
        COMBAT_ZERG_MATRIX.clear();
        ENVIRONMENT_SCANNERS.clear();
        DANGER_POINTS.clear();
        knownEnemyLocation = null;
        enemyMemoryTicks = 0;
        // Zero makes the next serverTick pass take the first-pass branch and re-read world time.
        lastDecisionTick = 0;
        lastUpgradeTick = 0;

        System.out.println("[Zerg AI] Volatile role state machine metrics and entity tracking registries cleaned for session boot.");
    }

    // ── Combat matrix registration ────────────────────────────────────────────────────────────────
    public static void recordCombatZerg(ZergEntity entity)
    {
        // A UUID already present is overwritten with the new entity instance.
        COMBAT_ZERG_MATRIX.put(entity.method_5667(), entity);
    }

    public static void forgetCombatZerg(ZergEntity entity)
    {
        // The two-argument remove takes the entry only if it still maps to this same instance, so
        // a newer entity recorded under the same UUID survives; the scanner flag is dropped
        // regardless.
        COMBAT_ZERG_MATRIX.remove(entity.method_5667(), entity);
        ENVIRONMENT_SCANNERS.remove(entity.method_5667());
    }

    public static List<ZergEntity> getRecordedCombatZergs(class_3218 world, String roleName)
    {
        // Filters to live entities in this world whose combat role name equals roleName. Every
        // recorded entity is expected to implement CombatZerg, since it is cast without a type
        // check.
        return COMBAT_ZERG_MATRIX.values().stream()
            .filter(entity -> entity.method_37908() == world
                && entity.method_5805()
                && ((CombatZerg) entity).getCombatRoleName().equals(roleName))
            .toList();
    }

    public static List<ZerglingEntity> getRecordedZerglings(class_3218 world,
        ZerglingEntity.UnitRole role)
    {
        // Role names are matched through the enum's name(), so the zergling role constants must
        // spell the same strings that getCombatRoleName returns.
        return getRecordedCombatZergs(world, role.name()).stream()
            .filter(ZerglingEntity.class::isInstance)
            .map(ZerglingEntity.class::cast)
            .toList();
    }

    // ── Environment entity scan battalion ────────────────────────────────────────────────────────

    private static void rebuildEnvironmentScanners(class_3218 world)
    {
        // The previous selection is discarded, so a scanner from the last round keeps its role
        // only if it is picked again.
        ENVIRONMENT_SCANNERS.clear();

        Set<UUID> coveredEntityIds = new HashSet<>();
        // Candidates are live CombatZerg entries in this world, listed in the map's iteration
        // order, and that order decides who becomes a scanner.
        List<ZergEntity> candidates = COMBAT_ZERG_MATRIX.values().stream()
            .filter(entity -> entity != null && entity.method_5805() && entity.method_37908() == world && entity instanceof CombatZerg)
            .toList();

        if (candidates.isEmpty()) return;

        // Greedy selection: first uncovered candidate becomes scanner, its neighbors get marked covered
        while (coveredEntityIds.size() < candidates.size())
        {
            // Greedy cover: the first candidate not yet covered becomes a scanner and covers
            // itself, and its scan marks nearby combat Zerg as covered. Each round covers at least
            // the scanner, so the loop ends.
            ZergEntity scanner = null;
            for (ZergEntity entity : candidates)
            {
                if (!coveredEntityIds.contains(entity.method_5667()))
                {
                    scanner = entity;
                    break;
                }
            }
            // No uncovered candidate is left, so the selection is finished.
            if (scanner == null) break;

            ENVIRONMENT_SCANNERS.add(scanner.method_5667());
            coveredEntityIds.add(scanner.method_5667());

            scanEntitiesForScanner(world, scanner, coveredEntityIds);
        }
    }

    private static void scanEntitiesForScanner(class_3218 world, ZergEntity scanner, Set<UUID> coveredEntityIds)
    {
        // The scanner's own box is widened by 16 blocks on each side, so the scanned area is a box
        // rather than a sphere.
        int scanRadius = 16;

        // Entities are kept if they are CombatZerg or if the classifier gives them a category, so
        // unclassified non-combat entities are never returned.
        List<class_1297> nearbyEntities = world.method_8333(scanner,
            scanner.method_5829().method_1014(scanRadius),
            entity -> entity instanceof CombatZerg || ZergEntityIntelClassifier.classify(entity) != null);

        Map<ZergIntelType, Integer> entityCounts = new EnumMap<>(ZergIntelType.class);
        for (class_1297 entity : nearbyEntities)
        {
            // Combat Zerg count as coverage, not intel. A ZergEntity that is not CombatZerg goes
            // to the else branch and is counted if the classifier gives it a category.
            if (entity instanceof ZergEntity zergEntity && zergEntity instanceof CombatZerg)
            {
                // Zerg entity → mark covered in scanner's coverage area
                if (zergEntity.method_5805() && zergEntity.method_37908() == world && coveredEntityIds != null)
                    coveredEntityIds.add(zergEntity.method_5667());
            }
            else
            {
                // Non-Zerg → count as intel
                ZergIntelType category = ZergEntityIntelClassifier.classify(entity);
                if (category != null)
                    entityCounts.merge(category, 1, Integer::sum);
            }
        }

        // Nothing is sent when no entity was classified. Counts are reported at the scanner's
        // position through the world's server.
        if (!entityCounts.isEmpty())
            OvermindIntel.reportEntityIntel(world.method_8503(), scanner.method_24515(), entityCounts);
    }

    /**
     * Performs a single environment scan for the given Zerg entity and reports
     * the results to OvermindIntel.
     * Does NOT register coverage in the scanner battalion — standalone call only.
     */
    public static void performEntityScan(ZergEntity scanner, class_3218 world)
    {
        if (scanner == null || world == null) return;
        // Passes null coverage, so the scanner selection is left unchanged.
        scanEntitiesForScanner(world, scanner, null);
    }

    public static boolean isEnvironmentScanner(ZergEntity entity)
    {
        // Tests membership only; it does not check whether the entity is alive or which world it
        // is in.
        return ENVIRONMENT_SCANNERS.contains(entity.method_5667());
    }

    public static List<ZergEntity> getEnvironmentScanners(class_3218 world)
    {
        // Resolves each scanner UUID through the matrix and drops entries that are missing, dead
        // or in another world, so the result can be smaller than the scanner set.
        return ENVIRONMENT_SCANNERS.stream()
            .map(COMBAT_ZERG_MATRIX::get)
            .filter(e -> e != null && e.method_5805() && e.method_37908() == world)
            .toList();
    }

    public static String getEnvironmentScannerDebug(class_3218 world)
    {
        // total counts every live matrix entry in this world. The four role tallies count only
        // CombatZerg entries with exactly those role names, so other roles appear in total only.
        int total = 0, combat = 0, specialForces = 0, idle = 0, scout = 0;
        for (ZergEntity entity : COMBAT_ZERG_MATRIX.values())
        {
            if (entity == null) continue;
            if (!entity.method_5805() || entity.method_37908() != world) continue;
            total++;
            if (entity instanceof CombatZerg combatZerg)
            {
                String role = combatZerg.getCombatRoleName();
                if ("COMBAT".equals(role)) combat++;
                else if ("SPECIAL_FORCES".equals(role)) specialForces++;
                else if ("IDLE".equals(role)) idle++;
                else if ("SCOUT".equals(role)) scout++;
            }
        }
        // Counts only scanners that resolve to live entities in this world, using the same filter
        // as getEnvironmentScanners.
        int scanners = getEnvironmentScanners(world).size();
        return "Matrix: total=" + total
            + " | COMBAT=" + combat
            + " | SPECIAL_FORCES=" + specialForces
            + " | IDLE=" + idle
            + " | SCOUT=" + scout
            + " | SCANNERS=" + scanners;
    }

    // ── Dynamic search box ────────────────────────────────────────────────────────────────────────
    private static class_238 getDynamicSearchBox(class_3218 world)
    {
        // Falls back to the class_2338.field_10980 constant when there is neither a registered
        // hatchery nor a build target.
        class_2338 center = class_2338.field_10980;

        // Center on a registered hatchery, otherwise on the active build target
        if (!HATCHERY_POSITIONS.isEmpty())
            center = HATCHERY_POSITIONS.iterator().next();
        else if (activeTargetBuildPos != null)
            center = activeTargetBuildPos;

        // The half-width is capped at 250. With WORLD_RADIUS 100 the box reaches 100 blocks from
        // the center on each axis. Most queries widen it by another 300, so with the cap they
        // reach 550.
        double optimalRadius = Math.min(250.0, ZergConfig.INSTANCE.WORLD_RADIUS);
        // The search box is centred on the first hatchery yielded by a concurrent set, which is
        // not tied to insertion order.
        return new class_238(center).method_1014(optimalRadius);
    }

    // ── Main Hive Mind strategic loop ─────────────────────────────────────────────────────────────
    private static void runHiveMindManual(class_3218 world, class_238 searchBox)
    {
        // Survey global structure state
        class_238 scanBox = searchBox.method_1014(300.0);
        // The scan widens searchBox by 300 and keeps only live cores with a preset, so that
        // getPreset can be called safely in the filters below.
        List<StructureCoreEntity> allCores = world.method_8390(
            StructureCoreEntity.class, scanBox,
            core -> core.method_5805() && core.getPreset() != null);

        List<StructureCoreEntity> hatcheries = allCores.stream()
            .filter(c -> c.getPreset().id().equals("hatchery"))
            .toList();

        // homeBase is the first hatchery in query order; structure requests and the military
        // engines anchor on it.
        if (hatcheries.isEmpty()) return; // Hives must own at least one Hatchery

        class_2338 homeBase = hatcheries.get(0).method_24515();
        // Persistent state is read here for the zergling tech check further down.
        ZergPersistentState state = ZergPersistentState.get(world.method_8503());

        // ── CRITICAL: minimum worker priority ─────────────────────────────────────────────────
        int workerReserve = countIdleWorkersAndIncubating(world, searchBox);
        // A reserve below MAX_DRONE_COUNT ends the pass on either path below, so macro, upgrades
        // and military all stall until it recovers. Worker-role drones count, and builders do not.
        // For example, one worker and no drone eggs gives a reserve of 1, which triggers a morph;
        // on the next pass one worker and one egg give 2, and the pass goes on.
        if (workerReserve < MAX_DRONE_COUNT)
        {
            // This gate reads the hatcheries' assigned larva counts, while attemptUnitEggMorph
            // looks for live larva entities within 60 blocks of homeBase; either one can stop the
            // morph.
            int larvaCount = instanceBridge.countGlobalLarvae(world, searchBox);
            if (larvaCount > 0)
            {
                boolean morphed = attemptUnitEggMorph(world, homeBase, ZergHatchType.DRONE);
                if (morphed)
                {
                    System.out.println("[HIVE EMERGENCY] Available drones at " + workerReserve
                        + "/" + MAX_DRONE_COUNT + "! Diverting Larva into Worker production.");
                    // A successful morph ends the pass so the new egg is counted in the reserve
                    // next time.
                    return;
                }
            }
            System.out.println("[HIVE SAFEGUARD] Available drone count critical ("
                + workerReserve + "/" + MAX_DRONE_COUNT + "). Freezing army production channels.");
            // Reached when no larva was counted or the morph failed; nothing else runs until a
            // later pass finds enough workers.
            return;
        }

        // ── Run macro sub-routines ─────────────────────────────────────
        // 1. Evaluate and request next strategic structure
        MACRO_ENGINE.evaluateNextStrategicStructure(world, instanceBridge, searchBox);

        // 2. Evaluate upgrades every UPGRADE_EVAL_COOLDOWN ticks
        long nowTick = world.method_8510();
        // Measured in world time. Since decision passes are at least 100 ticks apart, upgrades are
        // evaluated at most once per 600 ticks, at the first decision pass after that.
        if (nowTick - lastUpgradeTick >= UPGRADE_EVAL_COOLDOWN)
        {
            // Stamped before evaluation, so an evaluation that changes nothing still waits the
            // full cooldown.
            lastUpgradeTick = nowTick;
            UPGRADE_ENGINE.evaluateUpgrades(world, searchBox);
        }

        // 3. Route military units — only if a Spawning Pool exists or zergling tech is unlocked
        boolean poolCompleted = allCores.stream()
            .anyMatch(c -> c.getPreset().id().equals("spawning_pool"));

        // A live completed spawning pool among allCores or the persisted zergling tech unlocks the
        // military engines; a pool still in cocoon form does not.
        if (poolCompleted || state.hasTech("zergling"))
        {
            // Update tactical target from live sensor intel
            if (knownEnemyLocation == null)
            {
                // Asked only when no enemy location is held. A location found this way then ages
                // out through the same 2400-step memory as a reported one.
                class_2338 scanned =
                    COMBAT_ENGINE.scanForLocalAnomalies(world, searchBox);
                if (scanned != null) knownEnemyLocation = scanned;
            }

            // Danger-point fallback: if no live enemy is known, prefer the most
            // intense recorded danger point as a tactical objective.
            class_2338 tacticalTarget = knownEnemyLocation != null
                ? knownEnemyLocation
                : getHighestDangerPointLocation(searchBox);

            // ── Activate 3-Role State Machine ────────────────────────────────
            SCOUT_ENGINE.manageScoutingOperations(world, searchBox, homeBase);
            // The combat engine is given the enemy location, or the strongest danger point in the
            // box, or null when there is neither.
            COMBAT_ENGINE.manageCombatOperations (world, searchBox, tacticalTarget, homeBase);
            // Special forces get the strongest danger point even when an enemy location is known.
            SPECIAL_FORCES_ENGINE.manageSpecialForcesOperations(world, searchBox, homeBase, getHighestDangerPointLocation(searchBox));
        }
    }

    // ── Counters ──────────────────────────────────────────────────────────────────────────────────

    public static int countIdleWorkersAndIncubating(class_3218 world, class_238 searchBox)
    {
        // Counts worker-role drones plus drone eggs in the box widened by 300; builders and other
        // roles are not counted.
        class_238 scanBox = searchBox.method_1014(300.0);
        int activeWorkers = world.method_8390(DroneEntity.class, scanBox,
            d -> d.method_5805() && d.getDroneRole() == DroneEntity.DroneRole.WORKER).size();

        // Only eggs set to hatch as drones are counted.
        int incubatingWorkers = world.method_8390(ZergEggEntity.class, scanBox,
            e -> e.method_5805() && e.getHatchType() == ZergHatchType.DRONE).size();

        // The sum is the worker reserve that runHiveMindManual compares with MAX_DRONE_COUNT.
        return activeWorkers + incubatingWorkers;
    }

    // ── Strategic engine access points ────────────────────────────────────────────────────────────

    // Instance handle passed to the macro engine
    private static final ZergAIManager instanceBridge = new ZergAIManager();

    /**
     * An instance method that reads static state; any one of the three queue fields marks the
     * single construction slot as taken.
     */
    public boolean isAnyStructureBuilding()
    {
        return activeTargetBuildPos != null || activeStructureTypePending != null
            || isDroneIncubatingForJob;
    }

    public int countStructures(String presetId, class_3218 world, class_238 searchBox)
    {
        // Reads the persistent count for presetId from this world's server state.
        ZergPersistentState state = ZergPersistentState.get(world.method_8503());

        // Registered structures from persistent state plus cocoons still growing
        int fromState = state.getStructureCount(presetId);

        // Growing cocoons are added on top of the persistent count. For example, one pool in state
        // and one pool cocoon in the box give 2.
        class_238 cocoonBox = searchBox.method_1014(300.0);
        // presetId is on the left of equals, so a cocoon that returns a null id is simply not
        // matched.
        int inflight = world.method_8390(ZergStructureCocoonEntity.class, cocoonBox,
            c -> c.method_5805() && presetId.equals(c.readCustomDataFromNbtAndGetId())).size();

        return fromState + inflight;
    }

    public int countCompletedStructures(String presetId, class_3218 world, class_238 searchBox)
    {
        class_238 scanBox = searchBox.method_1014(300.0);
        // Counts only live cores found in the world, with no persistent state involved, so
        // unloaded cores are not included.
        return world.method_8390(StructureCoreEntity.class, scanBox,
            core -> core.method_5805() && core.getPreset() != null
                && core.getPreset().id().equals(presetId)).size();
    }

    public int countHatcheriesWithoutPoolWithin(class_3218 world, class_238 searchBox, double radius)
    {
        // Hatcheries are taken from the box widened by 300, while pools are looked for within
        // radius of each hatchery.
        List<StructureCoreEntity> hatcheries = world.method_8390(StructureCoreEntity.class,
            searchBox.method_1014(300.0), core -> core.method_5805()
                && core.getPreset() != null
                && core.getPreset().id().equals("hatchery"));

        int uncovered = 0;
        for (StructureCoreEntity hatchery : hatcheries)
        {
            // A box reaching radius blocks from the hatchery on each axis.
            class_238 area = new class_238(hatchery.method_24515()).method_1014(radius);
            boolean hasPool = !world.method_8390(StructureCoreEntity.class, area,
                core -> core.method_5805()
                    && core.getPreset() != null
                    && core.getPreset().id().equals("spawning_pool")).isEmpty();

            if (!hasPool)
            {
                // A pool cocoon still growing also covers the hatchery, so no second pool is
                // counted as needed for it.
                hasPool = !world.method_8390(ZergStructureCocoonEntity.class, area,
                    c -> c.method_5805()
                        && "spawning_pool".equals(c.readCustomDataFromNbtAndGetId())).isEmpty();
            }

            // For example, three hatcheries, one with a completed pool nearby and one with a pool
            // cocoon nearby, give 1.
            if (!hasPool) uncovered++;
        }

        return uncovered;
    }

    public static int countTotalDronesAndIncubating(class_3218 world, class_238 searchBox)
    {
        // Uses a 100-block widening, unlike the 300 used by the worker reserve count, and counts
        // drones of every role. Given a zero-size box at a target, it covers 100 blocks on each
        // axis around that target.
        class_238 scanBox = searchBox.method_1014(100.0);
        int activeDrones = world.method_8390(DroneEntity.class, scanBox, class_1309::method_5805).size();
        int inEgg = world.method_8390(ZergEggEntity.class, scanBox,
            e -> e.method_5805() && e.getHatchType() == ZergHatchType.DRONE).size();
        return activeDrones + inEgg;
    }

    /**
     * Looks only at completed pool cores, not cocoons, so a hatchery whose pool is still growing
     * is treated as uncovered when pool sites are chosen.
     */
    private static boolean hasNearbySpawningPool(class_3218 world, class_2338 hatcheryPos, double radius)
    {
        class_238 area = new class_238(hatcheryPos).method_1014(radius);
        return !world.method_8390(StructureCoreEntity.class, area,
            core -> core.method_5805()
                && core.getPreset() != null
                && core.getPreset().id().equals("spawning_pool")).isEmpty();
    }

    // ── Supply, larva, and tech queries ───────────────────────────────────────────────────────────

    public int getCurrentSupply(MinecraftServer server)
    {
        // Used supply as stored in the persistent state of this server.
        return ZergPersistentState.get(server).getUsedSupply();
    }

    public int getMaxSupply(MinecraftServer server)
    {
        // Supply cap from the same persistent state; attemptUnitEggMorph and
        // attemptLarvaMutationToEgg compare the two values.
        return ZergPersistentState.get(server).getMaxSupply();
    }

    public int countGlobalLarvae(class_3218 world, class_238 searchBox)
    {
        // Sums getAssignedLarvaCount over live hatcheries in the box widened by 300, rather than
        // counting larva entities.
        class_238 scanBox = searchBox.method_1014(300.0);
        // Sums the larva count assigned to every Hatchery
        return world.method_8390(StructureCoreEntity.class, scanBox,
            core -> core.method_5805() && core.getPreset() != null
                && core.getPreset().id().equals("hatchery")).stream()
            .mapToInt(StructureCoreEntity::getAssignedLarvaCount)
            .sum();
    }

    /**
     * Only two levels exist: 2 once hydralisk tech is held, otherwise 1.
     */
    public int getTechLevel(MinecraftServer server)
    {
        // Tech level rises to 2 once Hydralisk technology is unlocked
        return ZergPersistentState.get(server).hasTech("hydralisk") ? 2 : 1;
    }

    // ── Macro engine structural request handler ───────────────────────────────────────────────────

    /**
     * Top-level structural request entry point for the Macro Engine.
     *
     * Routes construction requests to the appropriate placement resolver,
     * initializing a builder drone when a valid position is confirmed.
     *
     * @param preset Target structure preset.
     * @param world  Active server world.
     * @param box    Evaluation box for base detection.
     */
    public void requestStructure(ZergStructurePresets.ZergStructurePreset preset,
        class_3218 world, class_238 box)
    {
        // Without a hatchery in the box widened by 300 the request is dropped and the queue is
        // left unchanged.
        List<StructureCoreEntity> hatcheries = world.method_8390(
            StructureCoreEntity.class, box.method_1014(300.0),
            core -> core.method_5805() && core.getPreset() != null
                && core.getPreset().id().equals("hatchery"));
        if (hatcheries.isEmpty()) return;

        // homeBase is the first hatchery in query order, used only as the hydralisk den anchor.
        class_2338 homeBase = hatcheries.get(0).method_24515();
        String id = preset.id();
        class_2338 target = null;

        // Only four preset ids get a placement resolver; any other id leaves target null and
        // nothing is ordered.
        if (id.equals("hatchery"))
        {
            target = findPerfectExpansionPosition(world, hatcheries);
        }
        else if (id.equals("spawning_pool"))
        {
            // Hatcheries with no completed pool within 75 blocks are preferred as anchors. If none
            // of them yields a site, every hatchery is tried.
            List<class_2338> basePos = hatcheries.stream().map(class_1297::method_24515).toList();
            List<class_2338> uncovered = hatcheries.stream()
                .filter(h -> !hasNearbySpawningPool(world, h.method_24515(), 75.0))
                .map(class_1297::method_24515).toList();

            // Offsets of 32 to 40 blocks along both x and z put candidates in four diagonal
            // patches around the anchor.
            if (!uncovered.isEmpty())
                target = findPerfectProximityPosition(
                    world, "spawning_pool", uncovered, 32, 40);

            // This fallback also runs when some hatcheries were uncovered but 20 random tries
            // found no valid site.
            if (target == null)
                target = findPerfectProximityPosition(
                    world, "spawning_pool", basePos, 32, 40);
        }
        else if (id.equals("hydralisk_den"))
        {
            // Anchored on homeBase alone, with offsets of 45 to 65 on each axis.
            target = findPerfectProximityPosition(
                world, "hydralisk_den", homeBase, 45, 65);
        }
        else if (id.equals("evolution_chamber"))
        {
            // Needs a pool and a den; the site lies between the pool and the den nearest to it.
            target = findEvolutionChamberPosition(world, box);
        }

        // orderDroneToBuild still refuses when a job is already queued, so a found site can be
        // thrown away.
        if (target != null)
            orderDroneToBuild(world, id, target, box);
    }

    // ── Construction state machine ────────────────────────────────────────────────────────────────

    // ── Per-step movement, search timeouts, and random perturbation ───────────────────────────────
    private static void handleActiveBuildersMovement(class_3218 world, class_238 searchBox)
    {
        // Called only on passes where aiTickCounter is a multiple of 5. Builders are found inside
        // searchBox itself, without the 300 margin used elsewhere.
        List<DroneEntity> activeBuilders = world.method_8390(
            DroneEntity.class, searchBox,
            d -> d.method_5805() && d.getDroneRole() == DroneEntity.DroneRole.BUILDER);

        // Only builders inside searchBox itself count, so a builder that wanders outside it is
        // treated as lost. The test is skipped while an egg is incubating for the job.
        if (activeBuilders.isEmpty() && activeTargetBuildPos != null && !isDroneIncubatingForJob)
        {
            System.out.println("[Zerg AI] Hazard: Active builder lost contact or vanished en route to "
                + activeTargetBuildPos.method_23854() + ". Re-pooling operations.");
            clearConstructionQueue();
            return;
        }

        // Rises on every maintenance pass, even with no builders, but assignDroneTask zeroes it
        // when a job starts. After n passes it holds 5n: it exceeds 600 on pass 121 and 900 on
        // pass 181.
        builderTicksSpent += 5;

        for (DroneEntity drone : activeBuilders)
        {
            // A builder left over with no queued target is turned back into a worker.
            if (activeTargetBuildPos == null)
            {
                drone.setDroneRole(DroneEntity.DroneRole.WORKER);
                continue;
            }

            // Try to find a new build position once the builder has been stuck too long
            if (builderTicksSpent > 600)
            {
                // Once past 600 each pass looks for a replacement site; if none is found, the 900
                // limit below ends the job.
                class_2338 newPos = null;

                // Resolves a new site the same way requestStructure does for hatchery, spawning
                // pool and evolution chamber.
                if (activeStructureTypePending.equals("hatchery"))
                {
                    // Unlike the other queries, this lookup uses searchBox without the 300 margin
                    // and does not filter on live cores.
                    List<StructureCoreEntity> cores = world.method_8390(
                        StructureCoreEntity.class, searchBox,
                        c -> c.getPreset() != null
                            && c.getPreset().id().equals("hatchery"));
                    newPos = findPerfectExpansionPosition(world, cores);
                }
                else if (activeStructureTypePending.equals("spawning_pool"))
                {
                    List<StructureCoreEntity> cores = world.method_8390(
                        StructureCoreEntity.class, searchBox,
                        c -> c.getPreset() != null
                            && c.getPreset().id().equals("hatchery"));
                    List<class_2338> basePos = cores.stream()
                        .map(class_1297::method_24515).toList();

                    List<class_2338> uncovered = cores.stream()
                        .filter(h -> !hasNearbySpawningPool(world, h.method_24515(), 75.0))
                        .map(class_1297::method_24515).toList();

                    if (!uncovered.isEmpty())
                        newPos = findPerfectProximityPosition(
                            world, "spawning_pool", uncovered, 32, 40);

                    // Falls back to any hatchery; the emptiness check keeps the random anchor pick
                    // from reading an empty list.
                    if (newPos == null && !basePos.isEmpty())
                        newPos = findPerfectProximityPosition(
                            world, "spawning_pool", basePos, 32, 40);
                }
                else if (activeStructureTypePending.equals("evolution_chamber"))
                {
                    newPos = findEvolutionChamberPosition(world, searchBox);
                }
                else
                {
                    // Any other preset is searched around the builder's own position rather than a
                    // hatchery.
                    newPos = findPerfectProximityPosition(
                        world, activeStructureTypePending,
                        drone.method_24515(), 32, 40);
                }

                if (newPos != null)
                {
                    // Path obstruction resolver: angular perturbation escapes trapped drones
                    System.out.println("[Zerg AI] Path Obstruction Detected: Applying random 2D ejection vector to Builder "
                        + drone.method_5667().toString().substring(0, 6));

                    // A random horizontal direction with speed 1.2 and an upward component of
                    // 0.42; an angle of 0 gives a motion of (1.2, 0.42, 0).
                    double randomAngle = world.field_9229.method_43058() * 2.0 * Math.PI;
                    double pushSpeed = 1.2;
                    double pushX = Math.cos(randomAngle) * pushSpeed;
                    double pushZ = Math.sin(randomAngle) * pushSpeed;

                    drone.method_18800(pushX, 0.42, pushZ);
                    drone.field_6037 = true;

                    drone.method_5942().method_6340();

                    // Moves the job to the new site and restarts the stuck timer, giving the
                    // builder another 600 before the next relocation.
                    activeTargetBuildPos = newPos;
                    builderTicksSpent = 0;

                    drone.orderBuild(newPos, activeStructureTypePending);
                    // Returning ends the pass, so other builders are not handled until the next
                    // pass.
                    return;
                }
            }

            // Absolute timeout for unreachable targets
            if (builderTicksSpent > 900)
            {
                // The 900 abort is reached only when the relocation attempts above keep failing.
                System.out.println("[Zerg AI] Heavy Obstruction: Structural project entirely unreachable. Discarding order to unfreeze Hive Mind macro.");
                drone.setDroneRole(DroneEntity.DroneRole.WORKER);
                drone.method_5942().method_6340();
                clearConstructionQueue();
                return;
            }

            // Re-issue navigation when idle and still more than 3 blocks away
            double dX = drone.method_23317() - (activeTargetBuildPos.method_10263() + 0.5);
            double dZ = drone.method_23321() - (activeTargetBuildPos.method_10260() + 0.5);
            // For example, offsets of 2.5 and 2 give 10.25, which is above 9, so an idle builder
            // is re-sent; at 16 or below the site check below runs.
            double dxz = dX * dX + dZ * dZ;

            // The new path target keeps the builder's current Y, so only the horizontal position
            // is steered.
            if (drone.method_5942().method_6357() && dxz > 9.0)
                drone.method_5942().method_6337(
                    activeTargetBuildPos.method_10263() + 0.5,
                    drone.method_23318(),
                    activeTargetBuildPos.method_10260() + 0.5, 1.0);

            // Within 4 blocks horizontally — validate the build site
            if (dxz <= 16.0)
            {
                // Uses the builder's height cast to int, which truncates toward zero: 70.9 becomes
                // 70 and -3.7 becomes -3.
                class_2338 buildPos = new class_2338(
                    activeTargetBuildPos.method_10263(), (int) drone.method_23318(),
                    activeTargetBuildPos.method_10260());

                // If that cell is not empty, the column is searched for an empty cell that also
                // passes the fluid check.
                if (!world.method_8320(buildPos).method_26215())
                {
                    class_2338.class_2339 loop = buildPos.method_25503();
                    boolean found = false;

                    // Offsets alternate up then down from the builder's height, from 0 to 10, so
                    // the nearest empty cell wins and upward wins a tie; shift 0 tests the same
                    // cell twice.
                    for (int shift = 0; shift <= 10; shift++)
                    {
                        loop.method_33098((int) drone.method_23318() + shift);
                        if (world.method_8320(loop).method_26215()
                                && !world.method_8316(loop).method_15771())
                        { buildPos = loop.method_10062(); found = true; break; }

                        loop.method_33098((int) drone.method_23318() - shift);
                        if (world.method_8320(loop).method_26215()
                                && !world.method_8316(loop).method_15771())
                        { buildPos = loop.method_10062(); found = true; break; }
                    }

                    // Nothing found within 10 blocks up or down aborts the job. Since the queue is
                    // now empty, later builders in this loop are turned back into workers.
                    if (!found)
                    {
                        System.out.println("[Zerg AI] Build Aborted: No valid air pocket reachable at target column "
                            + buildPos.method_23854());
                        drone.setDroneRole(DroneEntity.DroneRole.WORKER);
                        clearConstructionQueue();
                        continue;
                    }
                }

                // Collision guard: abort if another structure is now on the build site
                ZergStructure targetStruct = ZergStructureRegistry.get(activeStructureTypePending);
                // Another core or cocoon within 2 blocks of the footprint aborts the job, and so
                // does an id missing from the registry, because the check returns false for it. A
                // clear site breaks out of the loop. Nothing in this method places the structure.
                if (!isLocationClearOfStructures(world, targetStruct, buildPos, 2.0))
                {
                    System.out.println("[Zerg AI] Build Aborted: Location " + buildPos.method_23854()
                        + " became obstructed by another structure or cocoon en route.");
                    drone.setDroneRole(DroneEntity.DroneRole.WORKER);
                    clearConstructionQueue();
                    continue;
                }

                // Site is clear — stop checking further builders this pass
                break;
            }
        }
    }

    // ── First-time task assignment to the closest available drone ─────────────────────────────────
    private static void orderDroneToBuild(class_3218 world, String preset,
        class_2338 target, class_238 searchBox)
    {
        // Only one job may be queued. Callers get no signal when a request is refused.
        if (activeTargetBuildPos != null || activeStructureTypePending != null
            || isDroneIncubatingForJob) return;

        // Lock-state validator: verify the agent holding the code is still alive
        class_238 globalScanBox = searchBox.method_1014(300.0);
        // Builders are searched in the box widened by 300, while handleActiveBuildersMovement
        // searches searchBox alone.
        List<DroneEntity> existingBuilders = world.method_8390(DroneEntity.class,
            globalScanBox, d -> d.method_5805() && d.getDroneRole() == DroneEntity.DroneRole.BUILDER);

        if (existingBuilders.isEmpty() && activeTargetBuildPos != null)
        {
            System.out.println("[Zerg AI] Hazard: Active builder lost contact or vanished en route to "
                + activeTargetBuildPos.method_23854() + ". Re-pooling operations.");
            clearConstructionQueue();
            return;
        }

        // Select the nearest worker-role drone
        List<DroneEntity> workers = world.method_8390(DroneEntity.class, globalScanBox,
            e -> e.method_5805() && e.getDroneRole() == DroneEntity.DroneRole.WORKER);

        // Picks the worker whose position has the smallest squared distance to the target.
        DroneEntity selected = null;
        if (!workers.isEmpty())
            selected = workers.stream()
                .min((d1, d2) -> Double.compare(
                    d1.method_24515().method_10262(target),
                    d2.method_24515().method_10262(target)))
                .orElse(workers.get(0));

        // Fallback: pull the closest non-builder drone if no worker is free
        if (selected == null)
        {
            // Fallback taking any live drone not in the builder role, so a drone with another role
            // can be pulled into building.
            List<DroneEntity> idleDrones = world.method_8390(DroneEntity.class, globalScanBox,
                e -> e.method_5805() && e.getDroneRole() != DroneEntity.DroneRole.BUILDER);

            if (!idleDrones.isEmpty())
            {
                selected = idleDrones.stream()
                    .min((d1, d2) -> Double.compare(
                        d1.method_24515().method_10262(target),
                        d2.method_24515().method_10262(target)))
                    .orElse(idleDrones.get(0));

                System.out.println("[Zerg AI] Task Reassignment: Pulling "
                    + selected.getDroneRole().name() + " drone "
                    + selected.method_5667().toString().substring(0, 6) + " to fill builder slot.");
            }
        }

        if (selected != null)
        {
            System.out.println("[Zerg AI] Task Assigned: Directing closest drone "
                + selected.method_5667().toString().substring(0, 6)
                + " to construction site: " + target.method_23854()
                + " for structure: " + preset);
            // assignDroneTask fills the queue fields and issues the order in one step.
            assignDroneTask(selected, target, preset);
        }
        else
        {
            System.out.println("[Zerg AI] Production Shortage: No available drones for ["
                + preset + "]. Injecting incubator requirements.");
            // With no usable drone anywhere in range, a larva is morphed into a drone egg, and the
            // job is queued only if the morph succeeds.
            attemptLarvaMutationToEgg(world, target, preset);
        }
    }

    // ── Larva → Egg morph pipeline for unit production ───────────────────────────────────────────
    public static boolean attemptUnitEggMorph(class_3218 world, class_2338 spawnAnchor, ZergHatchType type)
    {
        // Larvae are looked for only within 60 blocks of the anchor on each axis.
        class_238 scanBox = new class_238(spawnAnchor).method_1014(60.0);
        List<LarvaEntity> larvae = world.method_8390(LarvaEntity.class, scanBox,
            class_1309::method_5805);

        if (larvae.isEmpty()) return false;

        ZergPersistentState state = ZergPersistentState.get(world.method_8503());
        int requiredSupply = type.supplyCost;
        int availableSupply = state.getMaxSupply() - state.getUsedSupply();
        // Needs free supply of at least the type's cost: with a cap of 10, 9 used and a cost of 1
        // it goes ahead and used supply becomes 10, while a cost of 2 returns false.
        if (availableSupply < requiredSupply) return false;

        // Supply is charged and synced before the egg is created.
        state.addUsedSupply(requiredSupply);
        ZergSupplySync.syncToOvermind(world.method_8503());

        // The first larva in query order is the one consumed.
        LarvaEntity template = larvae.get(0);
        ZergEggEntity egg = ModEntitties.ZERG_EGG.method_5883(world);

        if (egg != null)
        {
            // The egg is placed at the larva's coordinates with zero rotation, then initialised
            // with the hatch type and added to the world.
            egg.method_5808(
                template.method_23317(), template.method_23318(), template.method_23321(), 0.0f, 0.0f);
            egg.init(type);
            world.method_8649(egg);
            template.method_31472();

            System.out.println("[Zerg AI] Hatching Pipeline: Morphing Larva at "
                + egg.method_24515().method_23854() + " into Egg for " + type.name());
            return true;
        }
        return false;
    }

    // ── Larva → Egg morph pipeline for construction ───────────────────────────────────────────────
    private static void attemptLarvaMutationToEgg(class_3218 world, class_2338 target, String preset)
    {
        // Looks within 120 blocks of the build target, a wider area than the 60 used for unit
        // eggs.
        class_238 scanBox = new class_238(target).method_1014(120.0);
        List<LarvaEntity> larvae = world.method_8390(LarvaEntity.class, scanBox,
            class_1309::method_5805);

        if (larvae.isEmpty())
        {
            System.out.println("[Zerg AI] Macro Error: Allocation blocked. Zero larvae present in active hatchery radius.");
            return;
        }

        ZergPersistentState state = ZergPersistentState.get(world.method_8503());

        ZergHatchType type;
        // Construction eggs are hatched as drones only.
        type = ZergHatchType.DRONE;

        // Drone cap: alive drones plus incubating drone eggs near the target
        int actualDrones = countTotalDronesAndIncubating(world, new class_238(target));
        // The cap counts drones of any role plus drone eggs within 100 blocks of the target. One
        // drone and one egg give 2, which blocks the morph, so a job can stall here until a drone
        // is freed.
        if (actualDrones >= MAX_DRONE_COUNT)
        {
            System.out.println("[Zerg AI] Drone Cap Reached: Max " + MAX_DRONE_COUNT
                + " drones allowed, including incubating eggs.");
            return;
        }

        // Enforce overlord supply requirements
        int requiredSupply = type.supplyCost;
        int currentAvailable = state.getMaxSupply() - state.getUsedSupply();

        // Without free supply the morph is skipped and no job is queued, so the Macro Engine can
        // request again on a later pass.
        if (currentAvailable < requiredSupply)
        {
            System.out.println("[Zerg AI] Supply Blocked: Production stalled. Build requirement ["
                + preset + "] requires supply room.");
            return;
        }

        // Deduct supply and initiate the larva → egg morph
        state.addUsedSupply(requiredSupply);
        ZergSupplySync.syncToOvermind(world.method_8503());

        // The first larva in query order is consumed.
        LarvaEntity template = larvae.get(0);
        ZergEggEntity egg = ModEntitties.ZERG_EGG.method_5883(world);

        if (egg != null)
        {
            egg.method_5808(
                template.method_23317(), template.method_23318(), template.method_23321(), 0.0f, 0.0f);
            egg.init(type);
            world.method_8649(egg);
            template.method_31472();

            // The queue is set only after the egg has been added. Setting isDroneIncubatingForJob
            // switches serverTick into its wait state, with incubationTimeoutTicks starting from
            // the zero left by the last clear or assignment.
            activeTargetBuildPos = target;
            activeStructureTypePending = preset;
            isDroneIncubatingForJob = true;

            System.out.println("[Zerg AI] Hatching Pipeline: Morphing Larva at "
                + egg.method_24515().method_23854()
                + " into dedicated Worker Egg. Target task location: "
                + target.method_23854());
        }
    }

    // ── Assign a hatched worker to the pending build order ─────────────────────────────────────
    private static void lookForHatchedDroneToAssign(class_3218 world)
    {
        // No queued target means there is nothing to hand over.
        if (activeTargetBuildPos == null) return;

        // Any live worker within 300 blocks of the target takes the job, not necessarily the one
        // that hatched from the egg; the first one in query order is used.
        List<DroneEntity> readyDrones = world.method_8390(DroneEntity.class,
            new class_238(activeTargetBuildPos).method_1014(300.0),
            d -> d.method_5805() && d.getDroneRole() == DroneEntity.DroneRole.WORKER);

        if (!readyDrones.isEmpty())
        {
            DroneEntity builder = readyDrones.get(0);
            System.out.println("[Zerg AI] Pipeline Complete: Worker hatched successfully near target bounds. Re-routing asset to target site: "
                + activeTargetBuildPos.method_23854());

            // Cleared before assignment so the next serverTick pass leaves the wait state and
            // resumes normal builder maintenance.
            isDroneIncubatingForJob = false;
            assignDroneTask(builder, activeTargetBuildPos, activeStructureTypePending);
        }
    }

    private static void assignDroneTask(DroneEntity drone, class_2338 pos, String structureType)
    {
        // Setting both fields and zeroing both counters here gives every new or re-assigned job a
        // fresh 600 and 900 budget.
        activeTargetBuildPos = pos;
        activeStructureTypePending = structureType;
        incubationTimeoutTicks = 0;
        builderTicksSpent = 0;
        drone.orderBuild(pos, structureType);
    }

    // ── Build completion callback ───────────────────────────────────────────────────────────────
    public static void constructionOrderCompleted()
    {
        // Emptying the queue lets the next decision pass request a new structure.
        clearConstructionQueue();
    }

    /**
     * Resets all five queue fields; every abort, timeout and completion path goes through here.
     */
    private static void clearConstructionQueue()
    {
        activeTargetBuildPos = null;
        activeStructureTypePending = null;
        isDroneIncubatingForJob = false;
        incubationTimeoutTicks = 0;
        builderTicksSpent = 0;
    }

    // ── Drone-protected defense protocol ──────────────────────────────────────────────────────────

    /**
     * Reports an attack on a structure core. Records the attacker's position (or the
     * core's) as enemy intel, starts a drone task that clears obstructing blocks inside
     * the core's box, and sends all zerglings within 300 blocks toward the structure
     * in combat role, targeting the attacker if it is a living entity.
     *
     * @param world     ServerWorld on which the structure exists.
     * @param corePos   Block position of the structure core that was hit.
     * @param source    The incoming damage source.
     */
    public static void reportStructureUnderAttack(class_3218 world, class_2338 corePos,
        class_1282 source)
    {
        // The position of the entity returned by method_5529 becomes intel when there is one;
        // otherwise the core's own position is used.
        if (source.method_5529() != null)
            reportEnemyLocation(source.method_5529().method_24515());
        else
            reportEnemyLocation(corePos);

        System.out.println("[Zerg AI] 🚨 RED ALERT: Structure Core at " + corePos.method_23854()
            + " is under attack! Mobilizing the Swarm!");

        // Find the core entity at corePos and submit drone clear task
        StructureCoreEntity core = world.method_8390(StructureCoreEntity.class,
            new class_238(corePos).method_1014(2), c -> c.method_5805() && c.method_24515().equals(corePos))
            .stream().findFirst().orElse(null);

        // At most one clear task per core, so repeated hits while a task runs add nothing. The
        // task may start with no drone and pick one when it ticks.
        if (core != null && !DRONE_CLEAR_TASKS.containsKey(core))
        {
            DroneClearTask task = createDroneClearTask(world, core);
            DRONE_CLEAR_TASKS.put(core, task);
        }

        // Release all zerglings within 300-block radius for defense
        class_238 zerglingBox = new class_238(corePos).method_1014(300);
        // Every live zergling within 300 blocks on each axis switches to COMBAT and heads to the
        // core at speed 1.45, whatever its earlier role.
        List<ZerglingEntity> nearbyZerglings = world.method_8390(ZerglingEntity.class,
            zerglingBox, z -> z.method_5805());
        for (ZerglingEntity z : nearbyZerglings)
        {
            z.setUnitRole(ZerglingEntity.UnitRole.COMBAT);
            z.method_5942().method_6337(
                corePos.method_10263() + 0.5, corePos.method_10264(), corePos.method_10260() + 0.5, 1.45);
            // Only an attacker that is a class_1309 is set as the zergling's target.
            if (source.method_5529() instanceof class_1309 le)
                z.method_5980(le);
        }
    }

    private static DroneClearTask createDroneClearTask(class_3218 world, StructureCoreEntity core)
    {
        // Picks the nearest live worker within 300 blocks that is not fleeing and not already held
        // by another clear task; the result may be null.
        DroneEntity drone = world.method_8390(DroneEntity.class,
            new class_238(core.method_24515()).method_1014(300),
            d -> d.method_5805()
                && d.getDroneRole() == DroneEntity.DroneRole.WORKER
                && !d.isFleeing()
                && !isDroneReserved(d))
            .stream()
            .min(java.util.Comparator.comparingDouble(d -> d.method_5858(core)))
            .orElse(null);
        return new DroneClearTask(core, drone);
    }

    private static void tickDroneClearTasks(class_3218 world)
    {
        // removeIf on the entry set removes tasks as it goes. A task whose core has died is
        // dropped without ticking, and the rest tick once and are dropped when complete.
        DRONE_CLEAR_TASKS.entrySet().removeIf(entry ->
        {
            DroneClearTask task = entry.getValue();
            if (!task.core.method_5805())
            {
                task.clearBreakingInfo();
                return true;
            }

            task.tick(world);

            // Completion is checked after the tick, so the block that a tick breaks is already
            // gone when the box is rescanned.
            if (task.isComplete())
            {
                task.clearBreakingInfo();
                return true;
            }
            return false;
        });
    }

    private static boolean isDroneReserved(DroneEntity candidate)
    {
        // Compares drone references with ==, so one drone can hold only one clear task at a time.
        return DRONE_CLEAR_TASKS.values().stream()
            .anyMatch(task -> task != null && task.drone == candidate);
    }

    /**
     * Drives one drone to break non-Zerg solid blocks inside a core's cached box, nearest first,
     * one block at a time, on the 10-call stride of tickDroneClearTasks.
     */
    private static final class DroneClearTask
    {
        private final StructureCoreEntity core;
        private DroneEntity drone;
        private class_2338 target;
        private int progress;
        /**
         * Number of contact passes needed per block. Progress 1 gives a visual stage of min(9,
         * 10/2) = 5 and progress 2 gives 9, after which the block is broken.
         */
        private static final int BREAK_TICKS = 2;
        private int lastVisualProgress = -1;

        private DroneClearTask(StructureCoreEntity core, DroneEntity drone)
        {
            this.core = core;
            this.drone = drone;
        }

        private void tick(class_3218 world)
        {
            // A missing or dead drone is replaced by the nearest free worker. If there is none,
            // the task just waits.
            if (this.drone == null || !this.drone.method_5805())
            {
                this.drone = findIdleDrone(world);
                if (this.drone == null)
                    return;
            }

            // Retargets when there is no target or the current one is no longer an obstruction,
            // resetting progress and the visual stage.
            if (this.target == null || !isObstruction(world, this.target))
            {
                this.target = findObstruction(world);
                this.progress = 0;
                this.lastVisualProgress = -1;
            }

            if (this.target == null)
                return;

            // The drone is sent to the target at speed 1.2 and its look control is pointed at the
            // block's center.
            this.drone.method_5942().method_6337(
                this.target.method_10263() + 0.5,
                this.target.method_10264(),
                this.target.method_10260() + 0.5,
                1.2);
            this.drone.method_5988().method_6230(
                this.target.method_10263() + 0.5,
                this.target.method_10264() + 0.5,
                this.target.method_10260() + 0.5,
                30.0f,
                30.0f);

            // Progress counts only on passes where the drone's box, widened by 0.05, touches the
            // target block's box.
            if (this.drone.method_5829().method_1014(0.05).method_994(new class_238(this.target)))
            {
                this.progress++;
                int visual = Math.min(9, (this.progress * 10) / BREAK_TICKS);

                // Send breaking animation update when the stage changes
                if (visual != this.lastVisualProgress)
                {
                    // The stage is sent under the drone's entity id, and only when it changes, to
                    // avoid repeating the same update.
                    world.method_8517(
                        this.drone.method_5628(), this.target, visual);
                    this.lastVisualProgress = visual;
                }

                if (this.progress >= BREAK_TICKS)
                {
                    // The block is broken only when the game rule read through
                    // class_1928.field_19388 is true. Either way the animation is cleared and the
                    // target dropped, so an unbroken block is found again and started from zero.
                    if (world.method_8450().method_8355(class_1928.field_19388))
                        world.method_8651(this.target, true, this.drone);

                    // Clear breaking info once the break attempt is done
                    world.method_8517(this.drone.method_5628(), this.target, -1);
                    this.target = null;
                }
            }
        }

        private class_2338 findObstruction(class_3218 world)
        {
            // Without a cached box there is nothing to scan, so the task makes no progress and
            // reports complete once it has no target.
            class_238 box = this.core.getCachedBox();
            if (box == null)
                return null;

            // The box is floored at the minimum and ceiled at the maximum. For example, x from
            // 10.2 to 14.8 gives 10 and 15, and the loop below covers 10 to 14.
            int minX = class_3532.method_15357(box.field_1323);
            int minY = class_3532.method_15357(box.field_1322);
            int minZ = class_3532.method_15357(box.field_1321);
            int maxX = class_3532.method_15384(box.field_1320);
            int maxY = class_3532.method_15384(box.field_1325);
            int maxZ = class_3532.method_15384(box.field_1324);

            class_2338 nearest = null;
            double nearestDistance = Double.MAX_VALUE;
            // Distances are measured from the drone or, when there is none, from a vector built
            // from the core's block position.
            class_243 origin = this.drone != null ? this.drone.method_19538() : class_243.method_24953(this.core.method_24515());

            // Visits every block in the box, so one scan costs the box's volume; isComplete
            // repeats the scan each pass.
            for (class_2338 pos : class_2338.method_10094(minX, minY, minZ, maxX - 1, maxY - 1, maxZ - 1))
            {
                if (!isObstruction(world, pos))
                    continue;
                double distance = origin.method_1028(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
                if (distance < nearestDistance)
                {
                    nearestDistance = distance;
                    nearest = pos.method_10062();
                }
            }

            return nearest;
        }

        /**
         * A block counts as an obstruction when it is not air, passes the method_26212 check, and
         * its registry path contains none of "zerg", "creep" or "hatchery", so the swarm's own
         * blocks are never cleared.
         */
        private boolean isObstruction(class_3218 world, class_2338 pos)
        {
            class_2680 state = world.method_8320(pos);
            String blockId = class_7923.field_41175.method_10221(state.method_26204()).method_12832();

            return !state.method_26215()
                && state.method_26212(world, pos)
                && !blockId.contains("zerg")
                && !blockId.contains("creep")
                && !blockId.contains("hatchery");
        }

        private boolean isComplete()
        {
            // Needs both no current target and no obstruction left in the box.
            return this.target == null && findObstruction((class_3218) this.core.method_37908()) == null;
        }

        private void clearBreakingInfo()
        {
            // Resets the breaking animation only when there is a target and a drone; the core's
            // world is used since no world is passed in.
            if (this.target != null && this.drone != null)
                this.core.method_37908().method_8517(this.drone.method_5628(), this.target, -1);
        }

        private DroneEntity findIdleDrone(class_3218 world)
        {
            // Uses the same selection rules as createDroneClearTask, so drones already held by
            // other tasks are passed over.
            return world.method_8390(DroneEntity.class,
                new class_238(this.core.method_24515()).method_1014(300),
                d -> d.method_5805()
                    && d.getDroneRole() == DroneEntity.DroneRole.WORKER
                    && !d.isFleeing()
                    && !isDroneReserved(d))
                .stream()
                .min(java.util.Comparator.comparingDouble(d -> d.method_5858(this.core)))
                .orElse(null);
        }
    }

    // ── Position evaluation: collision detection ──────────────────────────────────────────────────

    private static boolean isLocationClearOfStructures(class_3218 world, ZergStructure struct,
        class_2338 targetPos, double marginBlocks)
    {
        // An unknown structure is treated as blocked, so callers reject the site.
        if (struct == null) return false;

        // No preset → we can't compute bounds → assume unsafe
        class_238 pendingBox = computeStructureFootprint(struct, targetPos);
        // No preset means no footprint, and that is likewise treated as blocked.
        if (pendingBox == null) return false;

        // Cores and cocoons are looked for within 200 blocks of the target on each axis.
        class_238 scanBox = new class_238(targetPos).method_1014(200.0);

        // Check completed StructureCore entities
        List<StructureCoreEntity> cores = world.method_8390(
            StructureCoreEntity.class, scanBox,
            c -> c.method_5805() && c.getPreset() != null);

        for (StructureCoreEntity core : cores)
        {
            class_238 coreBox = core.getCachedBox();
            // Each core's cached box, widened by the margin, must not intersect the planned
            // footprint; with a margin of 2, cores closer than 2 blocks block the site.
            if (coreBox != null && coreBox.method_1014(marginBlocks).method_994(pendingBox))
                return false;
        }

        // Check StructureCocoon entities — compute their box directly from preset data.
        List<ZergStructureCocoonEntity> cocoons = world.method_8390(
            ZergStructureCocoonEntity.class, scanBox, class_1309::method_5805);

        for (ZergStructureCocoonEntity cocoon : cocoons)
        {
            String cocoonType = cocoon.readCustomDataFromNbtAndGetId();
            // Cocoons with no id or an id missing from the registry are skipped, so they never
            // block a site.
            if (cocoonType == null) continue;

            ZergStructure cocoonStruct = ZergStructureRegistry.get(cocoonType);
            if (cocoonStruct == null) continue;

            class_238 cocoonBox = computeStructureFootprint(cocoonStruct, cocoon.method_24515());
            if (cocoonBox != null && cocoonBox.method_1014(marginBlocks).method_994(pendingBox))
                return false;
        }

        return true;
    }

    /**
     * Worked example: a 9 by 5 by 9 box with all offsets zero at (100,64,100). Java division makes
     * -9/2 equal -4, so the min corner is (96,64,96), the max corner is (104,68,104), and the
     * returned box spans 96 to 105, 64 to 69 and 96 to 105.
     */
    private static class_238 computeStructureFootprint(ZergStructure struct, class_2338 targetPos)
    {
        ZergStructurePresets.ZergStructurePreset preset = struct.getPreset();
        if (preset == null) return null;

        class_2382 boxSize    = preset.boxSize();
        class_2382 buildOff   = struct.getBuildOffset();
        // The structure's own build offset is applied while centring, and the preset's box and
        // build offsets are added afterwards to reach the min corner.
        class_2338 centeredPos = targetPos.method_10069(
            -boxSize.method_10263() / 2 + buildOff.method_10263(),
            buildOff.method_10264(),
            -boxSize.method_10260() / 2 + buildOff.method_10260()
        );

        class_2338 minCorner = centeredPos.method_10081(preset.boxOffset()).method_10081(preset.buildOffset());
        class_2338 maxCorner = minCorner.method_10069(boxSize.method_10263() - 1, boxSize.method_10264() - 1, boxSize.method_10260() - 1);

        return new class_238(
            minCorner.method_10263(), minCorner.method_10264(), minCorner.method_10260(),
            maxCorner.method_10263() + 1.0, maxCorner.method_10264() + 1.0, maxCorner.method_10260() + 1.0
        );
    }

    // ── Position evaluation: placement around a single anchor ─────────────────────────────────────

    private static class_2338 findPerfectProximityPosition(class_3218 world, String preset,
        class_2338 hatchery, int minDist, int maxDist)
    {
        // Single-anchor variant; unlike the list variant it returns the surface position itself
        // rather than the position above it.
        ZergStructure struct = ZergStructureRegistry.get(preset);
        if (struct == null) return null;

        // Up to 20 random tries; null is returned when none passes every check.
        for (int i = 0; i < 20; i++)
        {
            // Each axis is drawn between minDist and maxDist with a random sign, so both x and z
            // lie at least minDist from the anchor.
            int dX = world.field_9229.method_39332(minDist, maxDist) * (world.field_9229.method_43056() ? 1 : -1);
            int dZ = world.field_9229.method_39332(minDist, maxDist) * (world.field_9229.method_43056() ? 1 : -1);
            class_2338 candidate = hatchery.method_10069(dX, 0, dZ);

            // The top position of the candidate column is taken from the method_8598 heightmap
            // lookup.
            class_2338 ground = world.method_8598(class_2902.class_2903.field_13202, candidate);

            // Ground at or below Y 62, or ground that fails the fluid check, is skipped.
            if (ground.method_10264() > 62 && world.method_8316(ground).method_15769())
            {
                // findBuildSurface searches with a depth of 15 from the ground position, and a
                // null result rejects the try.
                class_2338 surface = struct.findBuildSurface(world, ground, 15);

                if (surface != null && !hasWaterInBuildColumn(world, surface))
                {
                    String blockId = class_7923.field_41175.method_10221(world.method_8320(surface).method_26204()).method_12832();
                    String blockIdBelow = class_7923.field_41175.method_10221(
                        world.method_8320(surface.method_10074()).method_26204()).method_12832();

                    // Creep is required on the surface block or on the block under it, matched by
                    // a substring of the registry path.
                    if ((blockId.contains("creep") || blockIdBelow.contains("creep"))
                            && isLocationClearOfStructures(world, struct, surface, 2.0))
                    {
                        return surface;
                    }
                }
            }
        }
        return null;
    }

    // ── Position evaluation: Evolution Chamber placement ──────────────────────────────────────────

    private static class_2338 findEvolutionChamberPosition(class_3218 world, class_238 searchBox)
    {
        // An unregistered evolution chamber means nothing can be placed, and null is returned.
        ZergStructure struct = ZergStructureRegistry.get("evolution_chamber");
        if (struct == null) return null;

        class_238 scanBox = searchBox.method_1014(300.0);

        List<StructureCoreEntity> pools = world.method_8390(
            StructureCoreEntity.class, scanBox,
            c -> c.method_5805() && c.getPreset() != null
                && c.getPreset().id().equals("spawning_pool"));

        List<StructureCoreEntity> dens = world.method_8390(
            StructureCoreEntity.class, scanBox,
            c -> c.method_5805() && c.getPreset() != null
                && c.getPreset().id().equals("hydralisk_den"));

        // Both a live pool and a live hydralisk den are required in the box widened by 300.
        if (pools.isEmpty() || dens.isEmpty()) return null;

        class_2338 poolPos = pools.get(0).method_24515();

        // Find the closest Hydralisk Den to the pool
        StructureCoreEntity closestDen = dens.stream()
            .min(java.util.Comparator.comparingDouble(
                d -> d.method_24515().method_10262(poolPos)))
            .orElseThrow();
        class_2338 denPos = closestDen.method_24515();

        // The actual distance between the first pool and its nearest den; below 8 there is no band
        // in which to sample.
        double totalDist = Math.sqrt(poolPos.method_10262(denPos));
        if (totalDist < 8.0) return null; // pool and den are stacked — no room

        // Sample around the pool at a radius between 8 blocks and the pool–den distance
        for (int i = 0; i < 30; i++)
        {
            // The sample radius is uniform between 8 and the pool-to-den distance. For a den 20
            // blocks away, that gives 8 to 20 in any direction around the pool, not only toward
            // the den.
            double viability = 8.0 + world.field_9229.method_43058() * (totalDist - 8.0);
            double angle     = world.field_9229.method_43058() * 2.0 * Math.PI;

            class_2338 candidate = poolPos.method_10069(
                (int) Math.round(Math.cos(angle) * viability), 0,
                (int) Math.round(Math.sin(angle) * viability));

            // Up to 30 tries; the column top for each sampled offset comes from the same heightmap
            // lookup as the other resolvers.
            class_2338 ground = world.method_8598(class_2902.class_2903.field_13202, candidate);

            if (ground.method_10264() > 62 && world.method_8316(ground).method_15769())
            {
                class_2338 surface = struct.findBuildSurface(world, ground, 15);

                if (surface != null && !hasWaterInBuildColumn(world, surface))
                {
                    // The site returned is the empty block above the surface, which must be air.
                    class_2338 airPos = surface.method_10084();
                    String blockId      = class_7923.field_41175.method_10221(world.method_8320(surface).method_26204()).method_12832();
                    String blockIdBelow = class_7923.field_41175.method_10221(
                        world.method_8320(surface.method_10074()).method_26204()).method_12832();

                    if ((blockId.contains("creep") || blockIdBelow.contains("creep"))
                            && world.method_8320(airPos).method_26215()
                            && isLocationClearOfStructures(world, struct, airPos, 2.0))
                    {
                        return airPos;
                    }
                }
            }
        }

        return null;
    }

    // ── Position evaluation: water / submersion detection ─────────────────────────────────────────

    private static boolean isWaterOrSubmerged(class_1937 world, class_2338 pos)
    {
        // A position counts as wet if its fluid check fails, if the block has the
        // class_2741.field_12508 property set to true, or if it is one of the four listed blocks.
        class_2680 state = world.method_8320(pos);
        if (!world.method_8316(pos).method_15769()) return true;
        if (state.method_28498(class_2741.field_12508) && state.method_11654(class_2741.field_12508))
            return true;

        return state.method_27852(class_2246.field_9993) || state.method_27852(class_2246.field_10463)
            || state.method_27852(class_2246.field_10376) || state.method_27852(class_2246.field_10238);
    }

    private static boolean hasWaterInBuildColumn(class_1937 world, class_2338 buildSurface)
    {
        // Checks the surface and the five positions above it, six in all; any wet position rejects
        // the site.
        for (int y = 0; y <= 5; y++)
            if (isWaterOrSubmerged(world, buildSurface.method_10086(y))) return true;
        return false;
    }

    // ── Position evaluation: placement around a random hatchery ───────────────────────────────────

    private static class_2338 findPerfectProximityPosition(class_3218 world, String preset,
        List<class_2338> hatcheries, int minDist, int maxDist)
    {
        ZergStructure struct = ZergStructureRegistry.get(preset);
        if (struct == null) return null;

        for (int i = 0; i < 20; i++)
        {
            // A random anchor is picked on each try. Callers pass non-empty lists, since an empty
            // one would make the random index call fail.
            class_2338 anchor = hatcheries.get(world.field_9229.method_43048(hatcheries.size()));
            int dX = world.field_9229.method_39332(minDist, maxDist) * (world.field_9229.method_43056() ? 1 : -1);
            // Offsets as in the single-anchor variant: each axis between minDist and maxDist with
            // a random sign.
            int dZ = world.field_9229.method_39332(minDist, maxDist) * (world.field_9229.method_43056() ? 1 : -1);
            class_2338 candidate = anchor.method_10069(dX, 0, dZ);
            class_2338 ground = world.method_8598(class_2902.class_2903.field_13202, candidate);

            // The same Y 62 and fluid threshold as the single-anchor variant.
            if (ground.method_10264() > 62 && world.method_8316(ground).method_15769())
            {
                class_2338 surface = struct.findBuildSurface(world, ground, 15);

                if (surface != null)
                {
                    class_2338 airPos = surface.method_10084();
                    String debugBlockId = class_7923.field_41175.method_10221(world.method_8320(surface).method_26204()).method_12832();
                    String debugBlockBelowId = class_7923.field_41175.method_10221(world.method_8320(surface.method_10074()).method_26204()).method_12832();

                    // The block above the surface must be air, since that is the position
                    // returned.
                    boolean isAirAbove = world.method_8320(airPos).method_26215();
                    boolean isSubmerged = hasWaterInBuildColumn(world, surface);

                    // Logs every candidate that reaches this point, so a failed search prints up
                    // to 20 lines.
                    System.out.printf("[Zerg AI Placement Scan] Struct: %s | Ground Pos: %s | Target: %s | Air Above: %b | Submerged: %b%n",
                        preset, surface.method_23854(), debugBlockId, isAirAbove, isSubmerged);

                    if (!isSubmerged && isAirAbove)
                    {
                        if ((debugBlockId.contains("creep") || debugBlockBelowId.contains("creep"))
                                && isLocationClearOfStructures(world, struct, airPos, 2.0))
                        {
                            System.out.println("   -> [SUCCESS] Position accepted! Target shifted up to empty air space at " + airPos.method_23854());
                            return airPos;
                        }
                        else
                        {
                            System.out.println("   -> [FAILED] Position rejected: Ground doesn't contain creep or space is obstructed.");
                        }
                    }
                    else
                    {
                        System.out.println("   -> [FAILED] Position rejected: Submerged, or space above ground is blocked (Not Air).");
                    }
                }
            }
        }
        return null;
    }

    // ── Position evaluation: new Hatchery expansion ───────────────────────────────────────────────

    private static class_2338 findPerfectExpansionPosition(class_3218 world, List<StructureCoreEntity> existingBases)
    {
        // With no existing base there is nothing to expand from.
        if (existingBases.isEmpty()) return null;
        ZergStructure struct = ZergStructureRegistry.get("hatchery");
        if (struct == null) return null;

        // Samples are placed around the first base only, but the spacing check below covers all of
        // them.
        class_2338 primary = existingBases.get(0).method_24515();

        for (int i = 0; i < 20; i++)
        {
            // Polar sample: a distance of 55 to 180 in a random direction, floored to whole
            // blocks. An angle of π/2 and a distance of 100 give dX 0 and dZ 100.
            double angle = world.field_9229.method_43058() * 2.0 * Math.PI;
            double dist  = world.field_9229.method_39332(55, 180);
            int    dX    = class_3532.method_15357(Math.cos(angle) * dist);
            int    dZ    = class_3532.method_15357(Math.sin(angle) * dist);

            class_2338 candidate = primary.method_10069(dX, 0, dZ);
            class_2338 ground = world.method_8598(class_2902.class_2903.field_13202, candidate);

            // Expansions require ground above Y 63, one block higher than the other resolvers.
            if (ground.method_10264() > 63 && world.method_8316(ground).method_15769())
            {
                // Every existing base must be at least 90 blocks away, comparing squared distances
                // with 8100 and including height. Since primary is in the list, samples closer
                // than that to primary are rejected too.
                boolean farEnough = existingBases.stream()
                    .noneMatch(b -> b.method_24515().method_10262(ground) < 90.0 * 90.0);

                if (farEnough)
                {
                    // Searches a depth of 20 for the surface, deeper than the 15 used for other
                    // structures.
                    class_2338 surface = struct.findBuildSurface(world, ground, 20);

                    if (surface != null && !hasWaterInBuildColumn(world, surface)
                            && isLocationClearOfStructures(world, struct, surface, 2.0))
                    {
                        return surface;
                    }
                }
            }
        }
        return null;
    }
}
