// Stand-in for Minecraft 1.20.1's ServerPlayerInteractionManager: the server side of the player's use and mining.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

/**
 * What the server does with the player's right-clicks and left-clicks on blocks, entities and the air, as the client's
 * interaction manager asks: the Fabric callbacks first, then the block's, entity's or item's own answer.
 */
public final class ServerPlayerInteractionManager {
    /** Entities and blocks farther than this from the player (squared: 6 blocks) are out of its reach. */
    private static final double MAX_SQUARED_DISTANCE = 36.0;

    private final class_3222 player;
    private class_2338 miningPos;
    private float miningProgress;

    public ServerPlayerInteractionManager(class_3222 player) {
        this.player = player;
    }

    /** Right-click on a block: UseBlockCallback, then the held item's useOnBlock (block items place). */
    public class_1269 interactBlock(class_1268 hand, class_3965 hit) {
        class_3218 world = player.method_51469();
        if (player.method_5707(hit.method_17784()) > MAX_SQUARED_DISTANCE) return class_1269.field_5811;
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, world, hand, hit);
        if (result != class_1269.field_5811) return result;
        class_1799 stack = player.method_5998(hand);
        return stack.method_7960() ? class_1269.field_5811 : stack.method_7909().method_7884(new class_1838(player, hand, hit));
    }

    /** Right-click in the air: the held item's use; the hand takes the stack the use gives back. */
    public class_1269 interactItem(class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (stack.method_7960()) return class_1269.field_5811;
        class_1271<class_1799> result = stack.method_7909().method_7836(player.method_51469(), player, hand);
        if (result.getValue() != stack) {
            player.method_6122(hand, result.getValue());
        }
        return result.getResult();
    }

    /** Right-click on an entity in reach: the entity's own answer (a villager's trades). */
    public class_1269 interactEntity(class_1297 target, class_1268 hand) {
        if (target == player || player.method_5858(target) >= MAX_SQUARED_DISTANCE) return class_1269.field_5811;
        return target.interact(player, hand);
    }

    /**
     * Left-click on a block starts mining it, unless an AttackBlockCallback listener answers other than PASS; a
     * creative player, or a block that breaks in one hit, breaks it at once (then true).
     */
    public boolean startMining(class_2338 pos, class_2350 side) {
        miningPos = null;
        class_3218 world = player.method_51469();
        if (AttackBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, pos, side) != class_1269.field_5811) return false;
        if (world.method_8320(pos).method_26215()) return false;
        miningPos = pos.method_10062();
        miningProgress = 0.0F;
        return continueMining(pos);
    }

    public boolean isMining(class_2338 pos) {
        return pos.equals(miningPos);
    }

    /** One more tick of mining the block: its breaking delta adds up, and at 1 the block breaks; true when it broke. */
    public boolean continueMining(class_2338 pos) {
        if (!pos.equals(miningPos)) return false;
        class_3218 world = player.method_51469();
        class_2680 state = world.method_8320(pos);
        miningProgress += player.method_7337() ? 1.0F : state.method_26204().method_9594(state, player, world, pos);
        if (miningProgress < 1.0F) return false;
        miningPos = null;
        return tryBreakBlock(pos);
    }

    public void cancelMining() {
        miningPos = null;
    }

    /** Breaks the block as the player: the block's onBreak, its removal, its drops (none in creative), then PlayerBlockBreakEvents.AFTER. */
    public boolean tryBreakBlock(class_2338 pos) {
        class_3218 world = player.method_51469();
        class_2680 state = world.method_8320(pos);
        class_2586 blockEntity = world.method_8321(pos);
        state.method_26204().method_9576(world, pos, state, player);
        boolean removed = world.method_8650(pos, false);
        if (removed && !player.method_7337()) {
            class_2248.method_9610(state, world, pos, blockEntity);
        }
        if (removed) {
            PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, pos, state, blockEntity);
        }
        return removed;
    }
}
