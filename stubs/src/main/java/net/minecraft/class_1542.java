// Stand-in for Minecraft 1.20.1's ItemEntity (class_1542).
package net.minecraft;

import java.util.UUID;

/**
 * Keeps the dropped stack, age, pickup delay and thrower in plain fields. Unlike the game's
 * ItemEntity, whose data tracker carries the stack to clients, this stub's tracker is empty. It
 * also never merges with nearby items and has no water or lava buoyancy.
 */
public class class_1542 extends class_1297 {
    private class_1799 stack = class_1799.field_8037;
    private int itemAge;
    private int pickupDelay;
    private UUID thrower;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) {
        super(type, world);
    }

    /** An item at the position with a small random push, as a dropped item gets. */
    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(world, x, y, z, stack, world.field_9229.method_43058() * 0.2 - 0.1, 0.2, world.field_9229.method_43058() * 0.2 - 0.1);
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack, double vx, double vy, double vz) {
        this(class_1299.field_6052, world);
        this.method_5814(x, y, z);
        this.method_18800(vx, vy, vz);
        this.method_6979(stack);
    }

    @Override
    protected void method_5693() { } // initDataTracker

    public class_1799 method_6983() { return stack; } // getStack

    public void method_6979(class_1799 stack) { this.stack = stack; } // setStack

    public void method_6982(int pickupDelay) { this.pickupDelay = pickupDelay; } // setPickupDelay

    public void method_6988() { this.pickupDelay = 10; } // setToDefaultPickupDelay

    public void setThrower(UUID thrower) { this.thrower = thrower; }

    /** Falls and slides, despawns after 6000 ticks, and goes into the inventory of a player that touches it. */
    @Override
    public void method_5773() { // tick
        if (stack.method_7960()) {
            this.method_31472();
            return;
        }
        super.method_5773();
        if (pickupDelay > 0 && pickupDelay != 32767) --pickupDelay;
        class_243 v = this.method_18798();
        if (!this.method_5740()) this.method_18800(v.field_1352, v.field_1351 - 0.04, v.field_1350);
        this.method_5784(class_1313.field_6308, this.method_18798());
        // Ground friction is 0.6 times 0.98 on every block, while the game uses the slipperiness
        // of the block below, so items slide no further on ice here.
        float friction = this.method_24828() ? 0.6F * 0.98F : 0.98F;
        v = this.method_18798();
        this.method_18800(v.field_1352 * friction, v.field_1351 * 0.98, v.field_1350 * friction);
        if (this.method_24828() && v.field_1351 < 0.0) this.method_18800(v.field_1352 * friction, v.field_1351 * -0.5, v.field_1350 * friction);
        if (itemAge != -32768) ++itemAge;
        class_1937 world = this.method_37908();
        if (world.field_9236) return;
        if (itemAge >= 6000) {
            this.method_31472();
            return;
        }
        if (pickupDelay == 0) {
            class_238 reach = this.method_5829().method_1009(1.0, 0.5, 1.0);
            for (class_1657 player : world.method_8390(class_1657.class, reach, p -> p.method_5805() && !p.method_7325())) {
                this.method_5694(player);
                if (this.method_31481()) break;
            }
        }
    }

    /** Gives the stack to the player if it may take it; what fits leaves this entity. */
    public void method_5694(class_1657 player) { // onPlayerCollision
        if (this.method_37908().field_9236 || pickupDelay != 0) return;
        if (thrower != null && !thrower.equals(player.method_5667()) && itemAge < 200) return;
        player.method_31548().method_7394(stack);
        if (stack.method_7960()) this.method_31472();
    }

    @Override
    public class_2561 method_5477() { // getName
        return this.method_16914() ? super.method_5477() : stack.method_7909().method_7848();
    }

    @Override
    protected void method_5652(class_2487 nbt) { // writeCustomDataToNbt
        nbt.method_10569("Age", itemAge);
        nbt.method_10569("PickupDelay", pickupDelay);
        if (thrower != null) nbt.method_25927("Thrower", thrower);
        if (!stack.method_7960()) nbt.method_10566("Item", stack.method_7953(new class_2487()));
    }

    @Override
    protected void method_5749(class_2487 nbt) { // readCustomDataFromNbt
        this.itemAge = nbt.method_10550("Age");
        if (nbt.method_10545("PickupDelay")) this.pickupDelay = nbt.method_10550("PickupDelay");
        if (nbt.method_25928("Thrower")) this.thrower = nbt.method_25926("Thrower");
        this.method_6979(class_1799.method_7915(nbt.method_10562("Item")));
        if (stack.method_7960()) this.method_31472();
    }
}
