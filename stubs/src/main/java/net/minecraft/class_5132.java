// Stand-in for Minecraft 1.20.1's DefaultAttributeContainer (class_5132).
package net.minecraft;

public class class_5132 {
    // DefaultAttributeContainer$Builder
    public static class class_5133 {
        public class_5132.class_5133 method_26868(class_1320 arg0, double arg1) { throw new UnsupportedOperationException("stand-in: add"); } // add
    }
}
