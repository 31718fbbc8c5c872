/*
 * A Zerg combat unit that fights at range and in melee, can burrow, and draws its stats from
 * world-wide upgrades and shared supply. On the server the constructor reads ZergUpgrade to set
 * its speed modifier and ranged range, then adds 4 used supply. Flags and the role ordinal sit in
 * class_2940 keys on field_6011. Setters write them and method_5773 reads them each call to drive
 * the class_7094 animation states wherever method_8608() is true. Burrowing freezes rotation,
 * velocity and knockback, drops other mobs' aim at this unit and shortens the regeneration
 * interval from 100 to 66. The muscular flag and role ordinal are saved to and restored from NBT.
 */
package com.calmera.entity.custom;

import com.calmera.data.ZergPersistentState;
import com.calmera.entity.ai.AirTargetingMob;
import com.calmera.entity.ai.FollowZergGroupLeaderGoal;
import com.calmera.entity.ai.ZergSwimGoal;
import com.calmera.entity.ai.HydraliskBurrowGoal;
import com.calmera.entity.ai.HydraliskMeleeAttackGoal;
import com.calmera.entity.ai.HydraliskRangedAttackGoal;
import com.calmera.entity.ai.LowHpHydraliskBurrowGoal;
import com.calmera.entity.ai.ZergCommandMoveGoal;
import com.calmera.entity.ai.ZergPriorityTargetGoal;
import com.calmera.entity.sound.ModSounds;
import com.calmera.network.ZergSupplySync;
import com.calmera.strategy.CombatZerg;
import com.calmera.strategy.ZergUpgrade;
import com.calmera.strategy.ZergUpgradeType;

import java.util.Objects;
import java.util.UUID;

import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1307;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1379;
import net.minecraft.class_1603;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_4050;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7094;

public class HydraliskEntity extends ZergEntity implements class_1603, CombatZerg, AirTargetingMob {

    /**
     * Base of cachedRangedRange; GROOVED_SPINES_BONUS and a flat 2 under class_1267.field_5807 are
     * added on top in applyHydraliskUpgrades.
     */
    private static final float BASE_RANGED_RANGE = 15.0f;
    private static final float GROOVED_SPINES_BONUS = 3.0f;

    /**
     * Each key below gets its default in method_5693, is read through method_12789 and written
     * through method_12778 by the getters and setters further down.
     */
    private static final class_2940<Boolean> ATTACKING = class_2945.method_12791(HydraliskEntity.class,
            class_2943.field_13323);
    private static final class_2940<Boolean> SHOOTING = class_2945.method_12791(HydraliskEntity.class,
            class_2943.field_13323);
    private static final class_2940<Boolean> BURROWED = class_2945.method_12791(HydraliskEntity.class,
            class_2943.field_13323);
    private static final class_2940<Boolean> PLAY_BURROW_ANIM = class_2945.method_12791(HydraliskEntity.class,
            class_2943.field_13323);
    private static final class_2940<Boolean> PLAY_UNBURROW_ANIM = class_2945.method_12791(HydraliskEntity.class,
            class_2943.field_13323);
    /**
     * A fixed UUID lets applyMuscularAugments find and remove its own earlier modifier before
     * adding a new one, so repeated calls never stack.
     */
    private static final UUID MUSCULAR_UPGRADE_UUID = UUID.fromString("44444444-4444-4444-4444-444444444444");

    private static final class_2940<Boolean> HAS_GROOVED =
            class_2945.method_12791(HydraliskEntity.class, class_2943.field_13323);

    private static final class_2940<Boolean> HAS_MUSCULAR =
            class_2945.method_12791(HydraliskEntity.class, class_2943.field_13323);

    public final class_7094 meleeAttackAnimationState = new class_7094();
    public int meleeAttackAnimationTimeout = 0;

    public final class_7094 idleAnimationState = new class_7094();
    private int idleAnimationTimeout = 0;

