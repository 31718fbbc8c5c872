// Stand-in for Minecraft 1.20.1's Box (class_238).
package net.minecraft;

public class class_238 {
    private static final double EPSILON = 1.0E-7;
    public final double field_1323; // minX
    public final double field_1322; // minY
    public final double field_1321; // minZ
    public final double field_1320; // maxX
    public final double field_1325; // maxY
    public final double field_1324; // maxZ

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.field_1323 = Math.min(x1, x2);
        this.field_1322 = Math.min(y1, y2);
        this.field_1321 = Math.min(z1, z2);
        this.field_1320 = Math.max(x1, x2);
        this.field_1325 = Math.max(y1, y2);
        this.field_1324 = Math.max(z1, z2);
    }

    public class_238(class_2338 pos) {
        this(pos.method_10263(), pos.method_10264(), pos.method_10260(),
                pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1);
    }

    public class_238(class_2338 a, class_2338 b) {
        this(a.method_10263(), a.method_10264(), a.method_10260(), b.method_10263(), b.method_10264(), b.method_10260());
    }

    public class_238(class_243 a, class_243 b) {
        this(a.field_1352, a.field_1351, a.field_1350, b.field_1352, b.field_1351, b.field_1350);
    }

    public static class_238 method_30048(class_243 center, double dx, double dy, double dz) { // of
        return new class_238(center.field_1352 - dx / 2.0, center.field_1351 - dy / 2.0, center.field_1350 - dz / 2.0,
                center.field_1352 + dx / 2.0, center.field_1351 + dy / 2.0, center.field_1350 + dz / 2.0);
    }

    public boolean method_1008(double x, double y, double z) { // contains
        return x >= this.field_1323 && x < this.field_1320 && y >= this.field_1322 && y < this.field_1325
                && z >= this.field_1321 && z < this.field_1324;
    }

    public boolean method_1006(class_243 v) { return this.method_1008(v.field_1352, v.field_1351, v.field_1350); } // contains

    public boolean method_994(class_238 b) { // intersects
        return this.field_1323 < b.field_1320 && this.field_1320 > b.field_1323 && this.field_1322 < b.field_1325
                && this.field_1325 > b.field_1322 && this.field_1321 < b.field_1324 && this.field_1324 > b.field_1321;
    }

    public class_238 method_1009(double x, double y, double z) { // expand
        return new class_238(this.field_1323 - x, this.field_1322 - y, this.field_1321 - z,
                this.field_1320 + x, this.field_1325 + y, this.field_1324 + z);
    }

    public class_238 method_1014(double d) { return this.method_1009(d, d, d); } // expand

    /** Grows the box on the side the vector points to. */
    public class_238 method_18804(class_243 v) { // stretch
        double minX = this.field_1323, minY = this.field_1322, minZ = this.field_1321;
        double maxX = this.field_1320, maxY = this.field_1325, maxZ = this.field_1324;
        if (v.field_1352 < 0.0) minX += v.field_1352; else if (v.field_1352 > 0.0) maxX += v.field_1352;
        if (v.field_1351 < 0.0) minY += v.field_1351; else if (v.field_1351 > 0.0) maxY += v.field_1351;
        if (v.field_1350 < 0.0) minZ += v.field_1350; else if (v.field_1350 > 0.0) maxZ += v.field_1350;
        return new class_238(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public class_238 method_989(double x, double y, double z) { // offset
        return new class_238(this.field_1323 + x, this.field_1322 + y, this.field_1321 + z,
                this.field_1320 + x, this.field_1325 + y, this.field_1324 + z);
    }

    public class_238 method_997(class_243 v) { return this.method_989(v.field_1352, v.field_1351, v.field_1350); } // offset

    public double method_17939() { return this.field_1320 - this.field_1323; } // getXLength
    public double method_17940() { return this.field_1325 - this.field_1322; } // getYLength
    public double method_17941() { return this.field_1324 - this.field_1321; } // getZLength

    public double method_995() { // getAverageSideLength
        return (this.method_17939() + this.method_17940() + this.method_17941()) / 3.0;
    }

    /**
     * Where the segment from start to end first enters the box through one of its faces; empty if it does
     * not, and also when start already lies inside (no entry face is crossed), as in Minecraft.
     */
    public java.util.Optional<class_243> method_992(class_243 start, class_243 end) { // raycast
        double dx = end.field_1352 - start.field_1352;
        double dy = end.field_1351 - start.field_1351;
        double dz = end.field_1350 - start.field_1350;
        double[] t = {1.0};
        boolean hit = false;
        if (dx > EPSILON) hit |= face(t, dx, dy, dz, this.field_1323, this.field_1322, this.field_1325, this.field_1321, this.field_1324, start.field_1352, start.field_1351, start.field_1350);
        else if (dx < -EPSILON) hit |= face(t, dx, dy, dz, this.field_1320, this.field_1322, this.field_1325, this.field_1321, this.field_1324, start.field_1352, start.field_1351, start.field_1350);
        if (dy > EPSILON) hit |= face(t, dy, dz, dx, this.field_1322, this.field_1321, this.field_1324, this.field_1323, this.field_1320, start.field_1351, start.field_1350, start.field_1352);
        else if (dy < -EPSILON) hit |= face(t, dy, dz, dx, this.field_1325, this.field_1321, this.field_1324, this.field_1323, this.field_1320, start.field_1351, start.field_1350, start.field_1352);
        if (dz > EPSILON) hit |= face(t, dz, dx, dy, this.field_1321, this.field_1323, this.field_1320, this.field_1322, this.field_1325, start.field_1350, start.field_1352, start.field_1351);
        else if (dz < -EPSILON) hit |= face(t, dz, dx, dy, this.field_1324, this.field_1323, this.field_1320, this.field_1322, this.field_1325, start.field_1350, start.field_1352, start.field_1351);
        if (!hit) return java.util.Optional.empty();
        return java.util.Optional.of(start.method_1031(t[0] * dx, t[0] * dy, t[0] * dz));
    }

    // One face at plane a = begin, bounded by [minB, maxB] x [minC, maxC]; keeps the nearest crossing in t[0].
    private static boolean face(double[] t, double da, double db, double dc, double begin, double minB, double maxB,
                                double minC, double maxC, double a, double b, double c) {
        double d = (begin - a) / da;
        double hb = b + d * db;
        double hc = c + d * dc;
        if (0.0 < d && d < t[0] && minB - EPSILON < hb && hb < maxB + EPSILON && minC - EPSILON < hc && hc < maxC + EPSILON) {
            t[0] = d;
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof class_238 b)) return false;
        return Double.compare(b.field_1323, this.field_1323) == 0 && Double.compare(b.field_1322, this.field_1322) == 0
                && Double.compare(b.field_1321, this.field_1321) == 0 && Double.compare(b.field_1320, this.field_1320) == 0
                && Double.compare(b.field_1325, this.field_1325) == 0 && Double.compare(b.field_1324, this.field_1324) == 0;
    }

    @Override
    public int hashCode() {
        // Minecraft's Box combines the doubleToLongBits halves of the six bounds starting from
        // minX rather than calling Objects.hash, so the numbers differ from Minecraft's, though
        // equal boxes still hash alike.
        return java.util.Objects.hash(this.field_1323, this.field_1322, this.field_1321, this.field_1320, this.field_1325, this.field_1324);
    }

    @Override
    public String toString() {
        return "Box[" + this.field_1323 + ", " + this.field_1322 + ", " + this.field_1321 + "] -> ["
                + this.field_1320 + ", " + this.field_1325 + ", " + this.field_1324 + "]";
    }
}
