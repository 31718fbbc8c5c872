// Stand-in for Minecraft 1.20.1's LookControl (class_1333).
package net.minecraft;

public class class_1333 {
    public void method_20248(double arg0, double arg1, double arg2) { throw new UnsupportedOperationException("stand-in: lookAt"); } // lookAt
    public void method_6226(class_1297 arg0, float arg1, float arg2) { throw new UnsupportedOperationException("stand-in: lookAt"); } // lookAt
    public void method_6230(double arg0, double arg1, double arg2, float arg3, float arg4) { throw new UnsupportedOperationException("stand-in: lookAt"); } // lookAt
}
