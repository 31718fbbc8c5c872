/*
 * Runs a server-side worker unit that walks on water and lava, climbs walls except its own
 * faction's blocks, and becomes a structure cocoon once it nears an ordered build site. orderBuild
 * stores the site and structure id, and each tick method_5773 uses them to steer the drone back,
 * spot when it is stuck, run a timed recovery and call mutateIntoStructure near the site. The same
 * tick moves a force-loaded chunk along with the drone, lets SCOUT drones report distant players
 * to ZergAIManager, and turns projectiles crossing a custom hurtbox into damage. Supply counts in
 * ZergPersistentState and the shared LIVE_DRONES set are kept in step with ZergAIManager and
 * ZergSupplySync.
 */
package com.calmera.entity.custom;

import com.calmera.data.ZergPersistentState;
import com.calmera.entity.ModEntitties;
import com.calmera.entity.ai.DroneAttackGoal;
import com.calmera.entity.ai.DroneFleeGoal;
import com.calmera.network.ZergSupplySync;
import com.calmera.strategy.ZergAIManager;
import com.calmera.strategy.ZergEntityIntelClassifier;

import java.util.List;
import java.util.Objects;

import net.minecraft.class_11;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1361;
import net.minecraft.class_1379;
import net.minecraft.class_1408;
import net.minecraft.class_1409;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_3486;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_4050;
import net.minecraft.class_4538;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_6862;
import net.minecraft.class_7;
import net.minecraft.class_7094;
import net.minecraft.class_7923;

/**
 * A drone counts 2 supply while it exists on the server. method_6078, mutateIntoStructure and,
 * for any other removal, method_36209 release the same 2 and drop it from
 * ZergAIManager.LIVE_DRONES, so all these amounts must stay equal.
 */
public class DroneEntity extends ZergEntity {
    /**
     * Synced flag that method_6510 ORs with the parent's result; method_5693 registers it as
     * false.
     */
    private static final class_2940<Boolean> ATTACKING =
            class_2945.method_12791(DroneEntity.class, class_2943.field_13323);
    /**
     * Synced byte whose bit 0 is the climbing flag; setClimbing changes only that bit and
     * method_6101 reads it.
     */
    private static final class_2940<Byte> SPIDER_FLAGS =
            class_2945.method_12791(DroneEntity.class, class_2943.field_13319);
    /**
     * Restarted by setupAnimationStates each time meleeAttackAnimationTimeout reaches zero while
     * method_6510 is true.
     */
    public final class_7094 meleeAttackAnimationState = new class_7094();
    public int meleeAttackAnimationTimeout = 0;
    public final class_7094 idleAnimationState = new class_7094();
    /**
     * Ticks left before the idle animation is restarted; it is rerolled whenever it reaches zero
     * or below.
     */
    private int idleAnimationTimeout = 0;
    /**
     * Holds the latest living attacker from method_5643, exposed through getLastAttackerMemory.
     */
    private class_1309 lastAttackerMemory = null;
    private boolean fleeing;
    /**
     * A non-null value means the drone has a build job; it enables re-pathing, stuck detection and
     * mutation in method_5773, and is saved as a packed long.
     */
    private class_2338 buildTargetPos = null;
    public String structureToBuild = null;
    /**
     * The chunk this drone holds force-loaded; null until the first server tick forces one.
     */
    private class_1923 lastForcedChunk = null;
    /**
     * Position from the previous tick, compared against the current one to count stuck ticks.
     */
    private class_243 lastPosition = class_243.field_1353;
    private int stuckTicks = 0;
    /**
     * While above zero, stuck detection, climbing, build re-pathing and mutation are paused; it is
     * set to 30 when the drone counts as stuck.
     */
    private int recoveryTicks = 0;
    /**
     * Limits the water nudge from boostAlongNavigationInWater to once every 5 ticks.
     */
    private int waterBoostCooldown = 0;

