// Stand-in for Minecraft 1.20.1's ChunkPos (class_1923).
package net.minecraft;

public class class_1923 {
    public int field_9180; // z
    public int field_9181; // x
    public int method_33940() { throw new UnsupportedOperationException("stand-in: getCenterX"); } // getCenterX
    public int method_33942() { throw new UnsupportedOperationException("stand-in: getCenterZ"); } // getCenterZ
    public static long method_37232(class_2338 arg0) { throw new UnsupportedOperationException("stand-in: toLong"); } // toLong
    public long method_8324() { throw new UnsupportedOperationException("stand-in: toLong"); } // toLong
    public int method_8326() { throw new UnsupportedOperationException("stand-in: getStartX"); } // getStartX
    public int method_8328() { throw new UnsupportedOperationException("stand-in: getStartZ"); } // getStartZ
}
