// Stand-in for Minecraft 1.20.1's ClientPlayNetworkHandler (class_634).
package net.minecraft;

/** The client's connection: in-process, it hands each packet straight to the server-side handler of the same player. */
public class class_634 {
    private final class_3244 serverHandler;

    public class_634(class_3244 serverHandler) {
        this.serverHandler = serverHandler;
    }

    /** The server's handler of this connection's player. */
    public class_3244 getServerHandler() {
        return serverHandler;
    }

    /** Runs the packet on the server's handler at once. */
    @SuppressWarnings("unchecked")
    public void method_2883(class_2596<?> packet) { // sendPacket
        ((class_2596<class_3244>) packet).method_11054(serverHandler);
    }
}
