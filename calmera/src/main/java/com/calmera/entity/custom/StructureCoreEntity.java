/*
 * Turns a fixed entity into the health pool of a block structure. setPreset, or loading from NBT,
 * records the anchor, derives a center and box from the preset, registers the core in
 * ZergPersistentState and ZergAIManager.HATCHERY_POSITIONS, and runs the preset behavior's init.
 * On the server, the tick forces nearby chunks once, freezes and re-anchors the entity, runs the
 * behavior tick, recounts blocks when field_6012 is a multiple of 40 to resize structureHp, and
 * advances any research task. Incoming damage is rounded into structureHp instead of vanilla
 * health, and reaching zero hands off to the behavior's onDestroyed.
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

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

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
     * -1 means no notification has been sent yet, so notifyOvermind skips the cooldown check on
     * its first call.
     */
    private long lastOvermindNotifyTick = -1;
    /**
     * Block position captured when the preset is set or loaded. The tick teleports the entity back
     * here if it moves, and it is the origin for computeStructureCenter and for the
     * nearby-structure dirty signal.
     */
    private class_2338 anchorPos;
    /**
     * Anchor raised by half the preset box height. It is the center of both the block scan and
     * cachedBox, so it must be set before buildBoundingBox, which returns early while it is null.
     */
    private class_2338 structureCenter;
    /**
     * 20 * 60 * 5 = 6000 ticks between two accepted overmind notifications.
     */
    private static final int OVERMIND_NOTIFY_COOLDOWN = 20 * 60 * 5;
    /**
     * Kept per core and only handed out through getFrontierState. It is not written to NBT by this
     * class.
     */
    private final ZergFrontierState frontierState = new ZergFrontierState();
    /**
     * UUIDs of larvae tied to this core. It is not saved, and dead or missing entries are pruned
     * only when getAssignedLarvaCount runs.
     */
    private final Set<UUID> assignedLarvae = new HashSet<>();
    /**
     * Stays null until buildBoundingBox runs with both a preset and a center. collapseStructure
     * does nothing while it is null.
     */
    private class_238 cachedBox;
    /**
     * Starts true so the first getBlockCount call performs a real scan instead of returning the
     * initial 0.
     */
    private boolean dirty = true;
    private long cachedBlockCount = 0;
    /**
     * World time of the last markDirty call that was accepted, used for its 10-tick throttle.
     */
    private long lastDirtyTick = 0;
    /**
     * Not saved, so each loaded instance forces its chunk area again on its first server tick.
     */
    private boolean hasRegisteredInitialLoad = false;
    private ZergStructurePresets.ZergStructurePreset preset;
    /**
     * Structure durability, kept separately from vanilla health. Vanilla health only mirrors it as
     * 1024 times the ratio of structureHp to maxStructureHp.
     */
    private long structureHp;
    private long maxStructureHp;
    /**
     * -1 until initializeHealthFromStructure counts the blocks. It is saved so the minIntegrity
     * check in recalculateHealth keeps the original baseline across reloads.
     */
    private long expectedBlockCount = -1;
    /**
     * Gates the behavior tick and recalculateHealth. It is set by initializeHealthFromStructure or
     * by loading a saved preset.
     */
    private boolean initialized = false;
    /**
     * At most one research task per core. startResearch also refuses a type that another core is
     * already researching.
     */
    @Nullable private UpgradeResearchTask activeResearch;



    public StructureCoreEntity(class_1299<? extends ZergEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        // Lets the parent write its own data first, then adds the structure fields under their own
        // keys.
        super.method_5652(nbt);

        if (preset != null) {
            nbt.method_10582("StructurePreset", preset.id());
        }

        nbt.method_10544("StructureHp", structureHp);
        nbt.method_10544("MaxStructureHp", maxStructureHp);
        nbt.method_10544("ExpectedBlockCount", expectedBlockCount);

        // Research is stored as a nested compound holding the type id and an integer progress, and
        // it is read back under the same keys.
        if (activeResearch != null) {
            class_2487 research = new class_2487();
            research.method_10582("Type", activeResearch.type.id);
            research.method_10569("Progress", activeResearch.progress);
            nbt.method_10566("ActiveResearch", research);
        }
    }


    @Override
    public void method_5749(class_2487 nbt) {
        // The NBT read restores the saved HP instead of recounting. Unlike setPreset, it does not
        // call initializeHealthFromStructure, so damage taken before the save persists.
        super.method_5749(nbt);

        if (nbt.method_10545("StructurePreset")) {
            preset = ZergStructurePresets.get(
                    nbt.method_10558("StructurePreset")
            );
        }

        structureHp = nbt.method_10537("StructureHp");
        maxStructureHp = nbt.method_10537("MaxStructureHp");
        expectedBlockCount = nbt.method_10537("ExpectedBlockCount");

        // Repeats the registration and geometry steps of setPreset, because none of that state is
        // saved. The position is added to HATCHERY_POSITIONS for every preset, not only for
        // hatcheries.
        if (preset != null) {
            ZergPersistentState state =
                    ZergPersistentState.get(
                            this.method_37908().method_8503()
                    );

            state.registerStructureCore(
                    this.method_24515(),
                    preset.id().equals("hatchery")
            );
            ZergAIManager.HATCHERY_POSITIONS.add(this.method_24515().method_10062());
            this.anchorPos = this.method_24515();
            this.structureCenter = computeStructureCenter();
            buildBoundingBox();
            this.dirty = true;
            this.initialized = true;

            if (preset.behavior() != null) {
                preset.behavior().init(this);
            }
        }

        if (nbt.method_10545("ActiveResearch")) {
            class_2487 research = nbt.method_10562("ActiveResearch");

            // The saved id is upper-cased to match an enum constant name. An id with no matching
            // constant makes valueOf throw IllegalArgumentException.
            ZergUpgradeType type =
                    ZergUpgradeType.valueOf(
                            research.method_10558("Type").toUpperCase()
                    );

            activeResearch = new UpgradeResearchTask(type);
            activeResearch.progress =
                    research.method_10550("Progress");
        }
    }


    public static class_5132.class_5133 createStructureCoreAttributes() {
        // The first attribute is set to 1024, the same value initializeHealthFromStructure resets
        // it to and the base that recalculateHealth scales health from.
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 1024.0)
                .method_26868(class_5134.field_23719, 0.0)
                .method_26868(class_5134.field_23724, 4.0)
                .method_26868(class_5134.field_23718, 1.0);
    }

    public void setPreset(ZergStructurePresets.ZergStructurePreset preset) {

        // A second call returns at once, so the anchor, registration and HP of an existing core
        // are never reset.
        if (this.preset != null) return; // anti double init

        this.preset = preset;

        // Registration runs only on the server. The geometry and health setup below run on both
        // sides.
        if (!method_37908().method_8608()) {
            ZergPersistentState.get(
                    method_37908().method_8503()
            ).registerStructureCore(
                    this.method_24515(),
                    preset.id().equals("hatchery")
            );
            ZergAIManager.HATCHERY_POSITIONS.add(this.method_24515().method_10062());
        }

        // Order matters here: computeStructureCenter reads anchorPos, buildBoundingBox needs
        // structureCenter, and dirty must be true so that initializeHealthFromStructure scans the
        // blocks instead of returning a stale count.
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
        // The client only runs the parent tick. Chunk forcing, behavior, health and research run
        // only on the server.
        if (this.method_37908().field_9236) return;

        if (!hasRegisteredInitialLoad) {
            // Chunks are forced before the preset check, so a core without a preset still keeps
            // its area loaded.
            setAreaChunksForced(true);
            hasRegisteredInitialLoad = true;
        }

        // Until a preset with a behavior has been initialized, the core is neither frozen nor
        // re-anchored.
        if (preset == null || !initialized || preset.behavior() == null) return;

        // Gel toute locomotion vanilla
        this.method_18799(class_243.field_1353);
        this.field_6007 = true;

        // Si l'anchor bouge (piston, TNT), corriger la position
        if (anchorPos != null && !this.method_24515().equals(anchorPos)) {
            // Snaps the entity back to the middle of the anchor block (+0.5 on x and z) and keeps
            // its current rotation.
            this.method_5808(
                    anchorPos.method_10263() + 0.5,
                    anchorPos.method_10264(),
                    anchorPos.method_10260() + 0.5,
                    this.method_36454(), this.method_36455()
            );
        }

        // Tick comportement
        preset.behavior().tick(this);

        if (this.field_6012 % 40 == 0) recalculateHealth();
        // A task returning true from tick is complete. finishUpgrade raises the level and clears
        // it.
        if (activeResearch != null && activeResearch.tick()) finishUpgrade();
    }




    private void initializeHealthFromStructure() {
        // Sets max HP from a fresh scan. Example: 150 blocks at 4 HP per block gives 600 for both
        // maxStructureHp and structureHp, with vanilla health at the full 1024.
        expectedBlockCount = getBlockCount();
        maxStructureHp = expectedBlockCount * preset.hpPerBlock();
        structureHp = maxStructureHp;
        Objects.requireNonNull(this.method_5996(class_5134.field_23716))
                .method_6192(1024.0);
        this.method_6033(1024.0f);
        initialized = true;
    }



    public long getStructureHp() {
        return structureHp;
    }


    public long getMaxStructureHp() {
        return maxStructureHp;
    }






    public boolean method_6094() {
        return true;
    }

    @Override
    public boolean method_5675() {
        return false;
    }


    private void buildBoundingBox() {
        // Corners are center ± size/2.0 on each axis. Example: center y 66 and height 5 give 63.5
        // to 68.5.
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


    public ZergFrontierState getFrontierState() {
        return frontierState;
    }

    private void setAreaChunksForced(boolean forced) {
        // Uniquement côté serveur, tous les mondes sont autorisés
        if (this.method_37908() instanceof class_3218 serverWorld) {

            // Chunk du core
            class_1923 centerChunk = new class_1923(this.method_24515());
            // x and z each run from -3 to 3, so 49 chunks centered on the core's chunk are passed
            // to ZergChunkLoader.
            int radius = 3; // 3 = grille de 7x7 chunks

            // Boucle sur les chunks autour du core
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    int targetChunkX = centerChunk.field_9181 + x;
                    int targetChunkZ = centerChunk.field_9180 + z;

                    ZergChunkLoader.setForced(serverWorld, new class_1923(targetChunkX, targetChunkZ), forced);
                }
            }

            System.out.printf("[ZERG CHUNKLOADER] Structure Core at %s has %s a 3x3 ticking grid matrix.%n",
                    this.method_24515().method_23854(), forced ? "LOCKED" : "RELEASED");
        }
    }

    @Override
    public void method_36209() {
        // Only the server releases the chunks and unregisters the core, and the parent removal
        // runs last on both sides.
        if (!this.method_37908().method_8608()) {
            // On libère les chunks quand le core est retiré
            setAreaChunksForced(false);

            if (this.method_37908() instanceof class_3218 serverWorld && preset != null) {
                ZergPersistentState.get(serverWorld.method_8503()).unregisterStructureCore(this.method_24515(), preset.id().equals("hatchery")
                );
                // A hatchery removed while it stands (unloaded with its chunk) gives back its 8, since
                // its init grants them again when it is loaded.
                if (preset.id().equals("hatchery") && structureHp > 0) {
                    ZergPersistentState.get(serverWorld.method_8503()).removeMaxSupply(8);
                    com.calmera.network.ZergSupplySync.syncToOvermind(serverWorld.method_8503());
                }
            }
        }

        // Nettoyage vanilla
        super.method_36209();
    }

    private void notifyOvermind(String reason) {
        // Ne jamais envoyer de message depuis le client
        if (this.method_37908().field_9236) return;
        // Example: a notification at tick 1000 blocks further ones until tick 7000. The reason is
        // placed inside a red message sent to the overminds.
        long now = this.method_37908().method_8510();
        if (lastOvermindNotifyTick != -1 && now - lastOvermindNotifyTick < OVERMIND_NOTIFY_COOLDOWN) {
            return; // pas encore 5 minutes écoulées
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
        // Example: a call accepted at tick 100 drops a call at tick 105 while dirty is still true.
        // If a scan cleared dirty in between, the call at 105 still sets it.
        long now = method_37908().method_8510();
        // A call within 10 ticks of the last accepted one is dropped while a rescan is still
        // pending.
        if (now - lastDirtyTick < 10 && dirty) return; // max 1 recalc / 0.5s
        lastDirtyTick = now;
        dirty = true;
    }



    protected void method_5959() {

    }

    private void recalculateHealth() {

        // Nothing is recalculated before initialization, because expectedBlockCount would still be
        // -1.
        if (!initialized || preset == null) return;

        long newBlockCount = getBlockCount();

        // Intégrité minimale non atteinte
        if (newBlockCount < expectedBlockCount * preset.minIntegrity()) {
            notifyOvermind("structure collapse");
            return;
        }

        // Current HP moves by the same amount as the max, so damage already taken carries over,
        // then is capped at the new max. Example: max 100, hp 60, new max 80 gives delta -20 and
        // hp 40. 200 blocks at 10 HP each gives 2000.
        long newMax = newBlockCount * preset.hpPerBlock();

        long delta = newMax - maxStructureHp;

        maxStructureHp = newMax;
        // The floor of 1 means a recount alone never destroys the core. Only applyStructureDamage
        // can bring HP to zero.
        structureHp = Math.max(1, Math.min(structureHp + delta, maxStructureHp));

        float ratio = (float) structureHp / (float) maxStructureHp;

        // Vanilla health mirrors the HP ratio. Example: 1500 out of 2000 HP gives 768.
        this.method_6033(1024.0f * ratio);
    }



    public class_2338 getStructureCenter() {
        return structureCenter;
    }


    @Override
    public boolean method_30949(class_1297 other) {
        // Permet aux entités Zerg de traverser le Core,
        // mais pas aux entités extérieures (joueurs, villageois, etc.)
        if (other instanceof ZergEntity) {
            return false;
        }
        return super.method_30949(other);
    }




    private long getBlockCount() {
        // Returns the cached count unless markDirty or initialization set dirty, so the 40-tick
        // recalculation usually costs no scan.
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

        // The loops run from -half to +half inclusive. Example: a size of 4 or 5 both give half 2,
        // so 5 positions are scanned on that axis.
        int halfX = size.method_10263() / 2;
        int halfY = size.method_10264() / 2;
        int halfZ = size.method_10260() / 2;

        for (int x = -halfX; x <= halfX; x++) {
            for (int y = -halfY; y <= halfY; y++) {
                for (int z = -halfZ; z <= halfZ; z++) {

                    pos.method_10103(
                            center.method_10263() + x,
                            center.method_10264() + y,
                            center.method_10260() + z
                    );

                    if (isValidStructureBlock(pos)) {
                        count++;
                    }
                }
            }
        }

        return count;
    }


    /**
     * The scan and collapseStructure both use this test, so collapse breaks exactly the kind of
     * blocks that count toward HP.
     */
    private boolean isValidStructureBlock(class_2338 pos) {

        class_2680 state = this.method_37908().method_8320(pos);

        return !state.method_26215() &&
                !state.method_26227().method_15771();

    }



    protected void method_48565(float posDelta) {
        float f = this.method_18376() == class_4050.field_18076 ? Math.min(posDelta * 6.0F, 1.0F) : 0.0F;
        this.field_42108.method_48568(f, 0.2F);
    }

    @Nullable
    public UpgradeResearchTask getActiveResearch() {
        return activeResearch;
    }


    public boolean method_5810() {
        return false;
    }

    public boolean method_30948() {
        return this.method_5805();
    }

    public boolean method_5863() {
        return this.method_5805();
    }


    public int method_6110() {
        return 100;
    }


    public ZergStructurePresets.ZergStructurePreset getPreset() {
        return preset;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Every path returns false, so vanilla health is never lowered by this call. Damage lives
        // only in structureHp.
        if (this.method_37908().field_9236) return false;
        // Protection anti-feedback spine
        if (source.method_5526() instanceof HydraliskSpineProjectileEntity) {
            return false;
        }
        // Math.round turns 2.5 into 3 and 0.4 into 0. A zero result is dropped by
        // applyStructureDamage, but the notification and AI report below still happen.
        long damage = Math.round(amount);
        applyStructureDamage(damage, source);
        notifyOvermind("structure damaged");
        // Signale l'attaque à l'IA
        if (this.method_37908() instanceof class_3218 serverWorld) {
            ZergAIManager.reportStructureUnderAttack(
                    serverWorld,
                    this.method_24515(),
                    source
            );
        }
        return false;
    }


    private void finishUpgrade() {

        // Outside a server world nothing happens and the task stays set. Upgrade levels are global
        // through ZergUpgrade, so the level rises by one for every core.
        if (this.method_37908() instanceof class_3218 serverWorld) {
            ZergUpgrade upgrades =
                    ZergUpgrade.get(serverWorld);
            assert activeResearch != null;
            ZergUpgradeType type =
                    activeResearch.type;
            int newLevel =
                    upgrades.getLevel(type) + 1;
            upgrades.setLevel(type, newLevel);
            MinecraftServer server =
                    this.method_37908().method_8503();
            if (server != null) {
                playGlobalSound(
                        server,
                        ModSounds.RESEARCH_COMPLETE,
                        class_3419.field_15250,
                        1f,
                        1f
                );
            }
            activeResearch = null;
        }
    }
    public static void playGlobalSound(MinecraftServer server, class_3414 sound, class_3419 category, float volume, float pitch) {
        // Sends the sound to each player in the server's player list, regardless of which world
        // they are in.
        for (class_3222 player : server.method_3760().method_14571()) {
            player.method_17356(sound, category, volume, pitch);
        }
    }


    public boolean startResearch(ZergUpgradeType type) {
        // The second check scans other cores. This core's own task is null at that point, so it
        // cannot match itself. On the client only the first check applies.
        if (activeResearch != null) return false;
        if (this.method_37908() instanceof class_3218 serverWorld) {
            if (findActiveResearch(serverWorld, type) != null) return false;
        }
        activeResearch = new UpgradeResearchTask(type);
        return true;
    }

    private void applyStructureDamage(long damage,
                                      class_1282 source) {

        if (damage <= 0) return;

        // HP is clamped at 0. Each applied hit also marks the nearby structures around anchorPos
        // as dirty.
        structureHp = Math.max(0, structureHp - damage);
        // Signaler aux structures proches
        ZergStructureEvents.markNearbyStructuresDirty(
                method_37908(),
                this.anchorPos
        );
        if (structureHp <= 0) {
            onStructureDestroyed(source);
        }
    }

    public static boolean isUpgradeBeingResearched(class_3218 world, ZergUpgradeType type) {
        // Searches a box from -30000000 to 30000000 on every axis, so only cores returned by the
        // world's entity query are considered.
        return world.method_8390(
                StructureCoreEntity.class,
                new class_238(-30000000, -30000000, -30000000, 30000000, 30000000, 30000000),
                core -> core.activeResearch != null && core.activeResearch.type == type
        ).stream().findAny().isPresent();
    }

    @Nullable
    public static UpgradeResearchTask findActiveResearch(class_3218 world, ZergUpgradeType type) {
        return world.method_8390(
                        StructureCoreEntity.class,
                        new class_238(-30000000, -30000000, -30000000, 30000000, 30000000, 30000000),
                        core -> core.activeResearch != null && core.activeResearch.type == type
                ).stream()
                .map(core -> core.activeResearch)
                .findFirst()
                .orElse(null);
    }

    private void onStructureDestroyed(class_1282 source) {

        // Does nothing without a preset. Requires a behavior, or this throws.
        if (preset == null) return;
        preset.behavior().onDestroyed(this, source);
    }



    public boolean method_5740() {
        return true;
    }


    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);

        if (this.method_37908() instanceof class_3218 serverWorld && preset != null) {
            ZergPersistentState.get(serverWorld.method_8503()).unregisterStructureCore(this.method_24515(), preset.id().equals("hatchery"));
        }
        // retire la position des hatcheries connues
        ZergAIManager.HATCHERY_POSITIONS.remove(this.method_24515());
    }


    private class_2338 computeStructureCenter() {

        // Requires preset and anchorPos to be set. Example: anchor y 64 and box height 5 give
        // center y 66; x and z stay at the anchor.
        class_2382 size = preset.boxSize();

        return new class_2338(
                anchorPos.method_10263(),
                anchorPos.method_10264() + size.method_10264() / 2,
                anchorPos.method_10260()
        );
    }


    public int getAssignedLarvaCount() {

        // Drops UUIDs whose entity is missing or no longer alive. Outside a server world every
        // entry is dropped. Example: three registered larvae with one dead leave the set at 2.
        assignedLarvae.removeIf(uuid -> {
            class_1937 world = this.method_37908();

            if (world instanceof class_3218 serverWorld) {
                return serverWorld.method_14190(uuid) == null
                        || !serverWorld.method_14190(uuid).method_5805();
            }

            return true;
        });

        return assignedLarvae.size();
    }

    public void registerLarva(LarvaEntity larva) {
        // The set ignores a larva that is already registered, and unregistering an unknown larva
        // changes nothing.
        assignedLarvae.add(larva.method_5667());
    }

    public void unregisterLarva(LarvaEntity larva) {
        assignedLarvae.remove(larva.method_5667());
    }

    @Override
    public void method_5697(class_1297 entity) {
        // Les drones ne doivent jamais pousser les structures
        if (entity instanceof DroneEntity || entity instanceof LarvaEntity) return;
        super.method_5697(entity);
    }

    public void collapseStructure() {
        if (!(this.method_37908() instanceof class_3218 world)) return;

        // Sécurité si la box n'est pas encore définie
        if (this.cachedBox == null) return;

        class_2338.class_2339 mutable = new class_2338.class_2339();

        // Min corners are rounded up and max corners floored, matching the count scan. Example:
        // center x 10, size 5 gives 7.5..12.5, rounded to 8..12, the same 5 columns that
        // are scanned.
        int minX = (int) Math.ceil(this.cachedBox.field_1323);
        int minY = (int) Math.ceil(this.cachedBox.field_1322);
        int minZ = (int) Math.ceil(this.cachedBox.field_1321);
        int maxX = class_3532.method_15357(this.cachedBox.field_1320);
        int maxY = class_3532.method_15357(this.cachedBox.field_1325);
        int maxZ = class_3532.method_15357(this.cachedBox.field_1324);

        for (int x = minX; x <= maxX; ++x) {
            for (int y = minY; y <= maxY; ++y) {
                for (int z = minZ; z <= maxZ; ++z) {
                    mutable.method_10103(x, y, z);

                    if (isValidStructureBlock(mutable)) {
                        world.method_22352(mutable, false);
                    }
                }
            }
        }

        // After the blocks are broken, the position is dropped from the AI's hatchery list and the
        // entity removes itself through method_31472.
        ZergAIManager.HATCHERY_POSITIONS.remove(this.method_24515());
        this.method_31472();
    }


}
