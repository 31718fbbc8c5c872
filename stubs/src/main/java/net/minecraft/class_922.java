// Stand-in for Minecraft 1.20.1's LivingEntityRenderer (class_922).
package net.minecraft;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
    protected M field_4737; // model

    public class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        this.field_4737 = model;
        this.field_4673 = shadowRadius;
    }

    @Override
    public M getModel() {
        return this.field_4737;
    }

    @Override
    public void method_3936(class_1297 entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) { // render
        this.method_4054((class_1309) entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    /** Turns to the body yaw, poses the model (setAngles) and renders it with the entity's texture, then the label. */
    @SuppressWarnings("unchecked")
    public void method_4054(class_1309 livingEntity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) { // render
        T entity = (T) livingEntity;
        matrices.method_22903();
        float bodyYaw = lerpAngle(tickDelta, livingEntity.field_6220, livingEntity.field_6283);
        float headYaw = lerpAngle(tickDelta, livingEntity.field_6259, livingEntity.field_6241);
        float pitch = class_3532.method_16439(tickDelta, livingEntity.field_6004, livingEntity.method_36455());
        float animationProgress = livingEntity.field_6012 + tickDelta;
        matrices.method_22907(class_7833.field_40716.rotationDegrees(180.0F - bodyYaw));
        if (livingEntity.field_6213 > 0) {
            float fall = (float) Math.sqrt((livingEntity.field_6213 + tickDelta - 1.0F) / 20.0F * 1.6F);
            matrices.method_22907(class_7833.field_40718.rotationDegrees(Math.min(fall, 1.0F) * 90.0F));
        }
        matrices.method_22905(-1.0F, -1.0F, 1.0F);
        matrices.method_22904(0.0, -1.501F, 0.0);
        float limbDistance = Math.min(livingEntity.field_42108.getSpeed(), 1.0F);
        float limbAngle = livingEntity.field_42108.getPos();
        this.field_4737.method_2819(entity, limbAngle, limbDistance, animationProgress, headYaw - bodyYaw, pitch);
        class_2960 texture = this.method_3931(entity);
        if (texture != null) {
            class_4588 vertices = vertexConsumers.getBuffer(this.field_4737.getLayer(texture));
            this.field_4737.method_2828(matrices, vertices, light, class_4608.getOverlay(livingEntity), 1.0F, 1.0F, 1.0F, 1.0F);
        }
        // Unlike the game's renderer, this stub draws no feature layers such as armour or held
        // items after the model, and never calls the model's animateModel before setAngles.
        matrices.method_22909();
        super.method_3936(livingEntity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    @Override
    protected boolean method_3921(class_1297 entity) { // hasLabel
        return this.method_4055((class_1309) entity);
    }

    protected boolean method_4055(class_1309 entity) { // hasLabel
        // The game's check also hides the label of the camera entity and of an entity invisible to
        // the client's player; this stub checks neither.
        return super.method_3921(entity) && entity.method_5805();
    }

    private static float lerpAngle(float delta, float start, float end) {
        return start + delta * class_3532.method_15393(end - start);
    }
}
