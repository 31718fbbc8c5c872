// Stand-in for Minecraft 1.20.1's WorldView (class_4538).
package net.minecraft;

public interface class_4538 extends class_1922, class_5539, class_1941 {
    default boolean method_22347(class_2338 arg0) { throw new UnsupportedOperationException("stand-in: isAir"); } // isAir
    default class_6880 method_23753(class_2338 arg0) { throw new UnsupportedOperationException("stand-in: getBiome"); } // getBiome
    default class_2338 method_8598(class_2902.class_2903 arg0, class_2338 arg1) { throw new UnsupportedOperationException("stand-in: getTopPosition"); } // getTopPosition
    default boolean method_8608() { throw new UnsupportedOperationException("stand-in: isClient"); } // isClient
    default int method_8624(class_2902.class_2903 arg0, int arg1, int arg2) { throw new UnsupportedOperationException("stand-in: getTopY"); } // getTopY
}
