// Stand-in for Minecraft 1.20.1's Inventory (class_1263).
package net.minecraft;

public interface class_1263 {
    default void method_5431() { throw new UnsupportedOperationException("stand-in: markDirty"); } // markDirty
    default class_1799 method_5438(int arg0) { throw new UnsupportedOperationException("stand-in: getStack"); } // getStack
    default void method_5447(int arg0, class_1799 arg1) { throw new UnsupportedOperationException("stand-in: setStack"); } // setStack
}
