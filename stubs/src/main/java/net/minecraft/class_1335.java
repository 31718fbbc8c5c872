// Stand-in for Minecraft 1.20.1's MoveControl (class_1335).
package net.minecraft;

public class class_1335 {
    public double field_6367; // targetZ
    public double field_6369; // targetY
    public double field_6370; // targetX
    public double field_6372; // speed
    public class_1335.class_1336 field_6374; // state
    public double method_6235() { throw new UnsupportedOperationException("stand-in: getTargetY"); } // getTargetY
    public double method_6236() { throw new UnsupportedOperationException("stand-in: getTargetX"); } // getTargetX
    public double method_6237() { throw new UnsupportedOperationException("stand-in: getTargetZ"); } // getTargetZ
    public float method_6238(float arg0, float arg1, float arg2) { throw new UnsupportedOperationException("stand-in: wrapDegrees"); } // wrapDegrees
    public void method_6239(double arg0, double arg1, double arg2, double arg3) { throw new UnsupportedOperationException("stand-in: moveTo"); } // moveTo
    public void method_6240() { throw new UnsupportedOperationException("stand-in: tick"); } // tick
    public boolean method_6241() { throw new UnsupportedOperationException("stand-in: isMoving"); } // isMoving
    // MoveControl$State
    public enum class_1336 {
        field_6377, field_6378;
    }
}
