// Stand-in for Minecraft 1.20.1's ServerCommandSource (class_2168).
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

public class class_2168 implements class_2172 {
    private final net.minecraft.server.MinecraftServer server;
    private final class_3218 world;
    private final class_243 position;
    private final class_1297 entity;
    private final int level;

    /** A source run at a position in a world, by an entity (or null for the server itself), with a permission level. */
    public class_2168(net.minecraft.server.MinecraftServer server, class_3218 world, class_243 position, class_1297 entity, int level) {
        this.server = server;
        this.world = world;
        this.position = position;
        this.entity = entity;
        this.level = level;
    }

    /** A source for the player where it stands now, with the given permission level (the launcher uses 4). */
    public static class_2168 forPlayer(class_3222 player, int level) {
        return new class_2168(player.method_5682(), (class_3218) player.method_37908(), player.method_19538(), player, level);
    }

    public class_3222 method_44023() { // getPlayer
        return entity instanceof class_3222 player ? player : null;
    }

    public class_3222 method_9207() throws CommandSyntaxException { // getPlayerOrThrow
        if (entity instanceof class_3222 player) {
            return player;
        }
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    public class_1297 method_9228() { // getEntity
        return entity;
    }

    public net.minecraft.server.MinecraftServer method_9211() { // getServer
        return server;
    }

    public class_3218 method_9225() { // getWorld
        return world;
    }

    public class_243 method_9222() { // getPosition
        return position;
    }

    @Override
    public boolean method_9259(int level) { // hasPermissionLevel
        return this.level >= level;
    }

    /** Prints the feedback's plain text to the console. */
    public void method_9226(Supplier<class_2561> feedbackSupplier, boolean broadcastToOps) { // sendFeedback
        System.out.println(feedbackSupplier.get().getString());
    }

    /** Prints the error's plain text to the console, marked as an error. */
    public void method_9213(class_2561 message) { // sendError
        System.out.println("[error] " + message.getString());
    }
}
