// Stand-in for Minecraft 1.20.1's ModelPart (class_630).
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.joml.Vector4f;

public final class class_630 {
    public float pivotX;
    public float pivotY;
    public float pivotZ;
    public float field_3654; // pitch
    public float field_3675; // yaw
    public float field_3674; // roll
    public float xScale = 1.0F;
    public float yScale = 1.0F;
    public float zScale = 1.0F;
    public boolean field_3665 = true; // visible
    public boolean hidden;
    private final List<class_628> cuboids;
    private final Map<String, class_630> children;
    private class_5603 defaultTransform = class_5603.method_32090(0.0F, 0.0F, 0.0F);

    public class_630(List<class_628> cuboids, Map<String, class_630> children) {
        this.cuboids = cuboids;
        this.children = children;
    }

    public void setTransform(class_5603 transform) {
        this.pivotX = transform.pivotX;
        this.pivotY = transform.pivotY;
        this.pivotZ = transform.pivotZ;
        this.field_3654 = transform.pitch;
        this.field_3675 = transform.yaw;
        this.field_3674 = transform.roll;
        this.xScale = 1.0F;
        this.yScale = 1.0F;
        this.zScale = 1.0F;
    }

    public void setDefaultTransform(class_5603 transform) {
        this.defaultTransform = transform;
    }

    public void method_41923() { // resetTransform
        this.setTransform(this.defaultTransform);
    }

    public boolean hasChild(String name) {
        return this.children.containsKey(name);
    }

