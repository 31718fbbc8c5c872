// Stand-in for Fabric API's EntityModelLayerRegistry.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_5601;
import net.minecraft.class_5607;
import net.minecraft.class_630;

public final class EntityModelLayerRegistry {
    private static final Map<class_5601, TexturedModelDataProvider> PROVIDERS = new LinkedHashMap<>();
    private static final Map<class_5601, class_5607> BAKED = new LinkedHashMap<>();

    private EntityModelLayerRegistry() {
    }

    public static void registerModelLayer(class_5601 modelLayer, TexturedModelDataProvider provider) {
        PROVIDERS.put(modelLayer, provider);
    }

    /**
     * What the game's resource load does with the layers: each provider is called once and its
     * model data kept by layer (replacing those of an earlier call).
     */
    public static Map<class_5601, class_5607> bakeAll() {
        BAKED.clear();
        PROVIDERS.forEach((layer, provider) -> BAKED.put(layer, provider.createModelData()));
        return Collections.unmodifiableMap(BAKED);
    }

    /**
     * A new part tree (root and named children) built from the layer's baked model data, as the
     * renderer context hands out; throws for a layer that was not baked.
     */
    public static class_630 createPart(class_5601 layer) {
        class_5607 data = BAKED.get(layer);
        if (data == null) throw new IllegalArgumentException("No model for layer " + layer);
        return data.createModel();
    }

    @FunctionalInterface
    public interface TexturedModelDataProvider {
        class_5607 createModelData();
    }
}
