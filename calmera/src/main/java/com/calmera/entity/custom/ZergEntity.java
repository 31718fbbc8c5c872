/*
 * Base class for the mod's zerg mobs. It layers shared per-call behaviour on top of class_1588 and
 * passes what each unit sees to the strategy layer. Upgrade levels are read from ZergUpgrade when
 * the unit is built on a class_3218, cached in fields, saved to and loaded from NBT, and turned
 * into attribute modifiers by applyUpgrades. Each method_5773 call runs, in order: the creep-boost
 * check, the follow-leader check, two cooldown-driven scans that report to OvermindIntel, the
 * investigate-arrival check and the redstone hazard damage. The assignedTarget, forcedMoving and
 * zergGroup fields are set from outside through public setters, and this class clears them on
 * arrival or in method_6078.
 */
package com.calmera.entity.custom;

import com.calmera.block.custom.CreepBlock;
import com.calmera.data.ZergPersistentState;
import com.calmera.entity.ai.HydraliskBurrowGoal;
import com.calmera.entity.ai.LowHPBurrowGoal;
import com.calmera.entity.ai.LowHPZerglingBurrowGoal;
import com.calmera.entity.ai.LowHpHydraliskBurrowGoal;
import com.calmera.entity.ai.ZerglingBurrowGoal;
import com.calmera.network.ZergSupplySync;
import com.calmera.overmind.OvermindIntel;
import com.calmera.strategy.ZergAIManager;
import com.calmera.strategy.ZergEntityIntelClassifier;
import com.calmera.strategy.ZergGroup;
import com.calmera.strategy.ZergIntelType;
import com.calmera.strategy.ZergUpgrade;
import com.calmera.strategy.ZergUpgradeType;
import com.calmera.tags.blocks.ZergTags;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1379;
import net.minecraft.class_1408;
import net.minecraft.class_1409;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1688;
import net.minecraft.class_1690;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_4135;
import net.minecraft.class_5134;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

import org.joml.Vector3f;

public class ZergEntity extends class_1588 {

    /**
     * Group this unit belongs to. followLeader runs only while it is set and the unit is not the
     * group's own leader, and method_6078 calls cleanup on it and then clears it.
     */
    private ZergGroup zergGroup;

    /** A block under redstone that LeveledBreakBarrierGoal digs out; null when there is none. */
    private class_2338 redstoneDigTarget;

    /**
     * Per-level scale factors. applyUpgrades multiplies the carapace and melee levels by the first
     * two, so carapace level 2 with a multiplier of 1.5 gives a modifier of 3.0.
     */
    protected double carapaceMultiplier = 1.0;
    protected double meleeMultiplier = 1.0;
    protected double rangedMultiplier = 1.0;

    /**
     * Fixed UUIDs let applyOrUpdateModifier find and replace the same modifier on every call
     * instead of adding a second one.
     */
    private static final UUID ARMOR_UPGRADE_UUID = UUID.fromString("11111111-1111-1111-1111-111111111111");
    private static final UUID MELEE_UPGRADE_UUID = UUID.fromString("22222222-2222-2222-2222-222222222222");

    /**
     * Levels copied from ZergUpgrade in the constructor and overwritten from NBT on load. A loaded
     * unit therefore keeps its saved levels until these fields are changed and applyUpgrades runs
     * again.
     */
    protected int cachedCarapaceLevel = 0;
    protected int cachedMeleeLevel = 0;
    protected int cachedRangedLevel = 0;

    /**
     * forcedMoving is cleared by stopInvestigate, set again by resumeAssignedMovement while a
     * target remains, and persisted to NBT. recentlyDamaged is only read through
     * wasRecentlyDamaged here.
     */
    public boolean forcedMoving = false;
    public boolean recentlyDamaged = false;
    /**
     * Not saved, so it is true again after loading. The first method_5773 call then calls
     * method_6340 on the navigation exactly once.
     */
    private boolean needsNavKick = true;
    public class_1379 wanderGoal;