    public class_630 method_32086(String name) { // getChild
        class_630 child = this.children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    /** This part followed by all its descendants, depth first. */
    public Stream<class_630> method_32088() { // traverse
        return Stream.concat(Stream.of(this), this.children.values().stream().flatMap(class_630::method_32088));
    }

    public void translate(Vector3f v) {
        this.pivotX += v.x();
        this.pivotY += v.y();
        this.pivotZ += v.z();
    }

    public void rotate(Vector3f v) {
        this.field_3654 += v.x();
        this.field_3675 += v.y();
        this.field_3674 += v.z();
    }

    public void scale(Vector3f v) {
        this.xScale += v.x();
        this.yScale += v.y();
        this.zScale += v.z();
    }

    /** Moves the matrices into this part's space: pivot (in 1/16 block), rotation Z-Y-X, then scale. */
    public void rotate(class_4587 matrices) {
        matrices.method_46416(this.pivotX / 16.0F, this.pivotY / 16.0F, this.pivotZ / 16.0F);
        if (this.field_3654 != 0.0F || this.field_3675 != 0.0F || this.field_3674 != 0.0F) {
            matrices.method_22907(new Quaternionf().rotationZYX(this.field_3674, this.field_3675, this.field_3654));
        }
        if (this.xScale != 1.0F || this.yScale != 1.0F || this.zScale != 1.0F) {
            matrices.method_22905(this.xScale, this.yScale, this.zScale);
        }
    }

    public void method_22698(class_4587 matrices, class_4588 vertices, int light, int overlay) { // render
        this.method_22699(matrices, vertices, light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) { // render
        if (!this.field_3665) return;
        if (this.cuboids.isEmpty() && this.children.isEmpty()) return;
        matrices.method_22903();
        this.rotate(matrices);
        if (!this.hidden) {
            class_4587.class_4665 entry = matrices.method_23760();
            for (class_628 cuboid : this.cuboids) {
                cuboid.renderCuboid(entry, vertices, light, overlay, red, green, blue, alpha);
            }
        }
        for (class_630 child : this.children.values()) {
            child.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        }
        matrices.method_22909();
    }

    // ModelPart$Cuboid
    public static final class class_628 {
        public final float minX;
        public final float minY;
        public final float minZ;
        public final float maxX;
        public final float maxY;
        public final float maxZ;
        private final float[][][] quads; // [face][vertex] = {x, y, z, u, v}
        private final float[][] normals; // [face] = {x, y, z}

        public class_628(int u, int v, float x, float y, float z, float sizeX, float sizeY, float sizeZ,
                         float extraX, float extraY, float extraZ, boolean mirror, float textureWidth, float textureHeight) {
            this.minX = x;
            this.minY = y;
            this.minZ = z;
            this.maxX = x + sizeX;
            this.maxY = y + sizeY;
            this.maxZ = z + sizeZ;
            float x0 = x - extraX, y0 = y - extraY, z0 = z - extraZ;
            float x1 = x + sizeX + extraX, y1 = y + sizeY + extraY, z1 = z + sizeZ + extraZ;
            if (mirror) {
                float t = x1;
                x1 = x0;
                x0 = t;
            }
            float[] p1 = {x0, y0, z0}, p2 = {x1, y0, z0}, p3 = {x1, y1, z0}, p4 = {x0, y1, z0};
            float[] p5 = {x0, y0, z1}, p6 = {x1, y0, z1}, p7 = {x1, y1, z1}, p8 = {x0, y1, z1};
            // texture columns and rows of the usual box unwrap
            float c0 = u, c1 = u + sizeZ, c2 = u + sizeZ + sizeX, c3 = u + sizeZ + sizeX + sizeX;
            float c4 = u + sizeZ + sizeX + sizeZ, c5 = u + sizeZ + sizeX + sizeZ + sizeX;
            float r0 = v, r1 = v + sizeZ, r2 = v + sizeZ + sizeY;
            float[][][] corners = {
                    {p6, p5, p1, p2}, {p3, p4, p8, p7}, {p1, p5, p8, p4},
                    {p2, p1, p4, p3}, {p6, p2, p3, p7}, {p5, p6, p7, p8}};
            float[][] uvs = {
                    {c1, r0, c2, r1}, {c2, r1, c3, r0}, {c0, r1, c1, r2},
                    {c1, r1, c2, r2}, {c2, r1, c4, r2}, {c4, r1, c5, r2}};
            float[][] dirs = {{0, -1, 0}, {0, 1, 0}, {-1, 0, 0}, {0, 0, -1}, {1, 0, 0}, {0, 0, 1}};
            this.quads = new float[6][4][];
            this.normals = new float[6][];
            for (int f = 0; f < 6; f++) {
                float ua = uvs[f][0] / textureWidth, va = uvs[f][1] / textureHeight;
                float ub = uvs[f][2] / textureWidth, vb = uvs[f][3] / textureHeight;
                float[][] texs = {{ub, va}, {ua, va}, {ua, vb}, {ub, vb}};
                for (int i = 0; i < 4; i++) {
                    int src = mirror ? 3 - i : i;
                    float[] c = corners[f][src];
                    this.quads[f][i] = new float[]{c[0], c[1], c[2], texs[src][0], texs[src][1]};
                }
                this.normals[f] = new float[]{mirror ? -dirs[f][0] : dirs[f][0], dirs[f][1], dirs[f][2]};
            }
        }

        public void renderCuboid(class_4587.class_4665 entry, class_4588 vertices, int light, int overlay,
                                 float red, float green, float blue, float alpha) {
            Matrix4f position = entry.method_23761();
            Matrix3f normalMatrix = entry.method_23762();
            for (int f = 0; f < 6; f++) {
                Vector3f n = normalMatrix.transform(new Vector3f(this.normals[f][0], this.normals[f][1], this.normals[f][2]));
                for (float[] q : this.quads[f]) {
                    Vector4f p = position.transform(new Vector4f(q[0] / 16.0F, q[1] / 16.0F, q[2] / 16.0F, 1.0F));
                    vertices.vertex(p.x(), p.y(), p.z(), red, green, blue, alpha, q[3], q[4], overlay, light, n.x(), n.y(), n.z());
                }
            }
        }
    }
}
