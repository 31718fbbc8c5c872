// Stand-in for Minecraft 1.20.1's Camera (class_4184).
package net.minecraft;

public class class_4184 {
    protected void method_19325(float arg0, float arg1) { throw new UnsupportedOperationException("stand-in: setRotation"); } // setRotation
    protected void method_19327(double arg0, double arg1, double arg2) { throw new UnsupportedOperationException("stand-in: setPos"); } // setPos
}
