// Stand-in for Minecraft 1.20.1's SimpleInventory (class_1277).
package net.minecraft;

public class class_1277 implements class_1263 {
    public void method_5489(class_1265 arg0) { throw new UnsupportedOperationException("stand-in: addListener"); } // addListener
}
