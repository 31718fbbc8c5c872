// Stand-in for Minecraft 1.20.1's ItemStack (class_1799).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null); // EMPTY

    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? class_1802.field_8162 : item.method_8389();
        this.count = item == null ? 0 : count;
    }

    public class_1792 method_7909() { // getItem
        return this.method_7960() ? class_1802.field_8162 : this.item;
    }

    /** The attribute modifiers the item gives in that slot. */
    public com.google.common.collect.Multimap<class_1320, class_1322> method_7926(class_1304 slot) { // getAttributeModifiers
        return this.method_7909().method_7844(slot);
    }

    public boolean method_7960() { // isEmpty
        return this == field_8037 || this.item == null || this.item == class_1802.field_8162 || this.count <= 0;
    }

    public boolean method_31574(class_1792 item) { return this.method_7909() == item; } // isOf

    public boolean method_31573(class_6862<class_1792> tag) { // isIn
        return class_7923.field_41178.method_47983(this.method_7909()).method_40220(tag);
    }

    public int method_7947() { return this.method_7960() ? 0 : this.count; } // getCount

    public void method_7939(int count) { this.count = count; } // setCount

    public void method_7933(int amount) { this.method_7939(this.count + amount); } // increment

    public void method_7934(int amount) { this.method_7933(-amount); } // decrement

    /** Takes up to amount off this stack into a new one with the same item and NBT. */
    public class_1799 method_7971(int amount) { // split
        int taken = Math.min(amount, this.method_7947());
        class_1799 part = this.method_7972();
        part.method_7939(taken);
        this.method_7934(taken);
        return part;
    }

    public class_1799 method_7972() { // copy
        if (this.method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(this.item, this.count);
        if (this.nbt != null) {
            copy.nbt = this.nbt.method_10553();
        }
        return copy;
    }

    public int method_7914() { return this.method_7909().method_7882(); } // getMaxCount

    public boolean method_7946() { return this.method_7914() > 1 && !this.method_7986(); } // isStackable

    // --- NBT ---

    public class_2487 method_7969() { return this.nbt; } // getNbt

    public boolean method_7985() { return !this.method_7960() && this.nbt != null; } // hasNbt

    public class_2487 method_7948() { // getOrCreateNbt
        if (this.nbt == null) {
            this.nbt = new class_2487();
        }
        return this.nbt;
    }

    // --- damage (kept in the "Damage" tag, as the game keeps it) ---

    public int method_7936() { return this.method_7909().method_7841(); } // getMaxDamage

    public boolean method_7963() { return !this.method_7960() && this.method_7909().method_7846(); } // isDamageable

    public boolean method_7986() { return this.method_7963() && this.method_7919() > 0; } // isDamaged

    public int method_7919() { return this.nbt == null ? 0 : this.nbt.method_10550("Damage"); } // getDamage

    public void method_7974(int damage) { this.method_7948().method_10569("Damage", Math.max(0, damage)); } // setDamage

    /**
     * Wears the stack by amount, on the server and not for creative players. When the damage
     * reaches the maximum the callback runs and the stack loses one item.
     */
    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> breakCallback) { // damage
        if (entity.method_37908().field_9236 || !this.method_7963()) {
            return;
        }
        if (entity instanceof class_1657 player && player.method_31549().field_7477) {
            return;
        }
        int damage = this.method_7919() + amount;
        this.method_7974(damage);
        if (damage >= this.method_7936()) {
            breakCallback.accept(entity);
            this.method_7934(1);
            this.method_7974(0);
        }
    }

    // --- comparison ---

    public static boolean method_31577(class_1799 a, class_1799 b) { // canCombine
        if (a.method_7909() != b.method_7909()) {
            return false;
        }
        if (a.method_7960() && b.method_7960()) {
            return true;
        }
        return java.util.Objects.equals(a.nbt, b.nbt);
    }

    // --- names ---

    public class_2561 method_7964() { return this.method_7909().method_7864(this); } // getName

    /** The lines a tooltip shows for the stack: its name, then the item's own lines (appendTooltip). */
    public List<class_2561> method_7950(class_1657 player, class_1836 context) { // getTooltip
        List<class_2561> lines = new ArrayList<>();
        lines.add(this.method_7964());
        this.method_7909().method_7851(this, player.method_37908(), lines, context);
        return lines;
    }

    public class_2487 method_7953(class_2487 nbt) { // writeNbt
        nbt.method_10582("id", String.valueOf(class_7923.field_41178.method_10221(this.method_7909())));
        nbt.method_10567("Count", (byte) this.method_7947());
        if (this.nbt != null) nbt.method_10566("tag", this.nbt.method_10553());
        return nbt;
    }

    public static class_1799 method_7915(class_2487 nbt) { // fromNbt
        if (!nbt.method_10545("id")) return field_8037;
        class_1792 item = class_7923.field_41178.method_10223(new class_2960(nbt.method_10558("id")));
        if (item == null) return field_8037;
        class_1799 stack = new class_1799(item, nbt.method_10571("Count"));
        if (nbt.method_10573("tag", 10)) stack.nbt = nbt.method_10562("tag").method_10553();
        return stack;
    }

    @Override
    public String toString() {
        return this.method_7947() + " " + this.method_7909();
    }
}
