// Stand-in for Minecraft 1.20.1's PersistentState (class_18).
package net.minecraft;

public abstract class class_18 {
    public class_2487 method_75(class_2487 arg0) { throw new UnsupportedOperationException("stand-in: writeNbt"); } // writeNbt
    public void method_80() { throw new UnsupportedOperationException("stand-in: markDirty"); } // markDirty
}
