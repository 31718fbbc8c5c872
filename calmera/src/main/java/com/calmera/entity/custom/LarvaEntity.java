/*
 * Runs a larva mob whose server-side logic, every 20 ticks, checks for acid at its feet and
 * searches for a live structure core with preset id "spawning_pool", then paths toward the first
 * one found at speed 1.25. With no target it may randomly start one of two idle actions that
 * freeze movement for up to 160 ticks. The chosen action is synced to clients through the
 * IDLE_ACTION value, and method_5674 restarts the matching animation state. Off creep or Zerg
 * flesh and chitin blocks, and outside acid, it takes 1 damage every 20 ticks. The parent hatchery
 * position is saved to and loaded from NBT.
 */
package com.calmera.entity.custom;

import com.calmera.block.ModBlocks;
import com.calmera.entity.ai.ZergLarvaNavigation;
import com.calmera.fluid.ModFluids;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1376;
import net.minecraft.class_1379;
import net.minecraft.class_1408;
import net.minecraft.class_1409;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_4050;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7094;

public class LarvaEntity extends ZergEntity {

    /**
     * Tracked integer: 0 means no idle action and 1 or 2 selects which idle animation plays. The
     * server writes it in startIdleAction and stopIdleAction, and method_5674 reads it.
     */
    private static final class_2940<Integer> IDLE_ACTION =
            class_2945.method_12791(LarvaEntity.class, class_2943.field_13327);

    public final class_7094 idleAnimationState  = new class_7094();
    public final class_7094 idleActionState1    = new class_7094();
    public final class_7094 idleActionState2    = new class_7094();
    private int idleAnimationTimeout = 0;
    private boolean doingIdleAction  = false;
    /**
     * Counts ticks of the current idle action; the action ends once this passes 160.
     */
    private int idleActionTicks      = 0;

    /**
     * Refreshed every 20 ticks. While null, the wander goal may run and idle actions may start.
     */
    private StructureCoreEntity targetSpawningPool = null;
    /**
     * Cached acid check, updated every 20 ticks. Between checks it can be up to 19 ticks out of
     * date.
     */
    private boolean isInAcidCache = false;

    /** The hatchery that laid this larva. */
    private class_2338 parentHatcheryPos = null;

    public LarvaEntity(class_1299<? extends ZergEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.method_49477(1.1f);

        if (this.method_5942() instanceof class_1409 navigation) {
            navigation.method_6363(true);
            this.method_5942().method_6342().method_20(true);
        }
    }

    private void setupAnimationStates() {
        if (this.idleAnimationTimeout <= 0) {
            // The roll is 0 to 39 times 80, so the idle loop restarts after 0 to 3120 ticks. For
            // example, a roll of 5 gives 400 ticks, and a roll of 0 restarts it again on the next
            // call.
            this.idleAnimationTimeout = this.field_5974.method_43048(40) * 80;
            this.idleAnimationState.method_41322(this.field_6012);
        } else {
            --this.idleAnimationTimeout;
        }
    }

