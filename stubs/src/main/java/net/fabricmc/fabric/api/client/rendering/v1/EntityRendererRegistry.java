// Stand-in for Fabric API's EntityRendererRegistry.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public final class EntityRendererRegistry {
    private static final Map<class_1299<?>, class_5617<?>> FACTORIES = new LinkedHashMap<>();
    private static final Map<class_1299<?>, class_897<?>> RENDERERS = new LinkedHashMap<>();

    private EntityRendererRegistry() {
    }

    public static <E extends class_1297> void register(class_1299<? extends E> entityType, class_5617<E> factory) {
        FACTORIES.put(entityType, factory);
    }

    /**
     * What the game's resource load does with the factories: each one is called once with the
     * context and its renderer kept for its entity type (replacing those of an earlier call).
     */
    public static Map<class_1299<?>, class_897<?>> createAll(class_5617.class_5618 context) {
        RENDERERS.clear();
        FACTORIES.forEach((type, factory) -> RENDERERS.put(type, factory.create(context)));
        return Collections.unmodifiableMap(RENDERERS);
    }

    /** The renderer createAll made for the type, or null. */
    public static class_897<?> getRenderer(class_1299<?> entityType) {
        return RENDERERS.get(entityType);
    }
}
