// Stand-in for Minecraft 1.20.1's ProjectileEntityRenderer (class_876).
package net.minecraft;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public abstract class class_876<T extends class_1665> extends class_897<T> {
    public class_876(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void method_3936(class_1297 entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) { // render
        this.method_3875((T) entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    /** The arrow shape: turned along its flight, shaken while stuck, a cross of quads with the texture. */
    public void method_3875(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) { // render
        matrices.method_22903();
        matrices.method_22907(class_7833.field_40716.rotationDegrees(class_3532.method_16439(tickDelta, entity.field_5982, entity.method_36454()) - 90.0F));
        matrices.method_22907(class_7833.field_40718.rotationDegrees(class_3532.method_16439(tickDelta, entity.field_6004, entity.method_36455())));
        float shake = entity.field_7574 - tickDelta;
        if (shake > 0.0F) {
            matrices.method_22907(class_7833.field_40718.rotationDegrees(-class_3532.method_15374(shake * 3.0F) * shake));
        }
        matrices.method_22907(class_7833.field_40714.rotationDegrees(45.0F));
        matrices.method_22905(0.05625F, 0.05625F, 0.05625F);
        matrices.method_22904(-4.0, 0.0, 0.0);
        class_2960 texture = this.method_3931(entity);
        if (texture != null) {
            class_4588 vertices = vertexConsumers.getBuffer(class_1921.method_23576(texture));
            class_4587.class_4665 entry = matrices.method_23760();
            Matrix4f position = entry.method_23761();
            Matrix3f normal = entry.method_23762();
            this.method_23153(position, normal, vertices, -7, -2, -2, 0.0F, 0.15625F, -1, 0, 0, light);
            this.method_23153(position, normal, vertices, -7, -2, 2, 0.15625F, 0.15625F, -1, 0, 0, light);
            this.method_23153(position, normal, vertices, -7, 2, 2, 0.15625F, 0.3125F, -1, 0, 0, light);
            this.method_23153(position, normal, vertices, -7, 2, -2, 0.0F, 0.3125F, -1, 0, 0, light);
            for (int side = 0; side < 4; side++) {
                matrices.method_22907(class_7833.field_40714.rotationDegrees(90.0F));
                this.method_23153(position, normal, vertices, -8, -2, 0, 0.0F, 0.0F, 0, 1, 0, light);
                this.method_23153(position, normal, vertices, 8, -2, 0, 0.5F, 0.0F, 0, 1, 0, light);
                this.method_23153(position, normal, vertices, 8, 2, 0, 0.5F, 0.15625F, 0, 1, 0, light);
                this.method_23153(position, normal, vertices, -8, 2, 0, 0.0F, 0.15625F, 0, 1, 0, light);
            }
        }
        matrices.method_22909();
        // In this stub, super only moves the name tag's position and draws no text, unlike
        // Minecraft, which renders the label.
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    public void method_23153(Matrix4f positionMatrix, Matrix3f normalMatrix, class_4588 vertexConsumer, int x, int y, int z,
                             float u, float v, int normalX, int normalZ, int normalY, int light) { // vertex
        vertexConsumer.vertex(positionMatrix, (float) x, (float) y, (float) z)
                .color(255, 255, 255, 255)
                .texture(u, v)
                .overlay(class_4608.field_21444)
                .light(light)
                .normal(normalMatrix, (float) normalX, (float) normalY, (float) normalZ)
                .next();
    }
}
