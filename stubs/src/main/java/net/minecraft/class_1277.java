// Stand-in for Minecraft 1.20.1's SimpleInventory (class_1277).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** A fixed number of slots; every change through it is reported to its listeners. */
public class class_1277 implements class_1263 {
    private final int size;
    public final class_2371<class_1799> field_5828; // stacks
    private List<class_1265> listeners;

    public class_1277(int size) {
        this.size = size;
        this.field_5828 = class_2371.method_10213(size, class_1799.field_8037);
    }

    public void method_5489(class_1265 listener) { // addListener
        if (this.listeners == null) {
            this.listeners = new ArrayList<>();
        }
        this.listeners.add(listener);
    }

    @Override
    public int method_5439() { return this.size; } // size

    @Override
    public class_1799 method_5438(int slot) { // getStack
        return slot >= 0 && slot < this.field_5828.size() ? this.field_5828.get(slot) : class_1799.field_8037;
    }

    /** Puts the stack in the slot, cut down to the slot limit, and reports the change. */
    @Override
    public void method_5447(int slot, class_1799 stack) { // setStack
        this.field_5828.set(slot, stack);
        if (!stack.method_7960() && stack.method_7947() > this.method_5444()) {
            stack.method_7939(this.method_5444());
        }
        this.method_5431();
    }

    @Override
    public void method_5431() { // markDirty
        if (this.listeners != null) {
            for (class_1265 listener : new ArrayList<>(this.listeners)) {
                listener.method_5453(this);
            }
        }
    }

    public void method_5448() { // clear
        this.field_5828.clear();
        this.method_5431();
    }

    @Override
    public String toString() {
        return this.field_5828.toString();
    }
}
