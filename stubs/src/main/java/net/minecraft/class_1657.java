// Stand-in for Minecraft 1.20.1's PlayerEntity (class_1657).
package net.minecraft;

import java.util.OptionalInt;

public abstract class class_1657 extends class_1309 {

    private final String name;
    private final class_1661 inventory = new class_1661(this);
    private final class_1656 abilities = new class_1656();
    public class_1703 field_7512; // currentScreenHandler
    private class_2561 screenTitle;
    private int syncId;
    private boolean spectator;
    private int lastAttackedTicks;

    /** The stand-in player has a plain name instead of a GameProfile. */
    public class_1657(class_1299<? extends class_1657> type, class_1937 world, class_2338 pos, float yaw, String name) {
        super(type, world);
        this.name = name;
        this.method_5826(java.util.UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        this.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, 0.0F);
        class_1324 speed = this.method_5996(class_5134.field_23719);
        if (speed != null) speed.method_6192(0.1);
        this.method_6033(this.method_6063());
    }

    /** Default player attributes (health 20, attack damage 1, speed 0.1, attack speed 4, knockback 0, luck 0). */
    public static class_5132.class_5133 method_7341() { // createPlayerAttributes
        return new class_5132.class_5133()
                .method_26868(class_5134.field_23716, 20.0)
                .method_26867(class_5134.field_23718)
                .method_26868(class_5134.field_23719, 0.1)
                .method_26867(class_5134.field_23724)
                .method_26867(class_5134.field_23725)
                .method_26868(class_5134.field_23721, 1.0)
                .method_26867(class_5134.field_23723)
                .method_26867(class_5134.field_23722)
                .method_26867(class_5134.field_23726);
    }

    @Override
    protected float getEyeHeight(class_4050 pose, class_4048 dimensions) { return 1.62F; }

    @Override
    public class_2561 method_5477() { return class_2561.method_43470(name); } // getName

    public String method_5820() { return name; } // getEntityName

    public class_1661 method_31548() { return inventory; } // getInventory

    public class_1656 method_31549() { return abilities; } // getAbilities

    public boolean method_7337() { return abilities.field_7477; } // isCreative

    @Override
    public boolean method_7325() { return spectator; } // isSpectator

    /** Switches between the game modes the stand-in knows: survival, creative, spectator. */
    public void setGameMode(boolean creative, boolean spectator) {
        this.abilities.field_7477 = creative;
        this.abilities.field_7480 = creative || spectator;
        this.abilities.field_7478 = creative || spectator;
        this.spectator = spectator;
    }

    // ---- equipment from the inventory ------------------------------------------------------------------------

    @Override
    public class_1799 method_6118(class_1304 slot) { // getEquippedStack
        if (slot == class_1304.field_6173) return inventory.method_7391();
        if (slot == class_1304.field_6171) return inventory.field_7544.get(0);
        return inventory.field_7548.get(slot.method_5927());
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) { // equipStack
        if (slot == class_1304.field_6173) inventory.field_7547.set(inventory.field_7545, stack);
        else if (slot == class_1304.field_6171) inventory.field_7544.set(0, stack);
        else inventory.field_7548.set(slot.method_5927(), stack);
    }

    // ---- combat ----------------------------------------------------------------------------------------------

    @Override
    public boolean method_5643(class_1282 source, float amount) { // damage
        if (this.method_5679(source)) return false;
        if (abilities.field_7480 && !"outOfWorld".equals(source.method_5525())) return false;
        return super.method_5643(source, amount);
    }

    public float method_7279() { // getAttackCooldownProgressPerTick
        class_1324 speed = this.method_5996(class_5134.field_23723);
        return (float) (1.0 / (speed == null ? 4.0 : speed.method_6194()) * 20.0);
    }

    public float method_7261(float baseTime) { // getAttackCooldownProgress
        return Math.max(0.0F, Math.min(1.0F, (this.lastAttackedTicks + baseTime) / this.method_7279()));
    }

    public void method_7350() { this.lastAttackedTicks = 0; } // resetLastAttackedTicks

    public float method_7292() { // getLuck
        class_1324 luck = this.method_5996(class_5134.field_23726);
        return luck == null ? 0.0F : (float) luck.method_6194();
    }

