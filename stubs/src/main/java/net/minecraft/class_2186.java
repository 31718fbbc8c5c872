// Stand-in for Minecraft 1.20.1's EntityArgumentType (class_2186).
package net.minecraft;

public class class_2186 {
    public static class_2186 method_9305() { throw new UnsupportedOperationException("stand-in: player"); } // player
    public static class_2186 method_9308() { throw new UnsupportedOperationException("stand-in: players"); } // players
    public static java.util.Collection method_9312(com.mojang.brigadier.context.CommandContext arg0, String arg1) { throw new UnsupportedOperationException("stand-in: getPlayers"); } // getPlayers
    public static class_3222 method_9315(com.mojang.brigadier.context.CommandContext arg0, String arg1) { throw new UnsupportedOperationException("stand-in: getPlayer"); } // getPlayer
}
