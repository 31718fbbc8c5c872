// Stand-in for Minecraft 1.20.1's NbtList (class_2499).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2499 extends java.util.AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> elements = new ArrayList<>();
    private byte heldType;

    public class_2499() {}

    @Override
    public byte method_10711() { return 9; } // getType

    public int method_10601() { return this.heldType; } // getHeldType

    @Override
    public int size() { return this.elements.size(); }

    @Override
    public class_2520 get(int index) { return this.elements.get(index); }

    private void accept(class_2520 element) {
        byte type = element.method_10711();
        if (this.heldType == 0 || this.elements.isEmpty()) this.heldType = type;
        else if (this.heldType != type) {
            throw new UnsupportedOperationException("Trying to add tag of type " + type + " to list of " + this.heldType);
        }
    }

    @Override
    public class_2520 set(int index, class_2520 element) {
        // When the list holds at most one element, setting index 0 takes the new element's type
        // unchecked, so an int can be swapped for a string; the game's NbtList throws
        // UnsupportedOperationException for any element whose type differs from the list's.
        if (this.elements.size() > 1 || index != 0) this.accept(element);
        else this.heldType = element.method_10711();
        return this.elements.set(index, element);
    }

    @Override
    public void add(int index, class_2520 element) {
        this.accept(element);
        this.elements.add(index, element);
    }

    @Override
    public class_2520 remove(int index) {
        class_2520 removed = this.elements.remove(index);
        if (this.elements.isEmpty()) this.heldType = 0;
        return removed;
    }

    public class_2487 method_10602(int index) { // getCompound
        return index >= 0 && index < this.elements.size() && this.elements.get(index) instanceof class_2487 c ? c : new class_2487();
    }

    private Number number(int index) {
        return index >= 0 && index < this.elements.size() && this.elements.get(index) instanceof class_2520.Primitive p ? p.number() : 0;
    }

    /**
     * Converts any numeric tag at the index, and getDouble below does the same; the game's NbtList
     * gives 0 unless the element is an int tag (type 3), or a double tag (type 6) for getDouble.
     */
    public int method_10600(int index) { return this.number(index).intValue(); } // getInt

    public double getDouble(int index) { return this.number(index).doubleValue(); }

    @Override
    public class_2499 method_10707() { // copy
        class_2499 copy = new class_2499();
        for (class_2520 e : this.elements) copy.add(e.method_10707());
        return copy;
    }

    @Override
    public void method_10713(java.io.DataOutput out) throws java.io.IOException { // write
        out.writeByte(this.elements.isEmpty() ? 0 : this.heldType);
        out.writeInt(this.elements.size());
        for (class_2520 e : this.elements) e.method_10713(out);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < this.elements.size(); i++) {
            if (i > 0) sb.append(',');
            sb.append(this.elements.get(i));
        }
        return sb.append(']').toString();
    }
}
