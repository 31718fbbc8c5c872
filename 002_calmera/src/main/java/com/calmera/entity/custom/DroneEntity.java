/*
 * Implements a worker creature that floats on and paths across water and lava, climbs walls,
 * accepts build orders, turns into a structure cocoon, and keeps its own chunk force-loaded on the
 * server. Each tick, after super.method_5773, the steps run in this order: floating on the server,
 * animation states on both sides, scout reporting, then a server block for recovery countdown,
 * climbing, stuck detection, build-site checks and chunk tickets, and last the projectile scan
 * against a custom hurtbox. orderBuild fills buildTargetPos and structureToBuild, and the tick
 * loop drives the drone to the site until mutateIntoStructure spawns the cocoon and discards the
 * drone. The constructor charges 2 supply and adds the drone to LIVE_DRONES; method_6078,
 * mutateIntoStructure and method_36209 release it, the last only if removal from LIVE_DRONES
 * succeeds.
 */
package com.calmera.entity.custom;

import com.calmera.data.ZergPersistentState;
import com.calmera.entity.ModEntitties;
import com.calmera.network.ZergSupplySync;
import com.calmera.strategy.ZergAIManager;
import com.calmera.strategy.ZergEntityIntelClassifier;

import java.util.List;
import java.util.Objects;

import net.minecraft.class_11;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_13;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1361;
import net.minecraft.class_1379;
import net.minecraft.class_14;
import net.minecraft.class_1408;
import net.minecraft.class_1409;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1922;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2404;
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
import net.minecraft.class_3726;
import net.minecraft.class_4050;
import net.minecraft.class_4538;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_6862;
import net.minecraft.class_7;
import net.minecraft.class_7094;
import net.minecraft.class_7923;

/**
 * Drones add 2 supply when constructed on the server and give it back when they die, mutate or
 * are otherwise removed. Every server-side instance is also kept in ZergAIManager.LIVE_DRONES until
 * it is removed.
 */
public class DroneEntity extends ZergEntity {
    /**
     * Tracked boolean read by method_6510. It is registered as false in method_5693, and
     * setupAnimationStates switches between the idle and melee animations on it.
     */
    private static final class_2940<Boolean> ATTACKING = class_2945.method_12791(DroneEntity.class,
            class_2943.field_13323);

    // ── Spider-style climbing flags ────────────────────────
    private static final class_2940<Byte> SPIDER_FLAGS = class_2945.method_12791(DroneEntity.class,
            class_2943.field_13319);

    // Animation States
    public final class_7094 meleeAttackAnimationState = new class_7094();
    /**
     * Counts down while attacking. At zero the melee animation restarts and the counter is set
     * back to 30, so the animation replays every 31 ticks.
     */
    public int meleeAttackAnimationTimeout = 0;
    public final class_7094 idleAnimationState = new class_7094();
    /**
     * Ticks left before the idle animation restarts, refilled in setupAnimationStates with a
     * random multiple of 80.
     */
    private int idleAnimationTimeout = 0;
    /**
     * Written only by rememberAttacker and read through getLastAttackerMemory. Nothing in this
     * class resets it to null.
     */
    private class_1309 lastAttackerMemory = null;
    /**
     * Set through setFleeing; orderBuild sets it to false when a new build order arrives.
     */
    private boolean fleeing;

    // Auto-building target
    private class_2338 buildTargetPos = null;
    /**
     * Works together with buildTargetPos. Mutation needs both fields to be non-null, while stuck
     * detection and the re-path after recovery need only buildTargetPos.
     */
    public String structureToBuild = null;

    // Chunk currently force-loaded by this drone
    private class_1923 lastForcedChunk = null;

    // Stuck detection and recovery
    private class_243 lastPosition = class_243.field_1353;
    /**
     * Consecutive ticks in which the drone moved a squared distance under 0.0002, about 0.014
     * blocks; more than 60 such ticks start a recovery.
     */
    private int stuckTicks = 0;
    /**
     * While above zero, climbing, stuck detection and the build-site checks are all skipped; when
     * it reaches zero the drone re-paths to buildTargetPos.
     */
    private int recoveryTicks = 0;
    /**
     * Decremented every server tick and set back to 5 once it runs out while the drone moves in
     * water.
     */
    private int waterBoostCooldown = 0;

