/*
 * Keeps server-wide Zerg data in one saved object shared through get: supply counters, an overmind
 * UUID, an upgrade level, unlocked tech names and an AI-hatchery flag. method_75 writes every
 * field into a compound tag and fromNbt rebuilds a fresh instance from one, so the two must agree
 * on key names. Every mutator calls method_80 right after changing its field.
 */
package com.calmera.data;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_26;
import net.minecraft.server.MinecraftServer;

public class ZergPersistentState extends class_18 {

    private int usedSupply = 0;
    private int maxSupply = 0;
    private UUID overmindUUID;
    private int zergUpgradeLevel;
    private final Set<String> unlockedTech = new HashSet<>();
    private boolean aiHatcherySpawned = false;

    public ZergPersistentState() {
        super();
        this.overmindUUID = null;
        this.zergUpgradeLevel = 0;
    }

    public boolean isAiHatcherySpawned() {
        return aiHatcherySpawned;
    }


    @Override
    public class_2487 method_75(class_2487 nbt) {
        // The UUID is written only when set, and fromNbt checks for the key before reading it, so
        // a null overmind comes back as null.
        if (overmindUUID != null) nbt.method_25927("OvermindUUID", overmindUUID);
        nbt.method_10569("ZergUpgradeLevel", zergUpgradeLevel);
        nbt.method_10569("UsedSupply", usedSupply);
        nbt.method_10569("MaxSupply", maxSupply);

        // Tech names go into a nested compound under keys t0, t1 and so on in HashSet iteration
        // order, e.g. {"a","b"} may be saved as t0="b", t1="a"; fromNbt reads only the values, so
        // the key order never matters.
        class_2487 list = new class_2487();
        int i = 0;
        for (String tech : unlockedTech) {
            list.method_10582("t" + i++, tech);
        }
        nbt.method_10566("UnlockedTech", list);
        nbt.method_10556("AiHatcherySpawned", aiHatcherySpawned);

        return nbt;
    }

    public static ZergPersistentState fromNbt(class_2487 nbt) {
        ZergPersistentState state = new ZergPersistentState();
        if (nbt.method_25928("OvermindUUID")) state.overmindUUID = nbt.method_25926("OvermindUUID");
        state.zergUpgradeLevel = nbt.method_10550("ZergUpgradeLevel");
        state.usedSupply = nbt.method_10550("UsedSupply");
        state.maxSupply = nbt.method_10550("MaxSupply");

        if (nbt.method_10545("UnlockedTech")) {
            class_2487 list = nbt.method_10562("UnlockedTech");
            for (String key : list.method_10541()) {
                state.unlockedTech.add(list.method_10558(key));
            }
        }

        if (nbt.method_10545("AiHatcherySpawned"))
            state.aiHatcherySpawned = nbt.method_10577("AiHatcherySpawned");
        return state;
    }

    public static ZergPersistentState get(MinecraftServer server) {
        class_26 manager = server.method_30002().method_17983();
        // Hands over fromNbt for saved data and the no-argument constructor for first use, both
        // under the key "zerg_data" in the manager taken from server.method_30002().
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

    public int getUsedSupply() { return usedSupply; }
    public int getMaxSupply() { return maxSupply; }

    public void addUsedSupply(int amount) {
        // Not capped by maxSupply; nothing in this class stops usedSupply from going above it.
        usedSupply += amount;
        method_80();
    }

    public void removeUsedSupply(int amount) {
        // Clamped at zero, e.g. usedSupply 3 minus 5 gives 0, not -2; removeMaxSupply clamps the
        // same way.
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

    public boolean hasTech(String tech) {
        return unlockedTech.contains(tech);
    }

    public void unlockTech(String tech) {
        // Adding a name already present leaves the set unchanged but still calls method_80;
        // lockTech likewise calls it even when the name was absent.
        unlockedTech.add(tech);
        method_80();
    }
    public void lockTech(String tech) {
        unlockedTech.remove(tech);
        method_80();
    }

    public UUID getOvermind() { return overmindUUID; }

    public void clearOvermind() {
        overmindUUID = null;
        method_80();
    }
}
