// Stand-in for Minecraft 1.20.1's ClientPlayerInteractionManager (class_636).
package net.minecraft;

/** The client side of the player's hand: it asks the server to act, through the network handler. */
public class class_636 {
    private final class_634 networkHandler;
    private class_2338 breakingPos;
    private int blockBreakingCooldown;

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

    /** The server's side of the same player's hand; in-process, each request reaches it at once. */
    private net.minecraft.server.ServerPlayerInteractionManager server() {
        return networkHandler.getServerHandler().field_14140.interactionManager;
    }

    /** Left-click on a block: the server starts mining it (AttackBlockCallback there). */
    public void attackBlock(class_2338 pos, class_2350 side) {
        breakingPos = pos.method_10062();
        if (server().startMining(pos, side)) {
            breakingPos = null;
            blockBreakingCooldown = 5;
        }
    }

    /** The attack key held on a block: mining goes on, or starts on a new block; after a block breaks, 5 ticks pass first. */
    public void updateBlockBreakingProgress(class_2338 pos, class_2350 side) {
        if (blockBreakingCooldown > 0) {
            blockBreakingCooldown--;
        } else if (!pos.equals(breakingPos) || !server().isMining(pos)) {
            attackBlock(pos, side);
        } else if (server().continueMining(pos)) {
            breakingPos = null;
            blockBreakingCooldown = 5;
        }
    }

    public void cancelBlockBreaking() {
        if (breakingPos != null) {
            server().cancelMining();
        }
        breakingPos = null;
    }

    public class_1269 interactBlock(class_746 player, class_1268 hand, class_3965 hit) {
        return server().interactBlock(hand, hit);
    }

    public class_1269 interactItem(class_1657 player, class_1268 hand) {
        return server().interactItem(hand);
    }

    public class_1269 interactEntity(class_1657 player, class_1297 entity, class_1268 hand) {
        return server().interactEntity(entity, hand);
    }

    /** The use key went up: the server player stops using its item (a bow or spear releases). */
    public void stopUsingItem(class_1657 player) {
        networkHandler.getServerHandler().field_14140.method_6075();
    }

    /** A hotbar key: the server player's selected slot. */
    public void selectSlot(int slot) {
        networkHandler.getServerHandler().field_14140.method_31548().field_7545 = slot;
    }

    /** The swap-hands key: the server player's main and off hand stacks change places. */
    public void swapHands() {
        class_3222 player = networkHandler.getServerHandler().field_14140;
        class_1799 offHand = player.method_5998(class_1268.field_5810);
        player.method_6122(class_1268.field_5810, player.method_5998(class_1268.field_5808));
        player.method_6122(class_1268.field_5808, offHand);
        player.method_6021();
    }
}
