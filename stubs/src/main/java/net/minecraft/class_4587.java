// Stand-in for Minecraft 1.20.1's MatrixStack (class_4587).
package net.minecraft;

public class class_4587 {
    public void method_22903() { throw new UnsupportedOperationException("stand-in: push"); } // push
    public void method_22904(double arg0, double arg1, double arg2) { throw new UnsupportedOperationException("stand-in: translate"); } // translate
    public void method_22905(float arg0, float arg1, float arg2) { throw new UnsupportedOperationException("stand-in: scale"); } // scale
    public void method_22907(org.joml.Quaternionf arg0) { throw new UnsupportedOperationException("stand-in: multiply"); } // multiply
    public void method_22909() { throw new UnsupportedOperationException("stand-in: pop"); } // pop
    public class_4587.class_4665 method_23760() { throw new UnsupportedOperationException("stand-in: peek"); } // peek
    public void method_46416(float arg0, float arg1, float arg2) { throw new UnsupportedOperationException("stand-in: translate"); } // translate
    // MatrixStack$Entry
    public static class class_4665 {
        public org.joml.Matrix4f method_23761() { throw new UnsupportedOperationException("stand-in: getPositionMatrix"); } // getPositionMatrix
        public org.joml.Matrix3f method_23762() { throw new UnsupportedOperationException("stand-in: getNormalMatrix"); } // getNormalMatrix
    }
}
