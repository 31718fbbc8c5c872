// Stand-in for Minecraft 1.20.1's PlayerInventory (class_1661).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 implements class_1263 {
    public final List<class_1799> field_7547 = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037)); // main
    public final List<class_1799> field_7548 = new ArrayList<>(Collections.nCopies(4, class_1799.field_8037)); // armor
    public final List<class_1799> field_7544 = new ArrayList<>(Collections.nCopies(1, class_1799.field_8037)); // offHand
    public int field_7545; // selectedSlot
    public final class_1657 field_7546; // player

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    public class_1799 method_7391() { // getMainHandStack
        return field_7545 >= 0 && field_7545 < 9 ? field_7547.get(field_7545) : class_1799.field_8037;
    }

    public int method_5439() { return 41; } // size

    /** Slots 0-35 are the main inventory (0-8 the hotbar), 36-39 the armor (feet first), 40 the off hand. */
    @Override
    public class_1799 method_5438(int slot) { // getStack
        if (slot < 36) return field_7547.get(slot);
        if (slot < 40) return field_7548.get(slot - 36);
        return field_7544.get(slot - 40);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) { // setStack
        if (slot < 36) field_7547.set(slot, stack);
        else if (slot < 40) field_7548.set(slot - 36, stack);
        else field_7544.set(slot - 40, stack);
    }

    @Override
    public void method_5431() { } // markDirty

    public void method_5448() { // clear
        for (int i = 0; i < 41; i++) this.method_5447(i, class_1799.field_8037);
    }

    /**
     * Puts the stack into the main inventory: first onto matching stacks (same item and NBT, up to the max count),
     * then into the first empty slot. The stack is decremented by what went in; true if all of it did.
     */
    public boolean method_7394(class_1799 stack) { // insertStack
        if (stack.method_7960()) return false;
        int max = stack.method_7914();
        for (int i = 0; i < 36 && !stack.method_7960(); i++) {
            class_1799 slot = field_7547.get(i);
            if (!slot.method_7960() && class_1799.method_31577(slot, stack) && slot.method_7947() < max) {
                int n = Math.min(max - slot.method_7947(), stack.method_7947());
                slot.method_7939(slot.method_7947() + n);
                stack.method_7934(n);
            }
        }
        for (int i = 0; i < 36 && !stack.method_7960(); i++) {
            if (field_7547.get(i).method_7960()) {
                field_7547.set(i, stack.method_7972());
                stack.method_7939(0);
            }
        }
        return stack.method_7960();
    }
}
