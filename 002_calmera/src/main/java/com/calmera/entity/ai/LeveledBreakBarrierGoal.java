/*
 * Lets a zerg mob break blocks that block its way, choosing one of three targets in priority
 * order. The first is a barrier block pressed against its body. The second is the block under a
 * redstone trap, once the shared saved state has learned that hazard. The third is a diggable
 * block toward its target or path end, after the mob has stood still for a while. The start check
 * picks the primary block and sizes the break time from its hardness, then setupBreakTarget widens
 * it into a width×height×depth box. Each tick advances the crack overlay until the whole list
 * breaks, and method_6270 resets the overlay, the stuck counter and the list so the next start
 * begins clean.
 */
package com.calmera.entity.ai;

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
     * Both caps are read once from the same block's hardness, so the level changes which constant
     * isDiggableTerrain uses but not the value it compares against.
     */
    private static final float ZERGLING_MAX_HARDNESS = class_2246.field_10161.method_36555();
    private static final float HYDRALISK_MAX_HARDNESS = class_2246.field_10161.method_36555();

    private final ZergEntity zerg;
    /**
     * Clamped to at least 1 in the constructor; a value below 2 also rules out wooden and tagged
     * blocks in isDiggableTerrain.
     */
    private final int level;
    /**
     * Extent of the dig box around the primary block: width runs sideways, height upward and depth
     * forward along the chosen face.
     */
    private final int breakWidth;
    private final int breakHeight;
    private final int breakDepth;

    /**
     * Holds the primary block first, then the extra box blocks; all of them are broken together
     * when the timer completes.
     */
    private final List<class_2338> blocksToBreak = new ArrayList<>();
    private class_2338 primaryTargetPos = class_2338.field_10980;

    /**
     * Ticks spent on the current target, compared with maxBreakTicks both to finish the break and
     * to stop continuing.
     */
    private int breakProgress = 0;
    /**
     * Recomputed on each start as hardness × 18, clamped to 12..60 (15..60 for redstone targets),
     * so hardness 0.5 gives 9, raised to 12; hardness 2.0 gives 36; and hardness 5.0 gives 90, cut
     * to 60.
     */
    private int maxBreakTicks = 40;
    /**
     * Last crack stage sent to the world; -1 matches no stage, so the first tick always sends one.
     */
    private int lastBreakProgress = -1;

    // Stuck tracking
    private int stuckTicks = 0;
    /**
     * The zero vector is a sentinel for "no previous sample" and is compared by reference in
     * isMobStopped.
     */
    private class_243 lastPosition = class_243.field_1353;

    public LeveledBreakBarrierGoal(ZergEntity zerg, int level, int w, int h, int d) {
        this.zerg        = zerg;
        this.level       = Math.max(1, level);
        this.breakWidth  = w;
        this.breakHeight = h;
        this.breakDepth  = d;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18406));
    }

    public LeveledBreakBarrierGoal(ZergEntity zerg, int level, int w, int h) {
        // Depth defaults to 1, so only the front layer is dug.
        this(zerg, level, w, h, 1);
    }

    public LeveledBreakBarrierGoal(ZergEntity zerg, int level) {
        // A 1×1×1 box means only the primary block is broken.
        this(zerg, level, 1, 1);
    }

    @Override
    public boolean method_6264() {
        class_1937 world = zerg.method_37908();

        if (zerg.isBurrowed()) return false;

        // Priority 1: Immediate touching barriers
        class_2338 touching = findTouchingBarrier();
        if (touching != null) {
            // Touching barriers skip the isDiggableTerrain check, so the level and hardness rules
            // apply here only to the extra box blocks.
            setupBreakTarget(touching, zerg.method_5735());
            class_2680 state = world.method_8320(touching);
            float hardness = state.method_26214(world, touching);
            maxBreakTicks = class_3532.method_15340((int)(hardness * 18), 12, 60);
            return true;
        }

        // Priority 1.5: Redstone hazard trap.
        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            ZergPersistentState state = ZergPersistentState.get(serverWorld.method_8503());
            if (state.hasLearnedRedstoneHazard()) {
                class_2338 redstoneTrap = zerg.getRedstoneDigTarget();
                // When nothing is cached, the scan runs only when field_6012 is a multiple of 10,
                // which limits the 605-block search to one evaluation in ten.
                if (redstoneTrap == null && zerg.field_6012 % 10 == 0) {
                    redstoneTrap = scanForNearbyRedstoneSupport(serverWorld);
                    if (redstoneTrap != null) {
                        // Cached on the mob so later evaluations skip the scan, and so method_6270
                        // can clear it once it was the primary block.
                        zerg.setRedstoneDigTarget(redstoneTrap);
                    }
                }
                if (redstoneTrap != null) {
                    // Revalidated every time, because the block or the wire above it may have
                    // changed since it was cached.
                    if (isValidRedstoneSupportBlock(redstoneTrap)) {
                        setupBreakTarget(redstoneTrap, zerg.method_5735());
                        class_2680 state2 = world.method_8320(redstoneTrap);
                        float hardness = state2.method_26214(world, redstoneTrap);
                        maxBreakTicks = class_3532.method_15340((int)(hardness * 18), 15, 60);
                        return true;
                    } else {
                        // Block changed or trap is already cleared. Discard.
                        zerg.clearRedstoneDigTarget();
                    }
                }
            }
        }

        // Priority 2: Stuck recovery digging
        class_243 dest = getActiveDestination();
        // With no live target and no path end there is nothing to dig toward, so the counter
        // resets.
        if (dest == null) {
            stuckTicks = 0;
            return false;
        }

        // Only count as stuck while not attacking and not swinging.
        if (zerg.method_6052() != null || zerg.field_6252) {
            stuckTicks = 0;
            return false;
        }

        // stuckTicks rises by one on each stalled evaluation and falls by one otherwise, so short
        // stalls decay; for example, 6 stalled, 2 moving and 6 stalled evaluations reach 10.
        boolean stopped = zerg.field_5976 || isMobStopped(dest);
        if (stopped) {
            stuckTicks++;
        } else {
            stuckTicks = Math.max(0, stuckTicks - 1);
        }

        if (stuckTicks >= 10) {
            // The raycast is tried first; the fallback is the block straight ahead at feet or head
            // height.
            class_2338 block = performDestinationRaycast(dest);
            if (block == null) {
                block = calculateGoalDirectedDigBlock(dest);
            }
            if (block != null && isDiggableTerrain(block)) {
                // The face points horizontally at the destination, so the extra box extends toward
                // it rather than along the body's facing.
                class_2350 face = getDirectionToDestination(dest);
                setupBreakTarget(block, face);
                class_2680 state = zerg.method_37908().method_8320(block);
                float hardness = state.method_26214(zerg.method_37908(), block);
                maxBreakTicks = class_3532.method_15340((int)(hardness * 18), 12, 60);
                return true;
            }
        }

        return false;
    }

    // Look for blocks directly adjacent to the body bounding box
    private class_2338 findTouchingBarrier() {
        class_2350 facing = zerg.method_5735();
        // Only three blocks in the facing direction are checked: at feet level, one above and one
        // below.
        class_2338 frontPos = zerg.method_24515().method_10093(facing);

        class_2338[] candidates = {
                frontPos,                  // Directly front
                frontPos.method_10084(),   // High front
                frontPos.method_10074()    // Low front
        };

        for (class_2338 pos : candidates) {
            class_2680 state = zerg.method_37908().method_8320(pos);
            if (isTouchBarrier(state)) {
                // The body box grown by 0.15 must overlap the block's unit cube, so a block that
                // is ahead but not touched is ignored.
                if (zerg.method_5829().method_1014(0.15).method_994(new class_238(pos))) {
                    return pos;
                }
            }
        }
        return null;
    }

    private boolean isTouchBarrier(class_2680 state) {
        // Matches four block tags and one block; several of these tags also appear in
        // isWoodenBlock.
        return state.method_26164(class_3481.field_15494) ||
                state.method_26164(class_3481.field_15491) ||
                state.method_26164(class_3481.field_17619) ||
                state.method_27852(class_2246.field_9983) ||
                state.method_26164(class_3481.field_25147);
    }

    private class_2338 scanForNearbyRedstoneSupport(class_3218 world) {
        class_2338 center = zerg.method_24515();
        // Walks the 11×5×11 box around the feet in iteration order and returns the first match, so
        // the trap chosen depends on that order, not on distance.
        for (class_2338 pos : class_2338.method_10097(center.method_10069(-5, -2, -5), center.method_10069(5, 2, 5))) {
            class_2680 state = world.method_8320(pos);
            if (state.method_27852(class_2246.field_10091)) {
                // The block under a field_10091 block is the one to dig.
                class_2338 possibleSupport = pos.method_10074();
                if (isValidRedstoneSupportBlock(possibleSupport)) {
                    return possibleSupport;
                }
            }
        }
        return null;
    }

    private boolean isValidRedstoneSupportBlock(class_2338 pos) {
        class_1937 world = zerg.method_37908();
        class_2680 state = world.method_8320(pos);
        // Uses the same exclusions as isDiggableTerrain plus air, then defers to its level and
        // hardness rules.
        if (state.method_26215() ||
            state.method_27852(class_2246.field_10091) ||
            state.method_27852(class_2246.field_10002) ||
            state.method_27852(class_2246.field_10080) ||
            state.method_27852(class_2246.field_29030)) {
            return false;
        }
        return isDiggableTerrain(pos);
    }

    private class_2338 performDestinationRaycast(class_243 dest) {
        class_243 start = zerg.method_33571();
        class_243 targetPos = dest;
        class_243 dir = targetPos.method_1020(start);
        // A squared length over 256 means more than 16 blocks, so the ray end is pulled back to 16
        // blocks along the same direction.
        if (dir.method_1027() > 256.0) {
            targetPos = start.method_1019(dir.method_1029().method_1021(16.0));
        }
        class_3965 hitResult = zerg.method_37908().method_17742(new class_3959(
                start, targetPos, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, zerg));

        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            class_2338 hitPos = hitResult.method_17777();
            // The hit block's centre must be within 5 blocks (squared 25); farther hits are not
            // dug.
            if (zerg.method_5649(hitPos.method_10263() + 0.5, hitPos.method_10264() + 0.5, hitPos.method_10260() + 0.5) <= 25.0) {
                if (isDiggableTerrain(hitPos)) return hitPos;
            }
        }
        return null;
    }

    private class_243 getActiveDestination() {
        class_1309 target = zerg.method_5968();
        // A living target's eye position wins; otherwise the navigation target block's centre is
        // used.
        if (target != null && target.method_5805()) return target.method_33571();
        if (zerg.method_5942().method_6355() != null) return class_243.method_24953(zerg.method_5942().method_6355());
        return null;
    }

    private boolean isMobStopped(class_243 targetVec) {
        class_243 currentPos = zerg.method_19538();
        // Moving less than about 0.03 blocks (squared 0.001) since the previous call counts as not
        // moving; the first call after a reset never does, because of the sentinel.
        boolean isNotMoving = lastPosition != class_243.field_1353 && currentPos.method_1025(lastPosition) < 0.001;
        lastPosition = currentPos;
        // Requires more than 2 blocks to the destination (squared 4), so a mob standing still
        // beside its goal is not counted as stuck.
        boolean isFarFromTarget = currentPos.method_1025(targetVec) > 4.0;
        return isNotMoving && isFarFromTarget;
    }

    private class_2350 getDirectionToDestination(class_243 target) {
        class_243 delta = target.method_1020(zerg.method_19538()).method_1029();
        // The y component is zeroed, so height difference does not decide the direction.
        return class_2350.method_10142(delta.field_1352, 0.0, delta.field_1350);
    }

    private class_2338 calculateGoalDirectedDigBlock(class_243 target) {
        class_2350 digDirection = getDirectionToDestination(target);
        class_2338 lowerBlock = zerg.method_24515().method_10093(digDirection);
        class_2338 upperBlock = lowerBlock.method_10084();

        // Feet level is preferred; the head-height block is used only when the lower one is not
        // diggable.
        if (isDiggableTerrain(lowerBlock)) return lowerBlock;
        if (isDiggableTerrain(upperBlock)) return upperBlock;
        return null;
    }

    private void setupBreakTarget(class_2338 primary, class_2350 front) {
        this.primaryTargetPos = primary;
        // The list is rebuilt on each call: the primary is added unconditionally, the extras only
        // if diggable.
        this.blocksToBreak.clear();
        this.blocksToBreak.add(primary);
        if (breakWidth <= 1 && breakHeight <= 1 && breakDepth <= 1) return;
        class_2350 side = front.method_10170();

        for (int d = 0; d < breakDepth; d++) {
            for (int w = 0; w < breakWidth; w++) {
                for (int h = 0; h < breakHeight; h++) {
                    // Offsets are d forward, w sideways and h up from the primary; for example,
                    // width 2, height 2 and depth 1 add up to three blocks: above, beside and
                    // beside-above.
                    class_2338 extraPos = primary.method_10079(front, d).method_10079(side, w).method_10086(h);
                    // Skipping the primary avoids a duplicate when d, w and h are all 0.
                    if (!extraPos.equals(primary) && isDiggableTerrain(extraPos)) {
                        blocksToBreak.add(extraPos);
                    }
                }
            }
        }
    }

    private boolean isDiggableTerrain(class_2338 pos) {
        class_1937 world = zerg.method_37908();
        class_2680 state = world.method_8320(pos);
        if (state.method_26215() || state.method_51176()) return false;

        if (state.method_27852(class_2246.field_10091) ||
            state.method_27852(class_2246.field_10002) ||
            state.method_27852(class_2246.field_10080) ||
            state.method_27852(class_2246.field_29030)) {
            return false;
        }

        // Do not allow level 1 units to dig up wooden cover or trees.
        if (level < 2) {
            if (state.method_26164(class_3481.field_33715) || isWoodenBlock(state)) {
                return false;
            }
        }

        float maxLimit = (level >= 2) ? HYDRALISK_MAX_HARDNESS : ZERGLING_MAX_HARDNESS;
        float hardness = state.method_26214(world, pos);
        // Negative hardness is rejected, along with anything above the cap.
        return hardness >= 0 && hardness <= maxLimit;
    }

    private boolean isWoodenBlock(class_2680 state) {
        return  state.method_26164(class_3481.field_15475) ||
                state.method_26164(class_3481.field_15471) ||
                state.method_26164(class_3481.field_15502) ||
                state.method_26164(class_3481.field_15468) ||
                state.method_26164(class_3481.field_15494) ||
                state.method_26164(class_3481.field_15491) ||
                state.method_26164(class_3481.field_17619) ||
                state.method_26164(class_3481.field_25147) ||
                state.method_26164(class_3481.field_15499) ||
                state.method_26164(class_3481.field_15477);
    }

    @Override
    public void method_6269() {
        // Reset on every start, so a new target does not inherit ticks from the last one.
        breakProgress = 0;
        lastBreakProgress = -1;
    }

    @Override
    public boolean method_6266() {
        // Continues while the mob is not burrowed, there is a list, destination or redstone
        // target, and the timer has not passed its maximum; the primary turning to air ends the
        // goal early.
        return !zerg.isBurrowed() &&
                (!blocksToBreak.isEmpty() || (getActiveDestination() != null) || zerg.getRedstoneDigTarget() != null) &&
                breakProgress <= maxBreakTicks &&
                !zerg.method_37908().method_8320(primaryTargetPos).method_26215();
    }

    @Override
    public void method_6270() {
        // Progress -1 removes this mob's crack overlay at the primary block.
        zerg.method_37908().method_8517(zerg.method_5628(), primaryTargetPos, -1);
        if (primaryTargetPos.equals(zerg.getRedstoneDigTarget())) {
            zerg.clearRedstoneDigTarget();
        }
        stuckTicks = 0;
        // Restoring the sentinel means the next stuck check needs a fresh sample before it can
        // count as stopped.
        lastPosition = class_243.field_1353;
        blocksToBreak.clear();
    }

    @Override
    public void method_6268() {
        // Looks at and walks toward the primary block's centre every tick, keeping the mob pressed
        // against it.
        zerg.method_5988().method_6230(primaryTargetPos.method_10263() + 0.5, primaryTargetPos.method_10264() + 0.5, primaryTargetPos.method_10260() + 0.5, 30, 30);
        zerg.method_5962().method_6239(primaryTargetPos.method_10263() + 0.5, primaryTargetPos.method_10264() + 0.5, primaryTargetPos.method_10260() + 0.5, 1.2);

        breakProgress++;
        // Stage runs from 0 to 10; for example, 20 of 40 ticks gives 5. A stage is sent only when
        // it changes.
        int visualProgress = (maxBreakTicks == 0) ? 10 : (int)(((float)breakProgress / (float)maxBreakTicks) * 10.0f);
        if (visualProgress != lastBreakProgress) {
            zerg.method_37908().method_8517(zerg.method_5628(), primaryTargetPos, visualProgress);
            lastBreakProgress = visualProgress;
        }

        if (breakProgress % 5 == 0) {
            // Swings every 5 ticks while digging.
            zerg.method_6104(class_1268.field_5808);
        }

        if (breakProgress >= maxBreakTicks) {
            class_1937 world = zerg.method_37908();
            if (world instanceof class_3218 serverWorld) {
                // Blocks break only when this game rule is on; otherwise the timer still ends and
                // the goal stops with the blocks intact.
                boolean mobGrief = serverWorld.method_8450().method_8355(class_1928.field_19388);
                if (mobGrief) {
                    for (class_2338 pos : blocksToBreak) {
                        // Air entries are skipped, since blocks in the list may have been broken
                        // meanwhile; true makes the broken blocks drop.
                        if (!serverWorld.method_8320(pos).method_26215()) {
                            serverWorld.method_8651(pos, true, zerg);
                        }
                    }
                }
            }
            // After cleanup the list is empty and, once the primary is air, the continue check
            // fails.
            method_6270();
        }
    }
}
