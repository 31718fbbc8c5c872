// Stand-in for Minecraft 1.20.1's ModelOverrideList.
package net.minecraft;

import java.util.List;
import java.util.Map;

/** An item model's overrides, in the order its file lists them. */
public class ModelOverrideList {
    public static final ModelOverrideList EMPTY = new ModelOverrideList(List.of());

    /** One override: each property id with its threshold, and the model it gives when all are reached. */
    public record BakedOverride(Map<class_2960, Float> conditions, class_1087 model) {
        /** Every property's value, from the predicate provider registered for the stack's item, is at least its threshold. */
        boolean test(class_1799 stack, class_638 world, class_1309 entity, int seed) {
            for (Map.Entry<class_2960, Float> condition : this.conditions.entrySet()) {
                class_6395 provider = class_5272.get(stack.method_7909(), condition.getKey());
                float value = provider == null ? Float.NEGATIVE_INFINITY : provider.call(stack, world, entity, seed);
                if (value < condition.getValue()) return false;
            }
            return true;
        }
    }

    private final List<BakedOverride> overrides;

    public ModelOverrideList(List<BakedOverride> overrides) {
        this.overrides = List.copyOf(overrides);
    }

    /** The model of the last override that matches, or the given model when none does. */
    public class_1087 apply(class_1087 model, class_1799 stack, class_638 world, class_1309 entity, int seed) {
        for (int i = this.overrides.size() - 1; i >= 0; i--) {
            if (this.overrides.get(i).test(stack, world, entity, seed)) {
                return this.overrides.get(i).model();
            }
        }
        return model;
    }
}