    /**
     * Zeroes all three combat multipliers and clears the path penalty for three class_7 node
     * types. On the server it charges 2 supply and joins LIVE_DRONES; each release path in this
     * class gives back that same 2.
     */
    public DroneEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);

        // Drone combat parameters (non-combat worker)
        this.carapaceMultiplier = 0.0;
        this.meleeMultiplier = 0.0; // Ne se bat jamais
        this.rangedMultiplier = 0.0; // Ne se bat jamais

        this.method_49477(1.25f);

        // ── Water, lava and fluid path penalties disabled ────────────────────────
        this.method_5941(class_7.field_18, 0.0f);
        this.method_5941(class_7.field_4, 0.0f);
        this.method_5941(class_7.field_14, 0.0f);

        // The two server checks are separate: the supply charge also needs a class_3218 world,
        // while LIVE_DRONES membership only needs a non-client world.
        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            addSupplyForUnit(serverWorld, 2);
        }

        // Server-side population tracking
        if (!world.field_9236) {
            ZergAIManager.LIVE_DRONES.add(this);
        }
    }

    /**
     * A box 3.2 wide on x and z and 0.75 tall, starting 1.0 above the drone's y. For a drone at
     * (10, 64, 10) it spans 8.4 to 11.6 on x and z and 65.0 to 65.75 on y. Within this class only
     * the projectile scan in method_5773 uses it.
     */
    public class_238 getCustomCombatHurtbox() {
        double halfWidth = 1.6;
        double height = 0.75;
        return new class_238(
                this.method_23317() - halfWidth, this.method_23318() + 1.0, this.method_23321() - halfWidth,
                this.method_23317() + halfWidth, this.method_23318() + 1.0 + height, this.method_23321()
                        + halfWidth);
    }

    @Override
    public boolean method_5675() {
        return false;
    }

    /**
     * True for both fluid tags that method_5692 and the navigation's method_6333 also treat
     * specially.
     */
    @Override
    public boolean method_26319(class_3610 state) {
        return state.method_15767(class_3486.field_15518) || state.method_15767(class_3486.field_15517);
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false; // No fall damage
    }

    protected boolean method_27303() {
        return false;
    }

    protected boolean method_29500(class_2680 blockState) {
        return false;
    }

    protected void method_29502() {
    }

    protected void method_29501() {
    }

    @Override
    public void method_6078(class_1282 source) {
        // super runs first. Then, on the server, the drone leaves LIVE_DRONES and gives back its 2
        // supply; method_36209 releases supply only when its own LIVE_DRONES removal succeeds.
        super.method_6078(source);
        if (!this.method_37908().field_9236) {
            ZergAIManager.LIVE_DRONES.remove(this);
            // method_8503 is wrapped in requireNonNull, so a null result throws here instead of
            // reaching ZergPersistentState.get.
            ZergPersistentState state = ZergPersistentState.get(
                    Objects.requireNonNull(this.method_37908().method_8503()));
            state.removeUsedSupply(2);
            ZergSupplySync.syncToOvermind(this.method_37908().method_8503());
        }
    }

    // NBT Persistence for saving/loading autonomous build coordinates
    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (this.buildTargetPos != null) {
            // The position is stored as one long from method_10063 and read back with
            // class_2338.method_10092. The role and the stuck and recovery counters are not saved,
            // so a reloaded drone starts as WORKER with zeroed counters.
            nbt.method_10544("BuildTargetPos", this.buildTargetPos.method_10063());
        }
        if (this.structureToBuild != null) {
            nbt.method_10582("StructureToBuild", this.structureToBuild);
        }
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Each key is read only when present, so a save without it leaves the field as it was,
        // which is null for a new drone.
        if (nbt.method_10545("BuildTargetPos")) {
            this.buildTargetPos = class_2338.method_10092(nbt.method_10537("BuildTargetPos"));
        }
        if (nbt.method_10545("StructureToBuild")) {
            this.structureToBuild = nbt.method_10558("StructureToBuild");
        }
    }

    @Override
    public boolean method_5771() {
        // True when either super.method_5771 or super.method_5799 is true; updateFloating relies
        // on this combined test.
        return super.method_5771() || super.method_5799();
    }

    // Float on the surface of water or lava, rising when submerged
    private void updateFloating() {
        if (this.method_5771()) {
            class_3726 shapeContext = class_3726.method_16195(this);
            class_2338 pos = this.method_24515();
            // The surface case needs two things: the shape check against class_2404.field_24412
            // must pass at the drone's block, and the block above must hold neither fluid tag.
            // Only then is method_24830(true) called.
            boolean surfaceBlock = shapeContext.method_16192(class_2404.field_24412, pos, true)
                    && !this.method_37908().method_8316(pos.method_10084()).method_15767(class_3486.field_15518)
                    && !this.method_37908().method_8316(pos.method_10084()).method_15767(class_3486.field_15517);

            if (surfaceBlock) {
                this.method_24830(true);
            } else {
                // Otherwise the velocity is halved and 0.05 is added upward, so (0.2, -0.1, 0)
                // becomes (0.1, 0.0, 0). Repeated alone, the vertical part tends toward 0.1, so a
                // submerged drone keeps rising.
                this.method_18799(this.method_18798().method_1021(0.5D).method_1031(0.0D, 0.05D, 0.0D));
            }
        }
    }

    @Override
    public boolean method_5692(class_6862<class_3611> fluidTag, double speed) {
        // Compares by reference against the two fluid tag constants; any other tag keeps the
        // caller's speed.
        if (fluidTag == class_3486.field_15517 || fluidTag == class_3486.field_15518) {
            return super.method_5692(fluidTag, 0.0D);
        } // No current from water or lava
        return super.method_5692(fluidTag, speed);
    }

    @Override
    public void method_5773() {
        super.method_5773();

        if (!this.method_37908().field_9236) {
            this.updateFloating();
        }

        this.setupAnimationStates();

        // ── Scout drones report the first player seen between 22 and 32 blocks, once per second ──
        if (method_37908() instanceof class_3218 && (field_6012 % 20) == 0 && getDroneRole() == DroneRole.SCOUT) {
            // Runs on every 20th value of field_6012 and only for SCOUT drones. The inflated box
            // is a cube reaching 32 blocks out, so the distance check below trims its corners and
            // also drops players closer than 22.
            List<class_1657> nearbyPlayers = method_37908().method_8390(class_1657.class,
                    method_5829().method_1014(32.0D), player -> player.method_5805() && // isAlive()
                            ZergEntityIntelClassifier.isValidThreat(player));

            for (class_1657 detectedPlayer : nearbyPlayers) {
                double distanceToPlayer = this.method_19538().method_1022(detectedPlayer.method_19538());

                // Because of the break, each check reports only the first player in range. A
                // player 20 blocks away is skipped and one 25 blocks away is reported.
                if (distanceToPlayer >= 22.0 && distanceToPlayer <= 32.0) {
                    System.out.println("[Zerg Scout] Player detected at " + detectedPlayer.method_24515().method_23854() +
                            " (" + String.format("%.1f", distanceToPlayer)
                            + "m). Alerting Hive Mind.");

                    ZergAIManager.reportEnemyLocation(detectedPlayer.method_24515());
                    break;
                }
            }
        }

        // ── Stuck detection and recovery ──
        if (!this.method_37908().field_9236) {
            // Recovery countdown
            if (recoveryTicks > 0) {
                // The countdown comes before the climbing, stuck and mutation checks, so on the
                // tick it reaches zero the drone re-paths and those checks already run.
                recoveryTicks--;
                // Resume pathing to the build site once recovery ends
                if (recoveryTicks == 0 && buildTargetPos != null) {
                    method_5942().method_6337(buildTargetPos.method_10263() + 0.5, buildTargetPos.method_10264(),
                            buildTargetPos.method_10260() + 0.5, 1.0);
                }
            }

            if (waterBoostCooldown > 0)
                waterBoostCooldown--;

            // Horizontal Collision Detection for climibng borders
            if (this.field_5976 && !this.method_5942().method_6357() && recoveryTicks <= 0) {
                // Climbing turns on only when the drone is blocked horizontally, the navigation's
                // method_6357 is false and no recovery is running. A block ahead whose id counts
                // as zerg, or any other case, turns it off.
                boolean hittingForbiddenZergBlock = this.checkCollisionForZergBlocks();
                if (!hittingForbiddenZergBlock) {
                    setClimbing(true);
                } else {
                    setClimbing(false);
                }
            } else {
                setClimbing(false);
            }

            // lastPosition is only updated inside this branch. After an idle spell or a recovery,
            // the first comparison is therefore against the position from the last tick this
            // branch ran.
            if (this.buildTargetPos != null && recoveryTicks <= 0) {
                // Check spatial movement deltas
                if (this.method_19538().method_1025(this.lastPosition) < 0.0002) {
                    stuckTicks++;
                } else {
                    stuckTicks = 0;
                }
                this.lastPosition = this.method_19538();

                // 61 motionless ticks in a row trigger recovery. The counter resets, recovery
                // lasts 30 ticks, climbing is cleared, and method_6340 drops the current path
                // before a new move is chosen.
                if (stuckTicks > 60) { // 3 seconds without moving
                    stuckTicks = 0;
                    recoveryTicks = 30; // 1.5s recovery window

                    // Clean pathfinding memory
                    setClimbing(false);
                    this.method_5942().method_6340();

                    // Push out in a random direction when stuck in water, otherwise walk somewhere nearby
                    float randomAngle = this.field_5974.method_43057() * 6.2831855F;
                    if (this.method_5799()) {
                        this.method_18800(Math.cos(randomAngle) * 0.5D, 0.35D, Math.sin(randomAngle) * 0.5D);
                        this.field_6037 = true;
                        System.out.println("[Drone Pathfinding] Ejecting stuck worker from water block boundaries.");
                    } else {
                        double unstickX = Math.cos(randomAngle) * 4.5;
                        double unstickZ = Math.sin(randomAngle) * 4.5;
                        this.method_5942().method_6337(this.method_23317() + unstickX, this.method_23318(),
                                this.method_23321() + unstickZ, 1.2);
                    }
                }
            }

            // Water boost cooldown
            if (this.method_5799() && !this.method_5942().method_6357()) {
                if (waterBoostCooldown <= 0) {
                    // Because the decrement runs earlier in the same tick, moving through water
                    // repeats a 5-tick cycle: 5, 4, 3, 2, 1, then back to 5.
                    waterBoostCooldown = 5;
                }
            }

            // ── Mutate into a structure once close to the build site ──
            if (this.buildTargetPos != null && this.structureToBuild != null && recoveryTicks <= 0) {
                // Squared distance to the centre of the target block at its y. 4.0 is 2 blocks and
                // 7.5 is about 2.74 blocks.
                double distanceSq = this.method_5649(this.buildTargetPos.method_10263() + 0.5,
                        this.buildTargetPos.method_10264(), this.buildTargetPos.method_10260() + 0.5);

                // Re-path to the build site every 2 seconds
                if ((field_6012 % 40) == 0) {
                    // Every 40th tick the path is renewed at speed 1.15, unless the drone is
                    // already within 2 blocks.
                    if (!(distanceSq <= 4.0)) {
                        this.method_5942().method_6337(buildTargetPos.method_10263() + 0.5,
                                buildTargetPos.method_10264(), buildTargetPos.method_10260() + 0.5, 1.15);
                    }
                }

                // Mutation starts within about 2.74 blocks, so a drone between 2 and 2.74 blocks
                // away both re-paths and mutates in the same tick.
                if (distanceSq <= 7.5) {
                    this.mutateIntoStructure();
                }
            }

            // ── Keep the drone's current chunk force-loaded ──
            class_3218 serverWorld = (class_3218) this.method_37908();
            // The cast above has no check, so this block assumes every non-client world is a
            // class_3218.
            class_1923 currentChunk = new class_1923(this.method_24515());

            // A ticket moves only when the chunk changes. Walking from chunk (3, 5) into (4, 5)
            // releases (3, 5) and forces (4, 5); staying in one chunk makes no calls. method_36209
            // releases the last ticket.
            if (lastForcedChunk == null || !currentChunk.equals(lastForcedChunk)) {
                if (lastForcedChunk != null) {
                    serverWorld.method_17988(lastForcedChunk.field_9181, lastForcedChunk.field_9180, false);
                }
                serverWorld.method_17988(currentChunk.field_9181, currentChunk.field_9180, true);
                lastForcedChunk = currentChunk;
            }
        }

        // ── Server-side projectile hits against the custom hurtbox ──
        if (!this.method_37908().field_9236 && (field_6012 % 2 == 0)) {
            // Runs on every other tick. The hurtbox is grown by 2 on each side, so projectiles
            // just outside it that may cross it this tick are included. The filter drops the
            // drone's own projectiles and any for which method_24828 is true.
            class_238 pathScanZone = this.getCustomCombatHurtbox().method_1014(2.0D);
            List<class_1676> projectiles = this.method_37908().method_8390(
                    class_1676.class,
                    pathScanZone,
                    candidate -> candidate.method_24921() != this && // method_24921 -> getOwner()
                            !candidate.method_24828()
            );

            class_238 wideHurtbox = this.getCustomCombatHurtbox();

            for (class_1676 projectile : projectiles) {
                class_243 pos = projectile.method_19538();
                // nextPos is the position after one tick of the projectile's current velocity.
                // After the 4.0 damage the projectile is discarded, so a later scan cannot count
                // it again.
                class_243 nextPos = pos.method_1019(projectile.method_18798());

                // Hit if the projectile is inside the box or crosses it this tick
                if (wideHurtbox.method_992(pos, nextPos).isPresent() || wideHurtbox.method_1006(pos)) {
                    this.method_5643(this.method_37908().method_48963().method_48830(), 4.0F);
                    projectile.method_31472(); // method_31472 -> discard()
                }
            }
        }
    }

    protected float method_23326() {
        return 1.0F;
    }

    // Whether the block ahead in the movement direction is a zerg block
    private boolean checkCollisionForZergBlocks() {
        // Returns false when the horizontal speed squared is at most 0.001, about 0.032 blocks per
        // tick, because no direction can be taken from so little movement.
        class_243 horizontalMovement = new class_243(
                this.method_18798().field_1352, 0.0D, this.method_18798().field_1350);

        if (!(horizontalMovement.method_1027() > 0.001D)) {
            return false;
        }

        // Break down facing orientation vector bounds into discrete 4-way grid waypoint
        // direction matches
        class_2350 facingDir = class_2350.method_10142(
                horizontalMovement.field_1352, 0.0D, horizontalMovement.field_1350);

        // method_24515() -> getBlockPos()
        class_2338 sidePos = this.method_24515().method_10093(facingDir);
        // class_2350.method_10142 reduces the movement to a single direction, and the state read
        // is the block beside the drone's own block on that side.
        class_2680 state = this.method_37908().method_8320(sidePos);

        // Match on the block's registry path
        java.lang.String blockId = class_7923.field_41175.method_10221(state.method_26204()).method_12832();
        // Matches substrings of the registry path, so any block whose path contains zerg,
        // structure or hatchery counts, whatever its namespace.
        return blockId.contains("zerg") || blockId.contains("structure") || blockId.contains("hatchery");
    }

    public boolean method_6094() {
        return true;
    }

    @Override
    protected class_1408 method_5965(class_1937 world) {
        return new class_1409(this, world) {
            // Each pathfinding run builds a fresh class_14 that reports class_7.field_18 and
            // field_4 nodes as field_14, which method_26338 below accepts. Together with the zero
            // penalties set in the constructor, this lets paths cross fluids.
            protected class_13 method_6336(int range) {
                // Treat water and lava as walkable nodes
                this.field_6678 = new class_14() {
                    @Override
                    public class_7 method_17(class_1922 world, int x, int y, int z) {
                        class_7 type = super.method_17(world, x, y, z);
                        if (type == class_7.field_18 || type == class_7.field_4) {
                            return class_7.field_14;
                        }
                        return type;
                    }

                    @Override
                    public class_7 method_25(class_1922 world, int x, int y, int z,
                            class_1308 mob) {
                        class_7 type = super.method_25(world, x, y, z, mob);
                        if (type == class_7.field_18 || type == class_7.field_4) {
                            return class_7.field_14;
                        }
                        return type;
                    }
                };
                this.field_6678.method_15(true);
                return new class_13(this.field_6678, range);
            }

            @Override
            protected boolean method_26338(class_7 pathType) {
                return pathType == class_7.field_14 || super.method_26338(pathType);
            }

            @Override
            public boolean method_6333(class_2338 pos) {
                // A position holding either fluid tag is accepted before super's own test is
                // consulted.
                class_3610 fluid = this.field_6677.method_8316(pos);
                if (fluid.method_15767(class_3486.field_15518)) {
                    return true;
                }
                if (fluid.method_15767(class_3486.field_15517)) {
                    return true;
                }
                return super.method_6333(pos);
            }
        };
    }

    @Override
    public float method_6144(class_2338 pos, class_4538 world) {
        return super.method_6144(pos, world);
    }

    @Override
    public void method_5784(class_1313 movementType, class_243 movement) {
        class_2338 currentPos = this.method_24515();
        // field_5960 is true only while super.method_5784 runs, and only if the drone's block or
        // the block above carries the tag class_3481.field_15503. It is reset to false afterwards,
        // so the value never outlasts this call.
        this.field_5960 = this.method_37908().method_8320(currentPos).method_26164(class_3481.field_15503)
                || this.method_37908().method_8320(currentPos.method_10084()).method_26164(class_3481.field_15503);
        super.method_5784(movementType, movement);
        this.field_5960 = false;
    }

    public boolean isVelocityAffectedByHoney() {
        return false;
    }

    private void setupAnimationStates() {
        if (this.idleAnimationTimeout <= 0) {
            // method_43048(40) times 80 gives a multiple of 80 ticks. A draw of 3 waits 240 ticks
            // before the next restart; a draw of 0 restarts on the next tick.
            this.idleAnimationTimeout = this.field_5974.method_43048(40) * 80;
            this.idleAnimationState.method_41322(this.field_6012);
        } else {
            --this.idleAnimationTimeout;
        }

        if (this.method_6510()) {
            // While method_6510 is true, the melee animation restarts every 31 ticks: 30 countdown
            // ticks plus the restart tick. When it turns false, a running melee animation is
            // stopped and the counter cleared, so the next attack starts the animation at once.
            if (this.meleeAttackAnimationTimeout <= 0) {
                this.meleeAttackAnimationTimeout = 30;
                this.meleeAttackAnimationState.method_41322(this.field_6012);
            } else {
                --this.meleeAttackAnimationTimeout;
            }
        } else {
            if (this.meleeAttackAnimationState.method_41327()) {
                this.meleeAttackAnimationState.method_41325();
                this.meleeAttackAnimationTimeout = 0;
            }
        }

        // The idle animation is stopped while attacking and restarted once attacking ends, so the
        // idle and melee animations never both run when this method returns.
        if (this.method_6510() && this.idleAnimationState.method_41327()) {
            this.idleAnimationState.method_41325();
        }
        if (!this.method_6510() && !this.idleAnimationState.method_41327()) {
            this.idleAnimationState.method_41322(this.field_6012);
        }
    }

    protected void method_48565(float posDelta) {
        // Limb speed is six times the position delta, capped at 1, and 0 in any pose other than
        // class_4050.field_18076. A delta of 0.1 gives 0.6, and 0.2 or more gives 1.0.
        float f = this.method_18376() == class_4050.field_18076
                ? Math.min(posDelta * 6.0F, 1.0F)
                : 0.0F;
        this.field_42108.method_48568(f, 0.2F);
    }

    protected void method_5959() {
        // super.method_5959 is not called, so only these three goals are added here.
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(7, new class_1361(this, class_1308.class, 8.0F));
        this.field_6201.method_6277(8, new class_1379(this, 1.0D));
    }

    public boolean method_6101() {
        // Reads bit 0 of the SPIDER_FLAGS byte only, so the values 1 and 3 both mean climbing and
        // 2 does not.
        return (((Byte) this.field_6011.method_12789(SPIDER_FLAGS)).byteValue() & 1) != 0;
    }

    public void setClimbing(boolean climbing) {
        byte b = (Byte) this.field_6011.method_12789(SPIDER_FLAGS);
        if (climbing) {
            b = (byte) (b | 1);
        } else {
            // & -2 clears bit 0 and keeps the other bits, so 3 becomes 2. Only the bit chosen by
            // the caller changes before the byte is written back.
            b = (byte) (b & -2);
        }
        this.field_6011.method_12778(SPIDER_FLAGS, b);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        // Both keys are registered here before any getter in this class reads them, so a drone
        // starts neither attacking nor climbing.
        this.field_6011.method_12784(ATTACKING, false);
        this.field_6011.method_12784(SPIDER_FLAGS, (byte) 0);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (source == null) {
            return super.method_5643(source, amount);
        }
        // The string from method_5525 decides the outcome: cactus, lava and hotFloor are refused
        // with false, and everything else goes to super, as a null source does above.
        String damageType = source.method_5525();
        if ("cactus".equals(damageType) || "lava".equals(damageType) || "hotFloor".equals(damageType)) {
            return false;
        }
        return super.method_5643(source, amount);
    }

    @Override
    public boolean method_5732() {
        // True exactly while method_5805 is true.
        return this.method_5805();
    }

    public class_238 method_5830() {
        return method_5829().method_1009(1.0, 0, 1.0);
    }

    // ── Turn into a structure cocoon at the build site ──
    private void mutateIntoStructure() {
        // Only a class_3218 world can spawn the cocoon; in any other world the method does
        // nothing.
        if (!(this.method_37908() instanceof class_3218 serverWorld)) {
            return;
        }

        // Spawn the cocoon at the build target
        ZergStructureCocoonEntity cocoon = (ZergStructureCocoonEntity) ModEntitties.STRUCTURE_COCOON.method_5883(serverWorld);
        // If method_5883 yields null, the drone stays where it is, still within range, so the tick
        // loop tries again on the next tick.
        if (cocoon != null) {
            // The cocoon is placed at the centre of buildTargetPos with both rotation values at 0,
            // and init receives structureToBuild before the cocoon is added to the world.
            cocoon.method_5808((double) this.buildTargetPos.method_10263() + 0.5,
                    (double) this.buildTargetPos.method_10264(),
                    (double) this.buildTargetPos.method_10260() + 0.5, 0.0F, 0.0F);

            // Initialize and determine which building is emerging from the cocoon
            cocoon.init(structureToBuild);

            serverWorld.method_8649(cocoon);

            // Clear worker from global AI tracking array and drop this worker unit
            if (!this.method_37908().field_9236) {
                // Supply and LIVE_DRONES membership are released before method_31472. The release
                // in method_36209 depends on removing the drone from LIVE_DRONES, which has
                // already happened here.
                ZergAIManager.LIVE_DRONES.remove(this);
                ZergPersistentState state = ZergPersistentState.get(
                        Objects.requireNonNull(this.method_37908().method_8503()));
                state.removeUsedSupply(2);
                ZergSupplySync.syncToOvermind(this.method_37908().method_8503());
            }
            this.method_31472(); // discard() -> method_31472()
        }
    }

    public void orderBuild(class_2338 pos, String structureId) {
        // The stuck and recovery counters are reset so an old recovery cannot delay the new order.
        // method_5980(null) drops the current target and fleeing stops. If structureId is null,
        // the drone walks to the site as a BUILDER but does not mutate until structureToBuild is
        // set.
        this.buildTargetPos = pos;
        this.structureToBuild = structureId;
        setDroneRole(DroneRole.BUILDER);
        this.stuckTicks = 0;
        this.recoveryTicks = 0;
        this.method_5980(null);
        setFleeing(false);
        // A path from method_6348 with range 1 is used when one is found. Otherwise the drone
        // falls back to moving to the block centre, and the tick loop renews that path every 40
        // ticks.
        class_11 path = this.method_5942().method_6348(pos, 1);
        if (path != null) {
            this.method_5942().method_6334(path, 1.0);
        } else {
            this.method_5942().method_6337(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 1.0);
        }
    }

    public enum DroneRole {
        WORKER, // Default role
        BUILDER, // Set when ordered to build a structure
        SCOUT // Reports nearby players to the hive AI
    }

    @Override
    public void method_36209() { // onRemoved() -> method_36209()
        // The forced chunk, if any, is released first, and the log line shows only the first 6
        // characters of method_5667's string form.
        if (!this.method_37908().method_8608() && // method_8608() -> isClient()
                this.lastForcedChunk != null &&
                this.method_37908() instanceof class_3218 serverWorld) {
            serverWorld.method_17988(this.lastForcedChunk.field_9181,
                    this.lastForcedChunk.field_9180, false);
            System.out
                    .println("[ZERG DYNAMIC LOADER] Released mobile ticket for Drone: " +
                            this.method_5667().toString().substring(0, 6));
        }
        // Supply is given back only if this call actually removes the drone from LIVE_DRONES. This
        // keeps a drone already released by method_6078 or mutateIntoStructure from returning its
        // 2 supply twice.
        if (!this.method_37908().method_8608() && ZergAIManager.LIVE_DRONES.remove(this)) {
            ZergPersistentState state = ZergPersistentState.get(
                    Objects.requireNonNull(this.method_37908().method_8503()));
            state.removeUsedSupply(2);
            ZergSupplySync.syncToOvermind(this.method_37908().method_8503());
        }
        super.method_36209();
    }

    // ── Role & Status System ──
    private DroneRole currentRole = DroneRole.WORKER;

    public DroneRole getDroneRole() {
        return currentRole;
    }

    public void setDroneRole(DroneRole role) {
        this.currentRole = role;
    }

    /**
     * Starts from class_1308.method_26828 and sets base values for six attributes on top of it.
     */
    public static class_5132.class_5133 createDroneAttributes() {
        return class_1308.method_26828() // createMobAttributes() -> method_26828()
                .method_26868(class_5134.field_23716, 30.0D) // MAX_HEALTH
                .method_26868(class_5134.field_23719, 0.28999999165534973) // MOVEMENT_SPEED
                .method_26868(class_5134.field_23724, 1.0D) // ARMOR
                .method_26868(class_5134.field_23717, 64.0D) // FOLLOW_RANGE
                .method_26868(class_5134.field_23722, 0.3D) // ATTACK_KNOCKBACK
                .method_26868(class_5134.field_23721, 3D);// ATTACK_DAMAGE
    }

    // ── Attacker memory ──
    public void rememberAttacker(class_1309 attacker) {
        // Stores the attacker and also targets it. orderBuild later clears the target but not
        // lastAttackerMemory, so getLastAttackerMemory still returns the attacker afterwards.
        this.lastAttackerMemory = attacker;
        this.method_5980(attacker); // setTarget()
    }

    public class_1309 getLastAttackerMemory() {
        return this.lastAttackerMemory;
    }

    public boolean method_6510() { // isAttacking()
        return (Boolean) this.field_6011.method_12789(ATTACKING);
    }

    public boolean isFleeing() {
        return this.fleeing;
    }

    public boolean method_5757() {
        return false;
    }

    public boolean method_5640(double distance) { // shouldRender()
        return true;
    }

    public void setFleeing(boolean fleeing) {
        this.fleeing = fleeing;
    }
}
