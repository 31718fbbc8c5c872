// Stand-in for Minecraft 1.20.1's Random (class_5819).
package net.minecraft;

public interface class_5819 {
    static class_5819 method_43047() { return new Lcg(System.nanoTime() ^ 0x5DEECE66DL * Thread.currentThread().getId()); } // create
    static class_5819 method_43049(long seed) { return new Lcg(seed); } // create

    int method_43048(int bound); // nextInt
    boolean method_43056(); // nextBoolean
    float method_43057(); // nextFloat
    double method_43058(); // nextDouble
    double method_43059(); // nextGaussian

    default int method_39332(int min, int max) { // nextBetween (both ends included)
        return this.method_43048(max - min + 1) + min;
    }

    /** The 48-bit linear congruential generator that Minecraft's local and checked randoms share with java.util.Random. */
    final class Lcg implements class_5819 {
        private final java.util.Random random;

        Lcg(long seed) { this.random = new java.util.Random(seed); }

        @Override public int method_43048(int bound) { return this.random.nextInt(bound); }
        @Override public boolean method_43056() { return this.random.nextBoolean(); }
        @Override public float method_43057() { return this.random.nextFloat(); }
        @Override public double method_43058() { return this.random.nextDouble(); }
        @Override public double method_43059() { return this.random.nextGaussian(); }
    }
}