    /** A player's melee attack: attribute damage scaled by the cooldown, knockback, then the cooldown restarts. */
    public void method_7324(class_1297 target) { // attack
        if (!target.method_5732()) return;
        float damage = (float) this.method_26825(class_5134.field_23721);
        float progress = this.method_7261(0.5F);
        damage *= 0.2F + progress * progress * 0.8F;
        this.method_7350();
        if (damage > 0.0F && target.method_5643(this.method_48923().method_48802(this), damage)) {
            if (target instanceof class_1309 living) {
                double rad = Math.toRadians(this.method_36454());
                float knockback = (float) this.method_26825(class_5134.field_23722) + (progress > 0.9F && this.method_5624() ? 1.0F : 0.0F);
                if (knockback > 0.0F) living.method_6005(knockback * 0.5F, Math.sin(rad), -Math.cos(rad));
                class_1799 stack = this.method_6047();
                if (!stack.method_7960()) stack.method_7909().method_7873(stack, living, this);
            }
            this.method_6114(target);
        }
    }

    public boolean method_5624() { return false; } // isSprinting

    // ---- items -----------------------------------------------------------------------------------------------

    /** Throws the stack from the eyes in the look direction; with retainOwnership only this player may pick it up at first. */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) { // dropItem
        if (stack.method_7960()) return null;
        class_1937 world = this.method_37908();
        class_1542 item = new class_1542(world, this.method_23317(), this.method_23320() - 0.3, this.method_23321(), stack);
        item.method_6982(40);
        if (retainOwnership) item.setThrower(this.method_5667());
        class_243 look = this.method_5720().method_1021(0.3);
        item.method_18800(look.field_1352, look.field_1351 + 0.1, look.field_1350);
        if (!world.field_9236) world.method_8649(item);
        return item;
    }

    public java.util.OptionalInt method_17355(class_3908 factory) { // openHandledScreen
        if (factory == null) return OptionalInt.empty();
        this.syncId = this.syncId % 100 + 1;
        class_1703 handler = factory.createMenu(this.syncId, this.inventory, this);
        if (handler == null) return OptionalInt.empty();
        this.field_7512 = handler;
        this.screenTitle = factory.getDisplayName();
        return OptionalInt.of(this.syncId);
    }

    /** The title of the open screen (null when none is open). */
    public class_2561 getScreenTitle() {
        return this.field_7512 == null ? null : this.screenTitle;
    }

    public void method_7346() { // closeHandledScreen: the open handler hears it closed first
        if (this.field_7512 != null) this.field_7512.method_7595(this);
        this.field_7512 = null;
    }

    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) { } // playSound

    public void method_7353(class_2561 message, boolean overlay) { } // sendMessage

    @Override
    public class_3419 method_5634() { return class_3419.field_15248; } // getSoundCategory

    @Override
    public void method_5773() { // tick
        super.method_5773();
        ++this.lastAttackedTicks;
        for (int i = 0; i < inventory.field_7547.size(); i++) {
            class_1799 stack = inventory.field_7547.get(i);
            if (!stack.method_7960()) stack.method_7909().method_7888(stack, this.method_37908(), this, i, i == inventory.field_7545);
        }
    }

    @Override
    protected void method_5652(class_2487 nbt) { // writeCustomDataToNbt
        super.method_5652(nbt);
        class_2487 inv = new class_2487();
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960()) inv.method_10566(Integer.toString(i), stack.method_7953(new class_2487()));
        }
        nbt.method_10566("Inventory", inv);
        nbt.method_10569("SelectedItemSlot", inventory.field_7545);
        nbt.method_10556("Creative", abilities.field_7477);
        nbt.method_10556("Spectator", spectator);
    }

    @Override
    protected void method_5749(class_2487 nbt) { // readCustomDataFromNbt
        super.method_5749(nbt);
        inventory.method_5448();
        class_2487 inv = nbt.method_10562("Inventory");
        for (Object k : inv.method_10541()) {
            inventory.method_5447(Integer.parseInt((String) k), class_1799.method_7915(inv.method_10562((String) k)));
        }
        inventory.field_7545 = nbt.method_10550("SelectedItemSlot");
        this.setGameMode(nbt.method_10577("Creative"), nbt.method_10577("Spectator"));
    }
}
