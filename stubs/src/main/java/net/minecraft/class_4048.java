// Stand-in for Minecraft 1.20.1's EntityDimensions (class_4048).
package net.minecraft;

public class class_4048 {
    public final float field_18067; // width
    public final float field_18068; // height
    public final boolean field_18069; // fixed

    public class_4048(float width, float height, boolean fixed) {
        this.field_18067 = width;
        this.field_18068 = height;
        this.field_18069 = fixed;
    }

    public static class_4048 method_18385(float width, float height) { return new class_4048(width, height, true); } // fixed

    /** The box of these dimensions standing at the given feet position. */
    public class_238 method_30231(double x, double y, double z) { // getBoxAt
        double half = field_18067 / 2.0;
        return new class_238(x - half, y, z - half, x + half, y + field_18068, z + half);
    }
}
