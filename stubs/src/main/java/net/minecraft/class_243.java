// Stand-in for Minecraft 1.20.1's Vec3d (class_243).
package net.minecraft;

public class class_243 {
    public double field_1350; // z
    public double field_1351; // y
    public double field_1352; // x
    public static class_243 field_1353; // ZERO
    public class_243 method_1019(class_243 arg0) { throw new UnsupportedOperationException("stand-in: add"); } // add
    public class_243 method_1020(class_243 arg0) { throw new UnsupportedOperationException("stand-in: subtract"); } // subtract
    public class_243 method_1021(double arg0) { throw new UnsupportedOperationException("stand-in: multiply"); } // multiply
    public double method_1022(class_243 arg0) { throw new UnsupportedOperationException("stand-in: distanceTo"); } // distanceTo
    public double method_1025(class_243 arg0) { throw new UnsupportedOperationException("stand-in: squaredDistanceTo"); } // squaredDistanceTo
    public double method_1026(class_243 arg0) { throw new UnsupportedOperationException("stand-in: dotProduct"); } // dotProduct
    public double method_1027() { throw new UnsupportedOperationException("stand-in: lengthSquared"); } // lengthSquared
    public double method_1028(double arg0, double arg1, double arg2) { throw new UnsupportedOperationException("stand-in: squaredDistanceTo"); } // squaredDistanceTo
    public class_243 method_1029() { throw new UnsupportedOperationException("stand-in: normalize"); } // normalize
    public static class_243 method_1030(float arg0, float arg1) { throw new UnsupportedOperationException("stand-in: fromPolar"); } // fromPolar
    public class_243 method_1031(double arg0, double arg1, double arg2) { throw new UnsupportedOperationException("stand-in: add"); } // add
    public double method_1033() { throw new UnsupportedOperationException("stand-in: length"); } // length
    public class_243 method_1036(class_243 arg0) { throw new UnsupportedOperationException("stand-in: crossProduct"); } // crossProduct
    public class_243 method_18805(double arg0, double arg1, double arg2) { throw new UnsupportedOperationException("stand-in: multiply"); } // multiply
    public static class_243 method_24953(class_2382 arg0) { throw new UnsupportedOperationException("stand-in: ofCenter"); } // ofCenter
    public double method_37267() { throw new UnsupportedOperationException("stand-in: horizontalLength"); } // horizontalLength
    public double method_37268() { throw new UnsupportedOperationException("stand-in: horizontalLengthSquared"); } // horizontalLengthSquared
}
