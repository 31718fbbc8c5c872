package com.calmera.network;

import com.calmera.data.ZergPersistentState;

import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Sends Zerg supply data to the current Overmind player via Fabric networking.
 */
public class ZergSupplySync {

    /**
     * One send cache shared by every caller in this JVM; -1 and null mean nothing has been sent
     * yet.
     */
    private static int lastSentUsedSupply = -1;
    private static int lastSentMaxSupply  = -1;
    private static UUID lastSentOvermindUuid = null;

    /**
     * Sends supply data to the specified player if it has changed since the
     * last send.
     */
    public static void sync(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server == null) return;

        ZergPersistentState state = ZergPersistentState.get(server);
        int currentUsed = state.getUsedSupply();
        int currentMax  = state.getMaxSupply();

        // Skip only when both numbers and the recipient match the last send, so a new Overmind
        // gets the current values even if they are unchanged.
        if (currentUsed == lastSentUsedSupply && currentMax == lastSentMaxSupply
                && player.method_5667().equals(lastSentOvermindUuid)) return;

        // The cache is updated before sending, so equal values are not sent again on later calls.
        lastSentUsedSupply   = currentUsed;
        lastSentMaxSupply    = currentMax;
        lastSentOvermindUuid = player.method_5667();

        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(currentUsed);
        buf.writeInt(currentMax);

        ServerPlayNetworking.send(player, ZergPackets.SUPPLY_SYNC, buf);
    }

    /**
     * Resets the send cache and sends an overmind-clear packet to the player.
     */
    public static void clear(class_3222 player) {
        // Resetting the cache makes the next sync send even if supply has not changed.
        lastSentUsedSupply   = -1;
        lastSentMaxSupply    = -1;
        lastSentOvermindUuid = null;
        ServerPlayNetworking.send(player, ZergPackets.OVERMIND_CLEAR, PacketByteBufs.empty());
    }

    /**
     * Syncs supply data to the current Overmind if it is online.
     * Uses caching to avoid redundant packet sends.
     */
    public static void syncToOvermind(MinecraftServer server) {
        ZergPersistentState state = ZergPersistentState.get(server);
        UUID overmind = state.getOvermind();
        if (overmind == null) return;

        // Only send if data actually changed (prevents network spam)
        int currentUsed = state.getUsedSupply();
        int currentMax = state.getMaxSupply();
        // Same check as in sync, done before the player lookup so an unchanged state costs no
        // lookup.
        if (currentUsed == lastSentUsedSupply && currentMax == lastSentMaxSupply
                && overmind.equals(lastSentOvermindUuid)) return;

        class_3222 player = server.method_3760().method_14602(overmind);
        if (player != null) {
            sync(player);
        }
    }
}
