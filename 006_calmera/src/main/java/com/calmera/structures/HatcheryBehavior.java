/*
 * Runs a hatchery core on the server. It spawns larva on a cooldown and grows creep outward from a
 * frontier of creep blocks that still touch open space. init resets the core's ZergFrontierState,
 * seeds the frontier by scanning existing creep and adds 12 max supply, which onDestroyed takes
 * back. tick spawns larva, reseeds the frontier when it is unseeded or empty, and then calls
 * spreadCreep. spreadCreep converts up to CREEP_PER_TICK blocks per run and records each original
 * state in CreepStorage. alertRegenerationNeed lets outside code push creep next to a broken block
 * back onto the frontiers of nearby hatcheries.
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
     * Minimum gap in world ticks between spreadCreep runs. With the last run at tick 100, the next
     * one happens at tick 115 or later.
     */
    private static final int CREEP_SPREAD_COOLDOWN = 15;
    /**
     * Distance from the structure center passed to method_19771 for every creep target and every
     * seed column. It is also the amount alertRegenerationNeed grows its search box by.
     */
    private static final int CREEP_RADIUS = 100;
    /**
     * Budget of conversions for one spreadCreep run, shared by all frontier nodes visited in that
     * run, so a single node with many open neighbors can use the whole run.
     */
    private static final int CREEP_PER_TICK = 40;

    /**
     * Ticks between larva spawns. The timestamp only advances when a spawn is attempted, so while
     * the cap is reached the check repeats every tick.
     */
    private static final int LARVA_SPAWN_COOLDOWN = 1800;
    private static final int MAX_LARVA = 3;

    /**
     * Added to the structure center to get the larva spawn block: same x, 15 blocks lower and 2
     * blocks further along z.
     */
    private static final class_2382 LARVA_OFFSET = new class_2382(0, -15, 2);

    /**
     * One block up and one block sideways along x or z, tried from each node so creep can climb
     * steps. These targets go through canPlaceCreep.
     */
    private static final class_2382[] DIAGONAL_UP = {
        new class_2382(1, 1, 0), new class_2382(-1, 1, 0),
        new class_2382(0, 1, 1), new class_2382(0, 1, -1)
    };
    /**
     * The same four sideways offsets one block down. These targets go through
     * canPlaceCreepDownhill instead.
     */
    private static final class_2382[] DIAGONAL_DOWN = {
        new class_2382(1, -1, 0), new class_2382(-1, -1, 0),
        new class_2382(0, -1, 1), new class_2382(0, -1, -1)
    };

    /**
     * The frontier and both timestamps are reset first, so a core initialised again keeps no stale
     * nodes. A value of -1 makes the next tick spawn larva and spread creep at once. Seeding and
     * supply then run only when field_9236 is false and the world is a class_3218.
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

        if (core.method_37908() instanceof class_3218 world) {
            if (state != null) {
                seedFrontier(world, core);
                // Falling back to the center keeps the frontier non-empty. If the center is not
                // creep, spreadCreep drops it on its first run.
                if (state.frontier.isEmpty()) state.frontier.add(core.getStructureCenter().method_10062());
                state.frontierSeeded = true;
            }

            MinecraftServer server = world.method_8503();
            if (server == null) return;

            ZergPersistentState globalState = ZergPersistentState.get(server);
            // The 12 added here matches the 12 removed in onDestroyed, so the two amounts must
            // stay paired.
            globalState.addMaxSupply(12);
            globalState.method_80();
            ZergSupplySync.syncToOvermind(server);
            System.out.println("[SUPPLY] Hatchery created. Max supply = " + globalState.getMaxSupply());
        }
    }

    /**
     * Runs only on a class_3218 world. Larva spawning, frontier reseeding and creep spread happen
     * in that order, each with its own gate, and a null frontier state stops all three.
     */
    @Override
    public void tick(StructureCoreEntity core) {
        if (!(core.method_37908() instanceof class_3218 world)) return;
        long time = world.method_8510();
        ZergFrontierState state = core.getFrontierState();

        if (state == null) return;

        // Example: a last spawn at tick 2000 puts the next try at tick 3800 or later. The
        // timestamp is written even when spawnLarva returns early because the entity was null.
        if (state.lastLarvaSpawnTick == -1 || time - state.lastLarvaSpawnTick >= LARVA_SPAWN_COOLDOWN) {
            if (countNearbyLarva(world, core) < MAX_LARVA) {
                spawnLarva(world, core);
                state.lastLarvaSpawnTick = time;
            }
        }

        // Reseeds whenever the frontier has emptied, for example after every node was removed as
        // non-creep or buried. The whole radius is then rescanned.
        if (!state.frontierSeeded || state.frontier.isEmpty()) {
            seedFrontier(world, core);
            if (state.frontier.isEmpty()) state.frontier.add(core.getStructureCenter().method_10062());
            state.frontierSeeded = true;
        }

        spreadCreep(world, core);
    }

    /**
     * Picks the creep counterpart of a block, checked in order: field_15503 tag, then field_15475
     * tag (keeps field_11459), then class_2482 (keeps field_11501), then class_2510 (keeps three
     * properties), then class_2577, and otherwise CREEP_BLOCK. The first match wins. The slab and
     * stairs results set field_11502 and field_11573 to false instead of copying them.
     */
    private class_2680 getCreepReplacement(class_2680 original) {
        if (original.method_26164(class_3481.field_15503)) {
            return ModBlocks.LEAF_DECAY_BLOCK.method_9564();
        }
        if (original.method_26164(class_3481.field_15475)) {
            return ModBlocks.CREEPIFIED_LOG.method_9564()
                    .method_11657(class_2465.field_11459, original.method_11654(class_2465.field_11459));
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
     * LEAF_DECAY_BLOCK is not in this list. A leaf converted by getCreepReplacement is therefore
     * dropped from the frontier the next time spreadCreep visits it.
     */
    private boolean isCreep(class_2680 state) {
        return state.method_27852(ModBlocks.CREEP_BLOCK) ||
               state.method_27852(ModBlocks.CREEPIFIED_LOG) ||
               state.method_27852(ModBlocks.CREEP_SLAB) ||
               state.method_27852(ModBlocks.CREEP_STAIRS) ||
               state.method_27852(ModBlocks.CREEP_CARPET);
    }

    /**
     * Walks the frontier in iteration order until the budget is spent. For each node it tries the
     * six direct neighbors, then the DIAGONAL_UP offsets, then the DIAGONAL_DOWN offsets. Each
     * conversion writes the replacement with flag 3, stores the original in CreepStorage and
     * queues the position as a new node.
     */
    private void spreadCreep(class_3218 world, StructureCoreEntity core) {
        long time = world.method_8510();
        ZergFrontierState state = core.getFrontierState();

        if (state == null) return;
        if (state.lastCreepSpreadTick != -1 && time - state.lastCreepSpreadTick < CREEP_SPREAD_COOLDOWN) return;

        // The timestamp is set before the empty check, so even an empty frontier waits out the
        // full cooldown.
        state.lastCreepSpreadTick = time;
        if (state.frontier.isEmpty()) return;

        CreepStorage storage = CreepStorage.get(world);
        int placed = 0;
        Iterator<class_2338> iterator = state.frontier.iterator();

        // New nodes are buffered and merged after the loop so the open iterator is left
        // undisturbed. Blocks converted in this run are only expanded in a later run.
        List<class_2338> newFrontierNodes = new ArrayList<>();

        while (iterator.hasNext() && placed < CREEP_PER_TICK) {
            class_2338 creepPos = iterator.next();
            class_2680 currentState = world.method_8320(creepPos);

            // A node whose block is no longer creep, for example because it was broken or
            // replaced, is dropped rather than expanded.
            if (!isCreep(currentState)) {
                iterator.remove();
                continue;
            }

            boolean isExposed = false;

            for (class_2350 dir : class_2350.values()) {
                if (placed >= CREEP_PER_TICK) break;

                class_2338 target = creepPos.method_10093(dir);
                if (!withinRadius(core, target)) continue;

                class_2338 floorPos = target;

                // Over air, drop down to the first solid block (at most 40 blocks)
                if (world.method_8320(target).method_26215()) {
                    // Moves down one block at a time in direction field_11033 while method_26215
                    // holds, stopping at method_31607 or 40 blocks below target. Example: a target
                    // at y 70 over a 50-block drop stops at y 30 still on method_26215, and
                    // canPlaceCreep then rejects it.
                    class_2338.class_2339 fallCheck = target.method_25503();
                    while (fallCheck.method_10264() > world.method_31607() &&
                            world.method_8320(fallCheck).method_26215() &&
                            target.method_10264() - fallCheck.method_10264() < 40) {
                        fallCheck.method_10098(class_2350.field_11033);
                    }
                    floorPos = fallCheck.method_10062();
                }

                // Prevents a creep block from being converted again and passed to storage.remember
                // as if it were an original.
                if (isCreep(world.method_8320(floorPos))) continue;

                if (canPlaceCreep(world, creepPos, floorPos)) {
                    class_2680 original = world.method_8320(floorPos);
                    world.method_8652(floorPos, getCreepReplacement(original), 3);
                    storage.remember(floorPos, original);
                    newFrontierNodes.add(floorPos.method_10062());
                    placed++;
                    isExposed = true;
                }
            }

            // Diagonals are tried only while budget remains. Each placement rechecks the budget,
            // so one run never goes past CREEP_PER_TICK.
            if (placed < CREEP_PER_TICK) {
                for (class_2382 offset : DIAGONAL_UP) {
                    class_2338 target = creepPos.method_10081(offset);
                    if (!withinRadius(core, target) || isCreep(world.method_8320(target))) continue;
                    if (canPlaceCreep(world, creepPos, target)) {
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

            if (placed < CREEP_PER_TICK) {
                for (class_2382 offset : DIAGONAL_DOWN) {
                    class_2338 target = creepPos.method_10081(offset);
                    if (!withinRadius(core, target) || isCreep(world.method_8320(target))) continue;
                    // Downhill targets skip canPlaceCreep's own method_26215 check and go straight
                    // to the base and exposure tests.
                    if (canPlaceCreepDownhill(world, target)) {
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

            // A node that converted nothing in this run is retired only when all six neighbors are
            // creep or satisfy method_26225. Otherwise it stays and is retried on the next run.
            if (!isExposed && isCompletelyBuried(world, creepPos)) {
                iterator.remove();
            }
        }

        state.frontier.addAll(newFrontierNodes);
    }

    private boolean isCompletelyBuried(class_1937 world, class_2338 pos) {
        for (class_2350 dir : class_2350.values()) {
            class_2680 state = world.method_8320(pos.method_10093(dir));
            if (!isCreep(state) && !state.method_26225()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Finds every living core within CREEP_RADIUS on each axis of brokenPos whose preset behavior
     * is a HatcheryBehavior. Each creep neighbor of brokenPos is added to that core's frontier, so
     * spreading resumes there and can convert the gap again. No radius check is applied here, but
     * spreadCreep still applies withinRadius to every target these nodes expand into.
     */
    public static void alertRegenerationNeed(class_2338 brokenPos, class_3218 world) {
        class_238 searchBox = new class_238(brokenPos).method_1014(CREEP_RADIUS);
        List<StructureCoreEntity> cores = world.method_8390(
                StructureCoreEntity.class,
                searchBox,
                candidate -> candidate.method_5805()
                        && candidate.getPreset() != null
                        && candidate.getPreset().behavior() instanceof HatcheryBehavior
        );

        for (StructureCoreEntity core : cores) {
            // The behavior is read from the preset because isCreep is an instance method and this
            // method is static.
            HatcheryBehavior behavior = (HatcheryBehavior) core.getPreset().behavior();
            ZergFrontierState state = core.getFrontierState();

            for (class_2350 dir : class_2350.values()) {
                class_2338 neighbor = brokenPos.method_10093(dir);
                if (behavior.isCreep(world.method_8320(neighbor))) {
                    state.frontier.add(neighbor.method_10062());
                }
            }
        }
    }

    private boolean canPlaceCreepDownhill(class_3218 world, class_2338 target) {
        class_2680 state = world.method_8320(target);
        if (!isAllowedCreepBase(state)) return false;
        return isAdjacentToAir(world, target);
    }

    private boolean canPlaceCreep(class_3218 world, class_2338 source, class_2338 target) {
        class_2680 state = world.method_8320(target);
        if (state.method_26215()) return false;
        if (!isAllowedCreepBase(state)) return false;
        return isAdjacentToAir(world, target);
    }

    /**
     * The distance is measured from getStructureCenter, not from the core entity's position, so
     * every radius check is centered on the same block.
     */
    private boolean withinRadius(StructureCoreEntity core, class_2338 pos) {
        return pos.method_19771(core.getStructureCenter(), CREEP_RADIUS);
    }

    /**
     * Adds creep already in the world to the frontier without clearing what is already there. For
     * each column inside the radius it scans every y from method_31607 to method_31600. A creep
     * block is added when a neighbor is not creep and satisfies method_26215 or method_45474. The
     * bounding square is 201 by 201 columns before the radius filter, each scanned over the full
     * height.
     */
    private void seedFrontier(class_3218 world, StructureCoreEntity core) {
        class_2338 center = core.getStructureCenter();
        ZergFrontierState state = core.getFrontierState();
        if (state == null) return;

        class_2338.class_2339 mutablePos = new class_2338.class_2339();
        for (int dx = -CREEP_RADIUS; dx <= CREEP_RADIUS; dx++) {
            for (int dz = -CREEP_RADIUS; dz <= CREEP_RADIUS; dz++) {
                // Only columns inside the circular radius
                if (!withinRadius(core, center.method_10069(dx, 0, dz))) continue;

                for (int y = world.method_31607(); y <= world.method_31600(); y++) {
                    mutablePos.method_10103(center.method_10263() + dx, y, center.method_10260() + dz);
                    class_2680 blockState = world.method_8320(mutablePos);

                    if (isCreep(blockState)) {
                        for (class_2350 dir : class_2350.values()) {
                            class_2338 neighbor = mutablePos.method_10093(dir);
                            class_2680 neighborState = world.method_8320(neighbor);

                            if (!isCreep(neighborState) && (neighborState.method_26215() || neighborState.method_45474())) {
                                state.frontier.add(mutablePos.method_10062());
                                // The break adds each creep block at most once per scan, however
                                // many open sides it has.
                                break;
                            }
                        }
                    }
                }
            }
        }
        System.out.println("[ZERG AI] Frontier seeded from existing creep in radius "
                + CREEP_RADIUS + ". Active edge nodes mapped: " + state.frontier.size());
    }

    /**
     * Order matters here. States with method_26215, a non-empty fluid state or method_45474 are
     * refused first. NO_CREEP_SPREAD is then checked before RESISTANT_TO_CREEP, so a block
     * carrying both tags never converts.
     */
    private boolean isAllowedCreepBase(class_2680 state) {
        if (state.method_26215()) return false;
        if (!state.method_26227().method_15769()) return false;
        if (state.method_45474()) return false;

        if (state.method_26164(ZergTags.NO_CREEP_SPREAD)) return false;

        if (state.method_26164(ZergTags.RESISTANT_TO_CREEP)) {
            // A new roll is made on every call. A resistant block next to the frontier converts on
            // about 4 in 100 checks and can still convert on a later run after failing.
            return Math.random() < 0.04;
        }

        // Leaves-tagged blocks, slabs, stairs and carpets pass without the final method_26225
        // test.
        if (state.method_26164(class_3481.field_15503)
                || state.method_26204() instanceof class_2482
                || state.method_26204() instanceof class_2510
                || state.method_26204() instanceof class_2577) {
            return true;
        }

        return state.method_26225();
    }

    /**
     * A target counts as exposed when any of its six neighbors satisfies method_26215, fails
     * method_26225, is field_10477, is tagged field_15479, or is field_10091.
     */
    private boolean isAdjacentToAir(class_1937 world, class_2338 pos) {
        for (class_2350 dir : class_2350.values()) {
            class_2680 adjState = world.method_8320(pos.method_10093(dir));
            if (adjState.method_26215()
                    || !adjState.method_26225()
                    || adjState.method_27852(class_2246.field_10477)
                    || adjState.method_26164(class_3481.field_15479)
                    || adjState.method_27852(class_2246.field_10091)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Supply is removed only on the server, but collapseStructure also runs on the client. A null
     * server returns before the collapse.
     */
    @Override
    public void onDestroyed(StructureCoreEntity core, class_1282 source) {
        if (!core.method_37908().field_9236) {
            MinecraftServer server = core.method_37908().method_8503();
            if (server == null) return;

            ZergPersistentState state = ZergPersistentState.get(server);
            state.removeMaxSupply(12);
            state.method_80();
            ZergSupplySync.syncToOvermind(server);
        }
        core.collapseStructure();
    }

    /**
     * Counts every LarvaEntity in a box grown 30 blocks around the center with no owner filter, so
     * larva from a nearby hatchery also count toward MAX_LARVA.
     */
    private int countNearbyLarva(class_3218 world, StructureCoreEntity core) {
        class_238 checkBox = new class_238(core.getStructureCenter()).method_1014(30);
        return world.method_8390(
                LarvaEntity.class,
                checkBox,
                larva -> true
        ).size();
    }

    /**
     * Places the larva at the block's x and z plus 0.5 and at the offset y, with a random yaw from
     * 0 to 360 and pitch 0. A null from method_5883 spawns nothing.
     */
    private void spawnLarva(class_3218 world, StructureCoreEntity core) {
        class_2338 spawnPos = core.getStructureCenter().method_10081(LARVA_OFFSET);
        LarvaEntity larva = ModEntitties.LARVA.method_5883(world);
        if (larva == null) return;

        larva.method_5808(spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5, world.field_9229.method_43057() * 360f, 0f);
        larva.method_5971();
        world.method_8649(larva);
    }
}
