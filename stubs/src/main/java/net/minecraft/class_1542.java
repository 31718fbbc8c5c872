// Stand-in for Minecraft 1.20.1's ItemEntity (class_1542).
package net.minecraft;

public class class_1542 extends class_1297 {
    public class_1799 method_6983() { throw new UnsupportedOperationException("stand-in: getStack"); } // getStack
}
