// Stand-in for Minecraft 1.20.1's StatusEffect (class_1291).
package net.minecraft;

public class class_1291 {
    public boolean method_5552(int arg0, int arg1) { throw new UnsupportedOperationException("stand-in: canApplyUpdateEffect"); } // canApplyUpdateEffect
    public class_1291 method_5566(class_1320 arg0, String arg1, double arg2, class_1322.class_1323 arg3) { throw new UnsupportedOperationException("stand-in: addAttributeModifier"); } // addAttributeModifier
    public void method_5572(class_1309 arg0, int arg1) { throw new UnsupportedOperationException("stand-in: applyUpdateEffect"); } // applyUpdateEffect
}
