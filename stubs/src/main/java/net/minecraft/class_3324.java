// Stand-in for Minecraft 1.20.1's PlayerManager (class_3324).
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.MinecraftServer;

/** The players on the server, in the order they joined, each with its network handler. */
public class class_3324 {
    private final MinecraftServer server;
    private final Map<UUID, class_3222> players = new LinkedHashMap<>();
    private final Map<UUID, class_3244> handlers = new LinkedHashMap<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public List<class_3222> method_14571() { // getPlayerList
        return new ArrayList<>(players.values());
    }

    public class_3222 method_14602(UUID uuid) { // getPlayer
        return uuid == null ? null : players.get(uuid);
    }

    public class_3244 getHandler(class_3222 player) {
        return handlers.get(player.method_5667());
    }

    /**
     * The player joins: it gets a network handler, is added to the overworld (firing ENTITY_LOAD), and
     * ServerPlayConnectionEvents.JOIN fires. Returns the handler.
     */
    public class_3244 method_14570(class_3222 player) { // onPlayerConnect
        class_3244 handler = new class_3244(server, player);
        players.put(player.method_5667(), player);
        handlers.put(player.method_5667(), handler);
        server.method_30002().method_8649(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, ServerPlayNetworking.getSender(player), server);
        return handler;
    }

    /** The player leaves: DISCONNECT fires, then it leaves the list and the world. */
    public void method_14611(class_3222 player) { // remove
        class_3244 handler = handlers.remove(player.method_5667());
        if (handler == null) {
            return;
        }
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(handler, server);
        players.remove(player.method_5667());
        server.method_30002().removePlayer(player);
    }
}