    protected void method_48565(float posDelta) {
        // The walk animation is driven only in pose field_18076, with speed scaled by 6 and capped
        // at 1. For example, a posDelta of 0.1 gives 0.6, and any other pose gives 0.
        float walkingScale = (this.method_18376() == class_4050.field_18076) ?
                Math.min(posDelta * 6.0f, 1.0f) : 0.0f;
        this.field_42108.method_48568(walkingScale, 0.2f);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // The position is written only when known, packed into a long that method_5749 unpacks
        // with method_10092.
        if (parentHatcheryPos != null) {
            nbt.method_10544("ParentHatcheryPos", parentHatcheryPos.method_10063());
        }
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Without the key the field stays null, so older saves load with no parent.
        if (nbt.method_10545("ParentHatcheryPos")) {
            parentHatcheryPos = class_2338.method_10092(nbt.method_10537("ParentHatcheryPos"));
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // Clients only advance the idle animation timer; all AI and damage below runs on the
        // server.
        if (this.method_37908().field_9236) {
            setupAnimationStates();
        } else {
            if (this.field_6012 % 20 == 0) {
                // Acid counts at either the block the larva stands in or the one above it.
                isInAcidCache = this.method_37908().method_8320(this.method_24515()).method_27852(ModFluids.ACID_BLOCK) ||
                               this.method_37908().method_8320(this.method_24515().method_10084()).method_27852(ModFluids.ACID_BLOCK);

                if (isInAcidCache) {
                    // On entering acid, the target is dropped and the current path is stopped, but
                    // only if a target was set.
                    if (targetSpawningPool != null) {
                        targetSpawningPool = null;
                        this.method_5942().method_6340();
                    }
                } else {
                    List<StructureCoreEntity> pools = this.method_37908().method_8390(StructureCoreEntity.class,
                        this.method_5829().method_1014(150.0),
                        core -> core.method_5805() && core.getPreset() != null && core.getPreset().id().equals("spawning_pool"));
                    if (!pools.isEmpty()) {
                        // When several pools are in range, whichever the query lists first is
                        // chosen.
                        targetSpawningPool = pools.get(0);
                    } else {
                        targetSpawningPool = null;
                    }
                }
            }

            if (targetSpawningPool != null && !isInAcidCache && !doingIdleAction) {
                if (this.field_6012 % 20 == 0) {
                    // Re-pathing every 20 ticks follows the pool's current position without
                    // recomputing a path each tick.
                    this.method_5942().method_6337(targetSpawningPool.method_23317(), targetSpawningPool.method_23318(), targetSpawningPool.method_23321(), 1.25);
                }
            }

            if (doingIdleAction) {
                idleActionTicks++;
                if (idleActionTicks > 160) {
                    stopIdleAction();
                }
            } else if (this.method_5968() == null) {
                if (targetSpawningPool == null) {
                    // 0.5% chance per tick, and only while no pool is targeted.
                    if (this.field_5974.method_43057() < 0.005f) {
                        startIdleAction();
                    }
                }

                class_2338 blockPos = this.method_24515().method_10074();
                class_2680 blockBelow = this.method_37908().method_8320(blockPos);

                // If the block under the larva is air, the block two below is used instead when it
                // is creep or Zerg tissue. This keeps a larva that is mid-hop or over a one-block
                // gap from taking damage.
                if (blockBelow.method_26215()) {
                    class_2338 pos2 = blockPos.method_10074();
                    class_2680 blockBelow2 = this.method_37908().method_8320(pos2);
                    if (blockBelow2.method_27852(ModBlocks.CREEP_BLOCK) || blockBelow2.method_27852(ModBlocks.ZERG_STRUCTURE_SOFT_FLESH_BLOCK) || blockBelow2.method_27852(ModBlocks.ZERG_HATCHERY_COMMON_FLESH_BLOCK) || blockBelow2.method_27852(ModBlocks.ZERG_STRUCTURE_BLACK_CHITIN_BLOCK)) {
                        blockBelow = blockBelow2;
                    }
                }

                if (!blockBelow.method_27852(ModBlocks.CREEP_BLOCK) &&
                    !blockBelow.method_27852(ModBlocks.ZERG_STRUCTURE_SOFT_FLESH_BLOCK) &&
                    !blockBelow.method_27852(ModBlocks.ZERG_HATCHERY_COMMON_FLESH_BLOCK) &&
                    !blockBelow.method_27852(ModBlocks.ZERG_STRUCTURE_BLACK_CHITIN_BLOCK)) {
                    if (this.field_6012 % 20 == 0 && !isInAcidCache) {
                        // Damage is limited to once every 20 ticks and never applies in acid. It
                        // also cancels any idle action through the method_5643 override.
                        this.method_5643(this.method_37908().method_48963().method_48830(), 1.0f);
                    }
                }
            }
        }
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        // Registers IDLE_ACTION with default 0 alongside the values the superclass defines.
        this.field_6011.method_12784(IDLE_ACTION, 0);
    }

    protected void method_5959() {
        // Wander only while no Spawning Pool is targeted.
        this.field_6201.method_6277(2, new class_1379(this, 1.0D) {
            @Override
            public boolean method_6264() {
                return targetSpawningPool == null && super.method_6264();
            }
        });
        this.field_6201.method_6277(3, new class_1376(this));
    }

    public static class_5132.class_5133 createLarvaAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 7.0)
                .method_26868(class_5134.field_23724, 7.0)
                .method_26868(class_5134.field_23718, 0.2)
                .method_26868(class_5134.field_23719, 0.06F);
    }

    public int method_6110() { return 0; }

    private void startIdleAction() {
        doingIdleAction = true;
        idleActionTicks = 0;
        // method_43048(2) yields 0 or 1, so the pick is 1 or 2, never 0, which is reserved for
        // "none".
        int pick = this.field_5974.method_43048(2) + 1;
        this.field_6011.method_12778(IDLE_ACTION, pick);
        // Stopping navigation, together with the zero movement in method_6091, keeps the larva in
        // place during the animation.
        this.method_5942().method_6340();
    }

    @Override
    public void method_6091(class_243 movementInput) {
        if (doingIdleAction) {
            // While an idle action runs, movement input is replaced by the zero vector so neither
            // AI nor pushing moves it.
            super.method_6091(class_243.field_1353);
            return;
        }
        super.method_6091(movementInput);
    }

    private void stopIdleAction() {
        doingIdleAction = false;
        idleActionTicks = 0;
        this.field_6011.method_12778(IDLE_ACTION, 0);
    }

    @Override
    protected class_1408 method_5965(class_1937 world) {
        return new ZergLarvaNavigation(this, world);
    }

    @Override
    public boolean method_30949(class_1297 other) {
        return false;
    }

    @Override
    public void method_5697(class_1297 entity) {
        // Disables all mob-to-mob pushing
    }

    public boolean method_5810() {
        return false;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Any damage interrupts an idle action before normal damage handling runs.
        if (doingIdleAction) {
            stopIdleAction();
        }
        return super.method_5643(source, amount);
    }

    @Override
    protected void method_5958() {
        // method_5958 is skipped entirely while an idle action is running.
        if (doingIdleAction) return;
        super.method_5958();
    }

    public boolean method_6094() {
        return true;
    }

    /** Assigns the hatchery that laid this larva. */
    public void setParentHatchery(class_2338 pos) {
        this.parentHatcheryPos = pos;
    }

    /** Returns the position of the parent hatchery, or null if unknown. */
    public class_2338 getParentHatcheryPos() {
        return parentHatcheryPos;
    }

    @Override
    public void method_5674(class_2940<?> data) {
        if (IDLE_ACTION.equals(data)) {
            // Both states are stopped first, so an action of 0 leaves neither animation running
            // and switching between 1 and 2 never overlaps.
            this.idleActionState1.method_41325();
            this.idleActionState2.method_41325();
            int action = this.field_6011.method_12789(IDLE_ACTION);
            if (action == 1) this.idleActionState1.method_41324(this.field_6012);
            else if (action == 2) this.idleActionState2.method_41324(this.field_6012);
        }
        // The superclass still handles IDLE_ACTION and every other tracked key.
        super.method_5674(data);
    }
}
