/*
 * Pins a structure-core mob to its anchor block and keeps a separate structure HP based on how
 * many non-air, non-fluid blocks sit in a box around it. setPreset or NBT loading fixes the
 * anchor, center and box, then initializes the preset's behavior, which is ticked on the server.
 * Every 40 ticks the cached block count rescales max HP. Incoming damage goes into structure HP
 * instead of vanilla health. The block count is rescanned only after markDirty or loading sets the
 * dirty flag. The core also force-loads the 3x3 chunks around it, registers its position with
 * ZergAIManager, and runs at most one upgrade research task at a time.
 */
package com.calmera.entity.custom;

import com.calmera.CalmeraMod;
import com.calmera.entity.sound.ModSounds;
import com.calmera.events.ZergStructureEvents;
import com.calmera.strategy.UpgradeResearchTask;
import com.calmera.strategy.ZergAIManager;
import com.calmera.strategy.ZergFrontierState;
import com.calmera.strategy.ZergUpgrade;
import com.calmera.strategy.ZergUpgradeType;
import com.calmera.structures.ZergStructurePresets;

import java.util.Objects;

import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2382;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_4050;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class StructureCoreEntity extends ZergEntity {
    /**
     * -1 means no alert has been sent yet, so the cooldown never holds back the first
     * notifyOvermind call.
     */
    private long lastOvermindNotifyTick = -1L;
    /**
     * Block position captured when the preset is assigned or loaded; tick moves the core back
     * here, and computeStructureCenter builds on it.
     */
    private class_2338 anchorPos;
    private class_2338 structureCenter;
    /**
     * Minimum gap of 6000 ticks (about five minutes at 20 ticks per second) between two Overmind
     * alerts from this core.
     */
    private static final int OVERMIND_NOTIFY_COOLDOWN = 6000;
    private final ZergFrontierState frontierState = new ZergFrontierState();
    /**
     * Box around structureCenter sized by preset.boxSize; while it is null, collapseStructure does
     * nothing.
     */
    private class_238 cachedBox;
    // --------- Lazy scanning ----------
    private boolean dirty = true;
    /**
     * Last result of scanBlockCount; it is only current while dirty is false.
     */
    private long cachedBlockCount = 0;
    /**
     * World time of the last markDirty call that was accepted, used for its 10-tick throttle.
     */
    private long lastDirtyTick = 0;
    /**
     * Not written to NBT, so every new or reloaded instance forces chunks and registers its
     * position again on its first server tick.
     */
    private boolean hasRegisteredInitialLoad = false;
    // --------- Structure logic ----------
    private ZergStructurePresets.ZergStructurePreset preset;
    private long structureHp;
    private long maxStructureHp;
    /**
     * Block count measured at setup and used as the reference for the collapse threshold in
     * recalculateHealth; -1 until it is set.
     */
    private long expectedBlockCount = -1;
    /**
     * Gate for tick and recalculateHealth; set by initializeHealthFromStructure or by loading a
     * saved preset.
     */
    private boolean initialized = false;
    @Nullable
    private UpgradeResearchTask activeResearch;
    public StructureCoreEntity(class_1299<? extends ZergEntity> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Saves the preset id, both HP values, the expected block count, and the research type id with
     * its progress. The anchor, center and box are not stored; they are rebuilt on load from the
     * entity position.
     */
    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (preset != null) {
            nbt.method_10582("StructurePreset", preset.id());
        }
        nbt.method_10544("StructureHp", structureHp);
        nbt.method_10544("MaxStructureHp", maxStructureHp);
        nbt.method_10544("ExpectedBlockCount", expectedBlockCount);
        // Serialize active research if present
        if (activeResearch != null) {
            class_2487 research = new class_2487();
            research.method_10582("Type", activeResearch.type.id);
            research.method_10569("Progress", activeResearch.progress);
            nbt.method_10566("ActiveResearch", research);
        }
    }

    @Override
    public void method_5749(class_2487 nbt) {
        // Restores the saved HP without recomputing it from blocks, so damage taken before saving
        // survives a reload. Anchor, center and box are rebuilt in that order only when the preset
        // id resolves.
        super.method_5749(nbt);
        if (nbt.method_10545("StructurePreset")) {
            this.preset = ZergStructurePresets.get(nbt.method_10558("StructurePreset"));
        }
        this.structureHp = nbt.method_10537("StructureHp");
        this.maxStructureHp = nbt.method_10537("MaxStructureHp");
        this.expectedBlockCount = nbt.method_10537("ExpectedBlockCount");
        if (this.preset != null) {
            this.anchorPos = this.method_24515();
            this.structureCenter = computeStructureCenter();
            this.buildBoundingBox();
            this.dirty = true;
            this.initialized = true;
            if (this.preset.behavior() != null) {
                this.preset.behavior().init(this);
            }
        }
        // Load active research
        if (nbt.method_10545("ActiveResearch")) {
            class_2487 research = nbt.method_10562("ActiveResearch");
            // The id is uppercased to match an enum constant name; a name with no matching
            // constant makes valueOf throw IllegalArgumentException.
            ZergUpgradeType type = ZergUpgradeType.valueOf(research.method_10558("Type").toUpperCase());
            this.activeResearch = new UpgradeResearchTask(type);
            this.activeResearch.progress = research.method_10550("Progress");
        }
    }

    /**
     * The first attribute is set to 1024, the same figure that initializeHealthFromStructure
     * applies and recalculateHealth scales as the visible health bar.
     */
    public static class_5132.class_5133 createStructureCoreAttributes() {
        return class_1308.method_26828()
            .method_26868(class_5134.field_23716, 1024.0)
            .method_26868(class_5134.field_23719, 0.0D)
            .method_26868(class_5134.field_23724, 4.0D)
            .method_26868(class_5134.field_23718, 1.0D);
    }

    /**
     * Only the first call takes effect. The anchor is taken from the current block position, so
     * the core must be placed before this runs, and HP is measured from the blocks present at that
     * moment.
     */
    public void setPreset(ZergStructurePresets.ZergStructurePreset preset) {
        if (this.preset != null) return;
        this.preset = preset;
        this.anchorPos = this.method_24515();
        this.structureCenter = computeStructureCenter();
        buildBoundingBox();
        this.dirty = true;
        initializeHealthFromStructure();
        if (preset.behavior() != null) {
            preset.behavior().init(this);
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.method_37908().field_9236) return;
        // Runs before the preset check, so a core without a preset still forces its chunks and is
        // registered.
        if (!hasRegisteredInitialLoad) {
            setAreaChunksForced(true);
            // The position is registered only on the logical server, once the position is known.
            ZergAIManager.HATCHERY_POSITIONS.add(this.method_24515());
            hasRegisteredInitialLoad = true;
        }
        if (preset == null || !initialized) return;
        if (preset.behavior() == null) {
            return;
        }
        // Motion is cleared every server tick, and a core pushed off its anchor is moved back to
        // the block's horizontal center with its yaw and pitch kept.
        this.method_18799(class_243.field_1353);
        this.field_6007 = true;
        // Keep entity exactly on anchor
        if (anchorPos != null && !this.method_24515().equals(anchorPos)) {
            this.method_5808(
                anchorPos.method_10263() + 0.5,
                anchorPos.method_10264(),
                anchorPos.method_10260() + 0.5,
                this.method_36454(),
                this.method_36455()
            );
        }
        preset.behavior().tick(this);
        // Uses cachedBlockCount unless markDirty flagged a change, so most of these 40-tick checks
        // don't rescan the box.
        if (this.field_6012 % 40 == 0) {
            recalculateHealth();
        }
        // Progress research
        if (activeResearch != null) {
            // When tick reports completion, finishUpgrade raises the level and clears
            // activeResearch.
            if (activeResearch.tick()) {
                finishUpgrade();
            }
        }
    }
    /**
     * Example: 120 blocks at hpPerBlock 10 give a max and current structure HP of 1200, while
     * vanilla health is pinned at 1024 and serves as the visible bar.
     */
    private void initializeHealthFromStructure() {
        this.expectedBlockCount = getBlockCount();
        this.maxStructureHp = expectedBlockCount * preset.hpPerBlock();
        this.structureHp = maxStructureHp;
        Objects.requireNonNull(this.method_5996(class_5134.field_23716)).method_6192(1024.0);
        this.method_6033(1024.0f);
        this.initialized = true;
    }
    public long getStructureHp() {
        return this.structureHp;
    }

    public long getMaxStructureHp() {
        return this.maxStructureHp;
    }
    @Override
    public boolean method_6094() {
        return true;
    }

    @Override
    public boolean method_5675() {
        return false;
    }
    /**
     * Example: center (10, 66, 10) with box size (5, 4, 5) spans 7.5 to 12.5 in x and z and 64 to
     * 68 in y. Callers compute structureCenter first, because the box needs it.
     */
    private void buildBoundingBox() {
        if (preset == null || structureCenter == null) return;
        class_2382 size = preset.boxSize();
        this.cachedBox = new class_238(
            structureCenter.method_10263() - size.method_10263() / 2.0,
            structureCenter.method_10264() - size.method_10264() / 2.0,
            structureCenter.method_10260() - size.method_10260() / 2.0,

            structureCenter.method_10263() + size.method_10263() / 2.0,
            structureCenter.method_10264() + size.method_10264() / 2.0,
            structureCenter.method_10260() + size.method_10260() / 2.0
        );
    }
    @Override
    public void method_36209() {
        // On the server, releases the 3x3 forced chunks and removes the current block position
        // from HATCHERY_POSITIONS before the inherited removal runs.
        if (!this.method_37908().method_8608()) {
            setAreaChunksForced(false);
            ZergAIManager.HATCHERY_POSITIONS.remove(this.method_24515());
        }
        super.method_36209();
    }
    public ZergFrontierState getFrontierState() {
        return frontierState;
    }
    /**
     * Works on nine chunks centered on the core's chunk; for example, a core in chunk (4, -2)
     * covers chunk x 3 to 5 and z -3 to -1. It does nothing outside a server world.
     */
    private void setAreaChunksForced(boolean forced) {
        if (this.method_37908() instanceof class_3218 serverWorld) {
            class_1923 centerChunk = new class_1923(this.method_24515());
            for (int xOffset = -1; xOffset <= 1; xOffset++) {
                for (int zOffset = -1; zOffset <= 1; zOffset++) {
                    int targetChunkX = centerChunk.field_9181 + xOffset;
                    int targetChunkZ = centerChunk.field_9180 + zOffset;
                    serverWorld.method_17988(targetChunkX, targetChunkZ, forced);
                }
            }
            System.out.printf("[ZERG CHUNKLOADER] Structure Core at %s has %s a 3x3 ticking grid matrix.%n",
                    this.method_24515().method_23854(),
                    forced ? "LOCKED" : "RELEASED");
        }
    }
    // --- Cooldown check ---
    private void notifyOvermind(String reason) {
        if (this.method_37908().field_9236) return; // server only

        // Example: an alert at world time 1000 blocks further alerts until 7000. A call at 6999 is
        // dropped and does not move the timestamp.
        long now = this.method_37908().method_8510();
        if (lastOvermindNotifyTick != -1 && (now - lastOvermindNotifyTick) < OVERMIND_NOTIFY_COOLDOWN) {
            return; // still on cooldown
        }
        lastOvermindNotifyTick = now;

        // Delegate message to OvermindManager
        CalmeraMod.OvermindManager.notifyOverminds(
            this.method_37908().method_8503(),
            class_2561.method_43470("⚠ Structure under attack (" + reason + ")")
                .method_27692(class_124.field_1079)
        );
    }


    public class_238 getCachedBox() {
        return cachedBox;
    }
    public void markDirty() {
        // Example: flagged at tick 100, a call at 105 is ignored and one at 110 is accepted. The
        // flag takes effect at the next getBlockCount, normally the next 40-tick health check.
        long now = this.method_37908().method_8510();
        if (now - lastDirtyTick < 10) return; // accept updates at most once per 10 ticks (0.5s)
        lastDirtyTick = now;
        this.dirty = true;
    }
    @Override
    protected void method_5959() {
        // no AI
    }
    private void recalculateHealth() {
        if (!initialized || preset == null) return;
        long blockCount = getBlockCount();
        // Check collapse
        if (blockCount < expectedBlockCount * preset.minIntegrity()) {
            notifyOvermind("structure collapse");
            return;
        }
        // Update max HP based on current size
        long newMax = blockCount * preset.hpPerBlock();
        // Example: 90 blocks at hpPerBlock 10 give newMax 900. With an old max of 1000 the delta
        // is -100, so HP 700 drops to 600. Growth raises HP by the same delta, capped at the new
        // max.
        long delta = newMax - maxStructureHp;
        maxStructureHp = newMax;
        // Shift current HP by the change in max HP
        structureHp = Math.min(structureHp + delta, maxStructureHp);
        // Sync to Minecraft health bar
        float ratio = (float) structureHp / (float) maxStructureHp;
        this.method_6033(1024.0F * ratio);
    }
    public class_2338 getStructureCenter() {
        return structureCenter;
    }
    private long getBlockCount() {
        // A rescan happens only when dirty is set; the flag is cleared right after, so repeated
        // calls reuse the cached count.
        if (dirty) {
            cachedBlockCount = scanBlockCount();
            dirty = false;
        }
        return cachedBlockCount;
    }
    // --- Bounded structure scan (no chunk loading) ----
    private long scanBlockCount() {
        if (preset == null) return 0;
        class_2338.class_2339 pos = new class_2338.class_2339();
        int count = 0;
        class_2338 center = this.structureCenter;
        class_2382 size = preset.boxSize();
        // The halves use integer division, and the loops include both ends. A size of 5 scans
        // -2..2 (five positions), and a size of 4 also scans -2..2 (five positions). The mutable
        // position is reused for each block.
        int halfX = size.method_10263() / 2;
        int halfY = size.method_10264() / 2;
        int halfZ = size.method_10260() / 2;
        for (int x = -halfX; x <= halfX; x++)
            for (int y = -halfY; y <= halfY; y++)
                for (int z = -halfZ; z <= halfZ; z++) {
                    pos.method_10103(center.method_10263() + x, center.method_10264() + y, center.method_10260() + z);
                    if (isValidStructureBlock(pos)) count++;
                }
        return count;
    }
    private boolean isValidStructureBlock(class_2338 pos) {
        // The same rule drives both the HP scan and collapseStructure: air is rejected, and so is
        // any block whose fluid state returns true for method_15771.
        class_2680 state = this.method_37908().method_8320(pos);
        if (state.method_26215()) return false;
        if (state.method_26227().method_15771()) return false;
        return true;
    }
    @Override
    protected void method_48565(float posDelta) {
        float f;
        // The limb amount is posDelta times 6, capped at 1, only in pose field_18076, and 0
        // otherwise. For example, posDelta 0.1 gives 0.6.
        if (this.method_18376() == class_4050.field_18076) {
            f = Math.min(posDelta * 6.0F, 1.0F);
        } else {
            f = 0.0f;
        }
        this.field_42108.method_48568(f, 0.2f);
    }
    @Nullable
    public UpgradeResearchTask getActiveResearch() {
        return activeResearch;
    }
    @Override
    public boolean method_5810() {
        return false;
    }
    @Override
    public int method_6110() {
        return 100;
    }
    // --- Access to preset if needed ---
    public ZergStructurePresets.ZergStructurePreset getPreset() {
        return preset;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (this.method_37908().field_9236) return false;
        // Structure HP loses the rounded damage amount.
        long damage = Math.round(amount);
        applyStructureDamage(damage, source);
        notifyOvermind("structure damaged");
        if (this.method_37908() instanceof class_3218 serverWorld) {
            ZergAIManager.reportStructureUnderAttack(
                    serverWorld,
                    this.method_24515(),
                    source
            );
        }

        // ALWAYS cancel vanilla health loss
        return false;
    }
    private void finishUpgrade() {
        // Adds one to the world-wide level of the researched type, plays the sound to every
        // player, then clears the task so startResearch accepts a new one. Outside a server world
        // the task is left in place.
        if (this.method_37908() instanceof class_3218 serverWorld) {
            ZergUpgrade upgrades = ZergUpgrade.get(serverWorld);

            assert activeResearch != null;
            ZergUpgradeType type = activeResearch.type;
            int newLevel = upgrades.getLevel(type) + 1;
            upgrades.setLevel(type, newLevel);

            // GLOBAL sound for all players
            MinecraftServer server = this.method_37908().method_8503();
            if (server != null) {
                playGlobalSound(server, ModSounds.RESEARCH_COMPLETE, class_3419.field_15250, 1.0f, 1.0f);
            }

            activeResearch = null;
        }
    }
    /**
     * Plays to each player in the server's player list, whatever world they are in or how far away
     * they are.
     */
    public static void playGlobalSound(MinecraftServer server, class_3414 sound, class_3419 category, float volume, float pitch) {
        for (class_3222 player : server.method_3760().method_14571()) {
            player.method_17356(sound, category, volume, pitch);
        }
    }
    public boolean startResearch(ZergUpgradeType type) {
        // Returns false if this core is already researching, or if any loaded core in the same
        // world has the same type in progress. Different types can run at the same time on
        // different cores.
        if (activeResearch != null) return false; // already researching in THIS hatchery

        // Check if another hatchery is busy with same upgrade
        if (this.method_37908() instanceof class_3218 serverWorld) {
            if (findActiveResearch(serverWorld, type) != null) {
                return false; // some other hatchery is researching this
            }
        }

        this.activeResearch = new UpgradeResearchTask(type);
        return true;
    }
    private void applyStructureDamage(long damage, class_1282 source) {
        // HP never drops below 0, and structures near the anchor are flagged dirty. Once HP
        // reaches 0, the preset behavior's onDestroyed runs, and it runs again for each later
        // positive hit.
        if (damage <= 0) return;

        structureHp = Math.max(0, structureHp - damage);
        ZergStructureEvents.markNearbyStructuresDirty(method_37908(), anchorPos);

        if (structureHp <= 0) {
            onStructureDestroyed(source);
        }
    }
    /**
     * Searches a box of ±30,000,000 on every axis, which reaches every loaded core in the world,
     * for a core with a matching research type.
     */
    public static boolean isUpgradeBeingResearched(class_3218 world, ZergUpgradeType type) {
        return world.method_8390(
                StructureCoreEntity.class,
                new class_238(-30_000_000, -30_000_000, -30_000_000,
                        30_000_000, 30_000_000, 30_000_000),
                core -> core.activeResearch != null &&
                        core.activeResearch.type == type
        ).stream().findAny().isPresent();
    }
    /**
     * Same world-wide search, but returns the first matching core's task, or null if none is
     * found.
     */
    @Nullable
    public static UpgradeResearchTask findActiveResearch(class_3218 world, ZergUpgradeType type) {
        return world.method_8390(
                        StructureCoreEntity.class,
                        new class_238(-30_000_000, -30_000_000, -30_000_000, 30_000_000, 30_000_000, 30_000_000),
                        core -> core.activeResearch != null && core.activeResearch.type == type
                ).stream()
                .map(core -> core.activeResearch)
                .findFirst()
                .orElse(null);
    }
    private void onStructureDestroyed(class_1282 source) {
        if (preset == null) return;
        preset.behavior().onDestroyed(this, source);
    }
    @Override
    public boolean method_5740() {
        return true;
    }
    @Override
    public void method_6078(class_1282 damageSource) {
        super.method_6078(damageSource);
        // The pinned anchor position is what the first-tick registration should match.
        ZergAIManager.HATCHERY_POSITIONS.remove(this.method_24515());
    }
    private class_2338 computeStructureCenter() {
        // Example: anchor (10, 64, 10) with box height 4 gives center (10, 66, 10); height 5 gives
        // y 66 by integer division. Only y is raised, so the anchor sits at the box floor.
        class_2382 size = preset.boxSize();
        return new class_2338(
            anchorPos.method_10263(),
            anchorPos.method_10264() + size.method_10264() / 2,
            anchorPos.method_10260()
        );
    }

    /* =========================================================
       DE AANRAKINGS-BARRIERES
       ========================================================= */
    @Override
    public void method_5697(class_1297 entity) {
        // Drones and larvae skip the inherited contact handling with the core; every other entity
        // goes through it.
        if (entity instanceof DroneEntity || entity instanceof LarvaEntity) return;
        super.method_5697(entity);
    }
    /* ================================
      OPTIONAL STRUCTURE COLLAPSE
      ================================ */
    public void collapseStructure() {
        if (!(this.method_37908() instanceof class_3218 world)) return;

        if (cachedBox == null) return;

        class_2338.class_2339 pos = new class_2338.class_2339();

        // The box corners are floored. Example: 7.5 to 12.5 becomes 7 to 12 inclusive, six
        // columns. Blocks that pass isValidStructureBlock are broken with the drop flag false.
        int minX = class_3532.method_15357(cachedBox.field_1323);
        int minY = class_3532.method_15357(cachedBox.field_1322);
        int minZ = class_3532.method_15357(cachedBox.field_1321);
        int maxX = class_3532.method_15357(cachedBox.field_1320);
        int maxY = class_3532.method_15357(cachedBox.field_1325);
        int maxZ = class_3532.method_15357(cachedBox.field_1324);

        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    pos.method_10103(x, y, z);
                    if (isValidStructureBlock(pos)) {
                        world.method_22352(pos, false);
                    }
                }
            }
        }

        // The core entity is removed after its blocks are gone.
        this.method_31472();
    }
}
