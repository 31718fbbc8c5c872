// Stand-in for Fabric API's FabricDefaultAttributeRegistry: the default attribute container of each living entity type.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_5132;

public final class FabricDefaultAttributeRegistry {
    private static final Map<class_1299<?>, class_5132> DEFAULTS = new ConcurrentHashMap<>();

    private FabricDefaultAttributeRegistry() {
    }

    /** Builds the builder now; a later registration for the same type replaces the earlier one. */
    public static void register(class_1299<? extends class_1309> type, class_5132.class_5133 builder) {
        register(type, builder.method_26866());
    }

    public static void register(class_1299<? extends class_1309> type, class_5132 container) {
        DEFAULTS.put(Objects.requireNonNull(type, "entity type"), Objects.requireNonNull(container, "attribute container"));
    }

    /** The default attributes registered for the type, or null; LivingEntity builds its attributes from this. */
    public static class_5132 get(class_1299<?> type) {
        return DEFAULTS.get(type);
    }
}
