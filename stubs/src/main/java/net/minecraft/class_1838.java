// Stand-in for Minecraft 1.20.1's ItemUsageContext (class_1838).
package net.minecraft;

/**
 * Lacks vanilla's sneak check (shouldCancelInteraction), player yaw and hitsInsideBlock, so code
 * that calls them cannot run against it.
 */
public class class_1838 {
    private final class_1657 player;
    private final class_1268 hand;
    private final class_3965 hit;
    private final class_1937 world;
    private final class_1799 stack;

    public class_1838(class_1657 player, class_1268 hand, class_3965 hit) {
        this(player.method_37908(), player, hand, player.method_5998(hand), hit);
    }

    protected class_1838(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this.player = player;
        this.hand = hand;
        this.hit = hit;
        this.stack = stack;
        this.world = world;
    }

    protected final class_3965 method_30344() { return this.hit; } // getHitResult

    public class_1657 method_8036() { return this.player; } // getPlayer

    public class_1268 method_20287() { return this.hand; } // getHand

    public class_2338 method_8037() { return this.hit.method_17777(); } // getBlockPos

    public class_2350 method_8038() { return this.hit.method_17780(); } // getSide

    public class_243 method_17698() { return this.hit.method_17784(); } // getHitPos

    public class_1799 method_8041() { return this.stack; } // getStack

    public class_1937 method_8045() { return this.world; } // getWorld

    public class_2350 method_8042() { // getHorizontalPlayerFacing
        return this.player == null ? class_2350.field_11043 : this.player.method_5735();
    }
}
