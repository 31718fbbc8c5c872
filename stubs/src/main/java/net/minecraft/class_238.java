// Stand-in for Minecraft 1.20.1's Box (class_238).
package net.minecraft;

public class class_238 {
    public double field_1320; // maxX
    public double field_1321; // minZ
    public double field_1322; // minY
    public double field_1323; // minX
    public double field_1324; // maxZ
    public double field_1325; // maxY
    public boolean method_1006(class_243 arg0) { throw new UnsupportedOperationException("stand-in: contains"); } // contains
    public boolean method_1008(double arg0, double arg1, double arg2) { throw new UnsupportedOperationException("stand-in: contains"); } // contains
    public class_238 method_1009(double arg0, double arg1, double arg2) { throw new UnsupportedOperationException("stand-in: expand"); } // expand
    public class_238 method_1014(double arg0) { throw new UnsupportedOperationException("stand-in: expand"); } // expand
    public double method_17940() { throw new UnsupportedOperationException("stand-in: getYLength"); } // getYLength
    public class_238 method_18804(class_243 arg0) { throw new UnsupportedOperationException("stand-in: stretch"); } // stretch
    public static class_238 method_30048(class_243 arg0, double arg1, double arg2, double arg3) { throw new UnsupportedOperationException("stand-in: of"); } // of
    public java.util.Optional method_992(class_243 arg0, class_243 arg1) { throw new UnsupportedOperationException("stand-in: raycast"); } // raycast
    public boolean method_994(class_238 arg0) { throw new UnsupportedOperationException("stand-in: intersects"); } // intersects
    public double method_995() { throw new UnsupportedOperationException("stand-in: getAverageSideLength"); } // getAverageSideLength
    public class_238 method_997(class_243 arg0) { throw new UnsupportedOperationException("stand-in: offset"); } // offset
}
