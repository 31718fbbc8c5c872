// Stand-in for Minecraft 1.20.1's VertexConsumer (class_4588).
package net.minecraft;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

public interface class_4588 {
    class_4588 vertex(double x, double y, double z);

    class_4588 color(int red, int green, int blue, int alpha);

    class_4588 texture(float u, float v);

    class_4588 overlay(int u, int v);

    class_4588 light(int u, int v);

    class_4588 normal(float x, float y, float z);

    void next();

    default class_4588 color(float red, float green, float blue, float alpha) {
        return this.color((int) (red * 255.0F), (int) (green * 255.0F), (int) (blue * 255.0F), (int) (alpha * 255.0F));
    }

    default class_4588 overlay(int uv) {
        return this.overlay(uv & 0xFFFF, uv >> 16 & 0xFFFF);
    }

    default class_4588 light(int uv) {
        return this.light(uv & 0xFFFF, uv >> 16 & 0xFFFF);
    }

    default class_4588 vertex(Matrix4f matrix, float x, float y, float z) {
        Vector4f v = matrix.transform(new Vector4f(x, y, z, 1.0F));
        return this.vertex(v.x(), v.y(), v.z());
    }

    default class_4588 normal(Matrix3f matrix, float x, float y, float z) {
        Vector3f n = matrix.transform(new Vector3f(x, y, z));
        return this.normal(n.x(), n.y(), n.z());
    }

    default void vertex(float x, float y, float z, float red, float green, float blue, float alpha,
                        float u, float v, int overlay, int light, float normalX, float normalY, float normalZ) {
        this.vertex(x, y, z);
        this.color(red, green, blue, alpha);
        this.texture(u, v);
        this.overlay(overlay);
        this.light(light);
        this.normal(normalX, normalY, normalZ);
        this.next();
    }
}
