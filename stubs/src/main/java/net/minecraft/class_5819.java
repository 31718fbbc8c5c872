// Stand-in for Minecraft 1.20.1's Random (class_5819).
package net.minecraft;

public interface class_5819 {
    default int method_39332(int arg0, int arg1) { throw new UnsupportedOperationException("stand-in: nextBetween"); } // nextBetween
    default int method_43048(int arg0) { throw new UnsupportedOperationException("stand-in: nextInt"); } // nextInt
    default boolean method_43056() { throw new UnsupportedOperationException("stand-in: nextBoolean"); } // nextBoolean
    default float method_43057() { throw new UnsupportedOperationException("stand-in: nextFloat"); } // nextFloat
    default double method_43058() { throw new UnsupportedOperationException("stand-in: nextDouble"); } // nextDouble
}
