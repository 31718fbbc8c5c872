/*
 * Defines a zergling mob on top of ZergEntity that keeps its attack, burrow, animation-trigger,
 * wings and role flags as keyed entries in field_6011, with defaults set in method_5693. On the
 * server the constructor reads the METABOLIC_BOOST level once, caches it, applies the speed
 * modifier and wings flag, and adds one used supply. method_6078 and method_36209 each give that
 * supply back and sync it to the overmind. method_5652 and method_5749 store the cached boost and
 * role so a reloaded zergling applies them again. While isBurrowed() is true, the tick loop pins
 * the zergling in place, and the rotation, knockback and targeting overrides do nothing.
 */
package com.calmera.entity.custom;

import com.calmera.data.ZergPersistentState;
import com.calmera.entity.ai.FollowZergGroupLeaderGoal;
import com.calmera.entity.ai.LowHPZerglingBurrowGoal;
import com.calmera.entity.ai.ZergCommandMoveGoal;
import com.calmera.entity.ai.ZergPriorityTargetGoal;
import com.calmera.entity.ai.ZerglingAttackGoal;
import com.calmera.entity.ai.ZerglingBreakBarrierGoal;
import com.calmera.entity.ai.ZerglingBurrowGoal;
import com.calmera.entity.ai.ZerglingPounceGoal;
import com.calmera.entity.sound.ModSounds;
import com.calmera.network.ZergSupplySync;
import com.calmera.strategy.CombatZerg;
import com.calmera.strategy.ZergUpgrade;
import com.calmera.strategy.ZergUpgradeType;

import java.util.Objects;
import java.util.UUID;

import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1347;
import net.minecraft.class_1359;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1379;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3481;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_4050;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7;
import net.minecraft.class_7094;

