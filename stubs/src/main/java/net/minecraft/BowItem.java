// Stand-in for Minecraft 1.20.1's BowItem.
package net.minecraft;

/**
 * A bow: held up while the use key is down, and on release it shoots the player's first arrow item with a speed
 * that grows with how long it was drawn (full after 20 ticks).
 */
public class BowItem extends class_1792 {
    public BowItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /** Starts drawing when the player has an arrow or is creative. */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { // use
        class_1799 stack = user.method_5998(hand);
        if (!user.method_31549().field_7477 && getProjectile(user).method_7960()) return class_1271.method_22430(stack);
        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    /**
     * Shoots the ammo item's own arrow along the player's look at pull progress times 3 (critical at a full pull);
     * the bow takes 1 damage and, outside creative, one ammo is used up. Under 0.1 progress nothing happens.
     */
    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) { // onStoppedUsing
        if (!(user instanceof class_1657 player)) return;
        boolean creative = player.method_31549().field_7477;
        class_1799 ammo = getProjectile(player);
        if (ammo.method_7960() && !creative) return;
        if (ammo.method_7960()) ammo = new class_1799(class_1802.field_8107);
        float progress = getPullProgress(this.method_7881(stack) - remainingUseTicks);
        if (progress < 0.1F) return;
        if (!world.field_9236) {
            class_1665 arrow = ((class_1744) ammo.method_7909()).method_7702(world, ammo, player);
            arrow.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, progress * 3.0F, 1.0F);
            if (progress == 1.0F) arrow.method_7439(true);
            stack.method_7956(1, player, p -> p.method_20236(player.method_6058()));
            if (creative) arrow.field_7572 = class_1665.class_1666.field_7594;
            world.method_8649(arrow);
        }
        if (!creative) ammo.method_7934(1);
    }

    /** Use ticks to pull progress: (p*p + 2p) / 3 for p = ticks / 20, at most 1. */
    private static float getPullProgress(int useTicks) {
        float p = useTicks / 20.0F;
        p = (p * p + p * 2.0F) / 3.0F;
        return Math.min(p, 1.0F);
    }

    /** The first arrow item in the off hand, the main hand, then the inventory slots in order; empty if none. */
    private static class_1799 getProjectile(class_1657 player) {
        for (class_1268 hand : new class_1268[]{class_1268.field_5810, class_1268.field_5808}) {
            if (player.method_5998(hand).method_7909() instanceof class_1744) return player.method_5998(hand);
        }
        class_1661 inventory = player.method_31548();
        for (int i = 0; i < inventory.method_5439(); i++) {
            if (inventory.method_5438(i).method_7909() instanceof class_1744) return inventory.method_5438(i);
        }
        return class_1799.field_8037;
    }

    @Override
    public int method_7881(class_1799 stack) { return 72000; } // getMaxUseTime
}
