// Stand-in for Minecraft 1.20.1's Vec3i (class_2382).
package net.minecraft;

public class class_2382 implements java.lang.Comparable<class_2382> {
    public static class_2382 field_11176; // ZERO
    public int method_10260() { throw new UnsupportedOperationException("stand-in: getZ"); } // getZ
    public double method_10262(class_2382 arg0) { throw new UnsupportedOperationException("stand-in: getSquaredDistance"); } // getSquaredDistance
    public int method_10263() { throw new UnsupportedOperationException("stand-in: getX"); } // getX
    public int method_10264() { throw new UnsupportedOperationException("stand-in: getY"); } // getY
    public boolean method_19771(class_2382 arg0, double arg1) { throw new UnsupportedOperationException("stand-in: isWithinDistance"); } // isWithinDistance
    public String method_23854() { throw new UnsupportedOperationException("stand-in: toShortString"); } // toShortString
}
