// Stand-in for Minecraft 1.20.1's Random (class_5819).
package net.minecraft;

public interface class_5819 {
    static class_5819 method_43047() { return new Lcg(System.nanoTime() ^ 0x5DEECE66DL * Thread.currentThread().getId()); } // create
    static class_5819 method_43049(long seed) { return new Lcg(seed); } // create

    void method_43052(long seed); // setSeed
    int method_43054(); // nextInt
    int method_43048(int bound); // nextInt
    long method_43055(); // nextLong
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

        @Override public void method_43052(long seed) { this.random.setSeed(seed); }
        @Override public int method_43054() { return this.random.nextInt(); }
        @Override public int method_43048(int bound) { return this.random.nextInt(bound); }
        @Override public long method_43055() { return this.random.nextLong(); }
        @Override public boolean method_43056() { return this.random.nextBoolean(); }
        @Override public float method_43057() { return this.random.nextFloat(); }
        @Override public double method_43058() { return this.random.nextDouble(); }
        @Override public double method_43059() { return this.random.nextGaussian(); }
    }
}
