// Stand-in for Minecraft 1.20.1's BlockView (class_1922).
package net.minecraft;

public interface class_1922 {
    default class_3965 method_17742(class_3959 arg0) { throw new UnsupportedOperationException("stand-in: raycast"); } // raycast
    default class_3610 method_8316(class_2338 arg0) { throw new UnsupportedOperationException("stand-in: getFluidState"); } // getFluidState
    default class_2680 method_8320(class_2338 arg0) { throw new UnsupportedOperationException("stand-in: getBlockState"); } // getBlockState
    default class_2586 method_8321(class_2338 arg0) { throw new UnsupportedOperationException("stand-in: getBlockEntity"); } // getBlockEntity
}
