// Stand-in for Minecraft 1.20.1's PlayerInteractEntityC2SPacket (class_2824).
package net.minecraft;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;

/** The client's attack on an entity, by entity id, run on the server by the player's network handler. */
public class class_2824 implements class_2596<class_3244> {
    /** The server refuses attacks on entities farther than this from the player (squared: 6 blocks). */
    private static final double MAX_SQUARED_DISTANCE = 36.0;

    private final int entityId;
    private final boolean playerSneaking;

    private class_2824(int entityId, boolean playerSneaking) {
        this.entityId = entityId;
        this.playerSneaking = playerSneaking;
    }

    public static class_2824 method_34206(class_1297 entity, boolean playerSneaking) { // attack
        return new class_2824(entity.method_5628(), playerSneaking);
    }

    /**
     * On the server: the player takes the sneaking state, then attacks the entity if it is there, in reach and not the
     * player, unless an AttackEntityCallback listener answers other than PASS.
     */
    @Override
    public void method_11054(class_3244 handler) { // apply
        class_3222 player = handler.field_14140;
        class_3218 world = player.method_51469();
        player.method_5660(playerSneaking);
        class_1297 target = world.method_8469(entityId);
        if (target == null || target == player || player.method_5858(target) >= MAX_SQUARED_DISTANCE) {
            return;
        }
        if (AttackEntityCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, target, null) != class_1269.field_5811) {
            return;
        }
        player.method_7324(target);
    }
}
