/*
 * Defines a zergling mob that reads its speed and health upgrades at creation, counts toward a
 * shared supply total and restores these settings from saved data. Synced boolean flags
 * (attacking, burrowed, burrow and unburrow animation triggers, wings) and an integer role are
 * written on the server, and the client reads them each tick to drive its animation states. While
 * burrowed it stays still, heals faster, cannot be targeted by nearby mobs, ignores knockback and
 * turning, and surfaces when the block below is empty. Supply is taken back on death or when the
 * entity is removed while still alive.
 */
package com.calmera.entity.custom;

import com.calmera.data.ZergPersistentState;
import com.calmera.entity.ai.FollowZergGroupLeaderGoal;
import com.calmera.entity.ai.LeveledBreakBarrierGoal;
import com.calmera.entity.ai.LowHPBurrowGoal;
import com.calmera.entity.ai.ZergCommandMoveGoal;
import com.calmera.entity.ai.ZergPriorityTargetGoal;
import com.calmera.entity.ai.ZergSwimGoal;
import com.calmera.entity.ai.ZerglingAttackGoal;
import com.calmera.entity.ai.ZerglingBurrowGoal;
import com.calmera.entity.ai.ZerglingPounceGoal;
import com.calmera.entity.sound.ModSounds;
import com.calmera.network.ZergSupplySync;
import com.calmera.strategy.CombatZerg;
import com.calmera.strategy.ZergAIManager;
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
         * Synced flags registered for this class. Their default values are set in method_5693, so
         * they must stay registered there or reads of them will fail.
         */
        private static final class_2940<Boolean> ATTACKING = class_2945.method_12791(ZerglingEntity.class, class_2943.field_13323);
        private static final class_2940<Boolean> BURROWED = class_2945.method_12791(ZerglingEntity.class, class_2943.field_13323);
        private static final class_2940<Boolean> PLAY_BURROW_ANIM = class_2945.method_12791(ZerglingEntity.class, class_2943.field_13323);
        private static final class_2940<Boolean> PLAY_UNBURROW_ANIM = class_2945.method_12791(ZerglingEntity.class, class_2943.field_13323);
        private static final class_2940<Boolean> HAS_WINGS = class_2945.method_12791(ZerglingEntity.class, class_2943.field_13323);
        /**
         * Role is synced as the enum ordinal, so reordering UnitRole changes the meaning of saved
         * and synced values.
         */
        private static final class_2940<Integer> ROLE = class_2945.method_12791(ZerglingEntity.class, class_2943.field_13327);
        private static final UUID METABOLIC_UPGRADE_UUID = UUID.fromString("33333333-3333-3333-3333-333333333333");
        private static final UUID HARDENED_CARAPACE_UUID = UUID.fromString("55555555-5555-5555-5555-555555555555");
        public final class_7094 idleAnimationState= new class_7094();
        private int idleAnimationTimeout = 0;
        public final class_7094 attackAnimationState = new class_7094();
        public int attackAnimationTimeout = 0;
        public final class_7094 burrowAnimationState = new class_7094();
        public final class_7094 unburrowAnimationState = new class_7094();
        public float unburrowAnimationTimeout = 0f;
        private int ticksSinceDamaged = 0;
        private class_2338 scoutDestination;
        /**
         * Upgrade states cached when the entity is created or loaded, so later ticks and saves do
         * not query world upgrade data again.
         */
        protected boolean cachedMetabolicBoost = false;
        protected boolean cachedHardenedCarapace = false;

        /**
         * Set by pickAttackVariant each time an attack animation starts. It is either 0 or 1.
         */
        private int attackVariant; // Добавляем поле для вариации атаки
        public enum UnitRole {
            SCOUT,          // Разведчик
            COMBAT,         // Боевой
            SPECIAL_FORCES, // Особый отряд
            IDLE            // Без специализации
        }

        /**
         * Adds a flat 0.10 to the speed attribute using the field_6328 operation. An existing
         * modifier with the same UUID is removed first, so a second call from method_5749 replaces
         * the bonus instead of failing on a duplicate.
         */
        private void applyMetabolicBoost() {
            class_1324 inst = this.method_5996(class_5134.field_23719);
            if (inst != null) {
                class_1322 existing = inst.method_6199(METABOLIC_UPGRADE_UUID);
                if (existing != null) {
                    inst.method_6202(existing);
                }
                inst.method_26837(new class_1322(METABOLIC_UPGRADE_UUID, "zerg.metabolic_upgrade", 0.10, class_1322.class_1323.field_6328));
            }
        }

        /**
         * Raises max health by about 9/7 and rounds up, then fills health to the new maximum.
         * Example: a current max of 25 gives ceil(32.14) = 33 and mult = 33/25 - 1 = 0.32 with the
         * field_6331 operation. It returns early if the modifier already exists, so the boost is
         * never stacked.
         */
        private void applyHardenedCarapace() {
            class_1324 inst = this.method_5996(class_5134.field_23716);
            if (inst == null || inst.method_6199(HARDENED_CARAPACE_UUID) != null) {
                return;
            }

            double currentMax = inst.method_6194();
            double newMax = Math.ceil(currentMax * 1.28571428571);
            double mult = newMax / currentMax - 1.0D;
            inst.method_26837(new class_1322(HARDENED_CARAPACE_UUID, "zerg.hardened_carapace", mult, class_1322.class_1323.field_6331));
            this.method_6033((float)newMax);
        }

        /**
         * Base attributes. Health starts at 25 and speed at 0.27, so the metabolic bonus raises
         * speed to 0.37.
         */
        public static class_5132.class_5133 createZerglingAttributes() {
            return class_1308.method_26828()
                    .method_26868(class_5134.field_23716, 25.0)
                    .method_26868(class_5134.field_23719, 0.27000001072883606)
                    .method_26868(class_5134.field_23724, 1.0)
                    .method_26868(class_5134.field_23717, 50.0)
                    .method_26868(class_5134.field_23722, 0.1)
                    .method_26868(class_5134.field_23721, 5.0);
        }

        public ZerglingEntity(class_1299<? extends ZergEntity> entityType, class_1937 world) {
            super(entityType, world);
            this.carapaceMultiplier = 3.0;
            this.meleeMultiplier = 1.4;
            this.rangedMultiplier = 0.0;
            // Upgrade checks, supply counting and registration with the AI manager run only on a
            // server world, so client copies neither add supply nor appear in the manager.
            if (!world.field_9236 && world instanceof class_3218 sw) {
                ZergUpgrade data = ZergUpgrade.get(sw);
                this.cachedMetabolicBoost = data.getLevel(ZergUpgradeType.METABOLIC_BOOST) > 0;
                this.cachedHardenedCarapace = data.getLevel(ZergUpgradeType.HARDENED_CARAPACE) > 0;
                // The shared upgrades are applied before the zergling-specific ones. This means
                // applyHardenedCarapace scales whatever max health exists at that point.
                this.applyUpgrades();
                if (this.cachedMetabolicBoost) {
                    this.applyMetabolicBoost();
                    this.setHasWings(true);
                } else {
                    this.setHasWings(false);
                }

                if (this.cachedHardenedCarapace) {
                    this.applyHardenedCarapace();
                }

                // Зерглинг = 1 pop
                addSupplyForUnit(sw, 1);

            ZergAIManager.recordCombatZerg(this);
            }
            // Sets the same penalty of -0.0f for three class_7 node types, so the pathfinder
            // treats them as ordinary ground.
            this.method_5941(class_7.field_23, -0.0f);
            this.method_5941(class_7.field_19, -0.0f);
            this.method_5941(class_7.field_10, -0.0f);
        }

        @Override
        public void method_5652(class_2487 nbt) {
            super.method_5652(nbt);
            nbt.method_10556("ZergMetabolic", this.cachedMetabolicBoost);
            nbt.method_10556("ZergHardenedCarapace", this.cachedHardenedCarapace);
            nbt.method_10569("ZergUnitRole", this.getUnitRole().ordinal());
            if (this.scoutDestination != null) {
                nbt.method_10544("ScoutDestination", this.scoutDestination.method_10063());
            }
        }

        @Override
        public void method_5749(class_2487 nbt) {
            super.method_5749(nbt);
            this.cachedMetabolicBoost = nbt.method_10577("ZergMetabolic");
            this.cachedHardenedCarapace = nbt.method_10577("ZergHardenedCarapace");
            if (nbt.method_10545("ZergUnitRole")) {
                this.setUnitRole(UnitRole.values()[nbt.method_10550("ZergUnitRole")]);
            }
            
            if (nbt.method_10545("ScoutDestination")) {
                this.scoutDestination = class_2338.method_10092(nbt.method_10537("ScoutDestination"));
            }
            if (this.cachedMetabolicBoost) {
                this.applyMetabolicBoost();
                this.setHasWings(true);
            } else {
                this.setHasWings(false);
            }
        }

        public int getAttackVariant() {
            return attackVariant;
        }

        public void pickAttackVariant() {
            // Picks 0 or 1 from the entity's random source.
            attackVariant = this.field_5974.method_43048(2); // Выбираем 0 или 1
        }

        /**
         * Runs on the client every tick. Idle restarts after a random wait of 0 to 39 times 80
         * ticks (0 to 3120). An attack animation restarts at most once every 10 ticks while the
         * attacking flag is set. Each burrow or unburrow trigger is consumed on the tick it is
         * seen, stopping the opposite animation first.
         */
        private void setupAnimationStates() {
            if(this.idleAnimationTimeout <= 0) {
                this.idleAnimationTimeout = this.field_5974.method_43048(40) * 80;
                this.idleAnimationState.method_41322(this.field_6012);
            } else {
                --this.idleAnimationTimeout;
            }

            if(this.method_6510() && attackAnimationTimeout <= 0) {
                this.pickAttackVariant();   // варианты ударов
                attackAnimationTimeout = 10;

                this.attackAnimationState.method_41322(this.field_6012);
            } else {
                // This also counts down when the mob is not attacking, so the timeout is already
                // at or below zero when the next attack begins and the animation starts at once.
                --this.attackAnimationTimeout;
            }

            if(this.method_6510()) {
                this.idleAnimationState.method_41325();
            }

            if (this.field_6011.method_12789(PLAY_BURROW_ANIM)) {
                this.unburrowAnimationState.method_41325();
                this.burrowAnimationState.method_41325();
                this.burrowAnimationState.method_41322(this.field_6012);
                this.field_6011.method_12778(PLAY_BURROW_ANIM, false);
                this.setPlayBurrowAnim(false);
            }

            if (this.field_6011.method_12789(PLAY_UNBURROW_ANIM)) {
                this.setPlayBurrowAnim(false);
                this.burrowAnimationState.method_41325();
                this.unburrowAnimationState.method_41325();
                // With 1 subtracted per tick, 11.666 reaches zero or below after 12 ticks, and the
                // unburrow animation is then stopped below.
                this.unburrowAnimationTimeout = 11.666F; // Установить таймер
                this.unburrowAnimationState.method_41322(this.field_6012);
                this.setPlayUnburrowAnim(false);
            }

            if (this.unburrowAnimationTimeout > 0) {
                this.unburrowAnimationTimeout -= 1;
                if (this.unburrowAnimationTimeout <= 0) {
                    this.unburrowAnimationState.method_41325();
                }
            }

            // Restart idle if not busy and no animation playing
            if (!this.method_6510()
                    && !this.field_6011.method_12789(PLAY_UNBURROW_ANIM)
                    && !this.field_6011.method_12789(PLAY_BURROW_ANIM)
                    && !this.idleAnimationState.method_41327()) {
                this.idleAnimationState.method_41322(this.field_6012);
            }

        }

        @Override
        protected void method_48565(float posDelta) {
            float speed = this.method_18376() == class_4050.field_18076
                    ? Math.min(posDelta * 6F, 1f)
                    : 0f;
            this.field_42108.method_48568(speed, 0.2f);
        }

        @Override
        public boolean allowsRandomBurrow() {
            return this.getUnitRole() == UnitRole.IDLE;
        }

        @Override
        public void method_6078(class_1282 damageSource) {
            super.method_6078(damageSource);
            if (!this.method_37908().field_9236) {
                ZergPersistentState state = ZergPersistentState.get(Objects.requireNonNull(this.method_37908().method_8503()));
                state.removeUsedSupply(1);
                ZergSupplySync.syncToOvermind(this.method_37908().method_8503());
            }
        }


        @Override
        public void method_5773() {
            super.method_5773();

            // Анимация только на клиенте
            if(method_37908().method_8608()) {
                setupAnimationStates();
            }
            // recentlyDamaged timer
            if (this.recentlyDamaged) {
                this.ticksSinceDamaged++;
                if (this.ticksSinceDamaged > 200) {
                    this.recentlyDamaged = false;
                }
            }

            if (this.isBurrowed()) {
                // nearby mobs drop this zergling as their target
                if (this.method_37908() != null && !this.method_37908().field_9236) {
                    // Searches mobs within a box expanded by 20 blocks around this zergling and
                    // clears the target of any mob aimed at it. A burrowed zergling therefore
                    // stays untargeted for as long as it is burrowed.
                    for (class_1308 mob : this.method_37908().method_8390(class_1308.class, this.method_5829().method_1014(20.0), m -> true)) {
                        if (mob.method_5968() == this) {
                            mob.method_5980(null);
                        }
                    }
                }
                
                // Burrowed zerglings regain 1 health every 66 ticks, faster than the
                // every-100-ticks rate on the surface.
                if (!this.method_37908().method_8608() && this.field_6012 % 66 == 0 && this.method_6032() < this.method_6063()) {
                    this.method_6025(1.0f);
                }
                class_2338 underPos = this.method_24515().method_10074();
                // When the block below is empty, the zergling leaves the burrow and triggers the
                // unburrow animation instead of staying buried above nothing.
                if (this.method_37908().method_22347(underPos)) {
                    this.setBurrowed(false);
                    this.setPlayUnburrowAnim(true);
                }
                // Zeroing velocity, stopping navigation and locking body and head yaw to the
                // current yaw keep a burrowed zergling from drifting or turning.
                this.method_18800(0, 0, 0);
                this.field_6189.method_6340();
                this.field_6241 = this.field_6283 = this.method_36454();
            } else {
                if (!this.method_37908().method_8608() && this.field_6012 % 100 == 0 && this.method_6032() < this.method_6063()) {
                    this.method_6025(1.0f);
                }
            }
        }

        @Override
        public void method_5674(class_2940<?> data) {
            super.method_5674(data);
            if(HAS_WINGS.equals(data)) {
                if(this.hasWings() && this.method_37908().method_8407() == class_1267.field_5807) {
                    this.method_49477(1.0F);
                } else {
                    this.method_49477(0.6F);
                }
            }
        }


        @Override
        protected void method_5959() {
            this.field_6201.method_6277(0, new ZergSwimGoal(this));
            this.field_6201.method_6277(1, new ZergCommandMoveGoal(this));

            // Added at priority 8, below the attack goal at 7, so barrier breaking only runs when
            // higher goals leave the needed controls free.
            this.field_6201.method_6277(8, new LeveledBreakBarrierGoal(this, 1, 1, 1));

            if (this.method_37908().method_8407() != class_1267.field_5805) {
                this.field_6201.method_6277(4, new LowHPBurrowGoal(this));
                this.field_6201.method_6277(5, new ZerglingBurrowGoal(this));
            }

            // Speeds and burrow handling
            class_1267 diff = this.method_37908().method_8407();

            if (diff == class_1267.field_5805) {
                // No burrow ever
                this.field_6201.method_6277(6, new class_1359(this, 0.5f));
            } else {
                ZerglingPounceGoal pounce = new ZerglingPounceGoal(this, 0.35f);
                this.field_6201.method_6277(6, pounce);
            }

            // Base attack goal
            this.field_6201.method_6277(7, new ZerglingAttackGoal(this, 1.42D, true));

            // Passive
            this.field_6201.method_6277(9, new class_1361(this, class_1657.class, 8.0F));
            this.field_6201.method_6277(9, new class_1361(this, class_1308.class, 8.0F));
            // Wandering is also blocked while getAssignedTarget() returns non-null, so an ordered
            // zergling does not stray before it reaches its target.
            this.field_6201.method_6277(10, new class_1379(this, 1.0D) {
                @Override
                public boolean method_6264() {
                    return super.method_6264() && ZerglingEntity.this.getAssignedTarget() == null;
                }
            });
            this.field_6201.method_6277(11, new FollowZergGroupLeaderGoal(this, 1.0D));

            this.field_6201.method_6277(12, new class_1376(this));

            // Priority target goal
            this.field_6185.method_6277(2, new ZergPriorityTargetGoal(this));
        }

        @Override
        public boolean method_33190() {
            // Burrowed zerglings always return false here, whatever the superclass would report.
            if(this.isBurrowed()) {
                return false;
            }

            return super.method_33190();
        }

        @Override
        public int method_6110() {
            int base = 5;
            base += this.cachedCarapaceLevel;
            base += this.cachedMeleeLevel * 2;
            if(this.hasWings()) {
                base += 2;
            }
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
            this.field_6011.method_12784(ROLE, UnitRole.IDLE.ordinal());
        }

        @Override
        public boolean method_5810() {
            return !this.isBurrowed();
        }

        public UnitRole getUnitRole() {
            // Indexes values() with the synced ordinal. A value outside the enum range would throw
            // rather than fall back to a default role.
            int r = this.field_6011.method_12789(ROLE);
            return UnitRole.values()[r];
        }

        /**
         * Leaving the SCOUT role drops any scout destination, so a stale target cannot resurface
         * if the unit later becomes a scout again.
         */
        public void setUnitRole(UnitRole role) {
            this.field_6011.method_12778(ROLE, role.ordinal());
            if (role != UnitRole.SCOUT) this.scoutDestination = null;
        }

        @Override
        public String getCombatRoleName() { return this.getUnitRole().name(); }
        @Override
        public void setCombatRoleName(String s) { this.setUnitRole(UnitRole.valueOf(s)); }

        @Override
        public void method_36209() {
            if (!this.method_37908().method_8608()) {
                ZergAIManager.forgetCombatZerg(this);
                // Removed alive (unloaded with its chunk), it gives back its supply as method_6078
                // does, since loading it again adds it again.
                if (!this.method_29504()) {
                    ZergPersistentState.get(Objects.requireNonNull(this.method_37908().method_8503())).removeUsedSupply(1);
                    ZergSupplySync.syncToOvermind(this.method_37908().method_8503());
                }
            }
            super.method_36209();
        }

        public class_2338 getScoutDestination() { return scoutDestination; }
        /**
         * Stores pos.method_10062() rather than pos itself, and null clears the destination.
         */
        public void setScoutDestination(class_2338 pos) { this.scoutDestination = pos == null ? null : pos.method_10062(); }

        public void setZerglingAttacking(boolean attacking) {
            this.field_6011.method_12778(ATTACKING, attacking);
        }

        /**
         * Burrowing stops current navigation and cancels any pending unburrow animation.
         * Unburrowing only changes the flag, and tick sets the animation trigger itself.
         */
        public void setBurrowed(boolean burrowed) {
            this.field_6011.method_12778(BURROWED, burrowed);
            if (burrowed) {
                this.method_5942().method_6340();
                this.setPlayUnburrowAnim(false);
            }
        }

        @Override
        public boolean method_5643(class_1282 source, float amount) {
            boolean result = super.method_5643(source, amount);
            if (result) {
                this.recentlyDamaged = true;
                this.ticksSinceDamaged = 0;
            }
            return result;
        }

        @Override
        public boolean method_6057(class_1297 entity) {
            if(super.method_6057(entity)) {
                return true;
            } else {
                class_3959 raycastContext = new class_3959(this.method_33571(), entity.method_33571(), class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this);
                class_3965 result = this.method_37908().method_17742(raycastContext);
                if(result.method_17783() == class_239.class_240.field_1332) {
                    class_2680 state = this.method_37908().method_8320(result.method_17777());
                    if(state.method_26164(class_3481.field_17619)) {
                        return true;
                    }
                }
                return false;
            }
        }

        public boolean hasWings() {
            return this.field_6011.method_12789(HAS_WINGS);
        }

        public boolean method_6510() {
            return this.field_6011.method_12789(ATTACKING);
        }

        @Override
        public boolean isBurrowed() {
            return this.field_6011.method_12789(BURROWED);
        }

        public void setHasWings(boolean value) {
            this.field_6011.method_12778(HAS_WINGS, value);
        }

        /**
         * The two animation triggers are mutually exclusive. Setting one to true first clears the
         * other, and the nested call passes false, so the mutual calls cannot recurse further.
         */
        public void setPlayBurrowAnim(boolean value) {
            if (value) setPlayUnburrowAnim(false);
            this.field_6011.method_12778(PLAY_BURROW_ANIM, value);
        }

        public void setPlayUnburrowAnim(boolean value) {
            if (value) setPlayBurrowAnim(false);
            this.field_6011.method_12778(PLAY_UNBURROW_ANIM, value);
        }

        @Override
        public boolean method_5757() {
            // Always returns false, regardless of state.
            return false;
        }

        @Override
        public void method_36456(float yaw) {
            // This method and the next two skip yaw, body-yaw and head-yaw changes while burrowed,
            // matching the per-tick lock in method_5773.
            if(!this.isBurrowed()) {
                super.method_36456(yaw);
            }
        }

        @Override
        public void method_5636(float bodyYaw) {
            if(!this.isBurrowed()) {
                super.method_5636(bodyYaw);
            }
        }

        @Override
        public void method_5847(float headYaw) {
            if(!this.isBurrowed()) {
                super.method_5847(headYaw);
            }
        }

        @Override
        public boolean method_5640(double distance) {
            // Returns true for every distance, so the distance passed in never limits it.
            return true;
        }

        @Override
        public void method_6005(double strength, double x, double z) {
            // Knockback is ignored while burrowed, so hits cannot push a buried zergling out of
            // place.
            if(!this.isBurrowed()) {
                super.method_6005(strength, x, z);
            }
        }

        @Override
        protected class_3414 method_5994() {
            // The ambient sound is silent only when the zergling is burrowed on difficulty
            // field_5807. Otherwise the zergling ambient sound plays.
            return this.isBurrowed() && this.method_37908().method_8407() == class_1267.field_5807 ? null : ModSounds.ENTITY_ZERGLING_AMBIENT;
        }

        @Override
        protected class_3414 method_6011(class_1282 source) {
            // The hurt sound is the same for every damage source, since the source argument is not
            // read.
            return ModSounds.ENTITY_ZERGLING_HURT;
        }

        @Override
        protected class_3414 method_6002() {
            return ModSounds.ENTITY_ZERGLING_DEATH;
        }
    }
