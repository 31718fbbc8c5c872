// Stand-in for Minecraft 1.20.1's ServerCommandSource (class_2168).
package net.minecraft;

public class class_2168 implements class_2172 {
    public class_3222 method_44023() { throw new UnsupportedOperationException("stand-in: getPlayer"); } // getPlayer
    public class_3222 method_9207() { throw new UnsupportedOperationException("stand-in: getPlayerOrThrow"); } // getPlayerOrThrow
    public net.minecraft.server.MinecraftServer method_9211() { throw new UnsupportedOperationException("stand-in: getServer"); } // getServer
    public void method_9213(class_2561 arg0) { throw new UnsupportedOperationException("stand-in: sendError"); } // sendError
    public class_243 method_9222() { throw new UnsupportedOperationException("stand-in: getPosition"); } // getPosition
    public class_3218 method_9225() { throw new UnsupportedOperationException("stand-in: getWorld"); } // getWorld
    public void method_9226(java.util.function.Supplier arg0, boolean arg1) { throw new UnsupportedOperationException("stand-in: sendFeedback"); } // sendFeedback
}
