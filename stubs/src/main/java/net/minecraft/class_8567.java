// Stand-in for Minecraft 1.20.1's LootContextParameterSet (class_8567).
package net.minecraft;

public class class_8567 {
    // LootContextParameterSet$Builder
    public static class class_8568 {
        public class_8567.class_8568 method_51871(float arg0) { throw new UnsupportedOperationException("stand-in: luck"); } // luck
        public class_8567.class_8568 method_51874(class_169 arg0, Object arg1) { throw new UnsupportedOperationException("stand-in: add"); } // add
        public class_8567 method_51875(class_176 arg0) { throw new UnsupportedOperationException("stand-in: build"); } // build
        public class_8567.class_8568 method_51877(class_169 arg0, Object arg1) { throw new UnsupportedOperationException("stand-in: addOptional"); } // addOptional
    }
}