    public final class_7094 rangedAttackAnimationState = new class_7094();
    private int rangedAttackAnimationTimeout = 0;

    public final class_7094 burrowAnimationState = new class_7094();
    public final class_7094 unburrowAnimationState = new class_7094();

    /**
     * A float countdown set to 11.666 when the unburrow animation starts and reduced by 1 per
     * setupAnimationStates call until it ends that animation.
     */
    public float unburrowAnimationTimeout = 0;


    /**
     * Reset to 0 by a successful method_5643 and counted up by method_5773; above 200 it clears
     * recentlyDamaged.
     */
    private int ticksSinceDamaged = 0;
    /**
     * Written only in the constructor's server branch, so elsewhere it stays 0 and
     * getSquaredRangedRange returns 0.
     */
    private float cachedRangedRange;

    /**
     * Holds UnitRole.ordinal(), so reordering the enum constants changes which role a stored
     * number means.
     */
    private static final class_2940<Integer> ROLE =
            class_2945.method_12791(HydraliskEntity.class, class_2943.field_13327);

    /**
     * Saved in NBT as ZergMuscular, so a reloaded unit keeps its saved state rather than the
     * upgrade level at load time.
     */
    protected boolean cachedMuscularAugments = false;

    public HydraliskEntity(class_1299<? extends ZergEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.carapaceMultiplier = 4.0;
        this.meleeMultiplier = 1.0;
        this.rangedMultiplier = 1.0;
        this.method_49477(1.1f);
        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            ZergUpgrade data = ZergUpgrade.get(serverWorld);
            // Any level above 0 counts, and each higher level has the same effect as level 1.
            this.cachedMuscularAugments = data.getLevel(ZergUpgradeType.MUSCULAR_AUGMENTS) > 0;
            // applyUpgrades runs before the muscular and ranged steps, so those see whatever it
            // has set in the inherited fields.
            this.applyUpgrades();
            // setHasMuscular feeds the +2 in method_6110, while applyMuscularAugments changes the
            // speed attribute, so the two stay paired here and in method_5749.
            if (this.cachedMuscularAugments) {
                this.applyMuscularAugments();
                this.setHasMuscular(true);
            } else {
                this.setHasMuscular(false);
            }
            this.applyHydraliskUpgrades(serverWorld);
            // These 4 supply are returned by method_6078 when the unit dies, or by method_36209 when
            // it is removed alive (unloaded with its chunk). The amounts must stay equal.
            this.addSupplyForUnit(serverWorld, 4);
        }
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(ATTACKING, false);
        this.field_6011.method_12784(SHOOTING, false);
        this.field_6011.method_12784(HAS_GROOVED, false);
        this.field_6011.method_12784(HAS_MUSCULAR, false);
        this.field_6011.method_12784(BURROWED, false);
        this.field_6011.method_12784(PLAY_BURROW_ANIM, false);
        this.field_6011.method_12784(PLAY_UNBURROW_ANIM, false);
        // A new unit starts IDLE, which is the one role that allowsRandomBurrow accepts.
        this.field_6011.method_12784(ROLE, UnitRole.IDLE.ordinal());
    }

    public enum UnitRole {
        COMBAT, SPECIAL_FORCES, IDLE
    }

    @Override
    public boolean allowsRandomBurrow() {
        // Only IDLE units may burrow at random; COMBAT and SPECIAL_FORCES return false.
        return this.getUnitRole() == UnitRole.IDLE;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        boolean damaged = super.method_5643(source, amount);
        // Only a true result from super resets the countdown, so a rejected hit leaves
        // recentlyDamaged and its timer as they were.
        if (damaged) {
            this.recentlyDamaged = true;
            this.ticksSinceDamaged = 0;
        }
        return damaged;
    }

    public void setBurrowed(boolean burrowed) {
        this.field_6011.method_12778(BURROWED, burrowed);
    }

    public boolean isBurrowed() {
        return this.field_6011.method_12789(BURROWED);
    }

    public void setHydraliskAttacking(boolean attacking) {
        this.field_6011.method_12778(ATTACKING, attacking);
    }

    public boolean method_6510() {
        return this.field_6011.method_12789(ATTACKING);
    }

    public void setHydraliskShooting(boolean shooting) {
        this.field_6011.method_12778(SHOOTING, shooting);
    }

    public boolean isShooting() {
        return this.field_6011.method_12789(SHOOTING);
    }

    public void setHasMuscular(boolean value) {
        this.field_6011.method_12778(HAS_MUSCULAR, value);
    }

    public boolean hasMuscular() {
        return this.field_6011.method_12789(HAS_MUSCULAR);
    }

    /**
     * Throws ArrayIndexOutOfBoundsException if the stored int falls outside 0 to 2.
     */
    public UnitRole getUnitRole() {
        return UnitRole.values()[this.field_6011.method_12789(ROLE)];
    }

    public void setUnitRole(UnitRole role) {
        this.field_6011.method_12778(ROLE, role.ordinal());
    }

    @Override
    public String getCombatRoleName() { return this.getUnitRole().name(); }
    /**
     * Expects an exact constant name such as COMBAT; valueOf throws IllegalArgumentException for
     * any other string and NullPointerException for null.
     */
    @Override
    public void setCombatRoleName(String s) { this.setUnitRole(UnitRole.valueOf(s)); }


    public void setPlayBurrowAnim(boolean value) {
        this.field_6011.method_12778(PLAY_BURROW_ANIM, value);
    }

    public void setPlayUnburrowAnim(boolean value) {
        this.field_6011.method_12778(PLAY_UNBURROW_ANIM, value);
    }

    // Rotation is frozen while burrowed
    @Override
    public void method_36456(float yaw) {
        // The call is dropped rather than stored, so a yaw requested while burrowed is simply
        // lost.
        if (!this.isBurrowed()) super.method_36456(yaw);
    }

    @Override
    public void method_5636(float bodyYaw) {
        if (!this.isBurrowed()) super.method_5636(bodyYaw);
    }

    @Override
    public void method_5847(float headYaw) {
        if (!this.isBurrowed()) super.method_5847(headYaw);
    }


    /**
     * Returns false while burrowed and true otherwise, with no other condition.
     */
    public boolean method_5810() {
        return !this.isBurrowed();
    }

    @Override
    public boolean method_5757() {
        return false;
    }

    /**
     * Returns true for every distance, so the argument is never used.
     */
    @Override
    public boolean method_5640(double distance) {
        return true;
    }

    /**
     * Burrowed units ignore this call entirely, matching the zeroed velocity that method_5773
     * applies.
     */
    @Override
    public void method_6005(double strength, double x, double z) {
        if (!this.isBurrowed()) super.method_6005(strength, x, z);
    }

    public double getFollowRangeMaxSq() {
        class_1324 inst = this.method_5996(class_5134.field_23717);
        // The fallback matches the 50.0 set in createHydraliskAttributes, so both paths give 50 ×
        // 50 = 2500.
        double range = inst != null ? inst.method_6194() : 50.0;
        return range * range;
    }

    private void applyMuscularAugments() {
        class_1324 speedInst = this.method_5996(class_5134.field_23719);
        if (speedInst != null) {
            // Removing before adding keeps one modifier even when the constructor and then
            // method_5749 both call this.
            class_1322 existing = speedInst.method_6199(MUSCULAR_UPGRADE_UUID);
            if (existing != null) speedInst.method_6202(existing);
            // Adds 0.07 with operation field_6328; with no attribute instance returned, nothing
            // changes.
            speedInst.method_26837(new class_1322(MUSCULAR_UPGRADE_UUID, "zerg.metabolic_upgrade", 0.07, class_1322.class_1323.field_6328));
        }
    }

    private void applyHydraliskUpgrades(class_3218 world) {
        ZergUpgrade upgrades = ZergUpgrade.get(world);
        boolean hasGrooved = upgrades.getLevel(ZergUpgradeType.GROOVED_SPINES) > 0;

        // The ranged range is fixed at construction, so a later difficulty change leaves it as it
        // was.
        if (world.method_8407() == class_1267.field_5807) { // Hard Only
            // Example: grooved spines at class_1267.field_5807 gives 15 + 3 + 2 = 20, squared 400;
            // no upgrade elsewhere gives 15, squared 225.
            this.cachedRangedRange = BASE_RANGED_RANGE + (hasGrooved ? GROOVED_SPINES_BONUS : 0f) + 2;
        } else {
            this.cachedRangedRange = BASE_RANGED_RANGE + (hasGrooved ? GROOVED_SPINES_BONUS : 0f);
        }
        // Store hasGrooved so method_6110() can apply its +2 bonus
        this.field_6011.method_12778(HAS_GROOVED, hasGrooved);
    }

    /**
     * Returns the square so callers can compare it with squared distances.
     */
    public float getSquaredRangedRange() { return this.cachedRangedRange * this.cachedRangedRange; }


    private void setupAnimationStates() {
        if (this.idleAnimationTimeout <= 0) {
            // The timeout is 80 times the value of method_43048(40), so it is always a multiple of
            // 80 and may be 0, which restarts idle on the next call.
            this.idleAnimationTimeout = 80 * (this.field_5974.method_43048(40));
            this.idleAnimationState.method_41322(this.field_6012);
        } else {
            this.idleAnimationTimeout--;
        }

        if (this.method_6510()) {
            if (this.meleeAttackAnimationTimeout <= 0) {
                // While attacking, the animation restarts on the call the timer hits 0, then 30
                // decrements follow, so it replays every 31 calls.
                this.meleeAttackAnimationTimeout = 30;
                this.meleeAttackAnimationState.method_41322(this.field_6012);
            } else {
                this.meleeAttackAnimationTimeout--;
            }
        } else if (this.meleeAttackAnimationState.method_41327()) {
            this.meleeAttackAnimationState.method_41325();
            this.meleeAttackAnimationTimeout = 0;
        }

        // Same pattern as melee with 25, giving a replay every 26 calls; once shooting stops, a
        // running animation is stopped and the timer cleared.
        if (this.isShooting()) {
            if (this.rangedAttackAnimationTimeout <= 0) {
                this.rangedAttackAnimationTimeout = 25;
                this.rangedAttackAnimationState.method_41322(this.field_6012);
            } else {
                this.rangedAttackAnimationTimeout--;
            }
        } else if (this.rangedAttackAnimationState.method_41327()) {
            this.rangedAttackAnimationState.method_41325();
            this.rangedAttackAnimationTimeout = 0;
        }

        // The flag is a one-shot trigger: it is consumed here so the burrow animation starts once,
        // after stopping any unburrow animation.
        if (this.field_6011.method_12789(PLAY_BURROW_ANIM)) {
            unburrowAnimationState.method_41325(); // stops the unburrow anim
            burrowAnimationState.method_41322(this.field_6012);
            this.field_6011.method_12778(PLAY_BURROW_ANIM, false);
            setPlayBurrowAnim(false);
        }

        if (this.field_6011.method_12789(PLAY_UNBURROW_ANIM)) {
            setPlayBurrowAnim(false);
            burrowAnimationState.method_41325();  // stops the burrow anim
            // The countdown is decremented below in the same call, so from 11.666 it passes 0.666
            // after 11 calls and stops the animation on the 12th.
            unburrowAnimationTimeout = 11.666f;
            unburrowAnimationState.method_41322(this.field_6012);

            setPlayUnburrowAnim(false);
        }

        if (unburrowAnimationTimeout > 0) {
            unburrowAnimationTimeout -= 1;
            if (unburrowAnimationTimeout <= 0) {
                unburrowAnimationState.method_41325();
            }
        }

        // Attack and shoot animations take precedence, so idle is stopped while either flag is
        // set.
        if ((this.method_6510() || this.isShooting()) && this.idleAnimationState.method_41327()) {
            this.idleAnimationState.method_41325();
        }

        // Idle resumes only once both combat flags and both pending burrow triggers are clear and
        // idle is not already running.
        if (!this.method_6510() && !this.isShooting() && !this.field_6011.method_12789(PLAY_UNBURROW_ANIM) && !this.field_6011.method_12789(PLAY_BURROW_ANIM) && !this.idleAnimationState.method_41327()) {
            this.idleAnimationState.method_41322(this.field_6012);
        }
    }

    @Override
    protected void method_48565(float posDelta) {
        // Example: with method_18376() equal to class_4050.field_18076, posDelta 0.1 gives 0.6 and
        // 0.2 is capped at 1.0; any other value gives 0.
        float swing = this.method_18376() == class_4050.field_18076 ? Math.min(posDelta * 6.0F, 1.0F) : 0;
        this.field_42108.method_48568(swing, 0.2f);
    }

    @Override
    public void method_5773() {
        super.method_5773();

        if (this.recentlyDamaged) {
            this.ticksSinceDamaged++;
            // The flag clears on the 201st call after the last successful method_5643.
            if (this.ticksSinceDamaged > 200) {
                this.recentlyDamaged = false;
            }
        }

        class_1309 target = this.method_5968(); // Gets current target
        // A class_1657 target for which method_7337 or method_7325 is true is dropped along with
        // both combat flags, so the animation code sees no attack.
        if (target instanceof class_1657 player && (player.method_7337() || player.method_7325())) {
            this.method_5980(null);
            this.setHydraliskShooting(false);
            this.setHydraliskAttacking(false);
        }

        if (this.method_37908().method_8608()) this.setupAnimationStates();

        // Each class_1308 within 20 of the box that has this unit as its method_5968 target loses
        // that target, and only where field_9236 is false.
        if (this.isBurrowed()) {
            if (this.method_37908() != null && !this.method_37908().field_9236) {
                for (class_1308 mob : this.method_37908().method_8390(class_1308.class, this.method_5829().method_1014(20.0), m -> true)) {
                    if (mob.method_5968() == this) mob.method_5980(null);
                }
            }
            // Burrowed units gain 1.0 every 66th value of field_6012 while method_6032() is below
            // method_6063(), against every 100th when not burrowed.
            if (!this.method_37908().method_8608() && this.field_6012 % 66 == 0 && this.method_6032() < this.method_6063()) this.method_6025(1.0f);
            class_2338 underPos = this.method_24515().method_10074();
            // When method_22347 is true for the block below, burrow ends at once and every
            // animation trigger and state is cleared.
            if (this.method_37908().method_22347(underPos)) {
                this.setBurrowed(false);
                burrowAnimationState.method_41325();
                unburrowAnimationState.method_41325();
                setPlayBurrowAnim(false);
                setPlayUnburrowAnim(false);
            }

            // These lines still run on the call that cleared burrow above, so velocity is zeroed
            // once more before movement resumes.
            this.method_18800(0, 0, 0);
            this.field_6189.method_6340();
            // Writing the fields directly skips the yaw overrides above, which would drop a call
            // while burrowed.
            this.field_6241 = this.field_6283 = this.method_36454();
        } else if (!this.method_37908().method_8608() && this.field_6012 % 100 == 0 && this.method_6032() < this.method_6063()) {
            this.method_6025(1.0f);
        }
    }

    @Override
    public boolean method_18395(class_1309 target) {
        // The ZergEntity test comes before the class_1307 test, so a Zerg unit that is also a
        // class_1307 is still refused.
        if (target == null || !target.method_5805()) return false;

        // Never target Zerg units
        if (target instanceof ZergEntity) return false;

        // Always target flying units
        if (target instanceof class_1307) return true;

        // Other targets fall back to the inherited rules.
        return super.method_18395(target);
    }


    /**
     * While burrowed this returns false without asking super.
     */
    @Override
    public boolean method_33190() {
        if (this.isBurrowed()) return false;
        return super.method_33190();
    }

    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);
        // requireNonNull throws if method_8503() is null, and the sync runs after the subtraction
        // so it carries the reduced count.
        if (!this.method_37908().field_9236) {
            // Return 4 supply when this Hydralisk dies
            ZergPersistentState state =
                    ZergPersistentState.get(Objects.requireNonNull(this.method_37908().method_8503()));
            state.removeUsedSupply(4);
            ZergSupplySync.syncToOvermind(this.method_37908().method_8503());
        }
    }

    /**
     * The supply is given back before super.method_36209 runs.
     */
    @Override
    public void method_36209() {
        // A Hydralisk removed alive gives back its 4 supply, since loading it again adds them again.
        if (!this.method_37908().field_9236 && !this.method_29504()) {
            ZergPersistentState.get(Objects.requireNonNull(this.method_37908().method_8503())).removeUsedSupply(4);
            ZergSupplySync.syncToOvermind(this.method_37908().method_8503());
        }
        super.method_36209();
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new ZergSwimGoal(this));
        this.field_6201.method_6277(1, new ZergCommandMoveGoal(this));
        // The two burrow goals are left out at class_1267.field_5805, and this check runs only
        // when the goals are built.
        if (this.method_37908().method_8407() != class_1267.field_5805) {
            this.field_6201.method_6277(2, new LowHpHydraliskBurrowGoal(this));
            this.field_6201.method_6277(3, new HydraliskBurrowGoal(this));
        }
        // Ranged is added before melee, but each is registered with its own number, 5 for ranged
        // and 4 for melee.
        this.field_6201.method_6277(5, new HydraliskRangedAttackGoal(this, 1.0, 25, 5));
        this.field_6201.method_6277(4, new HydraliskMeleeAttackGoal(this));
        this.field_6201.method_6277(9, new FollowZergGroupLeaderGoal(this, 1.0));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0f));
        this.field_6201.method_6277(7, new class_1361(this, class_1308.class, 8.0f));
        this.wanderGoal = new class_1379(this, 1.0);
        this.field_6201.method_6277(8, wanderGoal);
        this.field_6201.method_6277(10, new class_1376(this));
        this.field_6185.method_6277(1, new ZergPriorityTargetGoal(this));
    }


    public static class_5132.class_5133 createHydraliskAttributes() {
        // field_23717 is set to 50.0, the same value getFollowRangeMaxSq falls back to.
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 90.0)
                .method_26868(class_5134.field_23719, 0.23f)
                .method_26868(class_5134.field_23724, 1.0)
                .method_26868(class_5134.field_23717, 50.0)
                .method_26868(class_5134.field_23722, 0.30)

                .method_26868(class_5134.field_23718, 0.7)
                .method_26868(class_5134.field_23721, 8.0);
    }

    @Override
    public void method_7105(class_1309 target, float pullProgress) {
        if (!this.method_37908().field_9236) {
            // Runs only where field_9236 is false, and each call spawns exactly one spine.
            HydraliskSpineProjectileEntity spine = new HydraliskSpineProjectileEntity(this.method_37908(), this);
            double spawnX = this.method_23317();
            double spawnY = this.method_23323(0.5);
            double spawnZ = this.method_23321();
            spine.method_23327(spawnX, spawnY, spawnZ);
            class_238 bb = target.method_5829();
            // Aims above the box's field_1322 by 0.3 times method_17940(); for example, a bottom
            // of 64 and a value of 2.0 give aimY 64.6.
            double aimY = bb.field_1322 + (bb.method_17940() * 0.3);
            double dx = target.method_23317() - spawnX;
            double dy = aimY - spawnY;
            double dz = target.method_23321() - spawnZ;
            double speed = 1.3;
            // The aim vector is passed with speed 1.3 and 0.0f as the last argument, so every
            // spine leaves along the same line for the same target.
            spine.method_7485(dx, dy, dz, (float) speed, 0.0f);
            this.method_37908().method_8649(spine);

            // The particle burst is drawn only under class_1267.field_5807 and only in a
            // class_3218.
            if (this.method_37908().method_8407() == class_1267.field_5807 && this.method_37908() instanceof class_3218 serverWorld) {
                spawnSpitBurst(serverWorld, spine);
            }
        }
    }

    private void spawnSpitBurst(class_3218 world, HydraliskSpineProjectileEntity spine) {
        class_243 dir = spine.method_18798().method_1029();
        // Draws 14 spread vectors, each sent with a count of 5, so each shot emits 70
        // class_2398.field_11246 particles at the spine's spawn point.
        for (int i = 0; i < 14; i++) {
            // Each spread is dir scaled by 1.0 plus 0.2 times method_43058(), plus a method_1030
            // vector with a random 0 to 360 angle and a -7.5 to 7.5 angle, scaled by 0.15.
            class_243 spread = dir.method_1021(1.0 + this.field_5974.method_43058() * 0.2)
                    .method_1019(class_243.method_1030(
                            this.field_5974.method_43057() * 360,
                            this.field_5974.method_43057() * 15 - 7.5f)
                            .method_1021(0.15));
            world.method_14199(class_2398.field_11246,
                    spine.method_23317(), spine.method_23318(), spine.method_23321(),
                    5, spread.field_1352 * 0.3, spread.field_1351 * 0.3,
                    spread.field_1350 * 0.3, 0.15);
        }
    }

    public int method_6110() {
        // Example: carapace 1, ranged 2, melee 0, with muscular and without grooved gives 25 + 1 +
        // 4 + 0 + 2 = 32.
        int bonus = 25;
        // Carapace: +1 per research level
        bonus += this.cachedCarapaceLevel;
        // Ranged: +2 per research level
        bonus += this.cachedRangedLevel * 2;
        // Melee: +1 per research level
        bonus += this.cachedMeleeLevel;
        // These are boolean upgrades
        if (this.hasMuscular())   bonus += 2;
        if (this.field_6011.method_12789(HAS_GROOVED)) bonus += 2;
        return bonus;
    }

    @Override
    protected class_3414 method_5994() {
        // Returns null, so no ambient sound, only while burrowed under class_1267.field_5807.
        if (this.isBurrowed() && this.method_37908().method_8407() == class_1267.field_5807) return null;
        return ModSounds.ENTITY_HYDRALISK_AMBIENT;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) { return ModSounds.ENTITY_HYDRALISK_HURT; }

    @Override
    protected class_3414 method_6002() { return ModSounds.ENTITY_HYDRALISK_DEATH; }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Saves cachedMuscularAugments rather than the HAS_MUSCULAR key; the two are set together
        // wherever either changes.
        nbt.method_10556("ZergMuscular", this.cachedMuscularAugments);
        // Saves the ordinal, so the enum order must stay fixed for saved units to load with the
        // right role.
        nbt.method_10569("HydraliskUnitRole", this.getUnitRole().ordinal());
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // The saved value overrides whatever the constructor derived from the upgrade level.
        boolean data = nbt.method_10577("ZergMuscular");
        this.cachedMuscularAugments = data;

        // With no saved role the key keeps whatever role it already holds, IDLE for a newly built
        // unit.
        if (nbt.method_10545("HydraliskUnitRole")) {
            this.setUnitRole(UnitRole.values()[nbt.method_10550("HydraliskUnitRole")]);
        }

        // A true value reapplies the speed modifier, which is safe because applyMuscularAugments
        // replaces rather than stacks it.
        if (data) {
            this.applyMuscularAugments();
            this.setHasMuscular(true);
        } else {
            this.setHasMuscular(false);
        }
    }
}
