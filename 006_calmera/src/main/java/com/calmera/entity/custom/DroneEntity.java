/*
 * Runs a worker mob that holds 2 supply against a shared persistent total while it lives, moves
 * through terrain and over water or lava, and turns into a structure cocoon once it reaches an
 * ordered build site. On the server, each call of method_5773 updates climbing from horizontal
 * collisions, detects a stuck drone and pushes it free, speeds it along its path in water,
 * re-paths toward the build target and moves a forced chunk ticket along with it. Scouts report
 * players 22 to 32 blocks away to ZergAIManager. A build begins only after orderBuild has set both
 * buildTargetPos and structureToBuild. Supply is released by death, by mutation or by removal, and
 * the removal path runs only while the drone is still in LIVE_DRONES, so a drone already released
 * is not counted twice.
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
import net.minecraft.class_13;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1361;
import net.minecraft.class_1379;
import net.minecraft.class_14;
import net.minecraft.class_1407;
import net.minecraft.class_1408;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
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

public class DroneEntity extends ZergEntity {
    /**
     * Tracked boolean that method_6510 reads; method_5693 registers it with false, and the attack
     * animation follows it.
     */
    private static final class_2940<Boolean> ATTACKING = class_2945.method_12791(DroneEntity.class, class_2943.field_13323);
    /**
     * Tracked byte whose bit 0 holds the climbing flag. setClimbing writes it and method_6101
     * reads it, so the flag reaches both sides through the data tracker.
     */
    private static final class_2940<Byte> SPIDER_FLAGS = class_2945.method_12791(DroneEntity.class, class_2943.field_13319);

    /**
     * Restarted every 30 ticks while method_6510 is true; the public timeout counts down between
     * restarts.
     */
    public final class_7094 meleeAttackAnimationState = new class_7094();
    public int meleeAttackAnimationTimeout = 0;
    /**
     * Idle animation, restarted after a random countdown and stopped while attacking.
     */
    public final class_7094 idleAnimationState = new class_7094();
    private int idleAnimationTimeout = 0;

    /**
     * Last attacker handed to rememberAttacker, kept apart from the current target, which can
     * later be cleared.
     */
    private class_1309 lastAttackerMemory = null;
    private boolean fleeing;

    /**
     * Non-null turns on stuck detection, recovery re-pathing and the build step; saved to NBT
     * together with structureToBuild.
     */
    private class_2338 buildTargetPos = null;
    public String structureToBuild = null;

    /**
     * Chunk this drone currently keeps forced. Other drones compare against it in
     * releaseChunkTicket before they unforce a chunk.
     */
    private class_1923 lastForcedChunk = null;
    /**
     * Position from the previous server tick. Ticks with almost no movement raise stuckTicks, but
     * only while a build target is set.
     */
    private class_243 lastPosition = class_243.field_1353;
    private int stuckTicks = 0;

    /**
     * While positive, climbing, stuck checks, the collision push and the build step all pause so
     * the escape move can play out.
     */
    private int recoveryTicks = 0;

    /**
     * Ticks left before the next water boost; reset to 10 after each boost.
     */
    private int waterBoostCooldown = 0;

    /**
     * Square 3.2 blocks wide centred on the drone and 0.75 high, starting 1 block above its feet.
     * At (10, 64, 10) it spans (8.4, 65, 8.4) to (11.6, 65.75, 11.6).
     */
    public class_238 getCustomCombatHurtbox() {
        double halfWidth = 1.6;
        double height = 0.75;
        return new class_238(
                this.method_23317() - halfWidth, this.method_23318() + 1.0, this.method_23321() - halfWidth,
                this.method_23317() + halfWidth, this.method_23318() + 1.0 + height, this.method_23321() + halfWidth
        );
    }

    public boolean method_5675() {
        return false;
    }

    @Override
    public boolean method_5692(class_6862<class_3611> fluidTag, double speed) {
        // Reports water and lava as handled and skips the inherited fluid handling; other tags
        // still go to super.
        if (fluidTag == class_3486.field_15517 || fluidTag == class_3486.field_15518) {
            return true;
        }
        return super.method_5692(fluidTag, speed);
    }

    /**
     * Checks the block at the feet, then the block below it. Either one counts if it holds the
     * given fluid at a height of at least 0.9, so a drone standing on top of a full water block
     * still counts as in water.
     */
    private boolean isOverFluid(class_6862<class_3611> fluidTag) {
        class_2338 pos = this.method_24515();
        class_3610 fluidState = this.method_37908().method_8316(pos);
        if (fluidState.method_15767(fluidTag) && fluidState.method_15763(this.method_37908(), pos) >= 0.9f) {
            return true;
        }
        fluidState = this.method_37908().method_8316(pos.method_10074());
        return fluidState.method_15767(fluidTag) && fluidState.method_15763(this.method_37908(), pos.method_10074()) >= 0.9f;
    }

    /**
     * Built on isOverFluid, so the water and lava checks also hold while the drone rests on the
     * fluid surface.
     */
    public boolean method_5799() {
        return this.isOverFluid(class_3486.field_15517);
    }

    public boolean method_5771() {
        return this.isOverFluid(class_3486.field_15518);
    }

    @Override
    public boolean method_5637() {
        return this.method_5799() || this.method_5771() || super.method_5637();
    }

    /**
     * Accepts water and lava states; method_6091 uses this to pick its surface-walking branch.
     */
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

    protected void method_29502() {}

    protected void method_29501() {}

    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);
        // Server only: leaves LIVE_DRONES and gives back the 2 supply added by the constructor.
        // Because the drone is no longer in LIVE_DRONES, the later removal hook does not give the
        // supply back again.
        if (!method_37908().field_9236) {
            ZergAIManager.LIVE_DRONES.remove(this);
            ZergPersistentState state = ZergPersistentState.get(Objects.requireNonNull(method_37908().method_8503()));
            state.removeUsedSupply(2);
            ZergSupplySync.syncToOvermind(method_37908().method_8503());
        }
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Only the build order is saved; role, stuck counters and the forced chunk start fresh
        // after loading. The position is stored as a packed long that method_5749 unpacks.
        if (this.buildTargetPos != null) {
            nbt.method_10544("BuildTargetPos", this.buildTargetPos.method_10063());
        }
        if (this.structureToBuild != null) {
            nbt.method_10582("StructureToBuild", this.structureToBuild);
        }
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_10545("BuildTargetPos")) {
            this.buildTargetPos = class_2338.method_10092(nbt.method_10537("BuildTargetPos"));
        }
        if (nbt.method_10545("StructureToBuild")) {
            this.structureToBuild = nbt.method_10558("StructureToBuild");
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Animation states update on both sides, ahead of the early return for the client.
        this.setupAnimationStates();

        // Every 20 ticks on the server, a scout scans a box reaching 32 blocks each way for live
        // players that the classifier accepts as threats.
        if (this.method_37908() instanceof class_3218 && this.field_6012 % 20 == 0 && this.getDroneRole() == DroneRole.SCOUT) {
            List<class_1657> nearbyPlayers = this.method_37908().method_8390(
                    class_1657.class, this.method_5829().method_1014(32.0),
                    player -> player.method_5805() && ZergEntityIntelClassifier.isValidThreat(player)
            );

            for (class_1657 detectedPlayer : nearbyPlayers) {
                double distanceToPlayer = this.method_19538().method_1022(detectedPlayer.method_19538());
                // The box is a cube, so corner players farther than 32 are dropped here. Only the
                // first player in the 22–32 band is reported per scan, because of the break.
                if (distanceToPlayer >= 22.0 && distanceToPlayer <= 32.0) {
                    System.out.println("[Zerg Scout] Player detected at " + detectedPlayer.method_24515().method_23854() + " (" + String.format("%.1f", distanceToPlayer) + "m). Alerting Hive Mind.");
                    ZergAIManager.reportEnemyLocation(detectedPlayer.method_24515());
                    break;
                }
            }
        }

        // Everything below runs on the server only.
        if (this.method_37908().field_9236) return;

        if (this.recoveryTicks > 0) {
            this.recoveryTicks--;
            // When recovery ends, the drone resumes pathing to the build site at normal speed.
            if (this.recoveryTicks == 0 && this.buildTargetPos != null) {
                this.method_5942().method_6337(this.buildTargetPos.method_10263() + 0.5, this.buildTargetPos.method_10264(), this.buildTargetPos.method_10260() + 0.5, 1.0);
            }
        }
        if (this.waterBoostCooldown > 0) this.waterBoostCooldown--;

        // A horizontal collision while navigating turns climbing on, unless the block ahead is one
        // of the drone's own structure blocks, which it should stay below.
        if (this.field_5976 && !this.method_5942().method_6357() && this.recoveryTicks <= 0) {
            boolean hittingZergBlock = this.checkCollisionForZergBlocks();
            if (!hittingZergBlock) {
                this.setClimbing(true);
            } else {
                this.setClimbing(false);
            }
        } else {
            this.setClimbing(false);
        }

        if (this.buildTargetPos != null && this.recoveryTicks <= 0) {
            // Squared movement under 0.001 means less than about 0.032 blocks in a tick. More than
            // 120 such ticks in a row start a 40-tick recovery.
            if (this.method_19538().method_1025(this.lastPosition) < 0.001) this.stuckTicks++; else this.stuckTicks = 0;
            this.lastPosition = this.method_19538();

            if (this.stuckTicks > 120) {
                this.stuckTicks = 0;
                this.recoveryTicks = 40;
                this.setClimbing(false);
                // Random heading between 0 and 2π radians, shared by both escape branches.
                float randomAngle = this.field_5974.method_43057() * (float)(Math.PI * 2.0);

                // On water, the drone is launched sideways at 0.6 with 0.25 lift and its
                // navigation is stopped, so the launch is not overridden at once.
                if (this.method_5799()) {
                    double launchPower = 0.6;
                    double launchX = Math.cos(randomAngle) * launchPower;
                    double launchZ = Math.sin(randomAngle) * launchPower;
                    this.method_18800(launchX, 0.25, launchZ);
                    this.field_6037 = true;
                    this.method_5942().method_6340();
                    System.out.println("[Zerg Unstucker] Drone got stuck on water. Shot in direction: " + randomAngle);
                } else {
                    // On land, the drone walks at speed 1.35 to a point 6.5 blocks away on the
                    // random heading and 1 block up.
                    double unstickX = Math.cos(randomAngle) * 6.5;
                    double unstickZ = Math.sin(randomAngle) * 6.5;
                    this.method_5942().method_6337(this.method_23317() + unstickX, this.method_23318() + 1.0, this.method_23321() + unstickZ, 1.35);
                }
            }
        }

        // While in water and navigating, adds a push toward the path target at most once every 10
        // ticks.
        if (this.method_5799() && !this.method_5942().method_6357() && this.waterBoostCooldown <= 0) {
            this.boostAlongNavigationInWater();
            this.waterBoostCooldown = 10;
        }

        // Pushes the drone sideways, perpendicular to its direction toward the path target, with a
        // little lift to slide around what it hit. A direction of (1, 0, 0) gives a push of (0,
        // 0.05, -0.05).
        if (this.field_5976 && !this.method_5942().method_6357() && this.recoveryTicks <= 0) {
            class_243 pathVelocity = Objects.requireNonNull(this.method_5942().method_6355()).method_46558().method_1020(this.method_19538()).method_1029();
            this.method_5762(pathVelocity.field_1350 * 0.05, 0.05, -pathVelocity.field_1352 * 0.05);
        }

        if (this.buildTargetPos != null && this.structureToBuild != null && this.recoveryTicks <= 0) {
            // Distance is measured to the centre of the target block's top face in x and z, at the
            // block's own y.
            double distanceSq = this.method_5649(this.buildTargetPos.method_10263() + 0.5, this.buildTargetPos.method_10264(), this.buildTargetPos.method_10260() + 0.5);

            // Every 20 ticks, a drone that stopped more than 3 blocks away (9 squared) is sent
            // back toward the site.
            if (this.field_6012 % 20 == 0 && this.method_5942().method_6357() && distanceSq > 9.0) {
                this.method_5942().method_6337(this.buildTargetPos.method_10263() + 0.5, this.buildTargetPos.method_10264(), this.buildTargetPos.method_10260() + 0.5, 1.0);
            }
            // Within 2.5 blocks (6.25 squared) the drone turns into the cocoon.
            if (distanceSq <= 6.25) mutateIntoStructure();
        }

        // Keep the chunk the drone is in force-loaded, moving the ticket along with it
        class_3218 serverWorld = (class_3218) this.method_37908();
        // The ticket follows the drone. The old chunk is unforced only if no other drone holds it,
        // then the new chunk is forced.
        class_1923 currentChunk = new class_1923(this.method_24515());
        if (this.lastForcedChunk == null || !currentChunk.equals(this.lastForcedChunk)) {
            if (this.lastForcedChunk != null) releaseChunkTicket(serverWorld, this.lastForcedChunk);
            serverWorld.method_17988(currentChunk.field_9181, currentChunk.field_9180, true);
            this.lastForcedChunk = currentChunk;
        }

        // Every other tick, checks for airborne projectiles not owned by this drone near the wide
        // hurtbox, since the normal hitbox is much smaller.
        if (!this.method_37908().field_9236 && this.field_6012 % 2 == 0) {
            class_238 pathScanZone = this.getCustomCombatHurtbox().method_1014(2.0);
            List<class_1676> projectiles = this.method_37908().method_8390(
                    class_1676.class, pathScanZone,
                    candidate -> candidate.method_24921() != this && !candidate.method_24828()
            );

            class_238 wideHurtbox = this.getCustomCombatHurtbox();
            for (class_1676 projectile : projectiles) {
                class_243 pos = projectile.method_19538();
                class_243 nextPos = pos.method_1019(projectile.method_18798());
                // A projectile counts as a hit if its path to the next tick's position crosses the
                // hurtbox or it is already inside it. The drone takes 4 damage and the projectile
                // is removed so it cannot hit twice.
                if (wideHurtbox.method_992(pos, nextPos).isPresent() || wideHurtbox.method_1006(pos)) {
                    this.method_5643(this.method_37908().method_48963().method_48830(), 4.0f);
                    projectile.method_31472();
                }
            }
        }
    }

    protected float method_23326() {
        return 1.0f;
    }

    private void releaseChunkTicket(class_3218 serverWorld, class_1923 chunk) {
        // The box covers the chunk's full column from the world's bottom to its top, so any drone
        // anywhere inside is found.
        class_238 chunkBox = new class_238(chunk.method_8326(), serverWorld.method_31607(), chunk.method_8328(), chunk.method_8327() + 1, serverWorld.method_31600(), chunk.method_8329() + 1);
        // Another drone that still holds a ticket for this chunk keeps it forced.
        if (serverWorld.method_8390(DroneEntity.class, chunkBox, other -> other != this && chunk.equals(other.lastForcedChunk)).isEmpty()) {
            // Runs only when no other drone's lastForcedChunk equals this chunk.
            serverWorld.method_17988(chunk.field_9181, chunk.field_9180, false);
        }
    }

    /**
     * Looks one block ahead in the direction of horizontal movement. The block counts when its
     * registry path contains "zerg", "structure" or "hatchery"; a drone that is not moving
     * horizontally never matches.
     */
    private boolean checkCollisionForZergBlocks() {
        class_243 horizontalMovement = new class_243(this.method_18798().field_1352, 0.0, this.method_18798().field_1350);
        if (horizontalMovement.method_1027() > 0.001) {
            class_2350 facingDir = class_2350.method_10142(horizontalMovement.field_1352, 0, horizontalMovement.field_1350);
            class_2338 sidePos = this.method_24515().method_10093(facingDir);

            class_2680 state = this.method_37908().method_8320(sidePos);
            String blockId = class_7923.field_41175.method_10221(state.method_26204()).method_12832();
            return blockId.contains("zerg") || blockId.contains("structure") || blockId.contains("hatchery");
        }
        return false;
    }

    protected class_1408 method_5965(class_1937 world) {
        // Navigation whose node maker is rebuilt with method_15(true) on each path search, and
        // whose valid positions also include air, water and lava.
        return new class_1407(this, world) {
            protected class_13 method_6336(int range) {
                this.field_6678 = new class_14();
                ((class_14) this.field_6678).method_15(true);
                return new class_13(this.field_6678, range);
            }

            public boolean method_6333(class_2338 pos) {
                return this.field_6677.method_8320(pos).method_26215()
                        || this.field_6677.method_8316(pos).method_15767(class_3486.field_15517)
                        || this.field_6677.method_8316(pos).method_15767(class_3486.field_15518)
                        || super.method_6333(pos);
            }
        };
    }

    /**
     * Scores water and lava positions at 10 and leaves the rest to the inherited scoring.
     */
    public float method_6144(class_2338 pos, class_4538 world) {
        class_3610 fluidState = world.method_8316(pos);
        if (fluidState.method_15767(class_3486.field_15517) || fluidState.method_15767(class_3486.field_15518)) {
            return 10.0f;
        }
        return super.method_6144(pos, world);
    }

    @Override
    public void method_5784(class_1313 movementType, class_243 movement) {
        class_2338 currentPos = this.method_24515();
        // field_5960 is set only for the inherited move, while the feet or head block matches tag
        // field_15503 or block field_37546. It is cleared again after the move.
        this.field_5960 = this.method_37908().method_8320(currentPos).method_26164(class_3481.field_15503)
                || this.method_37908().method_8320(currentPos.method_10084()).method_26164(class_3481.field_15503)
                || this.method_37908().method_8320(currentPos).method_27852(class_2246.field_37546)
                || this.method_37908().method_8320(currentPos.method_10084()).method_27852(class_2246.field_37546);
        class_243 originalVelocity = this.method_18798();
        super.method_5784(movementType, movement);

        if (!this.method_37908().field_9236) {
            class_243 postMoveVelocity = this.method_18798();
            // On the server, if the move cut horizontal speed, the old horizontal velocity is put
            // back and the new vertical one kept. Before (0.2, 0, 0) and after (0, -0.08, 0) give
            // (0.2, -0.08, 0).
            if (originalVelocity.method_37268() > 0.001 && postMoveVelocity.method_37268() < originalVelocity.method_37268()) {
                this.method_18800(originalVelocity.field_1352, postMoveVelocity.field_1351, originalVelocity.field_1350);
            }
        }
        this.field_5960 = false;
    }

    public boolean isVelocityAffectedByHoney() {
        return false;
    }

    @Override
    public void method_6091(class_243 movementInput) {
        // On water or lava at the feet, the drone walks on the surface: it never sinks, is marked
        // on ground and moves at 0.45 times its speed attribute. With the default 0.29 that is
        // about 0.13.
        if (this.method_5787() && this.method_5805()) {
            class_2338 feetPos = this.method_24515();
            class_3610 fluidState = this.method_37908().method_8316(feetPos);
            if (fluidState.method_15767(class_3486.field_15517) || fluidState.method_15767(class_3486.field_15518)) {
                if (this.method_26319(fluidState)) {
                    class_243 velocity = this.method_18798();
                    this.method_18800(velocity.field_1352, Math.max(0.0, velocity.field_1351), velocity.field_1350);
                    this.method_24830(true);
                    double speed = this.method_26825(class_5134.field_23719);
                    this.method_5724((float)(speed * 0.45), movementInput);
                    this.method_5784(class_1313.field_6308, this.method_18798());
                    // Horizontal velocity is damped by 0.88 each tick after the move; vertical is
                    // left alone.
                    this.method_18799(this.method_18798().method_18805(0.88, 1.0, 0.88));
                    return;
                }
            }
        }
        super.method_6091(movementInput);
    }

    /**
     * Adds 0.15 per call in the direction of the navigation target, horizontally only. It returns
     * early when navigation is idle, has no target or already sits on it.
     */
    private void boostAlongNavigationInWater() {
        if (this.method_5942().method_6357()) return;
        class_2338 targetPos = this.method_5942().method_6355();
        if (targetPos == null) return;

        class_243 direction = targetPos.method_46558().method_1020(this.method_19538()).method_1029();
        if (direction.method_1027() < 1.0E-6) return;

        this.method_18799(this.method_18798().method_1031(direction.field_1352 * 0.15, 0.0, direction.field_1350 * 0.15));
    }

    private void setupAnimationStates() {
        if (this.idleAnimationTimeout <= 0) {
            // Next idle restart comes after a random multiple of 80 ticks, from 0 to 3120.
            this.idleAnimationTimeout = this.field_5974.method_43048(40) * 80;
            this.idleAnimationState.method_41322(this.field_6012);
        } else {
            --this.idleAnimationTimeout;
        }

        if (this.method_6510()) {
            if (this.meleeAttackAnimationTimeout <= 0) {
                this.meleeAttackAnimationTimeout = 30;
                this.meleeAttackAnimationState.method_41322(this.field_6012);
            } else {
                --this.meleeAttackAnimationTimeout;
            }
        } else if (this.meleeAttackAnimationState.method_41327()) {
            this.meleeAttackAnimationState.method_41325();
            this.meleeAttackAnimationTimeout = 0;
        }

        if (this.method_6510() && this.idleAnimationState.method_41327()) {
            this.idleAnimationState.method_41325();
        }

        // The idle animation comes back as soon as the drone is neither attacking nor already
        // idling.
        if (!this.method_6510() && !this.idleAnimationState.method_41327()) {
            this.idleAnimationState.method_41322(this.field_6012);
        }
    }

    protected void method_48565(float posDelta) {
        // In pose field_18076 the limb factor is six times the position change, capped at 1; in
        // any other pose it is 0.
        float factor = this.method_18376() == class_4050.field_18076 ? Math.min(posDelta * 6.0F, 1.0F) : 0.0F;
        this.field_42108.method_48568(factor, 0.2F);
    }

    protected void method_5959() {
        // Lower numbers take precedence: fleeing beats attacking, which beats looking around and
        // wandering.
        this.field_6201.method_6277(1, new DroneFleeGoal(this));
        this.field_6201.method_6277(2, new DroneAttackGoal(this));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(7, new class_1361(this, class_1308.class, 8.0F));
        this.field_6201.method_6277(8, new class_1379(this, 1.0));
    }

    public boolean method_6101() {
        return ((Byte)this.field_6011.method_12789(SPIDER_FLAGS) & 1) != 0;
    }

    public void setClimbing(boolean climbing) {
        byte flags = (Byte)this.field_6011.method_12789(SPIDER_FLAGS);
        // Only bit 0 changes; any other bits in the byte are kept.
        if (climbing) flags = (byte)(flags | 1); else flags = (byte)(flags & ~1);
        this.field_6011.method_12778(SPIDER_FLAGS, flags);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(ATTACKING, false);
        this.field_6011.method_12784(SPIDER_FLAGS, (byte)0);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Cactus, lava and hot-floor damage names are ignored. A null source goes straight to the
        // inherited handler.
        if (source == null) return super.method_5643(source, amount);
        String damageType = source.method_5525();
        if ("cactus".equals(damageType) || "lava".equals(damageType) || "hotFloor".equals(damageType)) return false;
        return super.method_5643(source, amount);
    }

    public boolean method_5732() {
        return this.method_5805();
    }

    public class_238 method_5830() {
        // Widens the bounding box by 1 block on each horizontal side, keeping the height.
        return this.method_5829().method_1009(1.0, 0.0, 1.0);
    }

    public DroneEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
        // Zero multipliers; the fields are inherited from ZergEntity.
        this.carapaceMultiplier = 0.0;
        this.meleeMultiplier = 0.0;
        this.rangedMultiplier = 0.0;
        this.method_49477(1.25F);
        // Two path node types get penalty -1 and three get 0.
        this.method_5941(class_7.field_9, -1.0f);
        this.method_5941(class_7.field_3, -1.0f);
        this.method_5941(class_7.field_18, 0.0f);
        this.method_5941(class_7.field_4, 0.0f);
        this.method_5941(class_7.field_14, 0.0f);

        // Server only: adds 2 supply. It is released in method_6078, in mutateIntoStructure, or
        // for any other removal in method_36209.
        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            // Adds 2 supply, which is released again in method_6078, in mutateIntoStructure or, for
            // any other removal, in method_36209.
            addSupplyForUnit(serverWorld, 2);
        }
        if (!world.field_9236) ZergAIManager.LIVE_DRONES.add(this);
    }

    /**
     * Base attributes; field_23719 at 0.29 is the speed that method_6091 scales on fluids.
     */
    public static class_5132.class_5133 createDroneAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 30.0D)
                .method_26868(class_5134.field_23719, 0.29F)
                .method_26868(class_5134.field_23724, 1.0D)
                .method_26868(class_5134.field_23717, 50.0D)
                .method_26868(class_5134.field_23722, 0.3D)
                .method_26868(class_5134.field_23721, 3.0D);
    }

    private void mutateIntoStructure() {
        // Spawns a cocoon at the target block centre, facing 0, hands it the structure id,
        // releases the drone's supply and LIVE_DRONES entry, then discards the drone.
        if (this.method_37908() instanceof class_3218 serverWorld) {
            ZergStructureCocoonEntity cocoon = (ZergStructureCocoonEntity) ModEntitties.STRUCTURE_COCOON.method_5883(serverWorld);
            // If the cocoon cannot be created, nothing changes and the next tick in range tries
            // again.
            if (cocoon != null) {
                cocoon.method_5808(this.buildTargetPos.method_10263() + 0.5, this.buildTargetPos.method_10264(), this.buildTargetPos.method_10260() + 0.5, 0.0f, 0.0f);
                cocoon.init(this.structureToBuild);
                serverWorld.method_8649(cocoon);
                if (!this.method_37908().field_9236) {
                    ZergAIManager.LIVE_DRONES.remove(this);
                    ZergPersistentState state = ZergPersistentState.get(Objects.requireNonNull(this.method_37908().method_8503()));
                    state.removeUsedSupply(2);
                    ZergSupplySync.syncToOvermind(this.method_37908().method_8503());
                }
                // Discarding runs method_36209, which releases the chunk ticket. Its LIVE_DRONES
                // removal finds nothing, so supply is not released twice.
                this.method_31472();
            }
        }
    }

    /**
     * Stores the attacker and also makes it the current target.
     */
    public void rememberAttacker(class_1309 attacker) {
        this.lastAttackerMemory = attacker;
        this.method_5980(attacker);
    }

    public class_1309 getLastAttackerMemory() {
        return this.lastAttackerMemory;
    }

    public boolean method_6510() {
        return this.field_6011.method_12789(ATTACKING);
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

    /**
     * Only SCOUT is read in this class; orderBuild sets BUILDER.
     */
    public enum DroneRole {
        WORKER, BUILDER, SCOUT
    }

    private DroneRole currentRole = DroneRole.WORKER;

    public DroneRole getDroneRole() { return this.currentRole; }

    public void setDroneRole(DroneRole role) { this.currentRole = role; }

    /**
     * Switches the drone to building: it drops its target, stops fleeing and clears stuck and
     * recovery state so the build step runs at once.
     */
    public void orderBuild(class_2338 pos, String structureId) {
        this.buildTargetPos = pos;
        this.structureToBuild = structureId;
        this.setDroneRole(DroneRole.BUILDER);
        this.stuckTicks = 0;
        this.recoveryTicks = 0;
        this.method_5980(null);
        this.setFleeing(false);

        // Tries a path that may end within 1 block of the site; if none is found, the drone heads
        // straight for the block centre.
        class_11 path = this.method_5942().method_6348(pos, 1);
        if (path != null) {
            this.method_5942().method_6334(path, 1.0D);
        } else {
            this.method_5942().method_6337(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 1.0D);
        }
    }

    @Override
    public void method_36209() {
        // Releases the forced chunk ticket when the drone is removed, unless another drone still
        // holds it.
        if (!this.method_37908().method_8608() && this.lastForcedChunk != null && this.method_37908() instanceof class_3218 serverWorld) {
            releaseChunkTicket(serverWorld, this.lastForcedChunk);
            System.out.println("[ZERG DYNAMIC LOADER] Released mobile ticket for Drone: " + method_5667().toString().substring(0, 6));
        }
        // Removed alive (unloaded with its chunk), it leaves LIVE_DRONES and gives back its 2
        // supply, since loading it again adds both again.
        if (!this.method_37908().method_8608() && ZergAIManager.LIVE_DRONES.remove(this)) {
            ZergPersistentState.get(Objects.requireNonNull(method_37908().method_8503())).removeUsedSupply(2);
            ZergSupplySync.syncToOvermind(method_37908().method_8503());
        }
        super.method_36209();
    }
}
