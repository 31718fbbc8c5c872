// Stand-in for Minecraft 1.20.1's ModelPredicateProviderRegistry (class_5272).
package net.minecraft;

public class class_5272 {
    public static void method_27879(class_1792 arg0, class_2960 arg1, class_6395 arg2) { throw new UnsupportedOperationException("stand-in: register"); } // register
}
