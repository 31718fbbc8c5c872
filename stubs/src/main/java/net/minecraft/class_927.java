// Stand-in for Minecraft 1.20.1's MobEntityRenderer (class_927).
package net.minecraft;

public abstract class class_927<T extends class_1308, M extends class_583<T>> extends class_922<T, M> {
    public class_927(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context, model, shadowRadius);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void method_4054(class_1309 entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) { // render
        this.method_4072((T) entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    /**
     * The game's version also draws the mob's leash; this stub draws none.
     */
    public void method_4072(T mobEntity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) { // render
        super.method_4054(mobEntity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    @Override
    protected boolean method_4055(class_1309 entity) { // hasLabel
        return this.method_4071((class_1308) entity);
    }

    protected boolean method_4071(class_1308 mobEntity) { // hasLabel
        return super.method_4055(mobEntity);
    }
}
