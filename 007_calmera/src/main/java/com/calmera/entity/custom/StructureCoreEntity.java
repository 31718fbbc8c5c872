/*
 * Turns an entity into the stationary core of a placed block structure, with health derived from
 * the preset's box rather than from entity health. Once a preset is applied, by setPreset or on
 * load, the core anchors at its block position, builds a box centered half a box-height above it,
 * and counts non-air blocks inside to get HP as blocks times hpPerBlock. Each server tick it
 * force-loads its 3×3 chunk area and registers with the AI manager once, pins itself to the
 * anchor, runs the preset behavior, recalculates HP every 40 ticks, and advances research. Damage
 * goes only to structure HP, warns overminds no more than once per 6000 ticks, and fires the
 * preset's destroyed hook at zero.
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
     * -1 means no notification has been sent yet, so the first warning is never suppressed.
     */
    private long lastOvermindNotifyTick = -1L;
    /**
     * Block position captured when the preset is applied; tick snaps the entity back here whenever
     * it moves.
     */
    private class_2338 anchorPos;
    private class_2338 structureCenter;
    private static final int OVERMIND_NOTIFY_COOLDOWN = 6000;
    private final ZergFrontierState frontierState = new ZergFrontierState();
    /**
     * Null until a preset is applied; collapseStructure does nothing while it is null.
     */
    private class_238 cachedBox;
    /**
     * Starts true so that the first getBlockCount performs a full scan.
     */
    private boolean dirty = true;
    private long cachedBlockCount = 0;
    private long lastDirtyTick = 0;
    /**
     * Per instance, so a core reloaded from disk registers again on its first tick.
     */
    private boolean hasRegisteredInitialLoad = false;
    private ZergStructurePresets.ZergStructurePreset preset;
    private long structureHp;
    private long maxStructureHp;
    /**
     * Baseline block count for integrity checks; -1 until health is first initialized.
     */
    private long expectedBlockCount = -1;
    /**
     * Gates the preset behavior and health recalculation in tick.
     */
    private boolean initialized = false;
    /**
     * At most one research task per core.
     */
    private @Nullable UpgradeResearchTask activeResearch = null;

    /**
     * Registers no goals, so the core has no AI movement or targeting.
     */
    protected void method_5959() {
    }

    public StructureCoreEntity(class_1299<? extends ZergEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);

        // Only the preset id is stored; loading looks the preset up again by that id.
        if (preset != null) {
            nbt.method_10582("StructurePreset", preset.id());
        }

        nbt.method_10544("StructureHp", structureHp);
        nbt.method_10544("MaxStructureHp", maxStructureHp);
        nbt.method_10544("ExpectedBlockCount", expectedBlockCount);

        // Research is saved as type id plus progress and rebuilt into a fresh task on load.
        if (activeResearch != null) {
            class_2487 research = new class_2487();
            research.method_10582("Type", activeResearch.type.id);
            research.method_10569("Progress", activeResearch.progress);
            nbt.method_10566("ActiveResearch", research);
        }
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);

        if (nbt.method_10545("StructurePreset")) {
            preset = ZergStructurePresets.get(nbt.method_10558("StructurePreset"));
        }
        // Saved HP values are restored as they are, not rescanned, so current HP survives a
        // reload; the next 40-tick recalculation rescans because dirty is set.
        structureHp = nbt.method_10537("StructureHp");
        maxStructureHp = nbt.method_10537("MaxStructureHp");
        expectedBlockCount = nbt.method_10537("ExpectedBlockCount");

        // Geometry is rebuilt from the position at load time, without calling
        // initializeHealthFromStructure, so vanilla health keeps its saved value.
        if (preset != null) {
            anchorPos = this.method_24515();
            structureCenter = computeStructureCenter();

            buildBoundingBox();
            dirty = true;

            initialized = true;
            if (preset.behavior() != null) {
                preset.behavior().init(this);
            }
        }

        if (nbt.method_10545("ActiveResearch")) {
            class_2487 research = nbt.method_10562("ActiveResearch");
            // The saved id is upper-cased and passed to Enum.valueOf, which throws
            // IllegalArgumentException when no enum constant has that name.
            ZergUpgradeType type = ZergUpgradeType.valueOf(
                    research.method_10558("Type").toUpperCase()
            );
            this.activeResearch = new UpgradeResearchTask(type);
            this.activeResearch.progress = research.method_10550("Progress");
        }
    }

    /**
     * Max health 1024 matches the fixed scale used by recalculateHealth; speed 0 and knockback
     * resistance 1.0 keep the core in place.
     */
    public static class_5132.class_5133 createStructureCoreAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 1024.0)
                .method_26868(class_5134.field_23719, 0.0)
                .method_26868(class_5134.field_23724, 4.0)
                .method_26868(class_5134.field_23718, 1.0D);
    }

    public void setPreset(ZergStructurePresets.ZergStructurePreset preset) {
        // A preset can be applied only once; later calls are ignored.
        if (this.preset != null) return;

        this.preset = preset;
        this.anchorPos = this.method_24515();
        this.structureCenter = computeStructureCenter();

        buildBoundingBox();
        dirty = true;

        // Runs after the box is built and dirty is set, so the block count comes from a real scan.
        initializeHealthFromStructure();

        if (preset.behavior() != null) {
            preset.behavior().init(this);
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();

        if (this.method_37908().field_9236) {
            return;
        }

        // Happens on the first server tick rather than in the constructor, when the world position
        // is known.
        if (!hasRegisteredInitialLoad) {
            setAreaChunksForced(true);
            // Registered on the server once per load, at the core's position, and removed again on removal.
            ZergAIManager.HATCHERY_POSITIONS.add(this.method_24515());
            hasRegisteredInitialLoad = true;
        }

        // Until a preset with a behavior has been applied, the core does nothing more than
        // register and chunk-load.
        if (preset == null || !initialized || preset.behavior() == null) {
            return;
        }

        // Velocity is zeroed and flagged as modified every tick so that clients see the core as
        // stationary.
        this.method_18799(class_243.field_1353);
        this.field_6007 = true;

        // Snaps to the center of the anchor block, keeping the current yaw and pitch.
        if (anchorPos != null && !this.method_24515().equals(anchorPos)) {
            this.method_5808(
                    anchorPos.method_10263() + 0.5,
                    anchorPos.method_10264(),
                    anchorPos.method_10260() + 0.5,
                    this.method_36454(), this.method_36455()
            );
        }

        preset.behavior().tick(this);

        // Health is recalculated every 40 ticks; the scan inside it runs only if the core was
        // marked dirty.
        if (this.field_6012 % 40 == 0) {
            recalculateHealth();
        }

        // The task's tick returns true once research completes, and only then is the upgrade
        // applied.
        if (activeResearch != null && activeResearch.tick()) {
            finishUpgrade();
        }
    }


    private void initializeHealthFromStructure() {
        // Sets the integrity baseline; for example, 130 blocks at 10 HP per block give a max and
        // current HP of 1300.
        expectedBlockCount = getBlockCount();
        maxStructureHp = expectedBlockCount * preset.hpPerBlock();
        structureHp = maxStructureHp;

        // Vanilla health is pinned to a full 1024 so that it can later show the HP ratio.
        Objects.requireNonNull(this.method_5996(class_5134.field_23716)).method_6192(1024.0);
        this.method_6033(1024.0F);

        initialized = true;
    }


    public long getStructureHp() {
        return structureHp;
    }

    public long getMaxStructureHp() {
        return maxStructureHp;
    }

    @Override
    public boolean method_6094() {
        return true;
    }

    @Override
    public boolean method_5675() {
        return false;
    }

    private void buildBoundingBox() {
        // Without a preset or center the previous box is kept, which is null before the first
        // preset.
        if (preset == null || structureCenter == null) return;

        // A box size of 5 around a center x of 10 spans from 7.5 to 12.5.
        class_2382 size = preset.boxSize();
        cachedBox = new class_238(
                structureCenter.method_10263() - size.method_10263() / 2.0,
                structureCenter.method_10264() - size.method_10264() / 2.0,
                structureCenter.method_10260() - size.method_10260() / 2.0,
                structureCenter.method_10263() + size.method_10263() / 2.0,
                structureCenter.method_10264() + size.method_10264() / 2.0,
                structureCenter.method_10260() + size.method_10260() / 2.0
        );
    }

    public ZergFrontierState getFrontierState() {
        return frontierState;
    }

    private void setChunkForced(boolean forced) {
        if (this.method_37908() instanceof class_3218 serverWorld) {
            class_1923 chunkPos = new class_1923(this.method_24515());
            serverWorld.method_17988(chunkPos.field_9181, chunkPos.field_9180, forced);

            System.out.println("[ZERG CHUNKLOADER] Hatchery " + (forced ? "LOCKED" : "RELEASED") + " chunk at " + chunkPos);
        }
    }

    private void setAreaChunksForced(boolean forced) {
        if (this.method_37908() instanceof class_3218 serverWorld) {
            class_1923 centerChunk = new class_1923(this.method_24515());

            // Forces the core's chunk and its eight neighbours; chunk (4, -2) forces x 3 to 5 and
            // z -3 to -1.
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

    @Override
    public void method_36209() {
        // Releases the chunks and unregisters only on the server, using the position at removal
        // time.
        if (!this.method_37908().method_8608()) {
            setAreaChunksForced(false);
            ZergAIManager.HATCHERY_POSITIONS.remove(this.method_24515());
        }
        super.method_36209();
    }

    private void notifyOvermind(String reason) {
        if (this.method_37908().field_9236) return;

        long now = this.method_37908().method_8510();
        // With a last warning at tick 1000, a call at 6500 is dropped (5500 < 6000), while a call
        // at 7000 sends one.
        if (lastOvermindNotifyTick != -1L &&
                now - lastOvermindNotifyTick < OVERMIND_NOTIFY_COOLDOWN) {
            return;
        }
        lastOvermindNotifyTick = now;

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
        long now = this.method_37908().method_8510();
        // Requests within 10 ticks of the last accepted one are dropped while a rescan is still
        // pending.
        if (now - lastDirtyTick < 10 && dirty) return;

        // Once a scan has cleared dirty, the next request is accepted at once, whatever the time
        // since the last one.
        lastDirtyTick = now;
        dirty = true;
    }

    private void recalculateHealth() {
        if (!initialized || preset == null) return;

        long blockCount = getBlockCount();

        // With 130 expected blocks and a minIntegrity of 0.5, fewer than 65 blocks trigger a
        // warning and leave HP unchanged.
        if (blockCount < expectedBlockCount * preset.minIntegrity()) {
            notifyOvermind("structure collapse");
            return;
        }

        // For example, 130 blocks at 10 HP per block give 1300.
        long newMax = blockCount * preset.hpPerBlock();
        // Changes to max HP carry over to current HP: with max 1300 and HP 1000, dropping to 120
        // blocks gives max 1200, delta -100 and HP 900. Growth adds HP but never past the new max.
        long delta = newMax - maxStructureHp;

        maxStructureHp = newMax;
        structureHp = Math.min(structureHp + delta, maxStructureHp);

        // Entity health mirrors the structure's HP ratio on a fixed 1024 scale
        float ratio = (float) structureHp / maxStructureHp;
        this.method_6033(1024.0F * ratio);
    }


    public class_2338 getStructureCenter() {
        return structureCenter;
    }

    private long getBlockCount() {
        // Scans only after markDirty or a preset change; otherwise it returns the last count.
        if (dirty) {
            cachedBlockCount = scanBlockCount();
            dirty = false;
        }
        return cachedBlockCount;
    }

    private long scanBlockCount() {
        if (preset == null) return 0;

        class_2338.class_2339 pos = new class_2338.class_2339();
        int count = 0;

        class_2338 center = structureCenter;
        class_2382 size = preset.boxSize();

        // Integer halving makes each axis run from -half to +half: a size of 5 covers 5 positions,
        // and a size of 4 also covers 5.
        int halfX = size.method_10263() / 2;
        int halfY = size.method_10264() / 2;
        int halfZ = size.method_10260() / 2;

        for (int x = -halfX; x <= halfX; x++) {
            for (int y = -halfY; y <= halfY; y++) {
                for (int z = -halfZ; z <= halfZ; z++) {
                    pos.method_10103(center.method_10263() + x, center.method_10264() + y, center.method_10260() + z);
                    if (isValidStructureBlock(pos)) {
                        count++;
                    }
                }
            }
        }

        return count;
    }

    private boolean isValidStructureBlock(class_2338 pos) {
        class_2680 state = method_37908().method_8320(pos);
        // Skips air, and skips any block whose fluid state returns true from method_15771.
        return !state.method_26215() && !state.method_26227().method_15771();
    }

    @Override
    protected void method_48565(float posDelta) {
        // Same limb animation as the larva; with speed 0 it rarely moves.
        float speedFactor = this.method_18376() == class_4050.field_18076 ? Math.min(posDelta * 6f, 1f) : 0f;
        this.field_42108.method_48568(speedFactor, 0.2F);
    }

    public @Nullable UpgradeResearchTask getActiveResearch() {
        return activeResearch;
    }

    @Override
    public boolean method_5810() {
        return false;
    }

    /**
     * Drops 100 experience.
     */
    @Override
    public int method_6110() { return 100; }

    public ZergStructurePresets.ZergStructurePreset getPreset() {
        return preset;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Returning false on both sides keeps vanilla damage from applying; server-side damage
        // goes to structure HP instead.
        if (this.method_37908().field_9236) return false;

        // Math.round sends 2.5 to 3 and 0.4 to 0; zero damage is ignored, though the overmind
        // warning is still attempted.
        long damage = Math.round(amount);
        applyStructureDamage(damage, source);

        notifyOvermind("structure damaged");
        return false;
    }

    private void finishUpgrade() {
        if (this.method_37908() instanceof class_3218 serverWorld) {
            ZergUpgrade upgrades = ZergUpgrade.get(serverWorld);
            assert activeResearch != null;
            ZergUpgradeType type = activeResearch.type;

            // Raises the world-wide level of that upgrade type by exactly one.
            int newLevel = upgrades.getLevel(type) + 1;
            upgrades.setLevel(type, newLevel);

            // broadcast
            MinecraftServer server = this.method_37908().method_8503();
            if (server != null) {
                // Every online player hears the completion sound, whatever their distance.
                playGlobalSound(
                        server,
                        ModSounds.RESEARCH_COMPLETE,
                        class_3419.field_15250,
                        1.0f,
                        1.0f
                );
            }

            // The task is cleared only inside the server-world branch.
            activeResearch = null;
        }
    }

    public static void playGlobalSound(
            MinecraftServer server,
            class_3414 sound,
            class_3419 category,
            float volume,
            float pitch
    ) {
        for (class_3222 player
                : server.method_3760().method_14571()) {

            player.method_17356(sound, category, volume, pitch);
        }
    }

    public boolean startResearch(ZergUpgradeType type) {
        // One task per core and, on the server, one task per upgrade type across all loaded cores.
        if (activeResearch != null) return false;

        if (this.method_37908() instanceof class_3218 serverWorld) {
            if (findActiveResearch(serverWorld, type) != null) {
                return false;
            }
        }

        activeResearch =
                new UpgradeResearchTask(type);
        return true;
    }

    private void applyStructureDamage(long damage, class_1282 source) {
        if (damage <= 0 || preset == null) return;

        // HP is floored at 0, and nearby structures around the anchor are marked for a rescan.
        structureHp = Math.max(0, structureHp - damage);
        ZergStructureEvents.markNearbyStructuresDirty(this.method_37908(), anchorPos);

        if (structureHp <= 0) {
            onStructureDestroyed(source);
        }
    }

    /**
     * The box covers the whole world's horizontal range, so every loaded core is checked.
     */
    public static boolean isUpgradeBeingResearched(class_3218 world, ZergUpgradeType type) {
        return world.method_8390(
                StructureCoreEntity.class,
                new class_238(-30_000_000, -30_000_000, -30_000_000,
                        30_000_000, 30_000_000, 30_000_000),
                core -> core.activeResearch != null
                        && core.activeResearch.type == type
        ).stream().findAny().isPresent();
    }

    public static @Nullable UpgradeResearchTask findActiveResearch(class_3218 world, ZergUpgradeType type) {
        // Same search as isUpgradeBeingResearched, but returns the matching task itself.
        return world.method_8390(
                StructureCoreEntity.class,
                new class_238(-30_000_000, -30_000_000, -30_000_000,
                        30_000_000, 30_000_000, 30_000_000),
                core -> core.activeResearch != null
                        && core.activeResearch.type == type
        ).stream()
                .map(core -> core.activeResearch)
                .findFirst()
                .orElse(null);
    }

    private void onStructureDestroyed(class_1282 source) {
        if (preset.behavior() == null) return;
        preset.behavior().onDestroyed(this, source);
    }

    @Override
    public boolean method_5740() {
        return true;
    }

    @Override
    public void method_6078(class_1282 source) {
        // Also drops the position on death; removal clears it again.
        super.method_6078(source);
        ZergAIManager.HATCHERY_POSITIONS.remove(this.method_24515());
    }

    private class_2338 computeStructureCenter() {
        class_2382 size = preset.boxSize();

        // Keeps the anchor's x and z and lifts y by half the box height; an anchor at y 64 with
        // height 6 gives a center y of 67.
        return new class_2338(
                anchorPos.method_10263(),
                anchorPos.method_10264() + size.method_10264() / 2,
                anchorPos.method_10260()
        );
    }

    @Override
    public void method_5697(class_1297 other) {
        // Drones and larvae are not pushed by the core.
        if (other instanceof DroneEntity) return;
        if (other instanceof LarvaEntity) return;

        super.method_5697(other);
    }

    public void collapseStructure() {
        // Runs only on the server and only once a box exists.
        if (!(this.method_37908() instanceof class_3218 world)) return;

        if (cachedBox == null) return;

        class_2338.class_2339 pos = new class_2338.class_2339();

        // Rounds the low corner up and floors the high one, so 7.5 to 12.5 becomes 8 to 12 inclusive.
        int minX = (int) Math.ceil(cachedBox.field_1323);
        int minY = (int) Math.ceil(cachedBox.field_1322);
        int minZ = (int) Math.ceil(cachedBox.field_1321);
        int maxX = class_3532.method_15357(cachedBox.field_1320);
        int maxY = class_3532.method_15357(cachedBox.field_1325);
        int maxZ = class_3532.method_15357(cachedBox.field_1324);

        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    pos.method_10103(x, y, z);
                    if (isValidStructureBlock(pos)) {
                        // Breaks each block without drops; the core entity is discarded once the
                        // sweep ends.
                        world.method_22352(pos, false);
                    }
                }
            }
        }
        this.method_31472();
    }
}
