// Stand-in for Minecraft 1.20.1's SinglePartEntityModel (class_5597).
package net.minecraft;

public abstract class class_5597<E extends class_1297> extends class_583<E> {
    public class_630 method_32008() { throw new UnsupportedOperationException("stand-in: getPart"); } // getPart
    public void method_43782(class_7094 arg0, class_7184 arg1, float arg2, float arg3) { throw new UnsupportedOperationException("stand-in: updateAnimation"); } // updateAnimation
    public void method_48741(class_7184 arg0, float arg1, float arg2, float arg3, float arg4) { throw new UnsupportedOperationException("stand-in: animateMovement"); } // animateMovement
}
