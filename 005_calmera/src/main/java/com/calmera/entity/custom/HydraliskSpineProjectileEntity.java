package com.calmera.entity.custom;

import com.calmera.entity.ModEntitties;
import com.calmera.entity.sound.ModSounds;
import com.calmera.mixin.LivingEntityAccessor;

import net.minecraft.class_1267;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_3414;
import net.minecraft.class_3966;

/**
 * Spine projectile whose reported damage is always the fixed DAMAGE value. It removes itself after
 * MAX_LIFETIME ticks, and on Hard difficulty it gains extra behaviour: Zerg are not hit, hits
 * inflict an effect, and the client shows a drip trail.
 */
public class HydraliskSpineProjectileEntity extends class_1665 {

    private static final float DAMAGE = 8.0f;

    /** Maximum ticks before the spine self-removes if no block/entity is hit. */
    private static final int MAX_LIFETIME = 100; // 5 seconds

    private int lifeTicks = 0;
    /** Set to true when fired by a player. */
    private boolean playerFired;

    /** Entity constructor required by EntityType builder. */
    public HydraliskSpineProjectileEntity(class_1299<? extends class_1665> type, class_1937 world) {
        super((class_1299) type, world);
        this.method_5875(true);
    }

    /** Creates a spine fired by the given shooter; it cannot be picked up. */
    public HydraliskSpineProjectileEntity(class_1937 world, class_1309 owner) {
        super(ModEntitties.HYDRALISK_SPINE, owner, world);
        this.field_7572 = class_1665.class_1666.field_7592;
        this.method_5875(true);
    }

    protected float method_7436() {
        return 1.0f;
    }

    /** Prevent the spine from hitting Zerg mobs on Hard difficulty. */
    @Override
    protected boolean method_26958(class_1297 entity) {
        // Difficulty is read for each candidate target, so a change in difficulty applies to
        // spines already in flight.
        if (this.method_37908().method_8407() == class_1267.field_5807 && entity instanceof ZergEntity) {
            return false;
        }
        return super.method_26958(entity);
    }

    @Override
    public void method_7438(double damage) {
        // Stores one third of the value passed in, so 9.0 is stored as 3.0.
        super.method_7438(damage / 3.0);
    }

    @Override
    public double method_7448() {
        return DAMAGE;
    }

    public void setPlayerFired(boolean playerFired) {
        this.playerFired = playerFired;
    }

    public boolean isPlayerFired() {
        return playerFired;
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        class_1297 hitEntity = entityHitResult.method_17782();
        // Immunity frame reset before super() applies the actual hit
        if (!this.method_37908().field_9236 && hitEntity instanceof class_1309 livingTarget) {
            livingTarget.field_6008 = 0;
            ((LivingEntityAccessor) livingTarget).zerg_setLastDamageTaken(0f);
        }
        // Shield block: destroy the projectile without dealing damage
        if (hitEntity instanceof class_1657 player && player.method_6039()) {
            if (!this.method_37908().field_9236) {
                class_1799 activeStack = player.method_6030();
                if (!activeStack.method_7960()) {
                    // Because method_7448 returns the constant, this is always ceil(8.0) = 8
                    // durability per blocked spine.
                    int durabilityDamage = (int) Math.ceil(this.method_7448());
                    activeStack.method_7956(durabilityDamage, player, p -> p.method_20236(player.method_6058()));
                }
            }
            // Returning here skips super, so a blocked spine deals no damage and applies no
            // effect.
            this.method_31472();
            return;
        }
        super.method_7454(entityHitResult);
        if (!this.method_37908().field_9236
                && this.method_37908().method_8407() == class_1267.field_5807
                && hitEntity instanceof class_1309 livingEntity) {
            // This runs after super and only on the server. The effect lasts 45 ticks at amplifier
            // 0 and never applies when the spine was blocked.
            livingEntity.method_6092(new class_1293(class_1294.field_5899, 45, 0));
        }
    }

    @Override
    public void method_5773() {
        // The counter advances before the check, so removal happens on the 100th call and super is
        // not run that tick.
        lifeTicks++;
        if (lifeTicks >= MAX_LIFETIME) {
            this.method_31472();
            return;
        }
        super.method_5773();

        // Green slime drip trail on client side when hard mode is active
        if (this.method_37908().field_9236 && this.method_37908().method_8407() == class_1267.field_5807) {
            spawnSlimeDrip();
        }
    }

    /**
     * Spawns a slime-drip particle at the projectile with a 50% chance per call.
     * Only called on the client side.
     */
    private void spawnSlimeDrip() {
        class_1937 world = this.method_37908();
        if (this.field_5974.method_43057() < 0.5f) {
            world.method_8406(
                    class_2398.field_11246,
                    this.method_23317(),
                    this.method_23318(),
                    this.method_23321(),
                    0.0, -0.05, 0.0);
        }
    }

    protected class_1799 method_7445() {
        // An empty stack means recovering the spine yields nothing.
        return class_1799.field_8037;
    }

    protected class_3414 method_7440() {
        return ModSounds.HYDRALISK_SPINE_HIT;
    }
}
