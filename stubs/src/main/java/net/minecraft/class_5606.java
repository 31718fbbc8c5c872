// Stand-in for Minecraft 1.20.1's ModelPartBuilder (class_5606).
package net.minecraft;

public class class_5606 {
    public class_5606 method_32096() { throw new UnsupportedOperationException("stand-in: mirrored"); } // mirrored
    public class_5606 method_32097(float arg0, float arg1, float arg2, float arg3, float arg4, float arg5) { throw new UnsupportedOperationException("stand-in: cuboid"); } // cuboid
    public class_5606 method_32098(float arg0, float arg1, float arg2, float arg3, float arg4, float arg5, class_5605 arg6) { throw new UnsupportedOperationException("stand-in: cuboid"); } // cuboid
    public class_5606 method_32101(int arg0, int arg1) { throw new UnsupportedOperationException("stand-in: uv"); } // uv
    public class_5606 method_32106(boolean arg0) { throw new UnsupportedOperationException("stand-in: mirrored"); } // mirrored
    public static class_5606 method_32108() { throw new UnsupportedOperationException("stand-in: create"); } // create
}
