// Stand-in for Fabric API's ModelLoadingPluginManager.
package net.fabricmc.fabric.impl.client.model.loading;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.minecraft.class_2960;

public final class ModelLoadingPluginManager {
    private static final List<ModelLoadingPlugin> PLUGINS = new ArrayList<>();

    private ModelLoadingPluginManager() {
    }

    public static void register(ModelLoadingPlugin plugin) {
        PLUGINS.add(plugin);
    }

    /** Runs every registered plugin and gathers the model ids they add, in order. */
    public static Set<class_2960> collectModelIds() {
        Set<class_2960> ids = new LinkedHashSet<>();
        ModelLoadingPlugin.Context context = new ModelLoadingPlugin.Context() {
            @Override
            public void addModels(class_2960... models) {
                ids.addAll(Arrays.asList(models));
            }

            @Override
            public void addModels(Collection<? extends class_2960> models) {
                ids.addAll(models);
            }
        };
        for (ModelLoadingPlugin plugin : PLUGINS) plugin.onInitializeModelLoader(context);
        return ids;
    }
}
