/*
 * Lets a zergling break a block between it and its attack target. The start check first looks for
 * a barrier block in the facing direction, at foot level or one above. Otherwise it counts checks
 * in which the mob is stuck or its target is at a different height, and after 10 counts it picks a
 * diggable block below, above or ahead, timed by hardness. Each tick raises breakProgress, sends
 * crack stages and swings the arm, and at maxBreakTicks the server world breaks the block with
 * drops. stuckTicks and lastPosition carry over between start checks and are reset when the goal
 * stops.
 */
package com.calmera.entity.ai;

import com.calmera.entity.custom.ZerglingEntity;

import java.util.EnumSet;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_3532;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public class ZerglingBreakBarrierGoal extends class_1352 {

    /**
     * Block tag calmera:zergling_diggable; blocks in it count as diggable terrain before the four
     * built-in tags are checked.
     */
    public static final class_6862<class_2248> ZERGLING_DIGGABLE =
            class_6862.method_40092(class_7924.field_41254, new class_2960("calmera", "zergling_diggable"));

    private final ZerglingEntity zergling;
    private class_2338 targetBlockPos = class_2338.field_10980;
    private int breakProgress = 0;
    /**
     * Ticks needed to break targetBlockPos: 40 for barriers, or derived from hardness for terrain.
     */
    private int maxBreakTicks = 40;
    /**
     * Last crack stage sent; -1 makes the first tick always send its stage.
     */
    private int lastBreakProgress = -1;
    /**
     * Rises on stuck or height-split checks and falls by one otherwise, never below 0; reaching 10
     * allows digging.
     */
    private int stuckTicks = 0;
    private class_243 lastPosition = class_243.field_1353;

    public ZerglingBreakBarrierGoal(ZerglingEntity zergling) {
        this.zergling = zergling;
        // Claims two control flags, so other goals using those flags pause while this one runs.
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        class_1309 target = zergling.method_5968();
        if (target == null) {
            stuckTicks = 0;
            return false;
        }
        // Without this game rule the block is never removed, so the goal does not start.
        if (!(zergling.method_37908() instanceof class_3218 serverWorld)
                || !serverWorld.method_8450().method_8355(class_1928.field_19388)) return false;

        // Block one step in the facing direction at foot level; the block above it is tried next.
        class_2338 headPos = zergling.method_24515().method_10093(zergling.method_5735());
        if (isWoodenBarrier(headPos)) {
            targetBlockPos = headPos;
            maxBreakTicks = 40;
            return true;
        }

        if (isWoodenBarrier(headPos.method_10084())) {
            targetBlockPos = headPos.method_10084();
            maxBreakTicks = 40;
            return true;
        }

        // Only reached when no barrier is ahead, so lastPosition is refreshed only on these
        // checks.
        if (this.isMobStuck() || this.isTargetDivergent(target)) {
            stuckTicks++;
        } else {
            stuckTicks = Math.max(0, stuckTicks - 1);
        }

        if (stuckTicks >= 10) {
            class_2338 targetBlock = calculateRelativeDigBlock(target);

            if (targetBlock != null && isDiggableTerrain(targetBlock)) {
                this.targetBlockPos = targetBlock;
                class_2680 state = zergling.method_37908().method_8320(targetBlock);
                float hardness = state.method_26214(zergling.method_37908(), targetBlock);
                // Example: hardness 0.5 gives 12, raised to 20; hardness 2.0 gives 50; hardness
                // 5.0 gives 125, capped at 100.
                this.maxBreakTicks = class_3532.method_15340((int)(hardness * 25), 20, 100);
                return true;
            }
        }

        return false;
    }

    private boolean isMobStuck() {
        // Horizontal collision counts as stuck at once, and lastPosition is then left unchanged.
        if (zergling.field_5976) return true;
        class_243 currentPos = zergling.method_19538();
        // field_1353 đánh dấu chưa có vị trí trước đó
        boolean movedVeryLittle = lastPosition != class_243.field_1353 && currentPos.method_1025(lastPosition) < 0.002;
        lastPosition = currentPos;
        // Stuck only if navigation is not idle yet the mob barely moved; a squared distance under
        // 0.002 is about 0.045 blocks.
        return !zergling.method_5942().method_6357() && movedVeryLittle;
    }

    private boolean isTargetDivergent(class_1309 target) {
        double deltaY = target.method_23318() - zergling.method_23318();
        // Example: a target 2 blocks higher at squared distance 29 counts; one more than 8 blocks
        // away (64 squared) does not.
        return Math.abs(deltaY) > 1.5 && zergling.method_5858(target) < 64.0;
    }

    private class_2338 calculateRelativeDigBlock(class_1309 target) {
        class_243 zergPos = zergling.method_19538();
        class_243 targetPos = target.method_19538();
        double deltaY = targetPos.field_1351 - zergPos.field_1351;

        // Target more than 1.5 below: try the block under the feet; more than 1.5 above: the block
        // two above the feet. If these do not apply or fail, fall back to the blocks ahead.
        if (deltaY < -1.5) {
            class_2338 underPos = zergling.method_24515().method_10074();
            if (isDiggableTerrain(underPos)) return underPos;
        }

        if (deltaY > 1.5) {
            class_2338 abovePos = zergling.method_24515().method_10086(2);
            if (isDiggableTerrain(abovePos)) return abovePos;
        }

        class_2338 frontLower = zergling.method_24515().method_10093(zergling.method_5735());
        class_2338 frontUpper = frontLower.method_10084();

        if (isDiggableTerrain(frontLower)) return frontLower;
        if (isDiggableTerrain(frontUpper)) return frontUpper;

        return null;
    }

    private boolean isWoodenBarrier(class_2338 pos) {
        class_2680 state = zergling.method_37908().method_8320(pos);
        if (state.method_26215()) return false;
        // True for any of four built-in block tags; air is ruled out first.
        return state.method_26164(class_3481.field_15494) || state.method_26164(class_3481.field_17619) ||
               state.method_26164(class_3481.field_25147) || state.method_26164(class_3481.field_15491);
    }

    private boolean isDiggableTerrain(class_2338 pos) {
        class_1937 world = zergling.method_37908();
        class_2680 state = world.method_8320(pos);
        if (state.method_26215() || state.method_51176()) return false;
        if (state.method_26164(ZERGLING_DIGGABLE)) return true;
        return state.method_26164(class_3481.field_29822) || state.method_26164(class_3481.field_15471) ||
               state.method_26164(class_3481.field_15502) || state.method_26164(class_3481.field_15468);
    }

    @Override
    public void method_6269() { breakProgress = 0; lastBreakProgress = -1; }

    @Override
    public boolean method_6266() {
        // Runs while a target exists, the block is not air and progress has not passed
        // maxBreakTicks; once the block is broken it reads as air and the goal ends.
        return zergling.method_5968() != null && breakProgress <= maxBreakTicks &&
               !zergling.method_37908().method_8320(targetBlockPos).method_26215();
    }

    @Override
    public void method_6270() {
        // Xóa hoạt ảnh nứt vỡ khi dừng phá
        zergling.method_37908().method_8517(zergling.method_5628(), targetBlockPos, -1);
        // Resetting means the next start check needs fresh counts and a new baseline position.
        stuckTicks = 0;
        lastPosition = class_243.field_1353;
    }

    @Override
    public void method_6268() {
        zergling.method_5988().method_6230(targetBlockPos.method_10263() + 0.5, targetBlockPos.method_10264() + 0.5, targetBlockPos.method_10260() + 0.5, 30f, 30f);
        breakProgress++;

        // Crack stage from 0 to 10; with maxBreakTicks 40 the stage rises by one every 4 ticks and
        // reaches 10 at tick 40.
        int visualProgress = (int)(((float)breakProgress / maxBreakTicks) * 10.0F);
        // Sends a stage only when it changes, not on every tick.
        if (visualProgress != lastBreakProgress) {
            zergling.method_37908().method_8517(zergling.method_5628(), targetBlockPos, visualProgress);
            lastBreakProgress = visualProgress;
        }

        // Swings the main hand every fifth tick.
        if (breakProgress % 5 == 0) {
            zergling.method_6104(class_1268.field_5808);
        }

        if (breakProgress >= maxBreakTicks) {
            class_1937 world = zergling.method_37908();
            // Chỉ phá khối phía server khi luật game cho phép
            if (world instanceof class_3218 serverWorld && serverWorld.method_8450().method_8355(class_1928.field_19388)) {
                serverWorld.method_8651(targetBlockPos, true, zergling);
            }
            // Calls stop directly to clear the crack overlay and stuck state right after breaking.
            this.method_6270();
        }
    }
}