    /**
     * Both periods are counted in method_5773 calls, and both cooldowns start at 0.
     */
    private static final int SCAN_INTERVAL = 140; // примерно 7 секунд
    private int scanCooldown = 0;

    private static final int ENTITY_SCAN_INTERVAL = 100;
    private int entityScanCooldown = 0;

    /**
     * Block the unit was sent to investigate. It is cleared on arrival with no live target and
     * saved to NBT as a packed long.
     */
    private class_2338 assignedTarget;

    /**
     * Upgrade levels are read only when field_9236 is false and the world is a class_3218.
     * Otherwise the cached levels stay 0 until method_5749 loads them.
     */
    protected ZergEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5971();

        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            ZergUpgrade data = ZergUpgrade.get(serverWorld);
            this.cachedCarapaceLevel = data.getLevel(ZergUpgradeType.CARAPACE);
            this.cachedMeleeLevel = data.getLevel(ZergUpgradeType.MELEE);
            this.cachedRangedLevel = data.getLevel(ZergUpgradeType.RANGED);
            applyUpgrades();
        }
    }

    /** Применяет текущие уровни апгрейдов к атрибутам сущности */
    public void applyUpgrades() {
        // A level times multiplier of 0 removes any existing modifier and adds none, so a fresh
        // unit at level 0 carries no upgrade modifier.
        applyOrUpdateModifier(class_5134.field_23724, ARMOR_UPGRADE_UUID, "zerg.armor_upgrade",
                this.cachedCarapaceLevel * this.carapaceMultiplier);

        applyOrUpdateModifier(class_5134.field_23721, MELEE_UPGRADE_UUID, "zerg.damage_upgrade",
                this.cachedMeleeLevel * this.meleeMultiplier);
    }

    @Override
    public boolean method_6049(class_1293 effect) {
        // Only field_5899 is refused outright. Every other effect is decided by the superclass.
        if (effect.method_5579() == class_1294.field_5899) {
            return false;
        }
        return super.method_6049(effect);
    }

    /**
     * SPAWNING_ACID is handled in several places. method_5692 skips it, method_6091 moves through
     * it with its own physics, the navigator paths into it, and method_26319 returns true for it.
     */
    public static final class_6862<class_3611> SPAWNING_ACID = class_6862.method_40092(class_7924.field_41270, new class_2960("calmera", "spawning_acid"));

    public boolean method_5675() {
        return false;
    }

    @Override
    public boolean method_5692(class_6862<class_3611> tag, double speed) {
        // The tag is compared by reference, so only this exact static instance is excluded. An
        // equal but separate instance still reaches the superclass.
        if (tag == SPAWNING_ACID) {
            return false;
        }
        return super.method_5692(tag, speed);
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // CreepBlock's speed boost lasts only while the zerg stands on creep.
        class_1324 speed = this.method_5996(class_5134.field_23719);
        // The modifier is removed only when the unit is on the ground and the block below
        // method_24515 is not a CreepBlock. An airborne unit keeps the boost until it lands off
        // creep.
        if (!this.method_37908().field_9236 && speed != null && this.method_24828()
                && !(this.method_37908().method_8320(this.method_24515().method_10074()).method_26204() instanceof CreepBlock)) {
            speed.method_6202(CreepBlock.CREEP_SPEED_BOOST);
        }

        if (this.needsNavKick) {
            this.method_5942().method_6340(); // Пинок навигации после загрузки мира
            this.needsNavKick = false;
        }

        // 1. Регулярная связь с лидером
        if (this.zergGroup != null && this.zergGroup.getLeader() != this) {
            followLeader();
        }

        // 2. Сканирование мобов и игроков
        if (--entityScanCooldown <= 0) {
            entityScanCooldown = ENTITY_SCAN_INTERVAL;
            scanForEntities();
        }

        // 3. Сканирование структур-аномалий
        if (--scanCooldown <= 0) {
            scanCooldown = SCAN_INTERVAL;
            scanForAnomalies();
        }

        // 4. Автоматический отход от цели инвестигации
        if (this.assignedTarget != null && (this.method_5968() == null || !this.method_5968().method_5805())) {
            double dist = this.method_19538().method_1025(this.assignedTarget.method_46558());
            // dist is squared and measured to the block centre, so 4.0 means within 2 blocks.
            if (dist < 4.0) {
                stopInvestigate();
            }
        }

        // Particles and tag removal run only where method_8608 is true. The tag is dropped on the
        // first call with method_24828 true, unless method_5747 has already removed it.
        if (this.method_37908().method_8608()) {
            if (this.method_5752().contains("zerg_drop_immune")) {
                if (!this.method_24828()) {
                    // В прыжке: пылинки ВНИЗ
                    this.method_37908().method_8406(class_2398.field_11246, this.method_23317() + (this.field_5974.method_43058() - 0.5) * 0.5, this.method_23318() + this.field_5974.method_43058() * 0.8, this.method_23321() + (this.field_5974.method_43058() - 0.5) * 0.5, 0.0, -0.2, 0.0);
                } else {
                    this.method_5752().remove("zerg_drop_immune");
                }
            }
        }

        if (!this.method_37908().field_9236 && this.method_5805()) {
            // The hazard check runs once every 20 calls, keyed on field_6012. Each hit deals 3.0
            // damage through method_48831 when the unit's own block or the block below is a
            // hazard.
            if (this.field_6012 % 20 == 0) {
                class_2338 currentPos = this.method_24515();
                boolean standingOnRedstone = isRedstoneHazard(currentPos);
                if (!standingOnRedstone) {
                    // Проверяем также блок под ногами
                    standingOnRedstone = isRedstoneHazard(currentPos.method_10074());
                }
                if (standingOnRedstone) {
                    this.method_5643(this.method_48923().method_48831(), 3.0F);
                    if (this.method_37908() instanceof class_3218 serverWorld) {
                        class_2390 dustOptions = new class_2390(
                                new Vector3f(1.0f, 0.0f, 0.0f), 1.0f);
                        // Seven red dust particles at half height mark each hazard hit.
                        serverWorld.method_14199(dustOptions, this.method_23317(), this.method_23323(0.5), this.method_23321(), 7, 0.25, 0.25, 0.25, 0.0);
                    }
                }
            }
        }
    }

    /**
     * Matches exactly five block types by identity against class_2246 constants. Block state
     * properties play no part in the result.
     */
    private boolean isRedstoneHazard(class_2338 pos) {
        class_2680 state = this.method_37908().method_8320(pos);
        class_2248 block = state.method_26204();
        return block == class_2246.field_10091 ||
                block == class_2246.field_10002 ||
                block == class_2246.field_10523 ||
                block == class_2246.field_10450 ||
                block == class_2246.field_10377;
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        // Проверяем тег неуязвимости к урону от падения
        if (this.method_5752().contains("zerg_drop_immune")) {
            // The tag is single-use. Only the first call after it was added is absorbed with a
            // particle burst, and later calls go to the superclass.
            this.method_5752().remove("zerg_drop_immune");

            // Визуальный эффект "приземления зерга" без дыма
            if (this.method_37908() instanceof class_3218 serverWorld) {
                // Всплеск частиц
                serverWorld.method_14199(class_2398.field_11234, this.method_23317(), this.method_23318(), this.method_23321(), 15, 0.4, 0.1, 0.4, 0.05);
            }

            return false; // Полностью иммунен к урону от падения
        }

        return super.method_5747(fallDistance, damageMultiplier, damageSource);
    }

    public void resumeAssignedMovement() {
        // This does nothing once stopInvestigate has cleared the target, so it cannot restart
        // movement toward a finished investigation.
        if (this.assignedTarget != null && !this.forcedMoving) {
            this.forcedMoving = true;
        }
    }

    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);
        // Group cleanup runs after the superclass handler. Clearing the field also stops
        // followLeader on any later method_5773 call.
        if (this.zergGroup != null) {
            this.zergGroup.cleanup();
            this.zergGroup = null;
        }

        // Сообщаем о точке опасности только на серверной стороне
        if (!this.method_37908().field_9236 && this.method_37908() instanceof class_3218 serverWorld) {
            // The reported point is the block the unit occupied when method_6078 ran.
            ZergAIManager.reportDangerPoint(serverWorld, this.method_24515());
        }
    }

    /** Only units that can burrow (zerglings, hydralisks) override this. */
    public boolean isBurrowed() {
        return false;
    }

    public class_2338 getRedstoneDigTarget() {
        return redstoneDigTarget;
    }

    public void setRedstoneDigTarget(class_2338 pos) {
        this.redstoneDigTarget = pos;
    }

    public void clearRedstoneDigTarget() {
        this.redstoneDigTarget = null;
    }

    public void forceUnburrow() {
        // Goals are found by walking every entry of field_6201 and matching the wrapped goal's
        // type. Every matching goal is reset, and units that are neither hydralisks nor zerglings
        // are left untouched.
        if (this instanceof HydraliskEntity hydralisk) {
            for (class_4135 goal : hydralisk.field_6201.method_35115()) {
                if (goal.method_19058() instanceof HydraliskBurrowGoal burrowGoal) {
                    burrowGoal.forceUnburrow();
                }
            }
        } else if (this instanceof ZerglingEntity zergling) {
            for (class_4135 goal : zergling.field_6201.method_35115()) {
                if (goal.method_19058() instanceof ZerglingBurrowGoal burrowGoal) {
                    burrowGoal.forceUnburrow();
                }
            }
        }

        // This second pass resets the low-HP burrow goals. A zergling entry may be either
        // LowHPZerglingBurrowGoal or LowHPBurrowGoal, and each entry is matched to whichever type
        // it is.
        if (this instanceof HydraliskEntity lowHydralisk) {
            for (class_4135 goal : lowHydralisk.field_6201.method_35115()) {
                if (goal.method_19058() instanceof LowHpHydraliskBurrowGoal lowGoal) {
                    lowGoal.forceUnburrow();
                }
            }
        } else if (this instanceof ZerglingEntity lowZergling) {
            for (class_4135 goal : lowZergling.field_6201.method_35115()) {
                if (goal.method_19058() instanceof LowHPZerglingBurrowGoal lowGoal) {
                    lowGoal.forceUnburrow();
                } else if (goal.method_19058() instanceof LowHPBurrowGoal lowHpGoal) {
                    lowHpGoal.forceUnburrow();
                }
            }
        }
    }

    @Override
    public void method_6091(class_243 movementInput) {
        // Custom movement applies only while method_5787 is true, the unit is alive and the fluid
        // at its block carries SPAWNING_ACID. In every other case the superclass moves the unit.
        if (this.method_5787() && this.method_5805()) {
            class_3610 fluidState = this.method_37908().method_8316(this.method_24515());

            if (fluidState.method_15767(SPAWNING_ACID)) {
                double speed = this.method_26825(class_5134.field_23719);
                this.method_5724((float) speed, movementInput);
                this.method_5784(class_1313.field_6308, this.method_18798());

                class_243 vel = this.method_18798();
                // Off the ground, each step subtracts 0.08 from vertical velocity. On the ground,
                // horizontal velocity is scaled by 0.8 per step, so 1.0 becomes 0.8 and then 0.64.
                if (!this.method_24828()) {
                    this.method_18800(vel.field_1352, vel.field_1351 - 0.08, vel.field_1350);
                } else {
                    this.method_18800(vel.field_1352 * 0.8, vel.field_1351, vel.field_1350 * 0.8);
                }
                // Returning here skips the superclass call entirely for this step.
                return;
            }
        }

        super.method_6091(movementInput);
    }

    protected class_1408 method_5965(class_1937 world) {
        // The navigator treats any position whose fluid has SPAWNING_ACID as valid. method_6351
        // returns false while the unit stands in that fluid, and otherwise both overrides defer to
        // class_1409.
        class_1409 navigator = new class_1409(this, world) {
            @Override
            public boolean method_6333(class_2338 pos) {
                // Разрешаем путь, если в точке жидкость ИЛИ если это обычная безопасная точка
                return this.field_6677.method_8316(pos).method_15767(ZergEntity.SPAWNING_ACID)
                        || super.method_6333(pos);
            }

            @Override
            protected boolean method_6351() {
                if (this.field_6684.method_37908().method_8316(this.field_6684.method_24515()).method_15767(ZergEntity.SPAWNING_ACID)) {
                    return false;
                }
                return super.method_6351();
            }
        };
        return navigator;
    }

    @Override
    public boolean method_26319(class_3610 state) {
        if (state.method_15767(SPAWNING_ACID)) {
            return true;
        }
        return super.method_26319(state);
    }

    /** Добавляет использованный запас (supply) и синхронизирует его с Overmind */
    public static void addSupplyForUnit(class_3218 world, int supply) {
        ZergPersistentState state = ZergPersistentState.get(world.method_8503());

        state.addUsedSupply(supply);

        // Синхронизируем с клиентом
        UUID overmindUUID = state.getOvermind();
        // The supply is stored either way. The sync is skipped when no overmind UUID is recorded
        // or that player is not in the server's player list.
        if (overmindUUID != null) {
            class_3222 overmind = world.method_8503().method_3760().method_14602(overmindUUID);
            if (overmind != null) {
                ZergSupplySync.sync(overmind);
            }
        }
    }

    private void scanForEntities() {
        if (this.method_37908() instanceof class_3218 serverWorld) {
            int radius = 16;

            // The box is grown by 16 on every side, and only entities the classifier accepts are
            // returned. An empty result sends no report.
            List<class_1297> entities = serverWorld.method_8333(
                    this,
                    this.method_5829().method_1014(radius),
                    e -> ZergEntityIntelClassifier.classify(e) != null
            );

            if (entities.isEmpty()) return;

            Map<ZergIntelType, Integer> intelCounts = new EnumMap<>(ZergIntelType.class);

            for (class_1297 entity : entities) {
                ZergIntelType type = ZergEntityIntelClassifier.classify(entity);
                if (type != null) {
                    // Each accepted entity adds one to its type's count, so three of one type and
                    // one of another gives {A=3, B=1}.
                    intelCounts.merge(type, 1, Integer::sum);
                }
            }

            OvermindIntel.reportEntityIntel(serverWorld.method_8503(), this.method_24515(), intelCounts);
        }
    }

    @Override
    protected boolean method_5860(class_1297 vehicle) {
        // Both class_1690 and class_1688 are refused. Every other vehicle is decided by the
        // superclass.
        if (vehicle instanceof class_1690 || vehicle instanceof class_1688) {
            return false;
        }
        return super.method_5860(vehicle);
    }

    private void followLeader() {
        ZergEntity leader = this.zergGroup.getLeader();
        if (leader == null) return;

        double dist = this.method_5858(leader);
        int followRadius = this.zergGroup.getFollowRadius();

        // The comparison is squared. With a follow radius of 8, a squared distance above 64 starts
        // pathing at speed 1.1, and within it nothing is changed.
        if (dist > followRadius * followRadius) {
            // Чуть увеличиваем скорость бега к лидеру, если выпали из радиуса (1.1 вместо 1.0)
            this.method_5942().method_6335(leader, 1.1);
        }
    }

    /** Проверка структур вокруг юнита */
    private void scanForAnomalies() {
        // Scans a 27 by 5 by 27 box centred on the unit, 3645 positions in all, for UNNATURAL
        // blocks. It reports only when at least 8 are found.
        if (this.method_37908() instanceof class_3218 serverWorld) {
            class_2338 center = this.method_24515();
            int radius = 13;
            int unnaturalCount = 0;

            for (class_2338 pos : class_2338.method_10097(center.method_10069(-radius, -2, -radius), center.method_10069(radius, 2, radius))) {
                class_2680 state = this.method_37908().method_8320(pos);
                if (state.method_26164(ZergTags.UNNATURAL)) {
                    unnaturalCount++;
                }
            }

            if (unnaturalCount < 8) return;

            OvermindIntel.report(serverWorld.method_8503(), center, unnaturalCount);
        }
    }

    public void assignTarget(class_2338 target) {
        // Only the target is stored here. Movement depends on forcedMoving, which is set
        // separately.
        this.assignedTarget = target;
    }

    public class_2338 getAssignedTarget() {
        return this.assignedTarget;
    }

    /** Сбрасывает цель исследования и принудительное движение */
    public void stopInvestigate() {
        this.assignedTarget = null;
        this.setForcedMoving(false);
    }

    private void applyOrUpdateModifier(class_1320 attribute, UUID id, String name, double value) {
        // Any modifier with the same UUID is removed first, and a new one is added only for a
        // non-zero value. Repeated calls therefore replace rather than stack, and nothing happens
        // when the attribute is absent.
        class_1324 instance = this.method_5996(attribute);
        if (instance != null) {
            class_1322 existing = instance.method_6199(id);
            if (existing != null) {
                instance.method_6202(existing);
            }
            if (value != 0) {
                instance.method_26837(new class_1322(
                        id,
                        name,
                        value,
                        class_1322.class_1323.field_6328
                ));
            }
        }
    }

    public boolean wasRecentlyDamaged() {
        return this.recentlyDamaged;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("ZergCarapace", this.cachedCarapaceLevel);
        nbt.method_10569("ZergMelee", this.cachedMeleeLevel);
        nbt.method_10569("ZergRanged", this.cachedRangedLevel);
        nbt.method_10556("ForcedMoving", this.forcedMoving);
        // AssignedTarget is written only when set. When the key is absent, method_5749 leaves the
        // field unchanged.
        if (assignedTarget != null) {
            nbt.method_10544("AssignedTarget", assignedTarget.method_10063());
        }
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.cachedCarapaceLevel = nbt.method_10550("ZergCarapace");
        this.cachedMeleeLevel = nbt.method_10550("ZergMelee");
        this.cachedRangedLevel = nbt.method_10550("ZergRanged");
        this.forcedMoving = nbt.method_10577("ForcedMoving");

        if (nbt.method_10545("AssignedTarget")) {
            this.assignedTarget = class_2338.method_10092(nbt.method_10537("AssignedTarget"));
        }

        // Re-applies the levels just loaded, so the modifiers match the saved levels rather than
        // those read in the constructor.
        this.applyUpgrades();
    }

    @Override
    public boolean method_18395(class_1309 target) {
        // Only players go through isValidThreat. Other living targets skip this check.
        if (target instanceof class_1657 player) {
            // Игроки, не считающиеся угрозой, игнорируются
            if (!ZergEntityIntelClassifier.isValidThreat(player)) {
                return false;
            }
        }

        // Невидимая цель не обнаруживается (кроме зоны действия детектора Overlord)
        if (target.method_6059(class_1294.field_5905)) {
            boolean isDetectedByOverlord = isWithinDetectorRange(target);
            if (!isDetectedByOverlord) {
                return false;
            }
        }

        return super.method_18395(target);
    }

    private boolean isWithinDetectorRange(class_1309 target) {
        // The box is grown by 64 around the target, not around this unit, so any living Overlord
        // near the target counts, however far this zerg is from it.
        class_238 searchBox = target.method_5829().method_1014(64.0);
        List<OverlordEntity> nearbyOverlords = this.method_37908().method_8390(OverlordEntity.class, searchBox, o -> o.method_5805());
        return !nearbyOverlords.isEmpty();
    }

    public void setForcedMoving(boolean forcedMoving) {
        this.forcedMoving = forcedMoving;
    }

    public boolean isForcedMoving() {
        return this.forcedMoving;
    }

    public void setZergGroup(ZergGroup group) {
        this.zergGroup = group;
    }

    public ZergGroup getZergGroup() {
        return this.zergGroup;
    }

    public boolean isInGroup() {
        return this.zergGroup != null;
    }

    public boolean allowsRandomBurrow() {
        return true; // по умолчанию любое существо
    }

    public boolean method_5974(double distanceSquared) {
        return false;
    }
}
