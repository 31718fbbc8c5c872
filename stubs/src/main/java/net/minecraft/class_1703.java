// Stand-in for Minecraft 1.20.1's ScreenHandler (class_1703).
package net.minecraft;

/** The slots of an open screen, numbered in the order they were added. */
public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.method_10211(); // slots
    public final int field_7763; // syncId
    private final class_3917<?> type;
    private class_1799 cursorStack = class_1799.field_8037;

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

    /** What the closing player still held on the cursor goes back to its inventory, or drops where it has no room. */
    public void method_7595(class_1657 player) { // onClosed
        if (!this.cursorStack.method_7960() && !player.method_31548().method_7394(this.cursorStack)) {
            player.method_7328(this.cursorStack, false);
        }
        this.cursorStack = class_1799.field_8037;
    }

    public class_1799 getCursorStack() { return this.cursorStack; }

    /**
     * A mouse click on the slot (button 0 left, 1 right), as the pick-up action: an empty cursor takes the slot's stack
     * (right: half of it); a full cursor puts into an empty or same-item slot (right: one), swaps with another item,
     * or, on a slot that takes nothing (a result), takes its stack onto a cursor of the same item if it fits.
     */
    public void onSlotClick(int index, int button, class_1657 player) {
        class_1735 slot = this.method_7611(index);
        class_1799 inSlot = slot.method_7677();
        class_1799 cursor = this.cursorStack;
        if (inSlot.method_7960()) {
            if (!cursor.method_7960()) slot.insertStack(cursor, button == 0 ? cursor.method_7947() : 1);
        } else if (slot.method_7674(player)) {
            if (cursor.method_7960()) {
                this.cursorStack = slot.takeStack(button == 0 ? inSlot.method_7947() : (inSlot.method_7947() + 1) / 2);
                slot.method_7667(player, this.cursorStack);
            } else if (slot.method_7680(cursor)) {
                if (class_1799.method_31577(inSlot, cursor)) {
                    slot.insertStack(cursor, button == 0 ? cursor.method_7947() : 1);
                } else if (cursor.method_7947() <= slot.method_7676(cursor)) {
                    this.cursorStack = inSlot;
                    slot.method_48931(cursor);
                }
            } else if (class_1799.method_31577(inSlot, cursor) && cursor.method_7947() + inSlot.method_7947() <= cursor.method_7914()) {
                class_1799 taken = slot.takeStack(inSlot.method_7947());
                cursor.method_7933(taken.method_7947());
                slot.method_7667(player, taken);
            }
        }
        if (this.cursorStack.method_7960()) this.cursorStack = class_1799.field_8037;
        this.method_7623();
    }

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
