// Stand-in for Minecraft 1.20.1's ChunkPos (class_1923).
package net.minecraft;

public class class_1923 {
    public final int field_9181; // x
    public final int field_9180; // z

    public class_1923(int x, int z) {
        this.field_9181 = x;
        this.field_9180 = z;
    }

    public class_1923(class_2338 pos) {
        this(class_4076.method_18675(pos.method_10263()), class_4076.method_18675(pos.method_10260()));
    }

    public class_1923(long packed) {
        this((int) packed, (int) (packed >>> 32));
    }

    public static long method_8331(int x, int z) { return (long) x & 0xFFFFFFFFL | ((long) z & 0xFFFFFFFFL) << 32; } // toLong
    public static long method_37232(class_2338 pos) { // toLong
        return method_8331(class_4076.method_18675(pos.method_10263()), class_4076.method_18675(pos.method_10260()));
    }

    public long method_8324() { return method_8331(this.field_9181, this.field_9180); } // toLong
    public int method_8326() { return this.field_9181 << 4; } // getStartX
    public int method_8328() { return this.field_9180 << 4; } // getStartZ
    public int method_33940() { return (this.field_9181 << 4) + 8; } // getCenterX
    public int method_33942() { return (this.field_9180 << 4) + 8; } // getCenterZ

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof class_1923 c && c.field_9181 == this.field_9181 && c.field_9180 == this.field_9180;
    }

    /**
     * This hashes the packed long, whereas Minecraft mixes x and z with its own hash function;
     * equal positions still hash alike.
     */
    @Override
    public int hashCode() { return Long.hashCode(this.method_8324()); }

    @Override
    public String toString() { return "[" + this.field_9181 + ", " + this.field_9180 + "]"; }
}
