// Stand-in for Minecraft 1.20.1's Fluid (class_3611).
package net.minecraft;

public abstract class class_3611 {
    public class_1792 method_15774() { throw new UnsupportedOperationException("stand-in: getBucketItem"); } // getBucketItem
    protected void method_15775(class_2689.class_2690 arg0) { throw new UnsupportedOperationException("stand-in: appendProperties"); } // appendProperties
    public boolean method_15777(class_3610 arg0, class_1922 arg1, class_2338 arg2, class_3611 arg3, class_2350 arg4) { throw new UnsupportedOperationException("stand-in: canBeReplacedWith"); } // canBeReplacedWith
    public int method_15779(class_3610 arg0) { throw new UnsupportedOperationException("stand-in: getLevel"); } // getLevel
    public boolean method_15780(class_3611 arg0) { throw new UnsupportedOperationException("stand-in: matchesType"); } // matchesType
    protected float method_15784() { throw new UnsupportedOperationException("stand-in: getBlastResistance"); } // getBlastResistance
    public int method_15789(class_4538 arg0) { throw new UnsupportedOperationException("stand-in: getTickRate"); } // getTickRate
    protected class_2680 method_15790(class_3610 arg0) { throw new UnsupportedOperationException("stand-in: toBlockState"); } // toBlockState
    public boolean method_15793(class_3610 arg0) { throw new UnsupportedOperationException("stand-in: isStill"); } // isStill
}
