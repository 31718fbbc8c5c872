// Stand-in for Minecraft 1.20.1's BlockEntity (class_2586).
package net.minecraft;

/** Extra data kept with a block. */
public class class_2586 {
    protected final class_2338 field_11867; // pos
    private boolean dirty;

    public class_2586(class_2338 pos) {
        this.field_11867 = pos.method_10062();
    }

    /** Marks the data as changed, to be saved. */
    public void method_5431() { // markDirty
        dirty = true;
    }
}