    public DroneEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
        this.carapaceMultiplier = 0.0;
        this.meleeMultiplier = 0.0;
        this.rangedMultiplier = 0.0;
        this.method_49477(1.25F);
        this.method_5941(class_7.field_9, -1.0F);
        this.method_5941(class_7.field_3, -1.0F);
        this.method_5941(class_7.field_18, 0.0F);
        this.method_5941(class_7.field_4, 0.0F);
        this.method_5941(class_7.field_14, 0.0F);
        // Both blocks are server-only, so client copies of the drone neither take supply nor join
        // LIVE_DRONES.
        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            // Drone occupies 2 supply
            addSupplyForUnit(serverWorld, 2);
        }
        if (!world.field_9236) {
            ZergAIManager.LIVE_DRONES.add(this);
        }
    }

    /**
     * Box 3.2 blocks wide in X and Z around the drone, covering Y from 1.0 to 1.75 above its
     * position; at y=64 it spans 65.0 to 65.75. The projectile scan in method_5773 tests against
     * it.
     */
    public class_238 getCustomCombatHurtbox() {
        double width = 1.6;  // Horizontal half-extent
        double height = 0.75; // Vertical extent above the 1.0 offset
        return new class_238(
                this.method_23317() - width,     // West
                this.method_23318() + 1.0,       // Bottom
                this.method_23321() - width,     // North
                this.method_23317() + width,     // East
                this.method_23318() + 1.0 + height,// Top
                this.method_23321() + width);    // South
    }

    @Override
    public boolean method_5675() {
        return false;
    }

    @Override
    public boolean method_5692(class_6862<class_3611> fluidTag, double speed) {
        // Both fluid tags return true without asking the parent; every other tag keeps the
        // parent's answer.
        if (fluidTag != class_3486.field_15517 && fluidTag != class_3486.field_15518) {
            return super.method_5692(fluidTag, speed);
        }
        return true;
    }

    // Counts as in the fluid when its own block or the block below holds it at height 0.9 or more.
    private boolean isOverFluid(class_6862<class_3611> tag) {
        // The second check below also counts a drone whose own block holds no fluid while the
        // block under it does, so a drone walking on a fluid surface still counts as in it.
        class_2338 pos = this.method_24515();
        class_3610 fluidState = this.method_37908().method_8316(pos);
        if (fluidState.method_15767(tag)
                && fluidState.method_15763(this.method_37908(), pos) >= 0.9F) {
            return true;
        }
        fluidState = this.method_37908().method_8316(pos.method_10074());
        return fluidState.method_15767(tag)
                && fluidState.method_15763(this.method_37908(), pos.method_10074()) >= 0.9F;
    }

    /**
     * The water test used by method_6091, the anti-stuck ejection and the water nudge.
     */
    public boolean method_5799() {
        return isOverFluid(class_3486.field_15517);
    }

    public boolean method_5771() {
        return isOverFluid(class_3486.field_15518);
    }

    @Override
    public boolean method_5637() {
        // True when either custom fluid test holds, and otherwise whatever the parent reports.
        return this.method_5799() || this.method_5771() || super.method_5637();
    }

    // Can walk on water and lava surfaces
    @Override
    public boolean method_26319(class_3610 fluidState) {
        return fluidState.method_15767(class_3486.field_15517) || fluidState.method_15767(class_3486.field_15518);
    }

    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false;
    }

    protected boolean method_27303() {
        return false;
    }

    protected boolean method_29500(class_2680 blockState) {
        return false;
    }

    /**
     * Left empty, so none of the parent's work for this hook runs.
     */
    protected void method_29502() {
    }

    protected void method_29501() {
    }

    @Override
    public void method_6078(class_1282 source) {
        // The parent runs first; the bookkeeping after it is server-only. Taking the drone out of
        // LIVE_DRONES here means a later method_36209 finds it absent and releases no second
        // supply.
        super.method_6078(source);
        if (!this.method_37908().field_9236) {
            ZergAIManager.LIVE_DRONES.remove(this);
            // requireNonNull throws if the world has no server instance, so supply is never
            // changed silently without one.
            ZergPersistentState state = ZergPersistentState.get(Objects.requireNonNull(this.method_37908().method_8503()));
            state.removeUsedSupply(2); // Drone consumes 2 population
            ZergSupplySync.syncToOvermind(this.method_37908().method_8503());
        }
    }

    @Override
    public void method_5652(class_2487 nbt) {
        // Keys are written only for non-null fields, so method_5749 leaves missing values null and
        // the drone loads with no job. currentRole is not written, so a reloaded drone is WORKER;
        // the build logic in method_5773 depends on buildTargetPos and structureToBuild, not on
        // the role.
        super.method_5652(nbt);
        if (buildTargetPos != null) {
            nbt.method_10544("BuildTargetPos", buildTargetPos.method_10063());
        }
        if (structureToBuild != null) {
            nbt.method_10582("StructureToBuild", structureToBuild);
        }
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_10545("BuildTargetPos")) {
            buildTargetPos = class_2338.method_10092(nbt.method_10537("BuildTargetPos"));
        }
        if (nbt.method_10545("StructureToBuild")) {
            structureToBuild = nbt.method_10558("StructureToBuild");
        }
    }

    @Override
    protected void method_5693() {
        // Both synced values must be registered here before the getters and setClimbing can read
        // or write them.
        super.method_5693();
        this.field_6011.method_12784(ATTACKING, false);
        this.field_6011.method_12784(SPIDER_FLAGS, (byte) 0);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // With a null source the parent handles the damage, and the hazard filter and attacker
        // memory are skipped.
        if (source == null) return super.method_5643(source, amount);

        // Immune to hazards like cactus or lava
        String damageType = source.method_5525(); // Gets the internal type string
        // A matching type string returns false, and the parent never sees the damage.
        if ("cactus".equals(damageType) || "lava".equals(damageType) || "hotFloor".equals(damageType)) {
            return false;
        }

        // A living attacker becomes the drone's target and is remembered for DroneFleeGoal.
        boolean damaged = super.method_5643(source, amount);
        // Only damage the parent accepted, and only from a class_1309 source entity, updates the
        // attacker memory.
        if (damaged && source.method_5529() instanceof class_1309 attacker) {
            rememberAttacker(attacker);
        }
        return damaged;
    }

    @Override
    public boolean method_5732() {
        return this.method_5805();
    }

    // Bounding box widened by 1 block on each horizontal side
    public class_238 method_5830() {
        // For example, a box spanning x 10 to 11 becomes 9 to 12, while Y is unchanged.
        return this.method_5829().method_1009(1.0, 0.0, 1.0);
    }

    /**
     * Precondition: buildTargetPos and structureToBuild are non-null, which the caller in
     * method_5773 checks. If method_5883 returns null nothing changes, and because the tick calls
     * this every tick while in range, the attempt repeats.
     */
    private void mutateIntoStructure() {
        if (this.method_37908() instanceof class_3218 serverWorld) {
            ZergStructureCocoonEntity cocoon =
                    (ZergStructureCocoonEntity) ModEntitties.STRUCTURE_COCOON.method_5883(serverWorld);

            if (cocoon != null) {
                // The cocoon is placed at the centre of the target block, at x+0.5 and z+0.5, and
                // at the block's own Y.
                cocoon.method_5808(buildTargetPos.method_10263() + 0.5, buildTargetPos.method_10264(), buildTargetPos.method_10260() + 0.5, 0f, 0f);
                cocoon.init(structureToBuild);
                serverWorld.method_8649(cocoon);

                if (!this.method_37908().field_9236) {
                    // LIVE_DRONES removal, supply release and the overmind sync come before
                    // ZergAIManager.constructionOrderCompleted.
                    ZergAIManager.LIVE_DRONES.remove(this);
                    ZergPersistentState state = ZergPersistentState.get(Objects.requireNonNull(this.method_37908().method_8503()));
                    state.removeUsedSupply(2); // Drone consumes 2 population
                    ZergSupplySync.syncToOvermind(this.method_37908().method_8503());
                    ZergAIManager.constructionOrderCompleted();
                }

                // Discarding comes last, after the cocoon is spawned and the bookkeeping is
                // finished; since the drone has already left LIVE_DRONES, method_36209 releases no
                // supply again.
                this.method_31472();
            }
        }
    }

    /**
     * Gives the drone a build job and sends it to the site at once. The stuck and recovery
     * counters are cleared so an earlier recovery doesn't hold back the new order, method_5980 is
     * given null in place of any attacker passed by rememberAttacker, and fleeing is switched off.
     */
    public void orderBuild(class_2338 pos, String id) {
        this.buildTargetPos = pos;
        this.structureToBuild = id;
        this.setDroneRole(DroneRole.BUILDER);
        // Reset stuck and recovery state
        this.stuckTicks = 0;
        this.recoveryTicks = 0;
        this.method_5980(null);
        this.setFleeing(false);

        // Path to the build site immediately
        class_11 amPath =
                this.method_5942().method_6348(pos, 1);
        // A null path from method_6348 falls back to direct movement toward the block centre at
        // the same speed.
        if (amPath != null) {
            this.method_5942().method_6334(amPath, 1.0);
        } else {
            // Fall back to moving towards the block center
            this.method_5942().method_6337(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 1.0);
        }
    }

    /**
     * orderBuild is the only code here that sets BUILDER; SCOUT turns on the player sweep in
     * method_5773, and WORKER is the default.
     */
    public enum DroneRole {
        WORKER, BUILDER, SCOUT
    }

    @Override
    public void method_36209() {
        // The forced chunk is released unless another drone in that chunk has it as its
        // lastForcedChunk, so a shared chunk stays loaded. The log prints the first six characters
        // of the UUID string.
        if (!this.method_37908().method_8608() && lastForcedChunk != null && this.method_37908() instanceof class_3218 serverWorld
                && !isChunkHeldByOtherDrone(serverWorld, lastForcedChunk)) {
            serverWorld.method_17988(lastForcedChunk.field_9181, lastForcedChunk.field_9180, false);
            System.out.println("[ZERG DYNAMIC LOADER] Released mobile ticket for Drone: " + this.method_5667().toString().substring(0, 6));
        }
        // Supply is released only when this call actually removed the drone, so a drone already
        // taken out by method_6078 or mutateIntoStructure is not counted twice.
        if (!this.method_37908().method_8608() && ZergAIManager.LIVE_DRONES.remove(this)) {
            ZergPersistentState state = ZergPersistentState.get(Objects.requireNonNull(this.method_37908().method_8503()));
            state.removeUsedSupply(2); // Drone consumes 2 population
            ZergSupplySync.syncToOvermind(this.method_37908().method_8503());
        }
        // The parent call comes after the bookkeeping.
        super.method_36209();
    }

    private DroneRole currentRole = DroneRole.WORKER; // Default state

    public DroneRole getDroneRole() {
        return currentRole;
    }

    public void setDroneRole(DroneRole role) {
        this.currentRole = role;
    }

    public static class_5132.class_5133 createDroneAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 30.0d)          // Max health
                .method_26868(class_5134.field_23719, 0.29f)          // Movement speed
                .method_26868(class_5134.field_23724, 1.0d)           // Armor
                .method_26868(class_5134.field_23717, 64.0d)          // Follow range
                .method_26868(class_5134.field_23722, 0.3d)           // Attack knockback
                .method_26868(class_5134.field_23721, 3.0d);          // Attack damage
    }

    /**
     * Called by method_5643 after accepted damage; it also passes the attacker to method_5980.
     */
    public void rememberAttacker(class_1309 attacker) {
        this.lastAttackerMemory = attacker;
        this.method_5980(attacker);
    }

    public class_1309 getLastAttackerMemory() {
        return this.lastAttackerMemory;
    }

    /**
     * setupAnimationStates reads this result to choose between the melee and idle animations.
     */
    public boolean method_6510() {
        return this.field_6011.method_12789(ATTACKING) || super.method_6510();
    }

    public boolean isFleeing() {
        return this.fleeing;
    }

    public boolean method_5757() {
        return false;
    }

    public boolean method_5640(double distance) {
        return true;
    }

    public void setFleeing(boolean fleeing) {
        this.fleeing = fleeing;
    }

    protected float method_23326() {
        return 1.0f;
    }

    public boolean method_6094() {
        return true;
    }

    @Override
    protected class_1408 method_5965(class_1937 world) {
        // Anonymous navigator that accepts water and lava blocks as positions besides whatever the
        // parent accepts, and returns false from method_6351.
        class_1409 navigator = new class_1409(this, world) {


            @Override
            public boolean method_6333(class_2338 pos) {
                // Treat water and lava blocks as valid positions.
                return this.field_6677.method_8316(pos).method_15767(class_3486.field_15517) ||
                        this.field_6677.method_8316(pos).method_15767(class_3486.field_15518) ||
                        super.method_6333(pos);
            }

            @Override
            protected boolean method_6351() {
                return false;
            }
        };
        // Both flags are set on the new navigator before it is returned.
        navigator.method_6354(true);
        navigator.method_6363(true);
        return navigator;
    }

    @Override
    public float method_6144(class_2338 pos, class_4538 world) {
        return super.method_6144(pos, world);
    }

    @Override
    public void method_5784(class_1313 movementType, class_243 movement) {
        // Treat climbable blocks at feet or head level as a ladder during this move
        class_2338 currentPos = this.method_24515();
        // Set just for this move and cleared again after it, so the flag never carries over into
        // other movement code.
        this.field_5960 = this.method_37908().method_8320(currentPos).method_26164(class_3481.field_15503) ||
                this.method_37908().method_8320(currentPos.method_10084()).method_26164(class_3481.field_15503);

            // Remember the velocity before collision handling
            class_243 velocityBeforeMove = this.method_18798();
            super.method_5784(movementType, movement);

            // Server-side, a collision that lowered the method_37268 measure gets its horizontal
            // components back. For example, before (0.2, -0.1, 0) and after (0, 0, 0) gives (0.2,
            // 0, 0): X and Z from before, Y from after.
            if (!this.method_37908().field_9236) {
                class_243 velocityAfterMove = this.method_18798();

                // If the collision reduced horizontal speed, restore it while keeping the new vertical speed.
                if (velocityBeforeMove.method_37268() > 0.001
                        && velocityAfterMove.method_37268() < velocityBeforeMove.method_37268()) {
                        this.method_18800(
                                velocityBeforeMove.field_1352,
                                velocityAfterMove.field_1351,
                                velocityBeforeMove.field_1350
                        );
                }
        }

        this.field_5960 = false;
    }
    public boolean isVelocityAffectedByHoney() {
        return false; // Honey has no effect at all
    }

    // Unified Flying/Swimming logic
    @Override
    public void method_6091(class_243 movementInput) {
        // In fluid, vertical speed is zeroed before (except during recovery) and after the move,
        // so the drone holds its height on the surface.
        if (this.method_5787() && this.method_5805() && (this.method_5799() || this.method_5771())) {
            // Drop vertical speed while in the fluid
            class_243 velocity = this.method_18798();
            // During recovery the vertical speed is kept for this move, so the 0.35 upward kick
            // from the anti-stuck logic moves the drone once before the scaling after the move
            // sets it to zero.
            this.method_18800(velocity.field_1352, this.recoveryTicks > 0 ? velocity.field_1351 : 0.0D, velocity.field_1350);

            this.method_24830(true);
            double speed = this.method_26825(class_5134.field_23719);

            // Input speed is 55% of the movement speed attribute, e.g. 0.29 × 0.55 = 0.1595.
            this.method_5724((float) (speed * 0.55D), movementInput);

            this.method_5784(class_1313.field_6308, this.method_18798());
            // Horizontal speed decays by 15% per move and vertical speed becomes zero, which holds
            // the drone at the surface height.
            this.method_18799(this.method_18798().method_18805(0.85D, 0.0D, 0.85D));
        } else {
            super.method_6091(movementInput);
        }
    }

    // Push the drone along its navigation target while in water
    private void boostAlongNavigationInWater() {
        // Nothing is added when method_6357 is true or the navigator has no target position.
        if (this.method_5942().method_6357()) return;

        class_2338 target = this.method_5942().method_6355();
        if (target == null) return;

        class_243 toTarget = target.method_46558().method_1020(this.method_19538());
        // The direction is normalised in 3D, so a target above or below shortens the horizontal
        // nudge: a target 3 blocks east and 4 up gives (0.6, 0.8, 0) and adds only 0.072 to X.
        class_243 direction = toTarget.method_1029();

        // Safety lock for situations where target coordinates align perfectly
        if (direction.method_1027() < 1.0E-6) return;

        // Add a steady nudge along the navigation path
        this.method_18799(this.method_18798().method_1031(direction.field_1352 * 0.12, 0, direction.field_1350 * 0.12));
    }

    protected void method_48565(float factor) {
        // Value rises with factor when the pose is field_18076, reaching 1 at factor 1/6, e.g. 0.1
        // gives 0.6; any other pose gives 0.
        float e = this.method_18376() == class_4050.field_18076 ? Math.min(factor * 6f, 1f) : 0f;
        this.field_42108.method_48568(e, 0.2f);
    }

    private void setupAnimationStates() {
        if (this.idleAnimationTimeout <= 0) {
            // The idle delay is the method_43048(40) result times 80 ticks, and the animation is
            // restarted at the current tick count.
            this.idleAnimationTimeout = this.field_5974.method_43048(40) * 80;
            this.idleAnimationState.method_41322(this.field_6012);
        } else {
            --this.idleAnimationTimeout;
        }

        if (this.method_6510()) {
            // While attacking, the melee animation loops: set to 30, counted down to 0 over the
            // next 30 ticks, then restarted on the tick after.
            if (meleeAttackAnimationTimeout <= 0) {
                this.meleeAttackAnimationTimeout = 30; // Length in ticks (1.5 sec)
                this.meleeAttackAnimationState.method_41322(this.field_6012);
            } else {
                --this.meleeAttackAnimationTimeout;
            }
        } else if (this.meleeAttackAnimationState.method_41327()) {
            this.meleeAttackAnimationState.method_41325();
            this.meleeAttackAnimationTimeout = 0;
        }

        // Only one of idle and melee runs at a time: idle stops while attacking and starts again
        // as soon as attacking ends.
        if (this.method_6510() && this.idleAnimationState.method_41327()) {
            this.idleAnimationState.method_41325();
        }
        if (!this.method_6510() && !this.idleAnimationState.method_41327()) {
            this.idleAnimationState.method_41322(this.field_6012);
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();

        setupAnimationStates();

        // --- SCOUT INTELLIGENCE LAYER ---
        // Radar sweep only once per second, on the server, for scouts
        if (!(this.method_37908() instanceof class_3218) || (this.field_6012 % 20 != 0) || this.getDroneRole() != DroneRole.SCOUT) {
            // Skip on clients and non-scout roles
        } else {
            // The search box grows by 32 on every side, so its corners reach beyond 32; the
            // distance test below removes those.
            List<class_1657> nearbyPlayers =
                    this.method_37908().method_8390(
                            class_1657.class,
                            this.method_5829().method_1014(32.0),
                            player -> player.method_5805() &&
                                    ZergEntityIntelClassifier.isValidThreat(player)
                    );

            for (class_1657 threatPlayer : nearbyPlayers) {
                // Drone-to-player 3D distance
                double distanceToPlayer = this.method_19538().method_1022(threatPlayer.method_19538());

                // Only trigger if the player is outside a 22m buffer zone and within 32m
                if (distanceToPlayer >= 22.0 && distanceToPlayer <= 32.0) {
                    System.out.println("[Zerg Scout] Player detected at "
                            + threatPlayer.method_24515().method_23854()
                            + " (" + String.format("%.1f", distanceToPlayer) + "m). Alerting Hive Mind.");

                    ZergAIManager.reportEnemyLocation(threatPlayer.method_24515());
                    // Report only the first player found
                    break;
                }
            }
        }

        if (!this.method_37908().field_9236) {
            // --- Pathfinding Recovery Timer ---
            if (recoveryTicks > 0) {
                recoveryTicks--;
                // When recovery ends on its final tick, the drone is sent straight back to the
                // site centre at normal speed.
                if (recoveryTicks == 0 && buildTargetPos != null) {
                    // Recovery ended: explicitly tell the drone to walk back to its job!
                    this.method_5942().method_6337(buildTargetPos.method_10263() + 0.5, buildTargetPos.method_10264(), buildTargetPos.method_10260() + 0.5, 1.0);
                }
            }

            // --- Water boost cooldown ---
            if (waterBoostCooldown > 0) {
                waterBoostCooldown--;
            }

            // --- Zerg Block Ladder & Climb Inspector ---
            if (this.field_5976 && !this.method_5942().method_6357() && recoveryTicks <= 0) {
                // Check if we are running into a Zerg block, which must not be climbed
                boolean hittingForbiddenZergBlock = this.checkCollisionForZergBlocks();

                // Climb any other wall
                if (!hittingForbiddenZergBlock) {
                    this.setClimbing(true);
                } else {
                    this.setClimbing(false);
                }
            } else {
                this.setClimbing(false);
            }

            // --- Anti-Stuck Pathfinding Inspector ---
            if (buildTargetPos != null && recoveryTicks <= 0) {
                // Count ticks without noticeable movement
                if (this.method_19538().method_1025(lastPosition) < 0.0002) {
                    stuckTicks++;
                } else {
                    stuckTicks = 0;
                }
                lastPosition = this.method_19538();

                // More than 60 ticks in a row below the movement threshold start a 30-tick
                // recovery and reset the count.
                if (stuckTicks > 60) { // 3 full seconds stuck
                    stuckTicks = 0;
                    recoveryTicks = 30; // 1.5 seconds of recovery

                    // Stop climbing immediately
                    this.setClimbing(false);
                    // Drop the current path
                    this.method_5942().method_6340();

                    // Pick a random direction to move away in
                    float angle = this.field_5974.method_43057() * ((float)Math.PI * 2F);

                    // In water the drone is kicked 0.5 sideways and 0.35 up, since a new path
                    // cannot free it; on land it walks to a random point 4.5 blocks away at speed
                    // 1.2, e.g. angle 0 gives x+4.5.
                    if (this.method_5799()) {
                        // Kick the drone upward and sideways out of the water
                        this.method_18800(
                                Math.cos(angle) * 0.5,
                                0.35, // Upward vertical kick
                                Math.sin(angle) * 0.5
                        );
                        this.field_6037 = true;
                        System.out.println("[Drone Pathfinding] Ejecting stuck worker from water block boundaries.");
                    } else {
                        // Walk to a random point nearby
                        double rx = Math.cos(angle) * 4.5;
                        double rz = Math.sin(angle) * 4.5;
                        this.method_5942().method_6337(this.method_23317() + rx, this.method_23318(), this.method_23321() + rz, 1.2);
                    }
                }
            }

            // --- Swimming Command Bridge ---
            if (this.method_5799() && !this.method_5942().method_6357() && waterBoostCooldown <= 0) {
                this.boostAlongNavigationInWater();
                waterBoostCooldown = 5; // Every 5 ticks
            }

            // The site is re-pathed every 40 ticks while the method_5649 value is above 4.0, and
            // mutation starts once it is 7.5 or less; this check runs on every tick.
            if (buildTargetPos != null && this.structureToBuild != null && recoveryTicks <= 0) {
                double d = this.method_5649(buildTargetPos.method_10263() + 0.5, buildTargetPos.method_10264(),
                        buildTargetPos.method_10260() + 0.5);
                if (this.field_6012 % 40 == 0 && d > 4.0) {
                    this.method_5942().method_6337(buildTargetPos.method_10263() + 0.5, buildTargetPos.method_10264(),
                            buildTargetPos.method_10260() + 0.5, 1.15D);
                }

                if (d <= 7.5D) {
                    mutateIntoStructure();
                }
            }

            // --- Dynamic chunk loader ---
            class_3218 serverWorld = (class_3218) this.method_37908();
            class_1923 currentChunk = new class_1923(this.method_24515());

            // If the drone moved into a new chunk, shift the forced chunk
            if (lastForcedChunk == null || !currentChunk.equals(lastForcedChunk)) {
                if (lastForcedChunk != null && !isChunkHeldByOtherDrone(serverWorld, lastForcedChunk)) {
                    // Release the old chunk
                    serverWorld.method_17988(lastForcedChunk.field_9181, lastForcedChunk.field_9180, false);
                }
                // Force-load the newly entered chunk
                serverWorld.method_17988(currentChunk.field_9181, currentChunk.field_9180, true);
                lastForcedChunk = currentChunk;
            }
        }

        // Projectiles entering the custom hurtbox damage the drone and are removed
        if (!this.method_37908().field_9236 && this.field_6012 % 2 == 0) {
            // Scan hitbox
            class_238 pathScanZone = this.getCustomCombatHurtbox().method_1014(2.0);
            List<class_1676> projectiles =
                    this.method_37908().method_8390(class_1676.class, pathScanZone,
                            e -> e.method_24921() != this && !e.method_24828());

            class_238 wideHurtbox = this.getCustomCombatHurtbox();

            for (class_1676 projectile : projectiles) {
                class_243 currentPos = projectile.method_19538();
                class_243 nextPos = currentPos.method_1019(projectile.method_18798());

                // If the incoming ray intersects OR directly hits our wider custom bounds:
                if (wideHurtbox.method_992(currentPos, nextPos).isPresent() || wideHurtbox.method_1006(currentPos)) {
                    this.method_5643(this.method_37908().method_48963().method_48830(), 4.0f);
                    projectile.method_31472();
                }
            }
        }
    }

    /**
     * Searches the full column of the chunk, from method_31607 to method_31600 in height; chunk
     * (2, -1) spans x 32 to 48 and z -16 to 0. Only drones inside that column are found.
     */
    private boolean isChunkHeldByOtherDrone(class_3218 world, class_1923 chunk) {
        class_238 area = new class_238(chunk.field_9181 * 16.0, world.method_31607(), chunk.field_9180 * 16.0,
                chunk.field_9181 * 16.0 + 16.0, world.method_31600(), chunk.field_9180 * 16.0 + 16.0);
        return !world.method_8390(DroneEntity.class, area, d -> d != this && chunk.equals(d.lastForcedChunk)).isEmpty();
    }

    private boolean checkCollisionForZergBlocks() {
        // Read the block ahead along the horizontal velocity vector
        class_243 motion = new class_243(this.method_18798().field_1352, 0, this.method_18798().field_1350);
        // Motion below the 0.001 threshold returns false, so a drone that is barely moving may
        // climb.
        if (motion.method_1027() > 0.001) {
            class_2350 facingDir = class_2350.method_10142(motion.field_1352, 0, motion.field_1350);
            // The block checked is one step from the drone's block in the direction method_10142
            // picks for the horizontal motion.
            class_2338 checkPos = this.method_24515().method_10093(facingDir);
            class_2680 facingState = this.method_37908().method_8320(checkPos);

            // Registry path of the block
            String blockId = class_7923.field_41175.method_10221(facingState.method_26204()).method_12832();

            // Zerg, structure and hatchery blocks are not climbed
            return blockId.contains("zerg") || blockId.contains("structure") || blockId.contains("hatchery");
        }
        return false;
    }

    protected void method_5959() {
        // Flee is registered at 1, ahead of attack at 2; class_1361 for players and for class_1308
        // are at 6 and 7 with 8.0, and class_1379 is at 8.
        this.field_6201.method_6277(1, new DroneFleeGoal(this));
        this.field_6201.method_6277(2, new DroneAttackGoal(this));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(7, new class_1361(this, class_1308.class, 8.0F));
        this.field_6201.method_6277(8, new class_1379(this, 1.0D));
    }

    public boolean method_6101() {
        return (this.field_6011.method_12789(SPIDER_FLAGS) & 1) != 0;
    }

    public void setClimbing(boolean climbing) {
        byte b = this.field_6011.method_12789(SPIDER_FLAGS);
        if (climbing) {
            b = (byte) (b | 1);
        } else {
            // The -2 mask clears only bit 0, e.g. 3 becomes 2, so any other flag bits are kept.
            b = (byte) (b & -2);
        }

        this.field_6011.method_12778(SPIDER_FLAGS, b);
    }
}
