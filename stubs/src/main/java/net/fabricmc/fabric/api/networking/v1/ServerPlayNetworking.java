// Stand-in for Fabric API's ServerPlayNetworking: in-process channels between the server and the one client, no sockets.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() {
    }

    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new ConcurrentHashMap<>();

    /** A packet the server sent to a player's client. */
    public record SentPacket(class_3222 player, class_2960 channel, class_2540 buf) {
    }

    /**
     * Packets sent to clients wait here until the client side takes them (the client stand-in drains this queue,
     * or replaces {@link #clientSink} to receive them at once).
     */
    public static final Queue<SentPacket> CLIENT_BOUND = new ConcurrentLinkedQueue<>();

    /** Where {@link #send} hands each packet; by default it is queued in {@link #CLIENT_BOUND}. */
    public static volatile Consumer<SentPacket> clientSink = CLIENT_BOUND::add;

    /** Returns false (and keeps the existing one) if the channel already has a receiver. */
    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        clientSink.accept(new SentPacket(player, channel, buf));
    }

    public static PacketSender getSender(class_3222 player) {
        return (channel, buf) -> send(player, channel, buf);
    }

    /**
     * The host's entry point for a packet a client sent on a channel: runs that channel's receiver for the handler's
     * player. Returns false if no receiver is registered for the channel.
     */
    public static boolean receive(class_3244 handler, class_2960 channel, class_2540 buf) {
        PlayChannelHandler receiver = RECEIVERS.get(channel);
        if (receiver == null) {
            return false;
        }
        class_3222 player = handler.field_14140;
        receiver.receive(player.method_5682(), player, handler, buf, getSender(player));
        return true;
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }
}
