// Stand-in for Minecraft 1.20.1's LimbAnimator (class_8080).
package net.minecraft;

public class class_8080 {
    public void method_48568(float arg0, float arg1) { throw new UnsupportedOperationException("stand-in: updateLimbs"); } // updateLimbs
}
