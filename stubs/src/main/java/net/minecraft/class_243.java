// Stand-in for Minecraft 1.20.1's Vec3d (class_243).
package net.minecraft;

public class class_243 {
    public static final class_243 field_1353 = new class_243(0.0, 0.0, 0.0); // ZERO
    public final double field_1352; // x
    public final double field_1351; // y
    public final double field_1350; // z

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    public static class_243 method_24953(class_2382 v) { // ofCenter
        return new class_243(v.method_10263() + 0.5, v.method_10264() + 0.5, v.method_10260() + 0.5);
    }

    /** The unit vector for a look at pitch and yaw in degrees, with Minecraft's sine table. */
    public static class_243 method_1030(float pitch, float yaw) { // fromPolar
        float f = class_3532.method_15362(-yaw * 0.017453292F - (float) Math.PI);
        float g = class_3532.method_15374(-yaw * 0.017453292F - (float) Math.PI);
        float h = -class_3532.method_15362(-pitch * 0.017453292F);
        float i = class_3532.method_15374(-pitch * 0.017453292F);
        return new class_243(g * h, i, f * h);
    }

    public class_243 method_1031(double x, double y, double z) { // add
        return new class_243(this.field_1352 + x, this.field_1351 + y, this.field_1350 + z);
    }

    public class_243 method_1019(class_243 v) { return this.method_1031(v.field_1352, v.field_1351, v.field_1350); } // add
    public class_243 method_1020(class_243 v) { return this.method_1031(-v.field_1352, -v.field_1351, -v.field_1350); } // subtract
    public class_243 method_1021(double f) { return this.method_18805(f, f, f); } // multiply

    public class_243 method_18805(double fx, double fy, double fz) { // multiply
        return new class_243(this.field_1352 * fx, this.field_1351 * fy, this.field_1350 * fz);
    }

    public double method_1026(class_243 v) { // dotProduct
        return this.field_1352 * v.field_1352 + this.field_1351 * v.field_1351 + this.field_1350 * v.field_1350;
    }

    public class_243 method_1036(class_243 v) { // crossProduct
        return new class_243(this.field_1351 * v.field_1350 - this.field_1350 * v.field_1351,
                this.field_1350 * v.field_1352 - this.field_1352 * v.field_1350,
                this.field_1352 * v.field_1351 - this.field_1351 * v.field_1352);
    }

    public double method_1028(double x, double y, double z) { // squaredDistanceTo
        double dx = x - this.field_1352;
        double dy = y - this.field_1351;
        double dz = z - this.field_1350;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_1025(class_243 v) { return this.method_1028(v.field_1352, v.field_1351, v.field_1350); } // squaredDistanceTo
    public double method_1022(class_243 v) { return Math.sqrt(this.method_1025(v)); } // distanceTo
    public double method_1027() { return this.method_1026(this); } // lengthSquared
    public double method_1033() { return Math.sqrt(this.method_1027()); } // length
    public double method_37268() { return this.field_1352 * this.field_1352 + this.field_1350 * this.field_1350; } // horizontalLengthSquared
    public double method_37267() { return Math.sqrt(this.method_37268()); } // horizontalLength

    public class_243 method_1029() { // normalize
        double d = this.method_1033();
        return d < 1.0E-4 ? field_1353 : new class_243(this.field_1352 / d, this.field_1351 / d, this.field_1350 / d);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof class_243 v)) return false;
        return Double.compare(v.field_1352, this.field_1352) == 0 && Double.compare(v.field_1351, this.field_1351) == 0
                && Double.compare(v.field_1350, this.field_1350) == 0;
    }

    @Override
    public int hashCode() {
        // Minecraft's Vec3d combines the doubleToLongBits halves of x, y and z rather than calling
        // Objects.hash, so the numbers differ from Minecraft's, though equal vectors still hash
        // alike.
        return java.util.Objects.hash(this.field_1352, this.field_1351, this.field_1350);
    }

    @Override
    public String toString() { return "(" + this.field_1352 + ", " + this.field_1351 + ", " + this.field_1350 + ")"; }
}
