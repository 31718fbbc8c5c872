// Stand-in for Minecraft 1.20.1's PlayerInventory (class_1661).
package net.minecraft;

public class class_1661 {
    public boolean method_7394(class_1799 arg0) { throw new UnsupportedOperationException("stand-in: insertStack"); } // insertStack
}
