/*
 * Ties a stationary entity to a surrounding block structure and treats the structure's non-air,
 * fluid-free blocks as its health. setPreset or NBT loading sets up the anchor, structure center
 * and bounding box, registers the core with ZergPersistentState and
 * ZergAIManager.HATCHERY_POSITIONS, and hands control to the preset's behavior. Each server tick
 * pins the core at its anchor, runs the behavior, rescans blocks every 40 ticks to resize
 * structure HP, and advances any upgrade research. Incoming damage lowers structure HP instead of
 * vanilla health, and vanilla health is only set to mirror the HP ratio.
 */
package com.calmera.entity.custom;

import com.calmera.CalmeraMod;
import com.calmera.data.ZergPersistentState;
import com.calmera.entity.sound.ModSounds;
import com.calmera.events.ZergStructureEvents;
import com.calmera.strategy.UpgradeResearchTask;
import com.calmera.strategy.ZergAIManager;
import com.calmera.strategy.ZergChunkLoader;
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
     * World time of the last overmind alert; -1 means no alert has been sent, so the first alert
     * is never held back by the cooldown.
     */
    private long lastOvermindNotifyTick = -1;

    /**
     * Minimum gap in world ticks between two overmind alerts from this core.
     */
    private static final int OVERMIND_NOTIFY_COOLDOWN = 6000; // 5 min
    private final ZergFrontierState frontierState = new ZergFrontierState();

    /**
     * Box around structureCenter, set by buildBoundingBox and read by collapseStructure; stays
     * null until a preset is assigned.
     */
    private class_238 cachedBox;
    /**
     * When true, the next getBlockCount rescans the box instead of returning cachedBlockCount; it
     * starts true so the first count is a real scan.
     */
    private boolean dirty = true;
    private long cachedBlockCount = 0;
    /**
     * Tick at which markDirty last took effect, used to throttle rescans.
     */
    private long lastDirtyTick = 0;
    private class_2338 structureCenter;
    private class_2338 anchorPos;

    private ZergStructurePresets.ZergStructurePreset preset;
    private long structureHp;
    private long maxStructureHp;
    /**
     * Block count at setup, saved to NBT; recalculateHealth compares live counts against it to
     * detect collapse.
     */
    private long expectedBlockCount = -1;

    /**
     * Guards tick and recalculateHealth so neither runs before the preset and health have been set
     * up.
     */
    private boolean initialized = false;
    /**
     * Makes the chunk forcing in tick happen once per entity instance, on its first server tick.
     */
    private boolean hasRegisteredInitialLoad = false;

    @Nullable
    private UpgradeResearchTask activeResearch;

    public StructureCoreEntity(class_1299<? extends ZergEntity> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        // Writes the preset id, HP values and research progress next to the base entity data;
        // method_5749 reads the same keys back.
        super.method_5652(nbt);

        if (preset != null) {
            nbt.method_10582("StructurePreset", preset.id());
        }

        nbt.method_10544("StructureHp", structureHp);
        nbt.method_10544("MaxStructureHp", maxStructureHp);
        nbt.method_10544("ExpectedBlockCount", expectedBlockCount);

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

        // Without a stored preset the core stays uninitialized and tick returns early.
        if (nbt.method_10545("StructurePreset")) {
            preset = ZergStructurePresets.get(
                    nbt.method_10558("StructurePreset"));
        }

        structureHp = nbt.method_10537("StructureHp");
        maxStructureHp = nbt.method_10537("MaxStructureHp");
        // These values come from NBT rather than a new scan, so a loaded core keeps the HP it had
        // when saved.
        expectedBlockCount = nbt.method_10537("ExpectedBlockCount");

        // re-register with ZergPersistentState after loading from NBT
        if (preset != null) {
            // Mirrors setPreset except that health is not reinitialized, because the HP values
            // were just restored from NBT.
            ZergPersistentState.get(method_37908().method_8503())
                    .registerStructureCore(method_24515(), preset.id().equals("hatchery"));
            ZergAIManager.HATCHERY_POSITIONS.add(method_24515().method_10062());
            anchorPos = method_24515();
            structureCenter = computeStructureCenter();
            buildBoundingBox();
            dirty = true;
            initialized = true;
            if (preset.behavior() != null) {
                preset.behavior().init(this);
            }
        }

        if (nbt.method_10545("ActiveResearch")) {
            class_2487 research =
                    nbt.method_10562("ActiveResearch");
            // The stored id must match an enum constant name once upper-cased, otherwise valueOf
            // throws IllegalArgumentException and loading fails.
            ZergUpgradeType type = ZergUpgradeType.valueOf(research.method_10558("Type").toUpperCase());
            activeResearch = new UpgradeResearchTask(type);
            activeResearch.progress =
                    research.method_10550("Progress");
        }
    }

    /**
     * Max health 1024, movement speed 0, armor 4 and knockback resistance 1; the 1024 matches the
     * value that health is scaled against in initializeHealthFromStructure and recalculateHealth.
     */
    public static class_5132.class_5133 createStructureCoreAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 1024.0)
                .method_26868(class_5134.field_23719, 0.0)
                .method_26868(class_5134.field_23724, 4.0)
                .method_26868(class_5134.field_23718, 1.0);
    }

    public void setPreset(ZergStructurePresets.ZergStructurePreset preset) {
        // Only the first preset is kept; later calls do nothing, so a core cannot be registered
        // twice.
        if (this.preset != null) return;
        this.preset = preset;

        // register with ZergPersistentState + HATCHERY_POSITIONS
        ZergPersistentState.get(method_37908().method_8503()).registerStructureCore(method_24515(), preset.id().equals("hatchery"));
        ZergAIManager.HATCHERY_POSITIONS.add(method_24515().method_10062());

        // Order matters: the center is derived from anchorPos, the box and the block scan from the
        // center, and health from the scan.
        anchorPos = method_24515();
        structureCenter = computeStructureCenter();
        buildBoundingBox();
        dirty = true;
        initializeHealthFromStructure();

        if (preset.behavior() != null) {
            preset.behavior().init(this);
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // Server side only
        if (method_37908().field_9236) return;

        // Primary Chunk Force on First Chunk Pass
        if (!hasRegisteredInitialLoad) {
            // This runs before the preset check, so even a core without a preset forces its
            // surrounding chunks.
            setAreaChunksForced(true);
            hasRegisteredInitialLoad = true;
        }

        // Cores without a preset or behavior skip pinning, health updates and research.
        if (preset == null || !initialized) return;
        if (preset.behavior() == null) return;

        // Keep the core stationary at its anchor
        method_18799(class_243.field_1353);
        // Set together with the zero velocity above, so the stop takes effect this tick.
        this.field_6007 = true;

        // Snaps the core back to the middle of its anchor block whenever it has drifted into
        // another block, e.g. anchor (10,64,-5) gives position (10.5, 64, -4.5).
        if (anchorPos != null && !method_24515().equals(anchorPos)) {
            this.method_5808(
                    anchorPos.method_10263() + 0.5,
                    anchorPos.method_10264(),
                    anchorPos.method_10260() + 0.5,
                    this.method_36454(),
                    this.method_36455()
            );
        }

        preset.behavior().tick(this);

        // Rescans and resizes HP every 40 ticks of entity age; the scan itself is cached unless
        // markDirty has set dirty.
        if (this.field_6012 % 40 == 0) {
            recalculateHealth();
        }

        if (activeResearch != null) {
            // UpgradeResearchTask.tick returning true is taken as completion; finishUpgrade then
            // raises the level and clears the task.
            if (activeResearch.tick()) {
                finishUpgrade();
            }
        }
    }

    private void initializeHealthFromStructure() {
        // dirty is true at this point, so this is a fresh scan that becomes the collapse baseline.
        expectedBlockCount = getBlockCount();
        // Example: 150 solid blocks with hpPerBlock 10 give 1500 structure HP, and HP starts full.
        maxStructureHp = expectedBlockCount * preset.hpPerBlock();
        structureHp = maxStructureHp;
        // Throws NullPointerException if the entity has no max-health attribute.
        Objects.requireNonNull(method_5996(class_5134.field_23716))
                .method_6192(1024);
        method_6033(1024);
        initialized = true;
    }

    public long getStructureHp() {
        return structureHp;
    }

    public long getMaxStructureHp() {
        return maxStructureHp;
    }

    public boolean method_6094() { return true; }
    @Override
    public boolean method_5675() { return false; }

    private void buildBoundingBox() {
        // Needs both the preset's box size and the center; otherwise cachedBox stays as it was.
        if (preset == null || structureCenter == null) return;

        class_2382 size = preset.boxSize();

        // Uses half sizes as doubles, so a 9x6x9 box centered at (100,70,200) spans x 95.5 to
        // 104.5, y 67 to 73 and z 195.5 to 204.5.
        this.cachedBox = new class_238(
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

    // ================= CHUNK LOADING =================

    private void setAreaChunksForced(boolean forced) {
        if (!(method_37908() instanceof class_3218 serverWorld)) return;

        class_1923 centerChunk = new class_1923(method_24515());

        // Offsets -3 to 3 on both axes cover a 7 by 7 square, 49 chunks, centered on the core's
        // chunk; the same loop releases them when forced is false.
        for (int xOffset = -3; xOffset <= 3; xOffset++) {
            for (int zOffset = -3; zOffset <= 3; zOffset++) {
                int targetChunkX = centerChunk.field_9181 + xOffset;
                int targetChunkZ = centerChunk.field_9180 + zOffset;

                class_1923 chunkPos =
                        new class_1923(targetChunkX, targetChunkZ);

                ZergChunkLoader.setForced(serverWorld, chunkPos, forced);
            }
        }

        System.out.printf("[ZERG CHUNKLOADER] Structure Core at %s has %s a 3x3 ticking grid matrix.%n",
                method_24515().method_23854(), forced ? "LOCKED" : "RELEASED"
        );
    }

    @Override
    public void method_36209() {

        // Releases the forced chunks and unregisters the core on the server before the base
        // removal runs.
        if (!method_37908().method_8608()) {
            setAreaChunksForced(false);

            // remove from ZergPersistentState + HATCHERY_POSITIONS
            if (method_37908() instanceof class_3218 serverWorld && preset != null) {
                ZergPersistentState.get(serverWorld.method_8503()).unregisterStructureCore(method_24515(), preset.id().equals("hatchery"));
                ZergAIManager.HATCHERY_POSITIONS.remove(method_24515());
            }
        }

        super.method_36209();
    }

    private void notifyOvermind(String reason) {
        if (method_37908().field_9236) return;

        long now = method_37908().method_8510();

        // Example: an alert sent at tick 10000 blocks alerts until tick 16000, and a call at 15999
        // is dropped, not queued.
        if (lastOvermindNotifyTick != -1 &&
                now - lastOvermindNotifyTick < OVERMIND_NOTIFY_COOLDOWN) {
            return;
        }

        lastOvermindNotifyTick = now;

        CalmeraMod.OvermindManager.notifyOverminds(
                method_37908().method_8503(),
                class_2561.method_43470("\u26a0 Structure under attack (" + reason + ")")
                        .method_27692(class_124.field_1079)
        );
    }

    public class_238 getCachedBox() {
        return cachedBox;
    }

    // ================= AFFECTED BLOCKS =================
    public void markDirty() {
        // Calls inside the throttle window are dropped, so dirty is not set; e.g. a call at tick
        // 105 after one at tick 100 is ignored, and the 40-tick rescan uses the older cached
        // count.
        long now = method_37908().method_8510();

        if (now - lastDirtyTick < 10) return; // at most once every 10 ticks
        lastDirtyTick = now;

        this.dirty = true;
    }
    /**
     * Left empty, so the core registers no AI goals of its own; behavior comes from the preset's
     * tick.
     */
    protected void method_5959() {
    }


    private void recalculateHealth() {

        if (!initialized || preset == null) return;

        long blockCount = getBlockCount();

        // Collapse detection
        if (blockCount < expectedBlockCount * preset.minIntegrity()) {
            notifyOvermind("structure collapse");
            return;
        }

        // Example: 260 blocks with hpPerBlock 2 give 260 * 2 / 13 = 40.
        long newMax = blockCount * preset.hpPerBlock() / 13L;

        // The change in max is applied to current HP, so losing blocks lowers both values and
        // gaining blocks raises current HP without going past the new max.
        long delta = newMax - maxStructureHp;

        maxStructureHp = newMax;
        structureHp = Math.min(
                structureHp + delta,
                maxStructureHp
        );

        // Vanilla health is kept at the same fraction of 1024 as structure HP is of its max, e.g.
        // 30 of 40 gives 768.
        float ratio = (float) structureHp / (float) maxStructureHp;
        this.method_6033(1024 * ratio);
    }

    public class_2338 getStructureCenter() {
        return structureCenter;
    }

    @Override
    public boolean method_30949(class_1297 other) {

        // Zerg units don't collide with the StructureCore
        if (other instanceof ZergEntity) {
            return false;
        }

        return super.method_30949(other);
    }

    private long getBlockCount() {
        // Rescans only after markDirty or during setup; otherwise the last count is reused.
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

        // Integer halves make the loop span -half to half, so a size of 9 checks 9 cells but a
        // size of 6 checks 7, one more than the size.
        int halfX = size.method_10263() / 2;
        int halfY = size.method_10264() / 2;
        int halfZ = size.method_10260() / 2;

        for (int x = -halfX; x <= halfX; x++) {
            for (int y = -halfY; y <= halfY; y++) {
                for (int z = -halfZ; z <= halfZ; z++) {
                    pos.method_10103(center.method_10263() + x, center.method_10264() + y, center.method_10260() + z);

                if (isValidStructureBlock(pos)) count++;
                }
            }
        }
        return count;
    }
    private boolean isValidStructureBlock(class_2338 pos) {
        class_2680 state = method_37908().method_8320(pos);
        // A cell counts when it is neither air nor holding any fluid, so waterlogged blocks are
        // not counted.
        return !state.method_26215()
                && !state.method_26227().method_15771();
    }
    protected void method_48565(float posDelta) {
        // Limbs swing only in the standing pose, at six times the position change capped at 1,
        // e.g. 0.1 gives 0.6; any other pose stops them.
        float animationSpeed = this.method_18376() == class_4050.field_18076 ? Math.min(posDelta * 6.0F, 1.0F) : 0.0F;
        this.field_42108.method_48568(animationSpeed, 0.2F);
    }

    @Nullable
    public UpgradeResearchTask getActiveResearch() {
        return activeResearch;
    }

    public boolean method_5810() {
        return false;
    }

    public int method_6110() {
        return 100;
    }

    public ZergStructurePresets.ZergStructurePreset getPreset() {
        return preset;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {

        // Returning false on every path means the vanilla hurt logic never runs; all damage goes
        // through structure HP.
        if (method_37908().field_9236) return false;
        // Compares the direct source of the damage, so spines fired by hydralisks do no harm and
        // raise no alert.
        if (source.method_5526() instanceof HydraliskSpineProjectileEntity) {
            return false;
        }

        // Rounds to the nearest whole HP, so 0.4 becomes 0 and removes nothing, but the overmind
        // alert below is still attempted.
        long damage = Math.round(amount);

        applyStructureDamage(damage, source);

        notifyOvermind("structure damaged");

        if (method_37908() instanceof class_3218 serverWorld) {
            ZergAIManager.reportStructureUnderAttack(
                    serverWorld,
                    this.method_24515(),
                    source
            );
        }

        return false;
    }

    private void finishUpgrade() {

        if (!(method_37908() instanceof class_3218 serverWorld)) return;

        ZergUpgrade upgrades = ZergUpgrade.get(serverWorld);
        // Only reached from tick after activeResearch.tick(), so the task exists here.
        assert activeResearch != null;
        ZergUpgradeType type = activeResearch.type;

        // The level is stored per world in ZergUpgrade, so finishing research here raises it for
        // every core in that world.
        int newLevel = upgrades.getLevel(type) + 1;
        upgrades.setLevel(type, newLevel);

        MinecraftServer server = method_37908().method_8503();

        if (server != null) {

            playGlobalSound(
                    server,
                    ModSounds.RESEARCH_COMPLETE,
                    class_3419.field_15250,
                    1.0f,
                    1.0f
            );
        }

        this.activeResearch = null;
    }

    public static void playGlobalSound(
            MinecraftServer server,
            class_3414 sound,
            class_3419 category,
            float volume,
            float pitch
    ) {
        // Sends the sound to each player in the server's player list, wherever they are.
        for (class_3222 player :
                server.method_3760().method_14571()) {

            player.method_17356(
                    sound,
                    category,
                    volume,
                    pitch
            );
        }
    }

    public boolean startResearch(ZergUpgradeType type) {

        // already researching locally
        if (activeResearch != null) return false;

        // already researching globally?
        if (method_37908() instanceof class_3218 serverWorld) {
            // Searches every core in the world so that the same upgrade type is not researched
            // twice at once.
            if (findActiveResearch(serverWorld, type) != null) {
                return false;
            }
        }

        this.activeResearch = new UpgradeResearchTask(type);
        return true;
    }

    // ================= DAMAGE =================

    private void applyStructureDamage(long damage, class_1282 source) {

        // Zero or negative damage changes nothing and skips both neighbor updates and the
        // destruction check.
        if (damage <= 0) return;

        // Clamped at zero so HP never goes negative.
        this.structureHp = Math.max(
                0,
                this.structureHp - damage
        );

        // mark nearby structures dirty
        ZergStructureEvents.markNearbyStructuresDirty(this.method_37908(), anchorPos);

        // Runs whenever a positive hit leaves HP at zero.
        if (this.structureHp <= 0) {
            onStructureDestroyed(source);
        }
    }

    // ================= GLOBAL CHECK =================

    public static boolean isUpgradeBeingResearched(
            class_3218 world,
            ZergUpgradeType type
    ) {
        // The box spans 30,000,000 blocks in every direction, so the query looks at all
        // StructureCoreEntity instances the world returns rather than a local area.
        return world.method_8390(
                StructureCoreEntity.class,
                new class_238(
                        -30000000, -30000000, -30000000,
                        30000000,  30000000,  30000000
                ),
                core -> core.activeResearch != null &&
                        core.activeResearch.type == type
        ).stream().findAny().isPresent();
    }

    @Nullable
    public static UpgradeResearchTask findActiveResearch(
            class_3218 world,
            ZergUpgradeType type
    ) {
        // Same search as isUpgradeBeingResearched but returns the first matching task itself, or
        // null when none match.
        return world.method_8390(
                        StructureCoreEntity.class,
                        new class_238(
                                -30000000, -30000000, -30000000,
                                30000000,  30000000,  30000000
                        ),
                        core -> core.activeResearch != null &&
                                core.activeResearch.type == type
                ).stream()
                .map(core -> core.activeResearch)
                .findFirst()
                .orElse(null);
    }

    private void onStructureDestroyed(
            class_1282 source
    ) {
        // Each structure decides its own destruction behavior; a core with no preset, or whose
        // preset has no behavior, has none to run.
        if (this.preset == null || this.preset.behavior() == null) return;
        this.preset.behavior().onDestroyed(this, source);
    }

    public boolean method_5740() {
        return true;
    }

    @Override
    public void method_6078(class_1282 source) {
        // Unregisters on death so the persistent state and the hatchery list no longer hold this
        // position.
        super.method_6078(source);

        if (method_37908() instanceof class_3218 serverWorld && preset != null) {
            ZergPersistentState.get(serverWorld.method_8503()).unregisterStructureCore(method_24515(), preset.id().equals("hatchery"));
        }

        ZergAIManager.HATCHERY_POSITIONS.remove(method_24515());
    }

    /**
     * Needs preset and anchorPos set; example: anchor y 64 with box height 6 gives a center at y
     * 67, directly above the anchor.
     */
    private net.minecraft.class_2338 computeStructureCenter() {

        class_2382 size = preset.boxSize();

        return new net.minecraft.class_2338(
                anchorPos.method_10263(),
                anchorPos.method_10264()
                        + (size.method_10264() / 2),
                anchorPos.method_10260()
        );
    }

    @Override
    public void method_5697(class_1297 other) {
        // Drones and larvae are not pushed by the core; other entities use the base push logic.
        if (other instanceof DroneEntity || other instanceof LarvaEntity) {
            return; // drones and larvae are not pushed by the core
        }

        super.method_5697(other);
    }

    public void collapseStructure() {

        if (!(method_37908() instanceof class_3218 world)) return;
        // Nothing to clear until a preset has built the box.
        if (cachedBox == null) return;

        class_2338.class_2339 pos = new class_2338.class_2339();

        // Flooring the double bounds means a box from x 95.5 to 104.5 clears columns 95 to 104,
        // which can differ by one from the cells scanBlockCount checks.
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
                        // The false argument breaks each counted block without dropping items.
                        world.method_22352(pos, false);
                    }
                }
            }
        }

        // after the collapse the core entity removes itself
        this.method_31472();
    }
}
