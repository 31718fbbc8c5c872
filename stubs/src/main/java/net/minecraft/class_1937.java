// Stand-in for Minecraft 1.20.1's World (class_1937).
package net.minecraft;

public abstract class class_1937 implements class_1936 {
    public class_5819 field_9229; // random
    public boolean field_9236; // isClient
    public class_5321 method_27983() { throw new UnsupportedOperationException("stand-in: getRegistryKey"); } // getRegistryKey
    public void method_43128(class_1657 arg0, double arg1, double arg2, double arg3, class_3414 arg4, class_3419 arg5, float arg6, float arg7) { throw new UnsupportedOperationException("stand-in: playSound"); } // playSound
    public class_8109 method_48963() { throw new UnsupportedOperationException("stand-in: getDamageSources"); } // getDamageSources
    public void method_8421(class_1297 arg0, byte arg1) { throw new UnsupportedOperationException("stand-in: sendEntityStatus"); } // sendEntityStatus
    public class_1928 method_8450() { throw new UnsupportedOperationException("stand-in: getGameRules"); } // getGameRules
    public boolean method_8501(class_2338 arg0, class_2680 arg1) { throw new UnsupportedOperationException("stand-in: setBlockState"); } // setBlockState
    public long method_8510() { throw new UnsupportedOperationException("stand-in: getTime"); } // getTime
    public void method_8517(int arg0, class_2338 arg1, int arg2) { throw new UnsupportedOperationException("stand-in: setBlockBreakingInfo"); } // setBlockBreakingInfo
}
