// Stand-in for Minecraft 1.20.1's InventoryChangedListener (class_1265).
package net.minecraft;

public interface class_1265 {
    void method_5453(class_1263 sender); // onInventoryChanged
}
