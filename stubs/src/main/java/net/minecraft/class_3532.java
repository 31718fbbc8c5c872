// Stand-in for Minecraft 1.20.1's MathHelper (class_3532).
package net.minecraft;

public class class_3532 {
    public static int method_15340(int arg0, int arg1, int arg2) { throw new UnsupportedOperationException("stand-in: clamp"); } // clamp
    public static double method_15349(double arg0, double arg1) { throw new UnsupportedOperationException("stand-in: atan2"); } // atan2
    public static int method_15357(double arg0) { throw new UnsupportedOperationException("stand-in: floor"); } // floor
    public static int method_15384(double arg0) { throw new UnsupportedOperationException("stand-in: ceil"); } // ceil
}