public class ZerglingEntity extends ZergEntity implements CombatZerg {
    /**
     * These keys are read and written only through field_6011, so a read or write works only after
     * method_5693 has given each key its default.
     */
    private static final class_2940<Boolean> ATTACKING = class_2945.method_12791(ZerglingEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> BURROWED = class_2945.method_12791(ZerglingEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> PLAY_BURROW_ANIM = class_2945.method_12791(ZerglingEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> PLAY_UNBURROW_ANIM = class_2945.method_12791(ZerglingEntity.class, class_2943.field_13323);

    private static final class_2940<Boolean> HAS_WINGS = class_2945.method_12791(ZerglingEntity.class, class_2943.field_13323);
    /**
     * Holds a UnitRole ordinal, not the enum, so getUnitRole depends on the enum's declaration
     * order.
     */
    private static final class_2940<Integer> ROLE = class_2945.method_12791(ZerglingEntity.class, class_2943.field_13327);

    /**
     * A fixed id lets applyMetabolicBoost find and replace its own modifier, so the constructor
     * and method_5749 both calling it leaves one modifier, not two.
     */
    private static final UUID METABOLIC_UPGRADE_UUID = UUID.fromString("33333333-3333-3333-3333-333333333333");

    public final class_7094 idleAnimationState = new class_7094();
    private int idleAnimationTimeout = 0;
    public final class_7094 attackAnimationState = new class_7094();
    public int attackAnimationTimeout = 0;
    public final class_7094 burrowAnimationState = new class_7094();
    public final class_7094 unburrowAnimationState = new class_7094();
    /**
     * A float counted down by one each client tick: 11.666 is at 0.666 after 11 ticks and -0.334
     * after 12, so the unburrow animation stops on the 12th tick.
     */
    public float unburrowAnimationTimeout = 0;

    private int ticksSinceDamaged = 0;
    /**
     * A snapshot taken when the zergling is constructed and overwritten from NBT on load, so
     * research finished later does not change zerglings that already exist.
     */
    protected boolean cachedMetabolicBoost = false;

    public ZerglingEntity(class_1299<? extends ZergEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.carapaceMultiplier = 3.0;
        this.meleeMultiplier = 1.4;
        this.rangedMultiplier = 0.0;
        // Only a server-side construction reads upgrades and counts supply, so client copies never
        // change the supply total.
        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            ZergUpgrade data = ZergUpgrade.get(serverWorld);
            this.cachedMetabolicBoost = data.getLevel(ZergUpgradeType.METABOLIC_BOOST) > 0;
            applyUpgrades();
            if (cachedMetabolicBoost) {
                applyMetabolicBoost();
                this.setHasWings(true);
            } else {
                this.setHasWings(false);
            }
            // Each zergling built on the server adds one supply. The death handler below, or
            // method_36209 when it is removed alive, removes exactly one, so they must stay paired.
            addSupplyForUnit(serverWorld, 1);
        }
        // Runs on both sides and sets a -0.0F value through method_5941 for three class_7 entries.
        this.method_5941(class_7.field_23, -0.0F);
        this.method_5941(class_7.field_19, -0.0F);
        this.method_5941(class_7.field_10, -0.0F);
    }


    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Saving the cached flag, rather than reading research again, keeps a loaded zergling as
        // it was when saved.
        nbt.method_10556("ZergMetabolic", this.cachedMetabolicBoost);
        nbt.method_10569("ZergUnitRole", this.getUnitRole().ordinal());
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.cachedMetabolicBoost = nbt.method_10577("ZergMetabolic");
        // Without the key, the role stays at the IDLE default from method_5693.
        if (nbt.method_10545("ZergUnitRole")) {
            this.setUnitRole(ZerglingEntity.UnitRole.values()[nbt.method_10550("ZergUnitRole")]);
        }
        // The constructor may already have added the modifier, and the fixed UUID keeps this call
        // from stacking a second one. A false flag only clears wings and does not remove a
        // modifier.
        if (this.cachedMetabolicBoost) {
            applyMetabolicBoost();
            this.setHasWings(true);
        } else {
            this.setHasWings(false);
        }
    }

    /**
     * Removes any modifier under METABOLIC_UPGRADE_UUID, then adds a 0.1 field_6328 modifier to
     * the field_23719 attribute, whose base of 0.27 is set in createZerglingAttributes. Repeated
     * calls leave exactly one. If the attribute is missing, nothing happens.
     */
    private void applyMetabolicBoost() {
        class_1324 instance = this.method_5996(class_5134.field_23719);
        if (instance != null) {
            class_1322 existing = instance.method_6199(METABOLIC_UPGRADE_UUID);
            if (existing != null) {
                instance.method_6202(existing);
            }
            instance.method_26837(new class_1322(METABOLIC_UPGRADE_UUID, "zerg.metabolic_upgrade", 0.1, class_1322.class_1323.field_6328));
        }
    }

    private int attackVariant;

    public int getAttackVariant() {
        return attackVariant;
    }

    public void pickAttackVariant() {
        // Yields 0 or 1, read by getAttackVariant.
        this.attackVariant = this.field_5974.method_43048(2);
    }

    /**
     * Called from method_5773 only when method_8608() is true.
     */
    private void setupAnimationStates() {
        if (this.idleAnimationTimeout <= 0) {
            // The wait is a random multiple of 80 between 0 and 3120 ticks. A roll of 3 waits 240
            // ticks before the idle animation restarts.
            this.idleAnimationTimeout = this.field_5974.method_43048(40) * 80;
            this.idleAnimationState.method_41322(this.field_6012);
        } else {
            --this.idleAnimationTimeout;
        }

        // While method_6510() stays true, the attack animation restarts every 11 ticks: it is set
        // to 10, counted down to 0, and restarted on the next tick. While not attacking, the
        // timeout keeps dropping below zero, so a new attack starts its animation at once.
        if (this.method_6510() && attackAnimationTimeout <= 0) {
            pickAttackVariant();
            attackAnimationTimeout = 10;
            this.attackAnimationState.method_41322(this.field_6012);
        } else {
            --this.attackAnimationTimeout;
        }
        if (this.method_6510()) {
            this.idleAnimationState.method_41325();
        }

        // The trigger is consumed on first sight, so one setPlayBurrowAnim(true) plays the burrow
        // animation once and stops any unburrow animation still running.
        if (this.field_6011.method_12789(PLAY_BURROW_ANIM)) {
            this.unburrowAnimationState.method_41325();
            this.burrowAnimationState.method_41322(this.field_6012);
            this.field_6011.method_12778(PLAY_BURROW_ANIM, false);
            this.setPlayBurrowAnim(false);
        }

        // Clears any pending burrow trigger before starting the timed unburrow animation, so both
        // cannot start on the same tick.
        if (this.field_6011.method_12789(PLAY_UNBURROW_ANIM)) {
            this.setPlayBurrowAnim(false);
            this.burrowAnimationState.method_41325();
            unburrowAnimationTimeout = 11.666f;
            this.unburrowAnimationState.method_41322(this.field_6012);
            this.setPlayUnburrowAnim(false);
        }

        if (unburrowAnimationTimeout > 0) {
            unburrowAnimationTimeout--;
            if (unburrowAnimationTimeout <= 0) {
                this.unburrowAnimationState.method_41325();
            }
        }

        // Idle restarts whenever the zergling is not attacking, no trigger is pending and the idle
        // state reports false from method_41327, even before the random idle timeout runs out.
        if (!this.method_6510() && !this.field_6011.method_12789(PLAY_UNBURROW_ANIM) && !this.field_6011.method_12789(PLAY_BURROW_ANIM)) {
            if (!this.idleAnimationState.method_41327()) {
                this.idleAnimationState.method_41322(this.field_6012);
            }
        }
    }


    protected void method_48565(float posDelta) {
        // Only in pose field_18076 does movement count: a posDelta of 0.1 gives 0.6, and 0.2 or
        // more is capped at 1.0. Any other pose passes 0.
        float f = (this.method_18376() == class_4050.field_18076)
                ? Math.min(posDelta * 6.0f, 1.0f)
                : 0.0f;
        this.field_42108.method_48568(f, 0.2f);
    }

    @Override
    public boolean allowsRandomBurrow() {
        // Only zerglings without an assigned role burrow on their own.
        return this.getUnitRole() == UnitRole.IDLE;
    }

    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);
        // super runs first, then one supply is released and synced from the server only, which
        // matches the single unit added in the constructor.
        if (!this.method_37908().field_9236) {
            ZergPersistentState state = ZergPersistentState.get(Objects.requireNonNull(this.method_37908().method_8503()));
            state.removeUsedSupply(1);
            ZergSupplySync.syncToOvermind(this.method_37908().method_8503());
        }
    }

    @Override
    public void method_36209() {
        // Removed alive (unloaded with its chunk), it gives back its supply, since loading it
        // again adds it again.
        if (!this.method_37908().field_9236 && !this.method_29504()) {
            ZergPersistentState.get(Objects.requireNonNull(this.method_37908().method_8503())).removeUsedSupply(1);
            ZergSupplySync.syncToOvermind(this.method_37908().method_8503());
        }
        super.method_36209();
    }

    @Override
    public void method_5773() {
        super.method_5773();

        if (this.method_37908().method_8608()) setupAnimationStates();

        // Cleared once ticksSinceDamaged passes 200. Damage resets it to 0 in method_5643, so the
        // flag drops on the 201st tick after the last hit.
        if (this.recentlyDamaged) {
            ticksSinceDamaged++;
            if (ticksSinceDamaged > 200) {
                this.recentlyDamaged = false;
            }
        }

        if (isBurrowed()) {
            // Nearby mobs lose this zergling as their target while it is burrowed.
            if (this.method_37908() != null && !this.method_37908().field_9236) {
                // Every server tick this scans each class_1308 in the bounding box grown by 20
                // blocks on all sides and clears only those whose method_5968() is this zergling.
                for (class_1308 mob : this.method_37908().method_8390(
                        class_1308.class,
                        this.method_5829().method_1014(20.0),
                        m -> true)) {
                    if (mob.method_5968() == this) {
                        mob.method_5980(null);
                    }
                }
            }

            // Regenerate slowly while burrowed.
            if (!this.method_37908().method_8608() && this.field_6012 % 66 == 0 && this.method_6032() < this.method_6063()) {
                this.method_6025(1.0f);
            }

            // Unburrow when the block below is gone.
            class_2338 underPos = this.method_24515().method_10074();
            // If method_22347 is true for the block under its feet, it clears burrowed and both
            // animation triggers and stops both animations.
            if (this.method_37908().method_22347(underPos)) {
                this.setBurrowed(false);
                this.burrowAnimationState.method_41325();
                this.unburrowAnimationState.method_41325();
                this.setPlayBurrowAnim(false);
                this.setPlayUnburrowAnim(false);
            }
            // Zeroing velocity, calling method_6340 on field_6189 and copying method_36454() into
            // both yaw fields every tick holds a burrowed zergling still, while the yaw overrides
            // below reject outside changes.
            this.method_18800(0, 0, 0);
            this.field_6189.method_6340();
            this.field_6241 = this.field_6283 = this.method_36454();
        } else {
            // Regenerate more slowly when not burrowed.
            if (!this.method_37908().method_8608() && this.field_6012 % 100 == 0 && this.method_6032() < this.method_6063()) {
                this.method_6025(1.0f);
            }
        }
    }

    protected void method_5959() {
        // Lower numbers take priority. Slot 2 is left free, and targeting adds only
        // ZergPriorityTargetGoal to field_6185.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new ZergCommandMoveGoal(this));
        this.field_6201.method_6277(3, new ZerglingBreakBarrierGoal(this));

        // Difficulty is read when the goals are added. On field_5805, no burrow goal is added, so
        // a zergling there has none.
        if (this.method_37908().method_8407() != class_1267.field_5805) {
            this.field_6201.method_6277(4, new LowHPZerglingBurrowGoal(this));
            this.field_6201.method_6277(5, new ZerglingBurrowGoal(this));
        }

        // Peaceful worlds get the vanilla goal instead of the zergling pounce.
        class_1267 diff = this.method_37908().method_8407();

        if (diff == class_1267.field_5805) {
            this.field_6201.method_6277(6, new class_1359(this, 0.5f));
        } else {
            this.field_6201.method_6277(6, new ZerglingPounceGoal(this, 0.35f));
        }

        this.field_6201.method_6277(7, new ZerglingAttackGoal(this, 1.42, true));

        this.field_6201.method_6277(8, new class_1361(this, class_1657.class, 8.0f));
        this.field_6201.method_6277(9, new class_1361(this, class_1308.class, 8.0f));

        // The wander goal starts only when super allows it and no target is assigned, so an
        // assigned zergling does not drift off.
        this.field_6201.method_6277(10, new class_1379(this, 1.0) {
            @Override
            public boolean method_6264() {
                return super.method_6264() && ZerglingEntity.this.getAssignedTarget() == null;
            }
        });

        this.field_6201.method_6277(11, new FollowZergGroupLeaderGoal(this, 1.0));

        this.field_6201.method_6277(12, new class_1376(this));

        this.field_6185.method_6277(2, new ZergPriorityTargetGoal(this));
    }

    @Override
    public boolean method_33190() {
        // Returns false whenever burrowed, whatever super would return.
        if (this.isBurrowed()) return false;
        return super.method_33190();
    }

    public static class_5132.class_5133 createZerglingAttributes() {
        // Attribute defaults for the type. The field_23719 value of 0.27 is the base the metabolic
        // modifier adds its 0.1 to.
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 25.0D)
                .method_26868(class_5134.field_23719, 0.27000001072883606D)
                .method_26868(class_5134.field_23724, 1.0D)
                .method_26868(class_5134.field_23717, 50.0D)
                .method_26868(class_5134.field_23722, 0.1D)
                .method_26868(class_5134.field_23721, 5.0D);
    }

    /**
     * Ordinals are stored in ROLE and in NBT, so reordering or inserting constants changes the
     * role that saved and live zerglings read back.
     */
    public enum UnitRole {
        SCOUT,
        COMBAT,
        SPECIAL_FORCES,
        IDLE
    }



    public UnitRole getUnitRole() {
        // An ordinal outside the enum's range throws here, since values() is indexed directly.
        int roleOrdinal = this.field_6011.method_12789(ROLE);
        return UnitRole.values()[roleOrdinal];
    }

    public void setUnitRole(UnitRole role) {
        this.field_6011.method_12778(ROLE, role.ordinal());
    }

    public void setZerglingAttacking(boolean attacking) {
        this.field_6011.method_12778(ATTACKING, attacking);
    }

    public void setBurrowed(boolean burrowed) {
        this.field_6011.method_12778(BURROWED, burrowed);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        boolean damaged = super.method_5643(source, amount);
        // Only damage that super reports as taken restarts the 200-tick recentlyDamaged window.
        if (damaged) {
            this.recentlyDamaged = true;
            ticksSinceDamaged = 0;
        }
        return damaged;
    }

    @Override
    public boolean method_6057(class_1297 entity) {
        // The custom ray runs only when super returns false.
        if (super.method_6057(entity)) return true;
        // Leaves do not block the zergling's line of sight.
        class_3959 context = new class_3959(
                this.method_33571(),
                entity.method_33571(),
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348,
                this
        );
        class_3965 hit = this.method_37908().method_17742(context);
        // Only the first block the ray hits is checked: if it carries the field_17619 tag, the
        // entity counts as visible even if solid blocks lie behind it.
        if (hit.method_17783() == class_239.class_240.field_1332) {
            class_2680 hitState = this.method_37908().method_8320(hit.method_17777());
            if (hitState.method_26164(class_3481.field_17619)) return true;
        }
        return false;
    }

    public boolean hasWings() {
        return this.field_6011.method_12789(HAS_WINGS);
    }

    public boolean method_6510() {
        return this.field_6011.method_12789(ATTACKING);
    }

    public boolean isBurrowed() {
        return this.field_6011.method_12789(BURROWED);
    }

    public void setHasWings(boolean value) {
        this.field_6011.method_12778(HAS_WINGS, value);
    }

    public void setPlayBurrowAnim(boolean value) {
        this.field_6011.method_12778(PLAY_BURROW_ANIM, value);
    }

    public void setPlayUnburrowAnim(boolean value) {
        this.field_6011.method_12778(PLAY_UNBURROW_ANIM, value);
    }

    public boolean method_5757() {
        return false;
    }

    public boolean method_5640(double distance) {
        // Returns true for every distance argument.
        return true;
    }

    @Override
    public void method_36456(float yaw) {
        // While burrowed, outside yaw changes are dropped, so the yaw copied in method_5773 stays
        // fixed. The same holds for the two methods below.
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
     * Computed as 5 + cachedCarapaceLevel + 2 × cachedMeleeLevel + 2 if the zergling has wings.
     * Carapace 1, melee 2 and wings give 5 + 1 + 4 + 2 = 12.
     */
    public int method_6110() {
        int base = 5;
        base += this.cachedCarapaceLevel;
        base += this.cachedMeleeLevel * 2;
        if (this.hasWings()) base += 2;
        return base;
    }



    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(HAS_WINGS, false);
        this.field_6011.method_12784(ATTACKING, false);
        this.field_6011.method_12784(BURROWED, false);
        this.field_6011.method_12784(PLAY_BURROW_ANIM, false);
        this.field_6011.method_12784(PLAY_UNBURROW_ANIM, false);
        // Role starts as IDLE, so a new zergling passes allowsRandomBurrow until a role is
        // assigned.
        this.field_6011.method_12784(ROLE, UnitRole.IDLE.ordinal());
    }

    public boolean method_5810() {
        // Returns false exactly while burrowed.
        return !this.isBurrowed();
    }

    @Override
    public void method_6005(double strength, double x, double z) {
        // A burrowed zergling ignores knockback, keeping it pinned where it dug in.
        if (!this.isBurrowed()) super.method_6005(strength, x, z);
    }

    protected class_3414 method_5994() {
        // Returns no sound only when burrowed on difficulty field_5807. On every other difficulty
        // the ambient sound still plays while burrowed.
        if (this.isBurrowed() && this.method_37908().method_8407() == class_1267.field_5807) return null;
        return ModSounds.ENTITY_ZERGLING_AMBIENT;
    }

    protected class_3414 method_6011(class_1282 source) {
        return ModSounds.ENTITY_ZERGLING_HURT;
    }

    protected class_3414 method_6002() {
        return ModSounds.ENTITY_ZERGLING_DEATH;
    }
}
