// Stand-in for Minecraft 1.20.1's ScreenHandler (class_1703).
package net.minecraft;

/** The slots of an open screen, numbered in the order they were added. */
public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.method_10211(); // slots
    public final int field_7763; // syncId
    private final class_3917<?> type;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    public class_3917<?> method_17358() { return this.type; } // getType

    protected class_1735 method_7621(class_1735 slot) { // addSlot
        slot.field_7874 = this.field_7761.size();
        this.field_7761.add(slot);
        return slot;
    }

    public class_1735 method_7611(int index) { return this.field_7761.get(index); } // getSlot

    public abstract boolean method_7597(class_1657 player); // canUse

    /** Shift-click on the slot: moves its stack elsewhere; gives what was moved, or empty. */
    public abstract class_1799 method_7601(class_1657 player, int slot); // quickMove

    public void method_7609(class_1263 inventory) { this.method_7623(); } // onContentChanged

    /** There is no client to send slot contents to; the slots already hold the current stacks. */
    public void method_7623() { } // sendContentUpdates

    public void method_7595(class_1657 player) { } // onClosed

    /**
     * Moves the stack into slots startIndex..endIndex-1 (from the end if fromLast): first onto
     * stacks of the same item, then into empty slots that accept it. True if anything moved.
     */
    protected boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) { // insertItem
        boolean moved = false;
        int i = fromLast ? endIndex - 1 : startIndex;
        if (stack.method_7946()) {
            while (!stack.method_7960() && (fromLast ? i >= startIndex : i < endIndex)) {
                class_1735 slot = this.field_7761.get(i);
                class_1799 target = slot.method_7677();
                if (!target.method_7960() && class_1799.method_31577(stack, target)) {
                    int max = slot.method_7676(target);
                    int total = target.method_7947() + stack.method_7947();
                    if (total <= max) {
                        stack.method_7939(0);
                        target.method_7939(total);
                        slot.method_7668();
                        moved = true;
                    } else if (target.method_7947() < max) {
                        stack.method_7934(max - target.method_7947());
                        target.method_7939(max);
                        slot.method_7668();
                        moved = true;
                    }
                }
                i += fromLast ? -1 : 1;
            }
        }
        if (!stack.method_7960()) {
            i = fromLast ? endIndex - 1 : startIndex;
            while (fromLast ? i >= startIndex : i < endIndex) {
                class_1735 slot = this.field_7761.get(i);
                if (slot.method_7677().method_7960() && slot.method_7680(stack)) {
                    int max = slot.method_7676(stack);
                    if (max > 0) {
                        slot.method_7673(stack.method_7971(Math.min(stack.method_7947(), max)));
                        moved = true;
                        break;
                    }
                }
                i += fromLast ? -1 : 1;
            }
        }
        return moved;
    }
}
