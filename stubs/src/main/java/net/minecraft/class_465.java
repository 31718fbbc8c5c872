// Stand-in for Minecraft 1.20.1's HandledScreen (class_465).
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    public int field_25267; // titleX
    public int field_25268; // titleY
    public int field_25269; // playerInventoryTitleX
    public int field_25270; // playerInventoryTitleY
    public int field_2779; // backgroundHeight
    public int field_2792; // backgroundWidth
    protected void method_2389(class_332 arg0, float arg1, int arg2, int arg3) { throw new UnsupportedOperationException("stand-in: drawBackground"); } // drawBackground
}
