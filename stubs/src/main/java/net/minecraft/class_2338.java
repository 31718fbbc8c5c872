// Stand-in for Minecraft 1.20.1's BlockPos (class_2338).
package net.minecraft;

/**
 * Integer block positions built on the x, y, z of class_2382. Adding or offsetting gives a new
 * position, or the same one when the offset is zero. asLong packs x into the top 26 bits, z into
 * the next 26 and y into the low 12, so values outside those ranges wrap. fromLong sign-extends
 * each field back, so (1, -1, 2) survives the round trip. The nested mutable class is changed in
 * place, and iterate hands out one shared instance, so a caller must take toImmutable to keep a
 * position past the next step.
 */
public class class_2338 extends class_2382 {
    public static final class_2338 field_10980 = new class_2338(0, 0, 0); // ORIGIN
    private static final int SIZE_BITS_XZ = 26;
    private static final int SIZE_BITS_Y = 12;
    private static final long MASK_XZ = (1L << SIZE_BITS_XZ) - 1L;
    private static final long MASK_Y = (1L << SIZE_BITS_Y) - 1L;
    private static final int SHIFT_Z = SIZE_BITS_Y;
    private static final int SHIFT_X = SIZE_BITS_Y + SIZE_BITS_XZ;

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public static class_2338 method_49637(double x, double y, double z) { // ofFloored
        return new class_2338(class_3532.method_15357(x), class_3532.method_15357(y), class_3532.method_15357(z));
    }

    public static long method_10064(int x, int y, int z) { // asLong
        return ((long) x & MASK_XZ) << SHIFT_X | ((long) y & MASK_Y) | ((long) z & MASK_XZ) << SHIFT_Z;
    }

    public long method_10063() { return method_10064(this.method_10263(), this.method_10264(), this.method_10260()); } // asLong

    public static class_2338 method_10092(long packed) { // fromLong
        int x = (int) (packed << (64 - SHIFT_X - SIZE_BITS_XZ) >> (64 - SIZE_BITS_XZ));
        int y = (int) (packed << (64 - SIZE_BITS_Y) >> (64 - SIZE_BITS_Y));
        int z = (int) (packed << (64 - SHIFT_Z - SIZE_BITS_XZ) >> (64 - SIZE_BITS_XZ));
        return new class_2338(x, y, z);
    }

    public class_2338 method_10062() { return this; } // toImmutable

    public class_2338 method_10069(int dx, int dy, int dz) { // add
        return dx == 0 && dy == 0 && dz == 0 ? this
                : new class_2338(this.method_10263() + dx, this.method_10264() + dy, this.method_10260() + dz);
    }

    public class_2338 method_10081(class_2382 v) { // add
        return this.method_10069(v.method_10263(), v.method_10264(), v.method_10260());
    }

    public class_2338 method_10059(class_2382 v) { // subtract
        return this.method_10069(-v.method_10263(), -v.method_10264(), -v.method_10260());
    }

    public class_2338 method_10079(class_2350 dir, int n) { // offset
        return n == 0 ? this : new class_2338(this.method_10263() + dir.method_10148() * n,
                this.method_10264() + dir.method_10164() * n, this.method_10260() + dir.method_10165() * n);
    }

    public class_2338 method_10093(class_2350 dir) { return this.method_10079(dir, 1); } // offset
    public class_2338 method_10084() { return this.method_10079(class_2350.field_11036, 1); } // up
    public class_2338 method_10086(int n) { return this.method_10079(class_2350.field_11036, n); } // up
    public class_2338 method_10074() { return this.method_10079(class_2350.field_11033, 1); } // down
    public class_2338 method_10095() { return this.method_10079(class_2350.field_11043, 1); } // north
    public class_2338 method_10072() { return this.method_10079(class_2350.field_11035, 1); } // south
    public class_2338 method_10067() { return this.method_10079(class_2350.field_11039, 1); } // west
    public class_2338 method_10078() { return this.method_10079(class_2350.field_11034, 1); } // east

    public class_2338.class_2339 method_25503() { // mutableCopy
        return new class_2339(this.method_10263(), this.method_10264(), this.method_10260());
    }

    public class_243 method_46558() { return class_243.method_24953(this); } // toCenterPos

    /** Walks every position of the box, x fastest, then y, then z; one Mutable is reused, as in Minecraft. */
    public static Iterable<class_2338> method_10094(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) { // iterate
        int sizeX = maxX - minX + 1;
        int sizeY = maxY - minY + 1;
        int sizeZ = maxZ - minZ + 1;
        long total = (long) sizeX * sizeY * sizeZ;
        return () -> new java.util.Iterator<class_2338>() {
            private final class_2339 pos = new class_2339();
            private long index;

            @Override
            public boolean hasNext() { return sizeX > 0 && sizeY > 0 && sizeZ > 0 && this.index < total; }

            @Override
            public class_2338 next() {
                if (!this.hasNext()) throw new java.util.NoSuchElementException();
                int i = (int) (this.index % sizeX);
                int j = (int) (this.index / sizeX % sizeY);
                int k = (int) (this.index / sizeX / sizeY);
                this.index++;
                return this.pos.method_10103(minX + i, minY + j, minZ + k);
            }
        };
    }

    public static Iterable<class_2338> method_10097(class_2338 a, class_2338 b) { // iterate
        return method_10094(Math.min(a.method_10263(), b.method_10263()), Math.min(a.method_10264(), b.method_10264()),
                Math.min(a.method_10260(), b.method_10260()), Math.max(a.method_10263(), b.method_10263()),
                Math.max(a.method_10264(), b.method_10264()), Math.max(a.method_10260(), b.method_10260()));
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + this.method_10263() + ", y=" + this.method_10264() + ", z=" + this.method_10260() + "}";
    }

    // BlockPos$Mutable
    public static class class_2339 extends class_2338 {
        public class_2339() { this(0, 0, 0); }

        public class_2339(int x, int y, int z) { super(x, y, z); }

        public class_2338.class_2339 method_10103(int x, int y, int z) { // set
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        public class_2338.class_2339 method_33098(int y) { this.y = y; return this; } // setY

        public class_2338.class_2339 method_10100(int dx, int dy, int dz) { // move
            return this.method_10103(this.x + dx, this.y + dy, this.z + dz);
        }

        public class_2338.class_2339 method_10098(class_2350 dir) { // move
            return this.method_10100(dir.method_10148(), dir.method_10164(), dir.method_10165());
        }

        // Offsets of a mutable position give fresh immutable positions.
        @Override
        public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(this.x + dx, this.y + dy, this.z + dz); } // add

        @Override
        public class_2338 method_10079(class_2350 dir, int n) { // offset
            return new class_2338(this.x + dir.method_10148() * n, this.y + dir.method_10164() * n, this.z + dir.method_10165() * n);
        }

        @Override
        public class_2338 method_10062() { return new class_2338(this.x, this.y, this.z); } // toImmutable
    }
}
