// Stand-in for Minecraft 1.20.1's Slot (class_1735).
package net.minecraft;

/** One place of an inventory, shown at (x, y) in a screen; id is its index in the handler. */
public class class_1735 {
    private final int index;
    public final class_1263 field_7871; // inventory
    public int field_7874; // id
    public final int field_7873; // x
    public final int field_7872; // y

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.field_7871 = inventory;
        this.index = index;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    public class_1799 method_7677() { return this.field_7871.method_5438(this.index); } // getStack

    public boolean method_7681() { return !this.method_7677().method_7960(); } // hasStack

    public boolean method_7680(class_1799 stack) { return true; } // canInsert

    public boolean method_7674(class_1657 player) { return true; } // canTakeItems

    public int method_7675() { return this.field_7871.method_5444(); } // getMaxItemCount

    public int method_7676(class_1799 stack) { return Math.min(this.method_7675(), stack.method_7914()); } // getMaxItemCount

    public void method_48931(class_1799 stack) { this.method_7673(stack); } // setStack

    public void method_7673(class_1799 stack) { // setStackNoCallbacks
        this.field_7871.method_5447(this.index, stack);
        this.method_7668();
    }

    public void method_7668() { this.field_7871.method_5431(); } // markDirty

    /** Takes up to amount from the slot's stack. */
    public class_1799 takeStack(int amount) {
        class_1799 taken = this.method_7677().method_7971(amount);
        this.method_7668();
        return taken;
    }

    /** Puts up to count of the stack into the slot (onto the same item, or into it when empty); what is left stays in stack. */
    public void insertStack(class_1799 stack, int count) {
        class_1799 here = this.method_7677();
        int room = this.method_7676(stack) - here.method_7947();
        int n = Math.min(Math.min(count, stack.method_7947()), room);
        if (n <= 0 || !this.method_7680(stack)) return;
        if (here.method_7960()) {
            this.method_48931(stack.method_7971(n));
        } else {
            stack.method_7934(n);
            here.method_7933(n);
            this.method_7668();
        }
    }

    public void method_7667(class_1657 player, class_1799 stack) { this.method_7668(); } // onTakeItem

    /** Called after a shift-click moved items out; newItem is what is left, original what was there. */
    public void method_7670(class_1799 newItem, class_1799 original) { } // onQuickTransfer
}
