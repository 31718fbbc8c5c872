// Stand-in for Minecraft 1.20.1's FlowableFluid (class_3609).
package net.minecraft;

public abstract class class_3609 extends class_3611 {
    public class_2758 field_15900; // LEVEL
    protected void method_15730(class_1936 arg0, class_2338 arg1, class_2680 arg2) { throw new UnsupportedOperationException("stand-in: beforeBreakingBlock"); } // beforeBreakingBlock
    protected int method_15733(class_4538 arg0) { throw new UnsupportedOperationException("stand-in: getFlowSpeed"); } // getFlowSpeed
    protected boolean method_15737(class_1937 arg0) { throw new UnsupportedOperationException("stand-in: isInfinite"); } // isInfinite
    protected int method_15739(class_4538 arg0) { throw new UnsupportedOperationException("stand-in: getLevelDecreasePerBlock"); } // getLevelDecreasePerBlock
    public int method_15741(class_3610 arg0) { throw new UnsupportedOperationException("stand-in: getBlockStateLevel"); } // getBlockStateLevel
    public class_3611 method_15750() { throw new UnsupportedOperationException("stand-in: getFlowing"); } // getFlowing
    public class_3611 method_15751() { throw new UnsupportedOperationException("stand-in: getStill"); } // getStill
}
