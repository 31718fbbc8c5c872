/*
 * Lets a zerg mob break blocks in its way. It picks a target in one of three ways, in order: a
 * barrier block it is already pressing against; a block under a field_10091 block, once the
 * server's persistent state records a learned redstone hazard; or, after stalling while heading
 * for its target or path end, a diggable block found by raycast or just ahead. method_6264 picks
 * the primary block, fills blocksToBreak through setupBreakTarget and sets maxBreakTicks from that
 * block's hardness. method_6268 counts breakProgress up to that limit and breaks every listed
 * block at once, and method_6270 clears the crack display, the stored redstone target and the
 * per-attempt state.
 */
package com.calmera.entity.ai;

import com.calmera.block.ModBlocks;
import com.calmera.data.ZergPersistentState;
import com.calmera.entity.custom.ZergEntity;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

public class LeveledBreakBarrierGoal extends class_1352 {
    /**
     * Both ceilings read the hardness of the same block, so level changes only which blocks
     * isDiggableTerrain excludes, not the hardness limit.
     */
    private static final float ZERGLING_MAX_HARDNESS = class_2246.field_10161.method_36555();
    private static final float HYDRALISK_MAX_HARDNESS = class_2246.field_10161.method_36555();

    private final ZergEntity zerg;
    private final int level;
    private final int breakWidth;
    private final int breakHeight;
    private final int breakDepth;

    /**
     * Holds the primary target first, then the extra positions of the width, height and depth box;
     * each setupBreakTarget call rebuilds it and method_6270 empties it.
     */
    private final List<class_2338> blocksToBreak = new ArrayList<>();
    private class_2338 primaryTargetPos = class_2338.field_10980;

    /**
     * Counts ticks of the current attempt; it is reset in method_6269, not on stop.
     */
    private int breakProgress = 0;
    private int maxBreakTicks = 40;
    /**
     * Holds the last crack stage sent; -1 forces the first stage to be sent.
     */
    private int lastBreakProgress = -1;

    /**
     * Rises by one on each stalled check and falls by one otherwise, never below zero, so brief
     * stops don't trigger digging.
     */
    private int stuckTicks = 0;
    /**
     * The zero-vector constant marks that no position sample exists yet; isMobStopped compares
     * against it by reference.
     */
    private class_243 lastPosition = class_243.field_1353;

