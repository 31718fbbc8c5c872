// Stand-in for Minecraft 1.20.1's Direction (class_2350).
package net.minecraft;

public enum class_2350 implements class_3542 {
    field_11033, field_11043;
    public static class_2350 method_10142(double arg0, double arg1, double arg2) { throw new UnsupportedOperationException("stand-in: getFacing"); } // getFacing
    public class_2350 method_10153() { throw new UnsupportedOperationException("stand-in: getOpposite"); } // getOpposite
    public class_2350 method_10170() { throw new UnsupportedOperationException("stand-in: rotateYClockwise"); } // rotateYClockwise
    // Direction$Type
    public enum class_2353 {
        field_11062;
    }
}
