/*
 * Runs a hatchery core entity's behaviour. init clears the core's frontier state; on the server it
 * seeds the frontier from creep already within 100 blocks and raises global max supply by 8, and
 * onDestroyed removes the same 8 and collapses the structure. Each tick spawns a larva when the
 * cooldown allows and fewer than three larvae are nearby, reseeds the frontier if it is empty or
 * unseeded, and calls spreadCreep. spreadCreep turns qualifying neighbours of frontier nodes into
 * creep variants, records each original block in CreepStorage, buffers the new positions into the
 * frontier and drops nodes that spread nothing. The static alertRegenerationNeed pushes creep
 * bordering a broken block back into nearby hatcheries' frontiers so the gap can be refilled.
 */
package com.calmera.structures;

import com.calmera.block.ModBlocks;
import com.calmera.data.ZergPersistentState;
import com.calmera.entity.ModEntitties;
import com.calmera.entity.custom.LarvaEntity;
import com.calmera.entity.custom.StructureCoreEntity;
import com.calmera.network.ZergSupplySync;
import com.calmera.strategy.ZergFrontierState;
import com.calmera.tags.blocks.ZergTags;
import com.calmera.world.CreepStorage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2382;
import net.minecraft.class_2465;
import net.minecraft.class_2482;
import net.minecraft.class_2510;
import net.minecraft.class_2577;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.server.MinecraftServer;

public class HatcheryBehavior implements StructureBehavior {
    /**
     * In game ticks: spreading runs at most once every 10 ticks.
     */
    private static final int CREEP_SPREAD_COOLDOWN = 10;
    private static final int CREEP_RADIUS = 100;
    /**
     * Caps blocks converted in one spread pass.
     */
    private static final int CREEP_PER_TICK = 40;
    /**
     * Ticks between larva spawns, 90 seconds at 20 ticks per second.
     */
    private static final int LARVA_SPAWN_COOLDOWN = 1800;
    private static final int MAX_LARVA = 3;
    /**
     * Added to the structure center: larvae appear 15 blocks below and 2 blocks along z.
     */
    private static final class_2382 LARVA_OFFSET = new class_2382(0, -15, 2);

    // Helper arrays for directional propagation
    private static final class_2382[] DIAGONAL_UP = {
            new class_2382(1, 1, 0), new class_2382(-1, 1, 0),
            new class_2382(0, 1, 1), new class_2382(0, 1, -1)
    };
    /**
     * Four horizontal neighbours one block lower; DIAGONAL_UP holds the same four one block
     * higher.
     */
    private static final class_2382[] DIAGONAL_DOWN = {
            new class_2382(1, -1, 0), new class_2382(-1, -1, 0),
            new class_2382(0, -1, 1), new class_2382(0, -1, -1)
    };

    /**
     * The frontier reset runs on both client and server; only the seeding and supply change below
     * are server-only.
     */
    @Override
    public void init(StructureCoreEntity core) {
        ZergFrontierState state = core.getFrontierState();
        if (state != null) {
            state.frontier.clear();
            state.frontierSeeded = false;
            state.lastCreepSpreadTick = -1;
            state.lastLarvaSpawnTick = -1;
        }
        if (core.method_37908().field_9236) return;

        if (core.method_37908() instanceof class_3218 serverWorld) {
            if (state != null) {
                seedFrontier(serverWorld, core);
                // An empty seed result falls back to the structure center, so the frontier has at
                // least one node.
                if (state.frontier.isEmpty()) {
                    state.frontier.add(core.getStructureCenter().method_10062());
                }
                state.frontierSeeded = true;
            }

            MinecraftServer server = serverWorld.method_8503();
            if (server == null) return;

            ZergPersistentState globalState =
                    ZergPersistentState.get(server);

            // This must stay equal to removeMaxSupply(8) in onDestroyed and in the core's
            // method_36209, or supply drifts each time a hatchery is built and lost.
            globalState.addMaxSupply(8);
            // Marks the persistent state changed so the new max supply is saved.
            globalState.method_80();
            ZergSupplySync.syncToOvermind(server);
            System.out.println(
                    "[SUPPLY] Hatchery created. Max supply = "
                            + globalState.getMaxSupply()
            );
        }
    }