    public LeveledBreakBarrierGoal(ZergEntity zerg, int level, int breakWidth, int breakHeight, int breakDepth) {
        this.zerg = zerg;
        // Levels below 1 are raised to 1; level 2 and up drops the extra tag and wooden-block
        // exclusions in isDiggableTerrain.
        this.level = Math.max(1, level);
        this.breakWidth = breakWidth;
        this.breakHeight = breakHeight;
        this.breakDepth = breakDepth;
        // Claims one control flag, so other goals that use the same flag can't run alongside the
        // digging.
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18406));
    }

    public LeveledBreakBarrierGoal(ZergEntity zerg, int level, int breakWidth, int breakHeight) {
        this(zerg, level, breakWidth, breakHeight, 1);
    }

    public LeveledBreakBarrierGoal(ZergEntity zerg, int level) {
        this(zerg, level, 1, 1);
    }

    @Override
    public boolean method_6264() {
        class_1937 world = zerg.method_37908();
        // A burrowed zerg never starts digging.
        if (zerg.isBurrowed()) return false;

        class_2338 barrierTarget = findTouchingBarrier();
        if (barrierTarget != null) {
            setupBreakTarget(barrierTarget, zerg.method_5735());
            class_2680 targetState = world.method_8320(barrierTarget);
            float hardness = targetState.method_26214(world, barrierTarget);
            // Break time is hardness times 18 ticks, held to 12..60: hardness 0.5 gives 9, which
            // is raised to 12, while hardness 2.0 gives 36.
            this.maxBreakTicks = class_3532.method_15340((int)(hardness * 18.0F), 12, 60);
            return true;
        }

        // The redstone path runs only on the server, where the persistent state is read.
        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            ZergPersistentState state = ZergPersistentState.get(serverWorld.method_8503());
            if (state.hasLearnedRedstoneHazard()) {
                class_2338 redstoneTarget = zerg.getRedstoneDigTarget();
                // A fresh scan reads 605 positions (11x5x11), so it runs only when no target is
                // stored and field_6012 is a multiple of 10.
                if (redstoneTarget == null && zerg.field_6012 % 10 == 0) {
                    redstoneTarget = scanForNearbyRedstoneSupport(serverWorld);
                    if (redstoneTarget != null) zerg.setRedstoneDigTarget(redstoneTarget);
                }
                if (redstoneTarget != null) {
                    // A stored target may have been broken or replaced since it was found, so it
                    // is validated again and dropped if it no longer qualifies.
                    if (isValidRedstoneSupportBlock(redstoneTarget)) {
                        setupBreakTarget(redstoneTarget, zerg.method_5735());
                        class_2680 targetState = world.method_8320(redstoneTarget);
                        float hardness = targetState.method_26214(world, redstoneTarget);
                        // Same hardness scaling as above, but the floor is 15 ticks instead of 12.
                        this.maxBreakTicks = class_3532.method_15340((int)(hardness * 18.0F), 15, 60);
                        return true;
                    } else {
                        zerg.clearRedstoneDigTarget();
                    }
                }
            }
        }

        class_243 destination = getActiveDestination();
        // With nowhere to go there is nothing to be stuck against, so the counter restarts and a
        // later stall must build up again.
        if (destination == null) { stuckTicks = 0; return false; }
        if (zerg.method_6052() != null || zerg.field_6252) { stuckTicks = 0; return false; }

        // Either field_5976 being set or isMobStopped reporting a stop counts as a stalled check.
        if (zerg.field_5976 || isMobStopped(destination)) stuckTicks++;
        else stuckTicks = Math.max(0, stuckTicks - 1);

        // Ten net stalled checks are needed; the raycast toward the destination is tried before
        // the block straight ahead.
        if (stuckTicks >= 10) {
            class_2338 targetBlock = performDestinationRaycast(destination);
            if (targetBlock == null) targetBlock = calculateGoalDirectedDigBlock(destination);

            if (targetBlock != null && isDiggableTerrain(targetBlock)) {
                // The break box is laid out toward the destination, not along the mob's facing as
                // in the other two paths.
                class_2350 moveDir = getDirectionToDestination(destination);
                setupBreakTarget(targetBlock, moveDir);
                class_2680 targetState = zerg.method_37908().method_8320(targetBlock);
                float hardness = targetState.method_26214(zerg.method_37908(), targetBlock);
                this.maxBreakTicks = class_3532.method_15340((int)(hardness * 18.0F), 12, 60);
                return true;
            }
        }
        return false;
    }

    private class_2338 findTouchingBarrier() {
        class_2350 facing = zerg.method_5735();
        class_2338 front = zerg.method_24515().method_10093(facing);
        // Checks the block ahead at foot level, then the blocks above and below it; the first
        // barrier that the hitbox, grown by 0.15 on each side, overlaps is returned.
        for (class_2338 candidate : new class_2338[]{front, front.method_10084(), front.method_10074()}) {
            class_2680 state = zerg.method_37908().method_8320(candidate);
            if (isTouchBarrier(state)) {
                if (zerg.method_5829().method_1014(0.15).method_994(new class_238(candidate))) return candidate;
            }
        }
        return null;
    }

    private boolean isTouchBarrier(class_2680 state) {
        // Four of these tags also appear in isWoodenBlock, but the touching-barrier path never
        // calls isDiggableTerrain, so even level-1 zergs break them here.
        return state.method_26164(class_3481.field_15494) || state.method_26164(class_3481.field_15491) || state.method_26164(class_3481.field_17619)
                || state.method_27852(class_2246.field_9983) || state.method_26164(class_3481.field_25147);
    }

    private class_2338 scanForNearbyRedstoneSupport(class_3218 world) {
        class_2338 zergPos = zerg.method_24515();
        // Scans 11x5x11 around the mob and returns the block under the first field_10091 block
        // whose support qualifies; iteration order decides the winner when several match.
        for (class_2338 pos : class_2338.method_10097(zergPos.method_10069(-5, -2, -5), zergPos.method_10069(5, 2, 5))) {
            class_2680 state = world.method_8320(pos);
            if (state.method_27852(class_2246.field_10091)) {
                class_2338 underPos = pos.method_10074();
                if (isValidRedstoneSupportBlock(underPos)) return underPos;
            }
        }
        return null;
    }

    private boolean isValidRedstoneSupportBlock(class_2338 pos) {
        class_1937 world = zerg.method_37908();
        class_2680 state = world.method_8320(pos);
        // Air and the listed blocks are rejected outright; anything else must also pass
        // isDiggableTerrain.
        if (state.method_26215() || state.method_27852(class_2246.field_10091) || state.method_27852(class_2246.field_10002)
                || state.method_27852(class_2246.field_10080) || state.method_27852(class_2246.field_29030)) return false;
        return isDiggableTerrain(pos);
    }

    private class_2338 performDestinationRaycast(class_243 destination) {
        class_243 start = zerg.method_33571();
        class_243 dir = destination.method_1020(start);
        // A squared length over 256 means the destination is more than 16 blocks away, so the ray
        // end is pulled in to 16 blocks along the same direction.
        if (dir.method_1027() > 256.0) destination = start.method_1019(dir.method_1029().method_1021(16.0));

        class_3965 hit = zerg.method_37908().method_17742(new class_3959(
                start, destination, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, zerg));
        // Only a block hit whose center is within 5 blocks of the mob (squared distance 25) and
        // that is diggable is returned.
        if (hit.method_17783() == class_239.class_240.field_1332) {
            class_2338 hitPos = hit.method_17777();
            if (zerg.method_5649(hitPos.method_10263() + 0.5, hitPos.method_10264() + 0.5, hitPos.method_10260() + 0.5) <= 25.0) {
                if (isDiggableTerrain(hitPos)) return hitPos;
            }
        }
        return null;
    }

    private class_243 getActiveDestination() {
        class_1309 target = zerg.method_5968();
        // A living target takes priority over the navigation's current endpoint.
        if (target != null && target.method_5805()) return target.method_33571();
        if (zerg.method_5942().method_6355() != null) {
            return class_243.method_24953(zerg.method_5942().method_6355());
        }
        return null;
    }

    private boolean isMobStopped(class_243 destination) {
        class_243 currentPos = zerg.method_19538();
        // Moving less than about 0.03 blocks (squared 0.001) since the last sample counts as
        // stopped; the reference comparison means only the marker itself, not a real position at
        // the origin, counts as unset.
        boolean stoppedMoving = (lastPosition != class_243.field_1353 && currentPos.method_1025(lastPosition) < 0.001);
        // The sample is replaced on every call, so the result measures motion since the previous
        // check, not per tick.
        lastPosition = currentPos;
        // Within 2 blocks of the destination (squared 4) a stop is expected and doesn't count.
        return stoppedMoving && currentPos.method_1025(destination) > 4.0;
    }

    private class_2350 getDirectionToDestination(class_243 destination) {
        class_243 dir = destination.method_1020(zerg.method_19538()).method_1029();
        // The y component is passed as zero, so the direction is picked from the horizontal
        // offset.
        return class_2350.method_10142(dir.field_1352, 0.0, dir.field_1350);
    }

    private class_2338 calculateGoalDirectedDigBlock(class_243 destination) {
        class_2350 moveDir = getDirectionToDestination(destination);
        class_2338 frontLower = zerg.method_24515().method_10093(moveDir);
        class_2338 frontUpper = frontLower.method_10084();
        // Foot level is tried before head level.
        if (isDiggableTerrain(frontLower)) return frontLower;
        if (isDiggableTerrain(frontUpper)) return frontUpper;
        return null;
    }

    private void setupBreakTarget(class_2338 primary, class_2350 facing) {
        this.primaryTargetPos = primary;
        blocksToBreak.clear();
        blocksToBreak.add(primary);
        // A 1x1x1 box needs no loop, because the primary is already in the list.
        if (breakWidth <= 1 && breakHeight <= 1 && breakDepth <= 1) return;

        // The box grows from the primary along facing for depth, along the method_10170 turn of
        // facing for width, and upward for height; for example, width 2, height 2 and depth 1
        // visits four positions, skips the primary, and adds up to three that pass
        // isDiggableTerrain.
        class_2350 side = facing.method_10170();
        for (int d = 0; d < breakDepth; d++) {
            for (int w = 0; w < breakWidth; w++) {
                for (int h = 0; h < breakHeight; h++) {
                    class_2338 extraPos = primary.method_10079(facing, d).method_10079(side, w).method_10086(h);
                    if (!extraPos.equals(primary) && isDiggableTerrain(extraPos)) blocksToBreak.add(extraPos);
                }
            }
        }
    }

    private boolean isDiggableTerrain(class_2338 pos) {
        class_1937 world = zerg.method_37908();
        class_2680 state = world.method_8320(pos);
        // Empty states and states for which method_51176 is true are never dug.
        if (state.method_26215() || state.method_51176()) return false;

        if (state.method_27852(class_2246.field_10091) || state.method_27852(class_2246.field_10002) || state.method_27852(class_2246.field_10080) || state.method_27852(class_2246.field_29030)
                || state.method_27852(ModBlocks.ZERG_STRUCTURE_BLACK_CHITIN_BLOCK)
                || state.method_27852(ModBlocks.ZERG_STRUCTURE_SOFT_FLESH_BLOCK)
                || state.method_27852(ModBlocks.ZERG_HATCHERY_COMMON_FLESH_BLOCK)) return false;

        // Below level 2, one more tag and every wooden block are off limits.
        if (level < 2) {
            if (state.method_26164(class_3481.field_33715) || isWoodenBlock(state)) return false;
        }

        float maxHardness = (level >= 2) ? HYDRALISK_MAX_HARDNESS : ZERGLING_MAX_HARDNESS;
        float hardness = state.method_26214(world, pos);
        // A negative hardness fails the lower bound, so blocks reporting one are never dug.
        return hardness >= 0 && hardness <= maxHardness;
    }

    private boolean isWoodenBlock(class_2680 state) {
        return state.method_26164(class_3481.field_15475) || state.method_26164(class_3481.field_15471) || state.method_26164(class_3481.field_15502)
                || state.method_26164(class_3481.field_15468) || state.method_26164(class_3481.field_15494) || state.method_26164(class_3481.field_15491)
                || state.method_26164(class_3481.field_17619) || state.method_26164(class_3481.field_25147) || state.method_26164(class_3481.field_15499)
                || state.method_26164(class_3481.field_15477);
    }

    @Override
    public void method_6269() {
        this.breakProgress = 0;
        // Resetting to -1 makes the first tick of a new attempt always send its crack stage.
        this.lastBreakProgress = -1;
    }

    @Override
    public boolean method_6266() {
        // Keeps going only while the zerg is unburrowed, something still drives the dig, the timer
        // hasn't passed maxBreakTicks, and the primary block is still there, so breaking it by any
        // means ends the goal.
        return !zerg.isBurrowed()
                && (!blocksToBreak.isEmpty() || getActiveDestination() != null || zerg.getRedstoneDigTarget() != null)
                && breakProgress <= maxBreakTicks
                && !zerg.method_37908().method_8320(primaryTargetPos).method_26215();
    }

    @Override
    public void method_6270() {
        // Sending progress -1 for this entity's id removes the crack overlay it drew on the
        // primary block.
        zerg.method_37908().method_8517(zerg.method_5628(), primaryTargetPos, -1);
        // The redstone target is forgotten only if this attempt aimed at it, so a barrier or stall
        // dig leaves a pending redstone target in place.
        if (primaryTargetPos.equals(zerg.getRedstoneDigTarget())) zerg.clearRedstoneDigTarget();
        this.stuckTicks = 0;
        // Resetting to the marker makes the next isMobStopped call skip its comparison.
        this.lastPosition = class_243.field_1353;
        this.blocksToBreak.clear();
    }

    @Override
    public void method_6268() {
        // The mob looks at and steps toward the block center every tick, so it keeps pressing into
        // it.
        zerg.method_5988().method_6230(primaryTargetPos.method_10263() + 0.5, primaryTargetPos.method_10264() + 0.5, primaryTargetPos.method_10260() + 0.5, 30.0F, 30.0F);
        zerg.method_5962().method_6239(primaryTargetPos.method_10263() + 0.5, primaryTargetPos.method_10264() + 0.5, primaryTargetPos.method_10260() + 0.5, 1.2);
        breakProgress++;

        // The crack stage is the elapsed fraction scaled to 0..10: with maxBreakTicks 36, tick 18
        // gives stage 5.
        int visualProgress = maxBreakTicks == 0 ? 10 : (int)(((float) breakProgress / maxBreakTicks) * 10.0F);
        if (visualProgress != lastBreakProgress) {
            zerg.method_37908().method_8517(zerg.method_5628(), primaryTargetPos, visualProgress);
            lastBreakProgress = visualProgress;
        }

        // The main-hand swing plays on ticks 5, 10, 15 and so on.
        if (breakProgress % 5 == 0) zerg.method_6104(class_1268.field_5808);

        if (breakProgress >= maxBreakTicks) {
            class_1937 world = zerg.method_37908();
            if (world instanceof class_3218 serverWorld) {
                // Blocks are removed only when game rule field_19388 is on; otherwise the attempt
                // ends with nothing broken.
                if (serverWorld.method_8450().method_8355(class_1928.field_19388)) {
                    for (class_2338 pos : blocksToBreak) {
                        // Each still-present block is broken with drops, credited to the zerg;
                        // positions already air are skipped.
                        if (!serverWorld.method_8320(pos).method_26215()) serverWorld.method_8651(pos, true, zerg);
                    }
                }
            }
            // Stop is called directly, so the overlay and list are cleared in the same tick the
            // blocks break.
            method_6270();
        }
    }
}
