// Stand-in for Minecraft 1.20.1's ModelTransform (class_5603).
package net.minecraft;

public class class_5603 {
    public static class_5603 method_32090(float arg0, float arg1, float arg2) { throw new UnsupportedOperationException("stand-in: pivot"); } // pivot
    public static class_5603 method_32091(float arg0, float arg1, float arg2, float arg3, float arg4, float arg5) { throw new UnsupportedOperationException("stand-in: of"); } // of
}