    @Override
    public void tick(StructureCoreEntity core) {
        if (!(core.method_37908() instanceof class_3218 world)) return;
        long currentTick = world.method_8510();
        ZergFrontierState state = core.getFrontierState();
        if (state == null) return;

        // --- Larva logic ---
        if (state.lastLarvaSpawnTick == -1 || currentTick - state.lastLarvaSpawnTick >= LARVA_SPAWN_COOLDOWN) {
            // When three or more larvae are nearby, the timestamp is left unchanged, so the check
            // repeats on following ticks until space frees up.
            if (countNearbyLarva(world, core) < MAX_LARVA) {
                spawnLarva(world, core);
                state.lastLarvaSpawnTick = currentTick;
            }
        }

        // Ensure frontier is seeded on existing world creep safely
        if (!state.frontierSeeded || state.frontier.isEmpty()) {
            seedFrontier(world, core);
            if (state.frontier.isEmpty()) {
                state.frontier.add(core.getStructureCenter().method_10062());
            }
            state.frontierSeeded = true;
        }

        spreadCreep(world, core);
    }

    /**
     * Keeps a replaced block's shape. Logs keep their axis, slabs keep their type, stairs keep
     * facing, half and shape, and waterlogging is forced off. Leaves become LEAF_DECAY_BLOCK,
     * carpets become creep carpet and everything else becomes CREEP_BLOCK.
     */
    private class_2680 getCreepReplacement(class_2680 original) {
        if (original.method_26164(class_3481.field_15503)) {
            return ModBlocks.LEAF_DECAY_BLOCK.method_9564();
        }
        if (original.method_26164(class_3481.field_15475)) {
            return ModBlocks.CREEPIFIED_LOG.method_9564().method_11657(class_2465.field_11459, original.method_11654(class_2465.field_11459));
        }
        if (original.method_26204() instanceof class_2482) {
            return ModBlocks.CREEP_SLAB.method_9564()
                    .method_11657(class_2482.field_11501, original.method_11654(class_2482.field_11501))
                    .method_11657(class_2482.field_11502, false);
        }
        if (original.method_26204() instanceof class_2510) {
            return ModBlocks.CREEP_STAIRS.method_9564()
                    .method_11657(class_2510.field_11571, original.method_11654(class_2510.field_11571))
                    .method_11657(class_2510.field_11572, original.method_11654(class_2510.field_11572))
                    .method_11657(class_2510.field_11565, original.method_11654(class_2510.field_11565))
                    .method_11657(class_2510.field_11573, false);
        }
        if (original.method_26204() instanceof class_2577) {
            return ModBlocks.CREEP_CARPET.method_9564();
        }
        return ModBlocks.CREEP_BLOCK.method_9564();
    }

    /**
     * LEAF_DECAY_BLOCK is not counted, so a converted leaf is added to the frontier but dropped
     * when it is next visited.
     */
    private boolean isCreep(class_2680 state) {
        return state.method_27852(ModBlocks.CREEP_BLOCK) ||
                state.method_27852(ModBlocks.CREEPIFIED_LOG) ||
                state.method_27852(ModBlocks.CREEP_SLAB) ||
                state.method_27852(ModBlocks.CREEP_STAIRS) ||
                state.method_27852(ModBlocks.CREEP_CARPET);
    }

