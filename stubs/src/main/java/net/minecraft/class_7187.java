// Stand-in for Minecraft 1.20.1's AnimationHelper (class_7187).
package net.minecraft;

public class class_7187 {
    public static org.joml.Vector3f method_41822(double arg0, double arg1, double arg2) { throw new UnsupportedOperationException("stand-in: createScalingVector"); } // createScalingVector
    public static org.joml.Vector3f method_41823(float arg0, float arg1, float arg2) { throw new UnsupportedOperationException("stand-in: createTranslationalVector"); } // createTranslationalVector
    public static org.joml.Vector3f method_41829(float arg0, float arg1, float arg2) { throw new UnsupportedOperationException("stand-in: createRotationalVector"); } // createRotationalVector
}
