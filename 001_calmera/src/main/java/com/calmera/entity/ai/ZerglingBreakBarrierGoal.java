/*
 * AI goal that lets a zergling with a target wear down a block that carries certain tags, either
 * straight ahead of it or one block higher. method_6264 picks the block and stores it in
 * barrierPos, and method_6269 resets the counters. Each method_6268 call turns the zergling toward
 * the block, advances breakProgress and sends crack stages. At 40 ticks it removes the block if
 * the game rule allows, and method_6270 clears the crack overlay.
 */
package com.calmera.entity.ai;

import com.calmera.entity.custom.ZerglingEntity;

import java.util.EnumSet;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3481;

public class ZerglingBreakBarrierGoal extends class_1352 {
    private final ZerglingEntity zergling;
    /**
     * Only meaningful after method_6264 has returned true; it keeps its last value afterwards.
     */
    private class_2338 barrierPos = class_2338.field_10980;
    private int breakProgress = 0;
    /**
     * -1 makes sure the first tick sends a stage, since stage 0 differs from it.
     */
    private int lastBreakProgress = -1;

    public ZerglingBreakBarrierGoal(ZerglingEntity zergling) {
        this.zergling = zergling;
        // Claims two control flags, so goals needing the same controls cannot run alongside this
        // one.
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        class_1309 target = this.zergling.method_5968();
        if (target == null) return false;
        // Without this game rule the block is never removed, so the goal does not start.
        if (!(this.zergling.method_37908() instanceof class_3218 serverWorld)
                || !serverWorld.method_8450().method_8355(class_1928.field_19388)) return false;

        // Check the block in front of the zergling and the one above it
        class_2338 pos = this.zergling.method_24515().method_10093(this.zergling.method_5735());
        if (this.isValidBarrier(pos)) { barrierPos = pos; return true; }

        class_2338 posUp = pos.method_10084();
        if (this.isValidBarrier(posUp)) { barrierPos = posUp; return true; }

        return false;
    }

    private boolean isValidBarrier(class_2338 pos) {
        class_2680 state = this.zergling.method_37908().method_8320(pos);
        // A block qualifies only if it carries at least one of these four class_3481 tags and is
        // not air.
        boolean isWooden = state.method_26164(class_3481.field_15494)
                || state.method_26164(class_3481.field_17619)
                || state.method_26164(class_3481.field_25147)
                || state.method_26164(class_3481.field_15491);
        return isWooden && !state.method_26215();
    }

    @Override
    public void method_6269() {
        this.breakProgress = 0;
        this.lastBreakProgress = -1;
    }

    @Override
    public boolean method_6266() {
        // The 240 bound (40 * 6) only matters when removal did not happen at 40, for example when
        // the game rule was switched off mid-break.
        return this.zergling.method_5968() != null && this.isValidBarrier(barrierPos) && this.breakProgress <= 40 * 6;
    }

    @Override
    public void method_6270() {
        // A progress of -1 clears this entity's crack overlay at barrierPos.
        this.zergling.method_37908().method_8517(this.zergling.method_5628(), barrierPos, -1);
    }

    @Override
    public void method_6268() {
        this.zergling.method_5988().method_6230(barrierPos.method_10263() + 0.5, barrierPos.method_10264(), barrierPos.method_10260() + 0.5, 30f, 30f);
        this.breakProgress++;

        // Maps ticks to crack stages: tick 4 gives 1, tick 20 gives 5 and tick 40 gives 10. If the
        // block was not removed, the value keeps rising past 10. A stage is sent only when it
        // changes.
        int visualProgress = (int)((this.breakProgress / 40.0f) * 10.0f);
        if (visualProgress != this.lastBreakProgress) {
            this.zergling.method_37908().method_8517(this.zergling.method_5628(), barrierPos, visualProgress);
            this.lastBreakProgress = visualProgress;
        }

        // Calls method_6104 every fifth tick, eight times over a 40-tick break.
        if (this.breakProgress % 5 == 0) {
            this.zergling.method_6104(class_1268.field_5808);
        }

        if (this.breakProgress >= 40) {
            class_1937 world = this.zergling.method_37908();
            // The game rule is checked again because it may have changed since method_6264 passed.
            // If it is off, the block stays and ticking continues until method_6266 fails.
            if (world instanceof class_3218 serverWorld && serverWorld.method_8450().method_8355(class_1928.field_19388)) {
                serverWorld.method_8651(barrierPos, true, this.zergling);
            }
            this.method_6270();
        }
    }
}
