// Stand-in for Minecraft 1.20.1's StructurePlacementData (class_3492).
package net.minecraft;

public class class_3492 {
    public class_3492 method_16184(class_3491 arg0) { throw new UnsupportedOperationException("stand-in: addProcessor"); } // addProcessor
}
