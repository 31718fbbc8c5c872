// Stand-in for Minecraft 1.20.1's MobEntity (class_1308).
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

/**
 * A living entity with AI. Each server tick, in the living entity's tickNewAi (before it travels),
 * it checks for despawning, runs its target selector and goal selector (a full update every second
 * tick, and in between only the goals that run every tick), follows its navigation path, calls
 * mobTick, then lets its move control and look control act on the entity.
 */
public abstract class class_1308 extends class_1309 {
    /** How far away the nearest player must be for a mob that may despawn to vanish at once. */
    private static final double IMMEDIATE_DESPAWN_RANGE = 128.0;
    private static final double DESPAWN_START_RANGE = 32.0;

    protected final class_1355 field_6201; // goalSelector
    protected final class_1355 field_6185; // targetSelector
    protected class_1335 field_6207; // moveControl
    protected class_1333 lookControl;
    protected class_1408 field_6189; // navigation
    private final class_1413 visibilityCache;
    private final Map<class_7, Float> pathfindingPenalties = new EnumMap<>(class_7.class);
    private class_1309 target;
    private boolean attacking;
    private boolean persistent;
    private int despawnCounter;
    private int ambientSoundChance;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.field_6201 = new class_1355();
        this.field_6185 = new class_1355();
        this.field_6207 = new class_1335(this);
        this.lookControl = new class_1333(this);
        this.field_6189 = this.method_5965(world);
        this.visibilityCache = new class_1413(this);
        if (world != null && !world.field_9236) {
            this.method_5959();
        }
    }

    /** The attributes every mob has: those of a living entity plus follow range and attack knockback. */
    public static class_5132.class_5133 method_26828() { // createMobAttributes
        return new class_5132.class_5133()
                .method_26867(class_5134.field_23716)
                .method_26867(class_5134.field_23718)
                .method_26867(class_5134.field_23719)
                .method_26867(class_5134.field_23724)
                .method_26867(class_5134.field_23725)
                .method_26868(class_5134.field_23717, 16.0)
                .method_26867(class_5134.field_23722);
    }

    protected void method_5959() { // initGoals
    }

    protected class_1408 method_5965(class_1937 world) { // createNavigation
        return new class_1409(this, world);
    }

    public class_1408 method_5942() { // getNavigation
        return this.field_6189;
    }

    public class_1335 method_5962() { // getMoveControl
        return this.field_6207;
    }

    public class_1333 method_5988() { // getLookControl
        return this.lookControl;
    }

    public class_1413 method_5985() { // getVisibilityCache
        return this.visibilityCache;
    }

    public class_1309 method_5968() { // getTarget
        return this.target;
    }

    public void method_5980(class_1309 target) { // setTarget
        this.target = target;
    }

    public void method_19540(boolean attacking) { // setAttacking
        this.attacking = attacking;
    }

    public boolean method_6510() { // isAttacking
        return this.attacking;
    }

    public void method_5941(class_7 nodeType, float penalty) { // setPathfindingPenalty
        this.pathfindingPenalties.put(nodeType, penalty);
    }

    /** The penalty this mob gives a path node type: its own setting, else the type's default. */
    public float getPathfindingPenalty(class_7 nodeType) {
        Float penalty = this.pathfindingPenalties.get(nodeType);
        return penalty != null ? penalty : nodeType.getDefaultPenalty();
    }

    public void method_5971() { // setPersistent
        this.persistent = true;
    }

    /** Whether this mob may vanish at once when the nearest player is this far away (squared). */
    public boolean method_5974(double distanceSquared) { // canImmediatelyDespawn
        return true;
    }

    /** Riding mobs are kept. */
    public boolean cannotDespawn() {
        return this.method_5765();
    }

    protected class_3414 method_5994() { // getAmbientSound
        return null;
    }

    /** The least number of ticks between two ambient sounds. */
    public int getMinAmbientSoundDelay() {
        return 80;
    }

    public void playAmbientSound() {
        class_3414 sound = this.method_5994();
        if (sound != null) {
            this.method_5783(sound, this.method_6107(), 1.0F);
        }
    }

    /** Called each AI tick between navigation and the move control; empty by default. */
    protected void method_5958() { // mobTick
    }

    /** The AI runs in tickNewAi; the mod's mixin hooks this tick. */
    @Override
    public void method_5773() { // tick
        super.method_5773();
    }

    @Override
    protected void method_6023() { // tickNewAi
        this.method_6100(false);
        if (this.method_6051().method_43048(1000) < this.ambientSoundChance++) {
            this.ambientSoundChance = -this.getMinAmbientSoundDelay();
            this.playAmbientSound();
        }
        this.checkDespawn();
        if (this.method_31481()) return;
        this.visibilityCache.clear();
        boolean fullUpdate = (this.field_6012 + this.method_5628()) % 2 == 0 || this.field_6012 <= 1;
        if (fullUpdate) {
            this.field_6185.tick();
            this.field_6201.tick();
        } else {
            this.field_6185.tickGoals(false);
            this.field_6201.tickGoals(false);
        }
        this.field_6189.tick();
        this.method_5958();
        this.field_6207.method_6240();
        this.lookControl.tick();
    }

    /**
     * A mob that is neither persistent nor riding vanishes when the nearest player is beyond 128
     * blocks, or by chance after 600 ticks when that player is beyond 32 blocks, as far as
     * canImmediatelyDespawn allows. With no player in the world nothing despawns.
     */
    public void checkDespawn() {
        if (this.persistent || this.cannotDespawn()) {
            this.despawnCounter = 0;
            return;
        }
        this.despawnCounter++;
        class_1657 closest = null;
        double closestDistance = Double.MAX_VALUE;
        for (class_1657 player : this.method_37908().method_18456()) {
            if (player.method_7325()) continue;
            double distance = player.method_5858(this);
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = player;
            }
        }
        if (closest == null) return;
        if (closestDistance > IMMEDIATE_DESPAWN_RANGE * IMMEDIATE_DESPAWN_RANGE && this.method_5974(closestDistance)) {
            this.method_31472();
        } else if (this.despawnCounter > 600 && this.method_6051().method_43048(800) == 0
                && closestDistance > DESPAWN_START_RANGE * DESPAWN_START_RANGE && this.method_5974(closestDistance)) {
            this.method_31472();
        } else if (closestDistance < DESPAWN_START_RANGE * DESPAWN_START_RANGE) {
            this.despawnCounter = 0;
        }
    }

    /** The value of an attribute this mob has, or 0 when it lacks it. */
    protected double attributeOrZero(class_1320 attribute) {
        class_1324 instance = this.method_5996(attribute);
        return instance == null ? 0.0 : instance.method_6194();
    }

    @Override
    public void method_5652(class_2487 nbt) { // writeCustomDataToNbt
        nbt.method_10556("PersistenceRequired", this.persistent);
    }

    @Override
    public void method_5749(class_2487 nbt) { // readCustomDataFromNbt
        this.persistent = nbt.method_10577("PersistenceRequired");
    }
}
