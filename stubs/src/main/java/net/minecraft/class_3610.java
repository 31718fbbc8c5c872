// Stand-in for Minecraft 1.20.1's FluidState (class_3610).
package net.minecraft;

public class class_3610 extends class_2688<class_3611, class_3610> {
    public float method_15763(class_1922 arg0, class_2338 arg1) { throw new UnsupportedOperationException("stand-in: getHeight"); } // getHeight
    public boolean method_15767(class_6862 arg0) { throw new UnsupportedOperationException("stand-in: isIn"); } // isIn
    public boolean method_15769() { throw new UnsupportedOperationException("stand-in: isEmpty"); } // isEmpty
    public boolean method_15771() { throw new UnsupportedOperationException("stand-in: isStill"); } // isStill
    public boolean method_39360(class_3611 arg0) { throw new UnsupportedOperationException("stand-in: isOf"); } // isOf
}
