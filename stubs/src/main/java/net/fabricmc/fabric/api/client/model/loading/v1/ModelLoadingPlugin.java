// Stand-in for Fabric API's ModelLoadingPlugin.
package net.fabricmc.fabric.api.client.model.loading.v1;

import java.util.Collection;
import net.fabricmc.fabric.impl.client.model.loading.ModelLoadingPluginManager;
import net.minecraft.class_2960;

@FunctionalInterface
public interface ModelLoadingPlugin {
    /** Registers the plugin; it runs each time the models load. */
    static void register(ModelLoadingPlugin plugin) {
        ModelLoadingPluginManager.register(plugin);
    }

    void onInitializeModelLoader(Context pluginContext);

    interface Context {
        /** Adds models (by id) to be loaded beside the ones the game loads itself. */
        void addModels(class_2960... ids);

        void addModels(Collection<? extends class_2960> ids);
    }
}
