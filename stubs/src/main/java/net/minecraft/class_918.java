// Stand-in for Minecraft 1.20.1's ItemRenderer (class_918).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.joml.Matrix4f;

public class class_918 {
    /** One item drawn: the stack, the mode, the id of the model it was drawn with and the transform renderItem put on the caller's matrix. */
    public record Drawn(class_1799 stack, class_811 mode, class_2960 model, Matrix4f transform) {
    }

    private final class_1092 models;
    private final List<Drawn> drawn = new ArrayList<>();

    public class_918(class_1092 models) {
        this.models = models;
    }

    /** The item's model, {@code <namespace>:item/<path>}, from the model manager. */
    public class_1087 getModel(class_1799 stack) {
        class_2960 itemId = class_7923.field_41178.method_10221(stack.method_7909());
        return this.models.getModel(new class_2960(itemId.method_12836(), "item/" + itemId.method_12832()));
    }

    /**
     * The model the stack is drawn with when held by that entity in that world: the item's model, or the model its
     * overrides pick (only a client world is handed to the predicates).
     */
    public class_1087 getModel(class_1799 stack, class_1937 world, class_1309 entity, int seed) {
        class_1087 model = this.getModel(stack);
        class_638 clientWorld = world instanceof class_638 client ? client : null;
        return model.getOverrides().apply(model, stack, clientWorld, entity, seed);
    }

    /** The items drawn since the last {@link #clearDrawn()} (the client clears them at the start of each frame). */
    public List<Drawn> getDrawn() {
        return Collections.unmodifiableList(drawn);
    }

    public void clearDrawn() {
        drawn.clear();
    }

    /** An item an entity holds, drawn in the given mode with the model its overrides pick for that entity and world. */
    public void method_23177(class_1309 entity, class_1799 stack, class_811 renderMode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, class_1937 world, int light, int overlay, int seed) { // renderItem
        if (stack.method_7960()) return;
        this.method_23179(stack, renderMode, leftHanded, matrices, vertexConsumers, light, overlay, this.getModel(stack, world, entity, seed));
    }

    /**
     * Pushes the matrices, takes the model and the transform at that point, then centres the unit item box; the
     * stand-in's models carry no quads, so nothing is drawn. Mixins target this.
     */
    public void method_23179(class_1799 stack, class_811 renderMode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay, class_1087 model) { // renderItem
        if (stack.method_7960()) return;
        Matrix4f parent = new Matrix4f(matrices.method_23760().method_23761());
        matrices.method_22903();
        drawn.add(new Drawn(stack, renderMode, model.getId(), parent.invert().mul(matrices.method_23760().method_23761())));
        matrices.method_22904(-0.5, -0.5, -0.5);
        matrices.method_22909();
    }
}
