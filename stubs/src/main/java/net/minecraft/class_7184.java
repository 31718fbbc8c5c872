// Stand-in for Minecraft 1.20.1's Animation (class_7184).
package net.minecraft;

public class class_7184 {
    // Animation$Builder
    public static class class_7185 {
        public class_7184.class_7185 method_41817() { throw new UnsupportedOperationException("stand-in: looping"); } // looping
        public static class_7184.class_7185 method_41818(float arg0) { throw new UnsupportedOperationException("stand-in: create"); } // create
        public class_7184.class_7185 method_41820(String arg0, class_7179 arg1) { throw new UnsupportedOperationException("stand-in: addBoneAnimation"); } // addBoneAnimation
        public class_7184 method_41821() { throw new UnsupportedOperationException("stand-in: build"); } // build
    }
}
