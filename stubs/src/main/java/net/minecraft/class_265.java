// Stand-in for Minecraft 1.20.1's VoxelShape (class_265).
package net.minecraft;

import java.util.List;

/** A shape as the list of boxes it is made of (block-local coordinates, 0 to 1). */
public class class_265 {
    private final List<class_238> boxes;

    public class_265(List<class_238> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public boolean method_1110() { return this.boxes.isEmpty(); } // isEmpty

    public List<class_238> method_1090() { return this.boxes; } // getBoundingBoxes

    /** The smallest box around every box of the shape. */
    public class_238 method_1107() { // getBoundingBox
        if (this.boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        double minX = Double.POSITIVE_INFINITY, minY = Double.POSITIVE_INFINITY, minZ = Double.POSITIVE_INFINITY;
        double maxX = Double.NEGATIVE_INFINITY, maxY = Double.NEGATIVE_INFINITY, maxZ = Double.NEGATIVE_INFINITY;
        for (class_238 b : this.boxes) {
            minX = Math.min(minX, b.field_1323);
            minY = Math.min(minY, b.field_1322);
            minZ = Math.min(minZ, b.field_1321);
            maxX = Math.max(maxX, b.field_1320);
            maxY = Math.max(maxY, b.field_1325);
            maxZ = Math.max(maxZ, b.field_1324);
        }
        return new class_238(minX, minY, minZ, maxX, maxY, maxZ);
    }

    @Override
    public String toString() { return "VoxelShape" + this.boxes; }
}
