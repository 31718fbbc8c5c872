/*
 * Holds world-wide zerg data in a single saved state kept by the overworld under "zerg_data". It
 * stores supply counters, the overmind id, unlocked tech ids, a spawn flag, a redstone death tally
 * with its learned flag, and packed positions of structure cores and hatcheries. fromNbt and
 * method_75 convert it from and to NBT, and every mutator calls method_80 so the change is written
 * on the next save. reconcileSupply rebuilds both supply counters from live entities across all
 * worlds when the incremental adds and removes drift.
 */
package com.calmera.data;

import com.calmera.entity.custom.DroneEntity;
import com.calmera.entity.custom.HydraliskEntity;
import com.calmera.entity.custom.OverlordEntity;
import com.calmera.entity.custom.StructureCoreEntity;
import com.calmera.entity.custom.ZergEggEntity;
import com.calmera.entity.custom.ZerglingEntity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public class ZergPersistentState extends class_18 {
    private int usedSupply = 0;
    private int maxSupply  = 0;
    private UUID overmindUUID;
    private int zergUpgradeLevel;
    /**
     * Saved as a compound with keys t0, t1 and so on; reading ignores the keys, and HashSet order
     * means an id's index can differ between saves.
     */
    private final Set<String> unlockedTech = new HashSet<>();
    private boolean aiHatcherySpawned = false;
    private int redstoneDeaths = 0;
    private boolean redstoneHazardLearned = false;
    /**
     * Positions are packed with method_10063; hatcheries are a subset, added and removed alongside
     * the core set.
     */
    private final Set<Long> structureCorePositions = new HashSet<>();
    private final Set<Long> hatcheryPositions      = new HashSet<>();

    public ZergPersistentState() {
        this.overmindUUID    = null;
        this.zergUpgradeLevel = 0;
    }

    public boolean isAiHatcherySpawned() {
        return aiHatcherySpawned;
    }

    @Override
    public class_2487 method_75(class_2487 nbt) {
        if (overmindUUID != null) {
            nbt.method_25927("OvermindUUID", overmindUUID);
        }
        nbt.method_10569("ZergUpgradeLevel", zergUpgradeLevel);
        nbt.method_10569("UsedSupply", usedSupply);
        nbt.method_10569("MaxSupply",  maxSupply);
        class_2487 technologies = new class_2487();
        int technologyIndex = 0;
        for (String name : unlockedTech) {
            technologies.method_10582("t" + technologyIndex++, name);
        }
        nbt.method_10566("UnlockedTech", technologies);
        nbt.method_10556("AiHatcherySpawned", aiHatcherySpawned);
        nbt.method_10569("RedstoneDeaths", redstoneDeaths);
        nbt.method_10556("RedstoneHazardLearned", redstoneHazardLearned);
        nbt.method_10564("StructureCorePositions",
                structureCorePositions.stream().mapToLong(Long::longValue).toArray());
        nbt.method_10564("HatcheryPositions",
                hatcheryPositions.stream().mapToLong(Long::longValue).toArray());
        return nbt;
    }

    public static ZergPersistentState fromNbt(class_2487 nbt) {
        ZergPersistentState state = new ZergPersistentState();
        if (nbt.method_25928("OvermindUUID")) {
            state.overmindUUID = nbt.method_25926("OvermindUUID");
        }
        // Absent int and boolean keys read as 0 and false, matching the constructor defaults, so
        // older saves load without these keys.
        state.zergUpgradeLevel = nbt.method_10550("ZergUpgradeLevel");
        state.usedSupply = nbt.method_10550("UsedSupply");
        state.maxSupply = nbt.method_10550("MaxSupply");
        if (nbt.method_10545("UnlockedTech")) {
            class_2487 technologies = nbt.method_10562("UnlockedTech");
            for (String key : technologies.method_10541()) {
                state.unlockedTech.add(technologies.method_10558(key));
            }
        }
        if (nbt.method_10545("AiHatcherySpawned")) {
            state.aiHatcherySpawned = nbt.method_10577("AiHatcherySpawned");
        }
        state.redstoneDeaths = nbt.method_10550("RedstoneDeaths");
        state.redstoneHazardLearned = nbt.method_10577("RedstoneHazardLearned");
        for (long position : nbt.method_10565("StructureCorePositions")) {
            state.structureCorePositions.add(position);
        }
        for (long position : nbt.method_10565("HatcheryPositions")) {
            state.hatcheryPositions.add(position);
        }
        return state;
    }

    public static ZergPersistentState get(MinecraftServer server) {
        class_26 manager = server.method_30002().method_17983();
        // Fetched from the overworld's manager, so every caller in any dimension shares one
        // instance; fromNbt is used when saved data exists, the constructor otherwise.
        return manager.method_17924(ZergPersistentState::fromNbt, ZergPersistentState::new, "zerg_data");
    }

    public void setOvermind(UUID uuid) {
        this.overmindUUID = uuid;
        method_80();
    }

    public void setAiHatcherySpawned(boolean spawned) {
        this.aiHatcherySpawned = spawned;
        method_80();
    }

    public Set<Long> getStructureCorePositions() {
        // Callers receive an unmodifiable copy; changes go through registerStructureCore and
        // unregisterStructureCore.
        return Set.copyOf(structureCorePositions);
    }

    public Set<Long> getHatcheryPositions() {
        return Set.copyOf(hatcheryPositions);
    }

    /**
     * The hatchery flag must match between register and unregister, or the hatchery set keeps an
     * entry the core set has dropped.
     */
    public void registerStructureCore(class_2338 pos, boolean isHatchery) {
        structureCorePositions.add(pos.method_10063());
        if (isHatchery) {
            hatcheryPositions.add(pos.method_10063());
        }
        method_80();
    }

    public void unregisterStructureCore(class_2338 pos, boolean isHatchery) {
        structureCorePositions.remove(pos.method_10063());
        if (isHatchery) {
            hatcheryPositions.remove(pos.method_10063());
        }
        method_80();
    }

    public void recordRedstoneDeath() {
        // The third recorded death sets the flag (2 → 3 sets it); nothing in this class clears it
        // again.
        redstoneDeaths++;
        if (redstoneDeaths >= 3) {
            redstoneHazardLearned = true;
        }
        method_80();
    }

    public boolean hasLearnedRedstoneHazard() {
        return redstoneHazardLearned;
    }

    // --- Supply accessors ---

    public int getUsedSupply()  { return usedSupply; }
    public int getMaxSupply()   { return maxSupply; }

    public void addUsedSupply(int amount) {
        // Has no upper bound; reconcileSupply corrects any drift.
        usedSupply += amount;
        method_80();
    }

    public void removeUsedSupply(int amount) {
        // Clamped at zero, so 3 minus 5 gives 0.
        usedSupply = Math.max(0, usedSupply - amount);
        method_80();
    }

    public void addMaxSupply(int amount) {
        maxSupply += amount;
        method_80();
    }

    public void removeMaxSupply(int amount) {
        maxSupply = Math.max(0, maxSupply - amount);
        method_80();
    }

    /**
     * Recounts supply from live entities and fixes any drift.
     * Returns true if anything was corrected.
     */
    public boolean reconcileSupply(MinecraftServer server) {
        int liveUsed = 0;
        int liveMax  = 0;
        // A box of ±3e7 on every axis covers the whole world, so each query returns every loaded
        // entity of that type that is alive.
        class_238 bounds = new class_238(-3e7, -3e7, -3e7, 3e7, 3e7, 3e7);
        for (class_3218 world : server.method_3738()) {
            // Supply costs are drone 2, zergling 1 and hydralisk 4; for example, 3 drones and 2
            // zerglings give 8.
            liveUsed += world.method_8390(DroneEntity.class,
                    bounds, entity -> entity.method_5805()).size() * 2;
            liveUsed += world.method_8390(ZerglingEntity.class,
                    bounds, entity -> entity.method_5805()).size() * 1;
            liveUsed += world.method_8390(HydraliskEntity.class,
                    bounds, entity -> entity.method_5805()).size() * 4;
            // Count eggs: each egg holds a future entity that contributes supply on hatch.
            liveUsed += world.method_8390(ZergEggEntity.class,
                    bounds, entity -> entity.method_5805()).stream()
                    .mapToInt(egg -> egg.getHatchType() == null ? 0 : egg.getHatchType().supplyCost)
                    .sum();

            // Each overlord gives 32 and each hatchery core 8, so one overlord and one hatchery
            // give a maximum of 40.
            liveMax  += world.method_8390(OverlordEntity.class,
                    bounds, entity -> entity.method_5805()).size() * 32;
            liveMax  += world.method_8390(StructureCoreEntity.class,
                    bounds, e -> e.method_5805() && e.getPreset() != null && e.getPreset().id().equals("hatchery")).size() * 8;
        }
        // Marks the state dirty only when a counter differs, and the return value tells the caller
        // whether anything was corrected.
        boolean changed = usedSupply != liveUsed || maxSupply != liveMax;
        if (changed) {
            usedSupply = liveUsed;
            maxSupply  = liveMax;
            method_80();
        }
        return changed;
    }

    public boolean hasTech(String id) { return unlockedTech.contains(id); }

    /**
     * Unlocking an id that is already present still marks the state dirty.
     */
    public void unlockTech(String id) { unlockedTech.add(id); method_80(); }

    public void lockTech(String id) { unlockedTech.remove(id); method_80(); }

    public UUID getOvermind() { return overmindUUID; }

    public void clearOvermind() { this.overmindUUID = null; method_80(); }
}
