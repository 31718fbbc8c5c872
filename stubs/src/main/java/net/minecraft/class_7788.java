// Stand-in for Minecraft 1.20.1's BlockLootTableGenerator (class_7788).
package net.minecraft;

public abstract class class_7788 {
    public void method_10379() { throw new UnsupportedOperationException("stand-in: generate"); } // generate
    public void method_46025(class_2248 arg0) { throw new UnsupportedOperationException("stand-in: addDrop"); } // addDrop
}
