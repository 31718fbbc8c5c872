// Stand-in for Minecraft 1.20.1's ServerPlayNetworkHandler (class_3244).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

/** A joined player's connection; the stand-in's client is in-process, so it holds just the player and server. */
public class class_3244 {
    public class_3222 field_14140; // player
    private final MinecraftServer server;

    public class_3244(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.field_14140 = player;
    }

    public MinecraftServer getServer() {
        return server;
    }
}
