/*
 * Makes a worker drone that is not fleeing dig out solid blocks on or just above living
 * StructureCoreEntity instances within 24 blocks of it. method_6264 scans, stores the first
 * qualifying block in targetPos and sizes maxBreakTicks from its hardness. method_6269 resets
 * progress and paths the drone there. method_6268 either moves closer or advances breakProgress
 * and then destroys the block, and method_6270 sends stage -1 for the target and clears it.
 */
package com.calmera.entity.ai;

import com.calmera.entity.custom.DroneEntity;
import com.calmera.entity.custom.StructureCoreEntity;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1352;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

/**
 * AI Goal that makes Drones break blocks blocking Structure Cores.
 * Only Worker Drones that are not fleeing will perform this task.
 */
public class DroneClearSuffocatingBlocksGoal extends class_1352 {
    private final DroneEntity drone;
    private class_2338 targetPos;
    /**
     * Counts ticks spent within reach of targetPos; method_6266 keeps the goal running only while
     * this is at most maxBreakTicks.
     */
    private int breakProgress;
    private int maxBreakTicks;

    public DroneClearSuffocatingBlocksGoal(DroneEntity drone) {
        this.drone = drone;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        // Must be a Worker and not fleeing
        if (drone.getDroneRole() != DroneEntity.DroneRole.WORKER || drone.isFleeing()) {
            return false;
        }

        // Check every 0.5 seconds
        if (drone.field_6012 % 10 != 0) return false;

        class_1937 world = drone.method_37908();
        if (world.field_9236) return false;

        // Find nearby Structure Cores
        List<StructureCoreEntity> cores = world.method_8390(StructureCoreEntity.class, 
                drone.method_5829().method_1014(24.0), entity -> entity.method_5805());

        for (StructureCoreEntity core : cores) {
            // Check 3 blocks: the core's own position and the two above it
            class_2338 corePos = core.method_24515();
            // Checked bottom to top; the first match for the first core found is returned at once,
            // so later positions and cores wait for a later scan.
            class_2338[] checkPositions = new class_2338[] {
                corePos,                // At body level
                corePos.method_10084(),  // 1 above
                corePos.method_10086(2)  // 2 above
            };

            for (class_2338 pos : checkPositions) {
                class_2680 state = world.method_8320(pos);
                
                // If it's a solid block and not a Zerg structure block
                if (!state.method_26215() && state.method_26212(world, pos) && !isZergStructureBlock(state)
                        && state.method_26214(world, pos) >= 0.0f) {
                    this.targetPos = pos;
                    // MaxBreak = Hardness * 12, at least 10 ticks
                    float hardness = state.method_26214(world, pos);
                    // Hardness 1.5 gives 18 ticks; hardness 0.5 gives 6, raised to the 10-tick
                    // floor.
                    this.maxBreakTicks = Math.max(10, (int) (hardness * 12.0f));
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isZergStructureBlock(class_2680 state) {
        // Plain substring match on the registry path, so any block id containing "creep", for
        // example, is never chosen.
        String path = class_7923.field_41175.method_10221(state.method_26204()).method_12832();
        return path.contains("zerg") || path.contains("creep") || path.contains("hatchery");
    }

    @Override
    public boolean method_6266() {
        if (this.targetPos == null) return false;
        class_2680 state = drone.method_37908().method_8320(targetPos);
        // Ends early if the block has turned to air, such as when something else broke it.
        return !state.method_26215() && this.breakProgress <= this.maxBreakTicks;
    }

    @Override
    public void method_6269() {
        this.breakProgress = 0;
        // Reset to -1 so the first stage computed while breaking always differs and gets sent.
        this.lastBreakProgress = -1;
        if (this.targetPos != null) {
            drone.method_5942().method_6337(targetPos.method_10263() + 0.5, targetPos.method_10264(), targetPos.method_10260() + 0.5, 1.2);
        }
    }

    private int lastBreakProgress = -1;

    @Override
    public void method_6270() {
        if (this.targetPos != null) {
            drone.method_37908().method_8517(drone.method_5628(), targetPos, -1);
        }
        this.targetPos = null;
        this.breakProgress = 0;
    }

    @Override
    public void method_6268() {
        if (this.targetPos == null) return;

        drone.method_5988().method_6230(targetPos.method_10263() + 0.5, targetPos.method_10264() + 0.5, targetPos.method_10260() + 0.5, 30.0f, 30.0f);
        
        double distSq = drone.method_5649(targetPos.method_10263() + 0.5, targetPos.method_10264() + 0.5, targetPos.method_10260() + 0.5);
        
        // Beyond 2 blocks from the block centre, the drone keeps repathing each tick instead of
        // breaking.
        if (distSq > 4.0) {
            // Move closer
            drone.method_5942().method_6337(targetPos.method_10263() + 0.5, targetPos.method_10264(), targetPos.method_10260() + 0.5, 1.2);
        } else {
            // Breaking logic
            this.breakProgress++;
            // With maxBreakTicks 18 and breakProgress 9, the stage is 5; it is sent only when it
            // changes.
            int visualProgress = (int)((float)this.breakProgress / (float)this.maxBreakTicks * 10.0F);
            if (visualProgress != this.lastBreakProgress) {
                drone.method_37908().method_8517(drone.method_5628(), targetPos, visualProgress);
                this.lastBreakProgress = visualProgress;
            }
            
            if (this.breakProgress % 5 == 0) {
                drone.method_6104(class_1268.field_5808);
            }

            if (this.breakProgress >= this.maxBreakTicks) {
                // Actually destroy the block
                class_1937 world = drone.method_37908();
                // The block is removed only when this game rule is on; otherwise the goal still
                // ends through method_6270, leaving the block in place.
                if (world instanceof class_3218 serverWorld && serverWorld.method_8450().method_8355(class_1928.field_19388)) {
                    serverWorld.method_8651(targetPos, true, drone);
                }
                // Nulls targetPos, so the next method_6266 check returns false.
                this.method_6270();
            }
        }
    }
}
