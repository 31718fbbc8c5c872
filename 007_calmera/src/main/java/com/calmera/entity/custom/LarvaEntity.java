/*
 * Drives a small ground mob that, on the server, heads for a live structure core whose preset id
 * is "spawning_pool" and otherwise wanders or plays idle actions. Every 20 ticks it checks whether
 * it stands in acid and, if not, searches 150 blocks around itself for such a core, then re-paths
 * to the first one found. Idle actions freeze movement and mob AI until they have run for more
 * than 160 ticks or the larva is damaged. The chosen action is synced as a tracked integer that
 * clients turn into one of two animation states. Off creep or flesh blocks and out of acid, it
 * takes 1 damage every 20 ticks.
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
     * Restarted on the client by setupAnimationStates; the two action states are started only from
     * onTrackedDataSet.
     */
    public final class_7094 idleAnimationState = new class_7094();
    public final class_7094 idleActionState1 = new class_7094();
    public final class_7094 idleActionState2 = new class_7094();
    /**
     * Client-side countdown in ticks until the idle animation is restarted.
     */
    private int idleAnimationTimeout = 0;
    /**
     * Synced action id: 0 means none, while 1 or 2 selects which action animation plays.
     */
    private static final class_2940<Integer> IDLE_ACTION =
            class_2945.method_12791(LarvaEntity.class, class_2943.field_13327);
    private boolean doingIdleAction = false;
    private int idleActionTicks = 0;
    /**
     * Refreshed every 20 server ticks. While it is non-null, the wander goal is disabled and no
     * new idle action starts.
     */
    private StructureCoreEntity targetSpawningPool = null;

    public LarvaEntity(class_1299<? extends ZergEntity> entityType, class_1937 world) {
        super(entityType, world);

        this.method_49477(1.1F);

        // The flags are set only if the navigation built by the factory below is a ground
        // navigation; otherwise nothing is changed.
        if (this.method_5942() instanceof class_1409 groundPathNavigation) {
            groundPathNavigation.method_6363(true);
            this.method_5942().method_6342().method_20(true);
        }
    }

    private void setupAnimationStates() {
        if (this.idleAnimationTimeout <= 0) {
            // Delay is a multiple of 80 between 0 and 3120 ticks; a draw of 5 gives 400. A draw of
            // 0 makes the next tick restart it again.
            this.idleAnimationTimeout = this.field_5974.method_43048(40) * 80;
            this.idleAnimationState.method_41322(this.field_6012);
        } else {
            --this.idleAnimationTimeout;
        }
    }

    @Override
    protected void method_48565(float posDelta) {
        // Limb swing runs only in the standing pose and is capped at 1; a position delta of 0.1
        // gives 0.6.
        float speedFactor = this.method_18376() == class_4050.field_18076 ? Math.min(posDelta * 6f, 1f) : 0f;
        this.field_42108.method_48568(speedFactor, 0.2F);
    }

    /**
     * Holds the last 20-tick acid check, so between checks both path and damage logic use a value
     * up to 19 ticks old.
     */
    private boolean isInAcidCache = false;

    @Override
    public void method_5773() {
        super.method_5773();

        if (this.method_37908().field_9236) {
            setupAnimationStates();
        } else {
            if (this.field_6012 % 20 == 0) {
                // Acid counts if it is at the feet block or at the block above it.
                isInAcidCache = this.method_37908().method_8320(this.method_24515()).method_27852(ModFluids.ACID_BLOCK) ||
                        this.method_37908().method_8320(this.method_24515().method_10084()).method_27852(ModFluids.ACID_BLOCK);

                if (isInAcidCache) {
                    // Entering acid drops the pool target and halts the current path so the larva
                    // stays put.
                    if (targetSpawningPool != null) {
                        targetSpawningPool = null;
                        this.method_5942().method_6340();
                    }
                } else {
                    // Only living cores whose preset id is "spawning_pool" qualify; pools.get(0)
                    // is whichever the search returns first, which need not be the nearest.
                    List<StructureCoreEntity> pools = this.method_37908().method_8390(
                            StructureCoreEntity.class,
                            this.method_5829().method_1014(150.0D),
                            core -> core.method_5805() && core.getPreset() != null && core.getPreset().id().equals("spawning_pool")
                    );
                    if (!pools.isEmpty()) {
                        targetSpawningPool = pools.get(0);
                    } else {
                        targetSpawningPool = null;
                    }
                }
            }

            // Re-issues the path every 20 ticks at speed 1.25, so a core that moves is followed.
            // No path is issued during an idle action or while in acid.
            if (targetSpawningPool != null && !isInAcidCache && !this.doingIdleAction && this.field_6012 % 20 == 0) {
                this.method_5942().method_6337(targetSpawningPool.method_23317(), targetSpawningPool.method_23318(), targetSpawningPool.method_23321(), 1.25D);
            }

            // During an idle action the rest of the tick is skipped, including ground damage; the
            // action ends on the 161st counted tick.
            if (doingIdleAction) {
                idleActionTicks++;
                if (idleActionTicks > 160) {
                    stopIdleAction();
                }
                return;
            }

            // Having an attack target also skips idle starts and ground damage.
            if (this.method_5968() != null) return;

            // A 0.5% chance per tick, and only without a pool target. A newly started action still
            // lets the ground check below run this tick.
            if (targetSpawningPool == null && this.field_5974.method_43057() < 0.005f) {
                startIdleAction();
            }

            class_2338 posBelow = this.method_24515().method_10074();
            class_2680 blockBelow = this.method_37908().method_8320(posBelow);

            // When the block directly below is air, a valid block one further down still counts,
            // so a single air gap does not cause damage.
            if (blockBelow.method_26215()) {
                class_2338 twoBlocksBelow = posBelow.method_10074();
                class_2680 blockTwoBelow = this.method_37908().method_8320(twoBlocksBelow);

                if (blockTwoBelow.method_27852(ModBlocks.CREEP_BLOCK) ||
                        blockTwoBelow.method_27852(ModBlocks.ZERG_STRUCTURE_SOFT_FLESH_BLOCK) ||
                        blockTwoBelow.method_27852(ModBlocks.ZERG_HATCHERY_COMMON_FLESH_BLOCK) ||
                        blockTwoBelow.method_27852(ModBlocks.ZERG_STRUCTURE_BLACK_CHITIN_BLOCK)) {
                    blockBelow = blockTwoBelow;
                }
            }

            // Any of the four creep or flesh blocks counts as safe ground.
            if (!blockBelow.method_27852(ModBlocks.CREEP_BLOCK) &&
                    !blockBelow.method_27852(ModBlocks.ZERG_STRUCTURE_SOFT_FLESH_BLOCK) &&
                    !blockBelow.method_27852(ModBlocks.ZERG_HATCHERY_COMMON_FLESH_BLOCK) &&
                    !blockBelow.method_27852(ModBlocks.ZERG_STRUCTURE_BLACK_CHITIN_BLOCK)) {
                if (this.field_6012 % 20 == 0) {
                    if (!isInAcidCache) {
                        // 1 damage per 20 ticks, which also passes through the override below and
                        // so ends any idle action.
                        this.method_5643(this.method_37908().method_48963().method_48830(), 1.0F);
                    }
                }
            }
        }
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        // Registers the synced action id with a default of 0, so no action plays.
        this.field_6011.method_12784(IDLE_ACTION, 0);
    }

    @Override
    protected void method_5959() {
        // Wandering (priority 2) is allowed only when no spawning pool is targeted; looking around
        // runs at priority 3.
        this.field_6201.method_6277(2, new class_1379(this, 1.0) {
            @Override
            public boolean method_6264() {
                return LarvaEntity.this.targetSpawningPool == null && super.method_6264();
            }
        });
        this.field_6201.method_6277(3, new class_1376(this));
    }

    /**
     * Max health 7, armor 7, knockback resistance 0.2, movement speed 0.06.
     */
    public static class_5132.class_5133 createLarvaAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 7.0)
                .method_26868(class_5134.field_23724, 7.0)
                .method_26868(class_5134.field_23718, 0.2)
                .method_26868(class_5134.field_23719, 0.06F);
    }

    /**
     * Drops no experience.
     */
    @Override
    public int method_6110() { return 0; }


    private void startIdleAction() {
        this.doingIdleAction = true;
        this.idleActionTicks = 0;

        // nextInt(2) gives 0 or 1, so the synced value is 1 or 2.
        int pick = this.field_5974.method_43048(2) + 1;

        this.field_6011.method_12778(IDLE_ACTION, pick);
        // Stops the current path so the larva does not resume walking during the action.
        this.method_5942().method_6340();
    }

    @Override
    public void method_6091(class_243 movementInput) {
        // Feeds zero input while an action runs, so the larva keeps gravity but does not walk.
        if (this.doingIdleAction) {
            super.method_6091(class_243.field_1353);
            return;
        }
        super.method_6091(movementInput);
    }

    private void stopIdleAction() {
        this.doingIdleAction = false;
        this.idleActionTicks = 0;
        this.field_6011.method_12778(IDLE_ACTION, 0);
    }

    @Override
    protected class_1408 method_5965(class_1937 world) {
        return new ZergLarvaNavigation(this, world);
    }

    @Override
    public boolean method_30949(class_1297 other) {
        // Structure cores are excluded from collision and from pushing, so larvae can crowd a
        // core's position.
        return !(other instanceof StructureCoreEntity) && super.method_30949(other);
    }

    @Override
    public void method_5697(class_1297 other) {
        if (other instanceof StructureCoreEntity) return;
        super.method_5697(other);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Any damage cancels the idle action before normal damage handling.
        if (this.doingIdleAction) stopIdleAction();
        return super.method_5643(source, amount);
    }

    @Override
    protected void method_5958() {
        // Mob AI is suspended for the whole action.
        if (this.doingIdleAction) return;
        super.method_5958();
    }

    @Override
    public boolean method_6094() {
        return true;
    }

    @Override
    public void method_5674(class_2940<?> data) {
        // Both states are stopped first so that a switch between actions, or back to 0, leaves at
        // most one running.
        if (IDLE_ACTION.equals(data)) {
            idleActionState1.method_41325();
            idleActionState2.method_41325();

            int action = this.field_6011.method_12789(IDLE_ACTION);
            if (action == 1) idleActionState1.method_41324(this.field_6012);
            else if (action == 2) idleActionState2.method_41324(this.field_6012);
        }
        super.method_5674(data);
    }
}