    /**
     * Frontier-based creep spreading.
     * - Air neighbours fall up to 40 blocks down to find a floor at the edge.
     * - Frontier nodes that can no longer spread are dropped.
     */
    private void spreadCreep(class_3218 world, StructureCoreEntity core) {
        long currentTick = world.method_8510();
        ZergFrontierState state = core.getFrontierState();
        if (state == null || state.frontier.isEmpty()) return;
        // Example: last spread at tick 100 skips ticks 101 to 109 and runs again at 110.
        if (state.lastCreepSpreadTick != -1 &&
                currentTick - state.lastCreepSpreadTick < CREEP_SPREAD_COOLDOWN) return;
        state.lastCreepSpreadTick = currentTick;

        CreepStorage storage = CreepStorage.get(world);
        int placed = 0;
        int scans = 0;
        // A dead node adds 2 to scans (once on visit, once on removal) and a vanished one adds 1.
        // A node that spreads resets it to 0, so a pass ends after 40 placements or roughly 50
        // non-spreading nodes in a row.
        int MAX_SCANS_PER_TICK = 100;
        Iterator<class_2338> iterator = state.frontier.iterator();
        // New nodes are buffered and added after the walk, so the frontier changes only through
        // the iterator while it is being walked.
        List<class_2338> newFrontierNodes = new ArrayList<>();

        while (iterator.hasNext() && placed < CREEP_PER_TICK && scans < MAX_SCANS_PER_TICK) {
            scans++;
            class_2338 creepPos = iterator.next();
            class_2680 currentState = world.method_8320(creepPos);
            // Nodes whose block is no longer creep, for example mined or replaced, leave the
            // frontier.
            if (!isCreep(currentState)) {
                iterator.remove();
                continue;
            }

            boolean isExposed = false;

            // Orthogonal neighbours, including downward falls over cliff edges and overhangs
            for (class_2350 dir : class_2350.values()) {
                if (placed >= CREEP_PER_TICK) break;

                class_2338 target = creepPos.method_10093(dir);
                if (!withinRadius(core, target)) continue;

                class_2338 floorPos = target;
                // For an air neighbour, the landing block below it is the placement target.
                if (world.method_8320(target).method_26215()) {
                    class_2338.class_2339 fallCheck = target.method_25503();
                    // The fall stops at the first non-air block, at the world bottom, or 40 blocks
                    // below the target. Example: target y 80 with ground at 70 lands on 70; air
                    // all the way stops at y 40, which canPlaceCreep then rejects as air.
                    while (fallCheck.method_10264() > world.method_31607() && world.method_8320(fallCheck).method_26215() && target.method_10264() - fallCheck.method_10264() < 40) {
                        fallCheck.method_10098(class_2350.field_11033);
                    }
                    floorPos = fallCheck.method_10062();
                }

                // The base must be allowed and touch air or an open block, so creep only grows
                // along exposed surfaces.
                if (!isCreep(world.method_8320(floorPos)) && canPlaceCreep(world, creepPos, floorPos)) {
                    class_2680 original = world.method_8320(floorPos);
                    world.method_8652(floorPos, getCreepReplacement(original), 3);
                    // Stores the original state for this position in CreepStorage.
                    storage.remember(floorPos, original);
                    newFrontierNodes.add(floorPos.method_10062());
                    placed++;
                    isExposed = true;
                }
            }

            // Upward branching traveling diagonally up inside pits or slopes
            if (placed < CREEP_PER_TICK) {
                for (class_2382 offset : DIAGONAL_UP) {
                    class_2338 target = creepPos.method_10081(offset);
                    if (withinRadius(core, target) && !isCreep(world.method_8320(target)) && canPlaceCreep(world, creepPos, target)) {
                        class_2680 original = world.method_8320(target);
                        world.method_8652(target, getCreepReplacement(original), 3);
                        storage.remember(target, original);
                        newFrontierNodes.add(target.method_10062());
                        placed++;
                        isExposed = true;
                        if (placed >= CREEP_PER_TICK) break;
                    }
                }
            }

            // Downward spreading traveling diagonally down slopes and cliffs
            if (placed < CREEP_PER_TICK) {
                for (class_2382 offset : DIAGONAL_DOWN) {
                    class_2338 target = creepPos.method_10081(offset);
                    // Downhill targets skip canPlaceCreep's air check, but isAllowedCreepBase
                    // still rejects air.
                    if (withinRadius(core, target) && !isCreep(world.method_8320(target)) && canPlaceCreepDownhill(world, target)) {
                        class_2680 original = world.method_8320(target);
                        world.method_8652(target, getCreepReplacement(original), 3);
                        storage.remember(target, original);
                        newFrontierNodes.add(target.method_10062());
                        placed++;
                        isExposed = true;
                        if (placed >= CREEP_PER_TICK) break;
                    }
                }
            }

            // A node that converted nothing this pass is removed; a node that placed blocks stays,
            // even if the cap cut it short.
            if (isExposed) {
                scans = 0;
            } else {
                scans++;
                iterator.remove();
            }
        }
        // Add buffered nodes back to the frontier
        state.frontier.addAll(newFrontierNodes);
    }

