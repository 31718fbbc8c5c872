// Stand-in for Minecraft 1.20.1's Dilation (class_5605).
package net.minecraft;

public class class_5605 {
    final float radiusX;
    final float radiusY;
    final float radiusZ;

    public class_5605(float radiusX, float radiusY, float radiusZ) {
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.radiusZ = radiusZ;
    }

    public class_5605(float radius) {
        this(radius, radius, radius);
    }
}
