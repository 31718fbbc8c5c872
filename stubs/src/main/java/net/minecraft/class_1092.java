// Stand-in for Minecraft 1.20.1's BakedModelManager (class_1092).
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.impl.client.model.loading.ModelLoadingPluginManager;

public class class_1092 {
    private static final class_2960 MISSING_ID = new class_2960("minecraft", "builtin/missing");

    private final class_1087 missingModel = new Loaded(MISSING_ID, null, ModelOverrideList.EMPTY);
    private final Map<class_2960, class_1087> models = new LinkedHashMap<>();

    /**
     * What the resource load does for models: every id the model loading plugins add is read from
     * {@code assets/<namespace>/models/<path>.json} on the classpath; an id without a file gets the
     * missing model, as vanilla bakes it. Every registered item's model {@code <namespace>:item/<path>}
     * is read the same way when its file exists (an item without one keeps the missing model), and so
     * is each model that an override in those files names.
     */
    public void loadModels() {
        this.models.clear();
        Map<class_2960, JsonObject> read = new LinkedHashMap<>();
        for (class_2960 id : ModelLoadingPluginManager.collectModelIds()) {
            read.put(id, readModel(id));
        }
        for (class_2960 itemId : class_7923.field_41178.method_10235()) {
            class_2960 id = new class_2960(itemId.method_12836(), "item/" + itemId.method_12832());
            JsonObject json = read.containsKey(id) ? null : readModel(id);
            if (json != null) {
                read.put(id, json);
            }
        }
        for (JsonObject json : new ArrayList<>(read.values())) {
            for (JsonElement override : overrides(json)) {
                class_2960 id = new class_2960(override.getAsJsonObject().get("model").getAsString());
                JsonObject model = read.containsKey(id) ? null : readModel(id);
                if (model != null) {
                    read.put(id, model);
                }
            }
        }
        read.forEach((id, json) -> this.models.put(id, new Loaded(id, json, ModelOverrideList.EMPTY)));
        // then each model's overrides, pointing at the models loaded above (a model no file gave is the missing one)
        read.forEach((id, json) -> {
            List<ModelOverrideList.BakedOverride> overrides = new ArrayList<>();
            for (JsonElement element : overrides(json)) {
                JsonObject override = element.getAsJsonObject();
                Map<class_2960, Float> conditions = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> condition : override.getAsJsonObject("predicate").entrySet()) {
                    conditions.put(new class_2960(condition.getKey()), condition.getValue().getAsFloat());
                }
                overrides.add(new ModelOverrideList.BakedOverride(conditions, this.getModel(new class_2960(override.get("model").getAsString()))));
            }
            if (!overrides.isEmpty()) {
                this.models.put(id, new Loaded(id, json, new ModelOverrideList(overrides)));
            }
        });
    }

    /** The model loaded under that id, or the missing model. */
    public class_1087 getModel(class_2960 id) {
        return this.models.getOrDefault(id, this.missingModel);
    }

    public Map<class_2960, class_1087> getModels() {
        return Collections.unmodifiableMap(this.models);
    }

    /** The "overrides" list of a model file, empty when it has none. */
    private static JsonArray overrides(JsonObject json) {
        return json != null && json.has("overrides") ? json.getAsJsonArray("overrides") : new JsonArray();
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

    /** A model as read from its JSON file (null json for the missing model), with its file's overrides. */
    private record Loaded(class_2960 id, JsonObject json, ModelOverrideList overrides) implements class_1087 {
        @Override public class_2960 getId() { return this.id; }
        @Override public boolean isMissing() { return this.json == null; }
        @Override public ModelOverrideList getOverrides() { return this.overrides; }
    }
}