    /**
     * True only when all six neighbours are creep or opaque.
     */
    private boolean isCompletelyBuried(class_1937 world, class_2338 pos) {
        for (class_2350 dir : class_2350.values()) {
            class_2680 state = world.method_8320(pos.method_10093(dir));
            // Treat both creep and opaque blocks as fully matured supports
            if (!isCreep(state) && !state.method_26225()) {
                return false; // Edge of the destruction hole is exposed -> highly regenerable
            }
        }
        return true; // Center of the colony floor is completely buried
    }

    /**
     * Global event hook for dynamic regenerative healing on block breaks.
     */
    public static void alertRegenerationNeed(class_2338 brokenPos, class_3218 world) {
        // Box reaching 100 blocks in every direction from the broken block.
        class_238 searchBox = new class_238(brokenPos).method_1014(100.0);
        // Keeps only living cores whose preset behaviour is a HatcheryBehavior.
        List<StructureCoreEntity> cores = world.method_8390(
                StructureCoreEntity.class, 
                searchBox,
                c -> c.method_5805() && c.getPreset() != null && c.getPreset().behavior() instanceof HatcheryBehavior
        );

        for (StructureCoreEntity core : cores) {
            HatcheryBehavior behavior = (HatcheryBehavior) core.getPreset().behavior();
            ZergFrontierState state = core.getFrontierState();
            for (class_2350 dir : class_2350.values()) {
                class_2338 neighbor = brokenPos.method_10093(dir);
                // Creep next to the hole rejoins the frontier, so the next spread pass can refill
                // the broken position.
                if (behavior.isCreep(world.method_8320(neighbor))) {
                    state.frontier.add(neighbor.method_10062());
                }
            }
        }
    }

    /**
     * Allows the creep to climb down onto valid bases that border air or open space.
     */
    private boolean canPlaceCreepDownhill(class_3218 world, class_2338 target) {
        // Same checks as canPlaceCreep without its explicit air test, which isAllowedCreepBase
        // already covers.
        class_2680 state = world.method_8320(target);
        if (!isAllowedCreepBase(state)) return false;
        return isAdjacentToAir(world, target);
    }

    private boolean canPlaceCreep(class_3218 world, class_2338 source, class_2338 target) {
        class_2680 state = world.method_8320(target);

        // Cannot cover air itself. Air must be adjacent instead.
        if (state.method_26215()) return false;
        if (!isAllowedCreepBase(state)) return false;

        // Surface spread on geometry edge
        return isAdjacentToAir(world, target);
    }

    /**
     * Distance is measured from the structure center in all three axes, so the creep area is a
     * 100-block sphere rather than a column.
     */
    private boolean withinRadius(StructureCoreEntity core, class_2338 pos) {
        return pos.method_19771(
                core.getStructureCenter(),
                CREEP_RADIUS
        );
    }

    /**
     * Scans every column of a 201 × 201 square whose point at the center's height lies within the
     * radius, about 31,000 columns, through the full world height. It adds each creep block that
     * has a non-creep neighbour that is air or replaceable.
     */
    private void seedFrontier(class_3218 world, StructureCoreEntity core) {
        class_2338 center = core.getStructureCenter();
        ZergFrontierState state = core.getFrontierState();
        if (state == null) return;

        // Scan every column inside the radius over the full world height
        class_2338.class_2339 mutablePos = new class_2338.class_2339();
        for (int dx = -CREEP_RADIUS; dx <= CREEP_RADIUS; dx++) {
            for (int dz = -CREEP_RADIUS; dz <= CREEP_RADIUS; dz++) {
                // Skip columns outside the radius
                if (withinRadius(core, center.method_10069(dx, 0, dz))) {
                    for (int y = world.method_31607(); y <= world.method_31600(); y++) {
                        mutablePos.method_10103(center.method_10263() + dx, y, center.method_10260() + dz);
                        class_2680 blockState = world.method_8320(mutablePos);
                        if (isCreep(blockState)) {
                            boolean hasEdge = false;
                            for (class_2350 dir : class_2350.values()) {
                                class_2338 neighbor = mutablePos.method_10093(dir);
                                class_2680 neighborState = world.method_8320(neighbor);
                                if (!isCreep(neighborState) && (neighborState.method_26215() || neighborState.method_45474())) {
                                    hasEdge = true;
                                    break;
                                }
                            }
                            if (hasEdge) {
                                state.frontier.add(mutablePos.method_10062());
                            }
                        }
                    }
                }
            }
        }

        System.out.println("[ZERG AI] Frontier seeded from existing creep in radius " + CREEP_RADIUS + ". Active edge nodes mapped: " + state.frontier.size());
    }

