// Stand-in for Minecraft 1.20.1's Inventory (class_1263).
package net.minecraft;

public interface class_1263 {
    int method_5439(); // size

    boolean method_5442(); // isEmpty

    class_1799 method_5438(int slot); // getStack

    /** Takes up to amount from the slot. */
    class_1799 method_5434(int slot, int amount); // removeStack

    /** Takes the whole stack from the slot. */
    class_1799 method_5441(int slot); // removeStack

    void method_5447(int slot, class_1799 stack); // setStack

    default int method_5444() { return 64; } // getMaxCountPerStack

    void method_5431(); // markDirty

    boolean method_5443(class_1657 player); // canPlayerUse

    default boolean method_5437(int slot, class_1799 stack) { return true; } // isValid
}
