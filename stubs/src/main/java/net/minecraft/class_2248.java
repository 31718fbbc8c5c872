// Stand-in for Minecraft 1.20.1's Block (class_2248).
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
    protected void method_9515(class_2689.class_2690 arg0) { throw new UnsupportedOperationException("stand-in: appendProperties"); } // appendProperties
    public class_265 method_9541(double arg0, double arg1, double arg2, double arg3, double arg4, double arg5) { throw new UnsupportedOperationException("stand-in: createCuboidShape"); } // createCuboidShape
    public class_2680 method_9564() { throw new UnsupportedOperationException("stand-in: getDefaultState"); } // getDefaultState
    public void method_9567(class_1937 arg0, class_2338 arg1, class_2680 arg2, class_1309 arg3, class_1799 arg4) { throw new UnsupportedOperationException("stand-in: onPlaced"); } // onPlaced
    public class_1799 method_9574(class_1922 arg0, class_2338 arg1, class_2680 arg2) { throw new UnsupportedOperationException("stand-in: getPickStack"); } // getPickStack
    public void method_9576(class_1937 arg0, class_2338 arg1, class_2680 arg2, class_1657 arg3) { throw new UnsupportedOperationException("stand-in: onBreak"); } // onBreak
    public void method_9577(class_1937 arg0, class_2338 arg1, class_1799 arg2) { throw new UnsupportedOperationException("stand-in: dropStack"); } // dropStack
    public void method_9590(class_2680 arg0) { throw new UnsupportedOperationException("stand-in: setDefaultState"); } // setDefaultState
    public void method_9591(class_1937 arg0, class_2338 arg1, class_2680 arg2, class_1297 arg3) { throw new UnsupportedOperationException("stand-in: onSteppedOn"); } // onSteppedOn
    public class_2689 method_9595() { throw new UnsupportedOperationException("stand-in: getStateManager"); } // getStateManager
    public class_2680 method_9605(class_1750 arg0) { throw new UnsupportedOperationException("stand-in: getPlacementState"); } // getPlacementState
    public static void method_9610(class_2680 arg0, class_1936 arg1, class_2338 arg2, class_2586 arg3) { throw new UnsupportedOperationException("stand-in: dropStacks"); } // dropStacks
}