    /**
     * Order matters: the resistant roll comes before the leaves, slab, stairs and carpet rule, so
     * a resistant slab still needs the 4% roll.
     */
    private boolean isAllowedCreepBase(class_2680 state) {
        if (state.method_26215()) return false;
        // Rejects any block holding fluid, waterlogged blocks included.
        if (!state.method_26227().method_15769()) return false;

        // Never place where replaceable (vegetation/snow/etc.)
        if (state.method_45474()) return false;

        // Explicit exclusions
        if (state.method_26164(
                ZergTags.NO_CREEP_SPREAD
        )) {
            return false;
        }

        // Resistance roll (rare chance into resistant blocks)
        if (state.method_26164(ZergTags.RESISTANT_TO_CREEP)) {
            // Rolled each time the block is checked, so a resistant block refused now may be
            // converted on a later pass.
            return Math.random() < 0.04;
        }

        // Always allow leaves, slabs, stairs and carpets
        if (state.method_26164(class_3481.field_15503) ||
                state.method_26204() instanceof class_2482 ||
                state.method_26204() instanceof class_2510 ||
                state.method_26204() instanceof class_2577) {
            return true;
        }

        // Otherwise only opaque blocks support creep
        return state.method_26225();
    }

    /**
     * True when any of the six neighbours is air, is not opaque, or is one of the listed blocks or
     * tagged blocks.
     */
    private boolean isAdjacentToAir(class_1937 world, class_2338 pos) {
        for (class_2350 dir : class_2350.values()) {
            class_2680 adjState = world.method_8320(pos.method_10093(dir));
            if (adjState.method_26215() || 
                !adjState.method_26225() || 
                adjState.method_27852(class_2246.field_10477) || 
                adjState.method_26164(class_3481.field_15479) || 
                adjState.method_27852(class_2246.field_10091)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the same 8 supply that init added. collapseStructure runs on both sides.
     */
    @Override
    public void onDestroyed(StructureCoreEntity core, class_1282 source) {
        if (!core.method_37908().field_9236) {
            MinecraftServer server = core.method_37908().method_8503();
            if (server == null) return;

            ZergPersistentState state =
                    ZergPersistentState.get(server);

            state.removeMaxSupply(8);

            state.method_80();

            ZergSupplySync.syncToOvermind(server);
        }
        core.collapseStructure();
    }

    private int countNearbyLarva(class_3218 world, StructureCoreEntity core) {
        // Box reaching 40 blocks in every direction from the structure center; it counts every
        // larva inside, whichever hatchery spawned it.
        class_238 checkBox = new class_238(core.getStructureCenter())
                .method_1014(40.0);
        return world.method_8390(LarvaEntity.class, checkBox, larva -> true).size();
    }

    @SuppressWarnings("null")
    private void spawnLarva(class_3218 world, StructureCoreEntity core) {
        class_2338 spawnPos = core.getStructureCenter().method_10081(LARVA_OFFSET);
        // A null result from entity creation means no larva this time, and the spawn timestamp is
        // still updated by tick.
        LarvaEntity larva = (LarvaEntity) ModEntitties.LARVA.method_5883(world);
        if (larva == null) return;

        // Centers the larva on the block and gives it a random yaw from 0 to 360 degrees.
        larva.method_5808(
                spawnPos.method_10263() + 0.5,
                spawnPos.method_10264(),
                spawnPos.method_10260() + 0.5,
                world.field_9229.method_43057() * 360f,
                0
        );
        // Marks the larva persistent so it does not despawn naturally.
        larva.method_5971();
        world.method_8649(larva);
    }
}
