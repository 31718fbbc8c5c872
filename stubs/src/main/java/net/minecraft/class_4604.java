// Stand-in for Minecraft 1.20.1's Frustum (class_4604).
package net.minecraft;

import org.joml.FrustumIntersection;
import org.joml.Matrix4f;

public class class_4604 {
    private final FrustumIntersection intersection;
    private double x;
    private double y;
    private double z;

    /** The view volume of a camera-relative position matrix under a projection matrix. */
    public class_4604(Matrix4f positionMatrix, Matrix4f projectionMatrix) {
        this.intersection = new FrustumIntersection(new Matrix4f(projectionMatrix).mul(positionMatrix));
    }

    public void setPosition(double cameraX, double cameraY, double cameraZ) {
        this.x = cameraX;
        this.y = cameraY;
        this.z = cameraZ;
    }

    public boolean isVisible(class_238 box) {
        return this.intersection.testAab(
                (float) (box.field_1323 - this.x), (float) (box.field_1322 - this.y), (float) (box.field_1321 - this.z),
                (float) (box.field_1320 - this.x), (float) (box.field_1325 - this.y), (float) (box.field_1324 - this.z));
    }
}
