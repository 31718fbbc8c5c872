// Stand-in for Minecraft 1.20.1's ClientPlayerInteractionManager (class_636).
package net.minecraft;

/** The client side of the player's hand: it asks the server to act, through the network handler. */
public class class_636 {
    private final class_634 networkHandler;

    public class_636(class_634 networkHandler) {
        this.networkHandler = networkHandler;
    }

    /**
     * Sends the attack to the server, where the player hits the entity. The client's world shows the server's entities,
     * so the client does not hit them a second time; the attack cooldown the client reads is the server player's.
     */
    public void method_2918(class_1657 player, class_1297 target) { // attackEntity
        networkHandler.method_2883(class_2824.method_34206(target, player.method_5715()));
    }
}
