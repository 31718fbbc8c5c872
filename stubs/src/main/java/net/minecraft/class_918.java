// Stand-in for Minecraft 1.20.1's ItemRenderer (class_918).
package net.minecraft;

public class class_918 {
    private final class_1092 models;

    public class_918(class_1092 models) {
        this.models = models;
    }

    /** The item's model, {@code <namespace>:item/<path>}, from the model manager. */
    public class_1087 getModel(class_1799 stack) {
        class_2960 itemId = class_7923.field_41178.method_10221(stack.method_7909());
        return this.models.getModel(new class_2960(itemId.method_12836(), "item/" + itemId.method_12832()));
    }

    public void renderItem(class_1799 stack, class_811 renderMode, int light, int overlay, class_4587 matrices, class_4597 vertexConsumers) {
        this.method_23179(stack, renderMode, false, matrices, vertexConsumers, light, overlay, this.getModel(stack));
    }

    /** Centres the unit item box on the current matrix; the stand-in's models carry no quads, so nothing is drawn. Mixins target this. */
    public void method_23179(class_1799 stack, class_811 renderMode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay, class_1087 model) { // renderItem
        if (stack.method_7960()) return;
        matrices.method_22903();
        matrices.method_22904(-0.5, -0.5, -0.5);
        matrices.method_22909();
    }
}
