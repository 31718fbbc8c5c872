// Stand-in for Minecraft 1.20.1's EntityRenderer (class_897).
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected final class_5617.class_5618 context;
    protected float field_4673; // shadowRadius

    protected class_897(class_5617.class_5618 context) {
        this.context = context;
    }

    /** Whether the entity is worth drawing from the camera at (x, y, z): in range and in the frustum. Mixins target this. */
    public boolean method_3933(T entity, class_4604 frustum, double x, double y, double z) { // shouldRender
        double dx = entity.method_23317() - x, dy = entity.method_23318() - y, dz = entity.method_23321() - z;
        if (!entity.method_5640(dx * dx + dy * dy + dz * dz)) return false;
        class_238 box = entity.method_5829();
        return box == null || frustum == null || frustum.isVisible(box.method_1014(0.5));
    }

    public abstract class_2960 method_3931(T entity); // getTexture

    public void method_3936(class_1297 entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) { // render
        if (this.method_3921(entity)) {
            this.renderLabelIfPresent(entity, matrices, light);
        }
    }

    protected boolean method_3921(class_1297 entity) { // hasLabel
        return entity.method_16914();
    }

    /** Places the name tag above the entity; the stand-in draws no text. */
    protected void renderLabelIfPresent(class_1297 entity, class_4587 matrices, int light) {
        class_238 box = entity.method_5829();
        matrices.method_22903();
        matrices.method_22904(0.0, (box == null ? 0.0 : box.field_1325 - box.field_1322) + 0.5, 0.0);
        matrices.method_22909();
    }

    public float getShadowRadius() {
        return this.field_4673;
    }
}
