// Stand-in for Minecraft 1.20.1's PathNode (class_9).
package net.minecraft;

/** One block position of a path, with its node type and the penalty the mob gives that type. */
public class class_9 {
    public final int x;
    public final int y;
    public final int z;
    public class_7 type;
    public float penalty;

    public class_9(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getManhattanDistance(class_9 other) {
        return Math.abs(other.x - this.x) + Math.abs(other.y - this.y) + Math.abs(other.z - this.z);
    }

    public static int hash(int x, int y, int z) {
        return y & 0xFF | (x & 0x7FFF) << 8 | (z & 0x7FFF) << 24 | (x < 0 ? Integer.MIN_VALUE : 0) | (z < 0 ? 0x8000 : 0);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_9 n && n.x == this.x && n.y == this.y && n.z == this.z;
    }

    @Override
    public int hashCode() {
        return hash(this.x, this.y, this.z);
    }

    @Override
    public String toString() {
        return "Node{x=" + this.x + ", y=" + this.y + ", z=" + this.z + ", type=" + this.type + "}";
    }
}
