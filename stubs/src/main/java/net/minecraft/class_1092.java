// Stand-in for Minecraft 1.20.1's BakedModelManager (class_1092).
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.impl.client.model.loading.ModelLoadingPluginManager;

public class class_1092 {
    private static final class_2960 MISSING_ID = new class_2960("minecraft", "builtin/missing");

    private final class_1087 missingModel = new Loaded(MISSING_ID, null);
    private final Map<class_2960, class_1087> models = new LinkedHashMap<>();

    /**
     * What the resource load does for models: every id the model loading plugins add is read from
     * {@code assets/<namespace>/models/<path>.json} on the classpath; an id without a file gets the
     * missing model, as vanilla bakes it.
     */
    public void loadModels() {
        this.models.clear();
        for (class_2960 id : ModelLoadingPluginManager.collectModelIds()) {
            JsonObject json = readModel(id);
            this.models.put(id, json == null ? new Loaded(id, null) : new Loaded(id, json));
        }
    }

    /** The model loaded under that id, or the missing model. */
    public class_1087 getModel(class_2960 id) {
        return this.models.getOrDefault(id, this.missingModel);
    }

    public Map<class_2960, class_1087> getModels() {
        return Collections.unmodifiableMap(this.models);
    }

    private static JsonObject readModel(class_2960 id) {
        String path = "assets/" + id.method_12836() + "/models/" + id.method_12832() + ".json";
        try (InputStream in = class_1092.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return null;
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            System.err.println("Unable to load model " + id + ": " + e);
            return null;
        }
    }

    /** A model as read from its JSON file (null json for the missing model). */
    private record Loaded(class_2960 id, JsonObject json) implements class_1087 {
        @Override public class_2960 getId() { return this.id; }
        @Override public boolean isMissing() { return this.json == null; }
    }
}
