// Stand-in for Minecraft 1.20.1's BlockPosArgumentType (class_2262).
package net.minecraft;

public class class_2262 {
    public static class_2338 method_48299(com.mojang.brigadier.context.CommandContext arg0, String arg1) { throw new UnsupportedOperationException("stand-in: getBlockPos"); } // getBlockPos
    public static class_2262 method_9698() { throw new UnsupportedOperationException("stand-in: blockPos"); } // blockPos
}
