// Stand-in for Minecraft 1.20.1's Vec3i (class_2382).
package net.minecraft;

/**
 * Integer x, y, z triples ordered by y, then z, then x, so (5, 0, 0) sorts before (0, 1, 0).
 */
public class class_2382 implements java.lang.Comparable<class_2382> {
    public static final class_2382 field_11176 = new class_2382(0, 0, 0); // ZERO
    protected int x;
    protected int y;
    protected int z;

    public class_2382(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10263() { return this.x; } // getX
    public int method_10264() { return this.y; } // getY
    public int method_10260() { return this.z; } // getZ

    public double method_10262(class_2382 other) { // getSquaredDistance
        double dx = (double) this.x - other.x;
        double dy = (double) this.y - other.y;
        double dz = (double) this.z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean method_19771(class_2382 other, double distance) { // isWithinDistance
        return this.method_10262(other) < distance * distance;
    }

    public String method_23854() { return this.x + ", " + this.y + ", " + this.z; } // toShortString

    @Override
    public int compareTo(class_2382 other) {
        if (this.y != other.y) return Integer.compare(this.y, other.y);
        if (this.z != other.z) return Integer.compare(this.z, other.z);
        return Integer.compare(this.x, other.x);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof class_2382 v)) return false;
        return this.x == v.x && this.y == v.y && this.z == v.z;
    }

    @Override
    public int hashCode() { return (this.y + this.z * 31) * 31 + this.x; }

    @Override
    public String toString() { return "Vec3i{x=" + this.x + ", y=" + this.y + ", z=" + this.z + "}"; }
}
