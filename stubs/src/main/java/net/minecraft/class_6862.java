// Stand-in for Minecraft 1.20.1's TagKey (class_6862).
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A tag of one registry. Its members are read lazily, once, from every
 * data/<ns>/tags/<blocks|items|fluids|entity_types|...>/<path>.json on the classpath (later files add to earlier
 * ones unless they say "replace": true), with "#ns:tag" references resolved.
 * Other parts of the stand-in ask membership with {@link #contains(class_2960)}.
 */
public final class class_6862<T> {
    private static final Map<String, java.util.Optional<Set<class_2960>>> RESOLVED = new ConcurrentHashMap<>();
    private static final Map<String, class_6862<?>> INSTANCES = new ConcurrentHashMap<>();
    private final class_5321<? extends class_2378<T>> registry;
    private final class_2960 id;

    private class_6862(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        this.registry = registry;
        this.id = id;
    }

    /** Interned, so the same registry and id give the same object, as in Minecraft. */
    @SuppressWarnings("unchecked")
    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) { // of
        return (class_6862<T>) INSTANCES.computeIfAbsent(registry.method_29177() + "|" + id, k -> new class_6862<>(registry, id));
    }

    /** Whether the registry entry with this id is in the tag. */
    public boolean contains(class_2960 entryId) {
        // Membership is read here from tag files on the classpath; in Minecraft a tag key holds
        // only its registry and id, and members come from the tags the registry binds when data
        // packs load.
        Set<class_2960> ids = this.resolvedIds();
        return ids != null && entryId != null && ids.contains(entryId);
    }

    /** Ids of the tag's members in file order, or null if no tag file defines it. */
    Set<class_2960> resolvedIds() {
        String dir = tagDirectory(this.registry.method_29177());
        // Each tag is resolved once and cached for the life of the process, whereas Minecraft
        // rebinds tags on each data pack reload.
        return RESOLVED.computeIfAbsent(dir + "|" + this.id,
                k -> java.util.Optional.ofNullable(resolve(dir, this.id, new HashSet<>()))).orElse(null);
    }

    private static String tagDirectory(class_2960 registryId) {
        return switch (registryId.toString()) {
            case "minecraft:block" -> "blocks";
            case "minecraft:item" -> "items";
            case "minecraft:fluid" -> "fluids";
            case "minecraft:entity_type" -> "entity_types";
            case "minecraft:game_event" -> "game_events";
            default -> registryId.method_12832();
        };
    }

    private static Set<class_2960> resolve(String dir, class_2960 tagId, Set<class_2960> visiting) {
        if (!visiting.add(tagId)) throw new IllegalStateException("Tag " + tagId + " in " + dir + " refers to itself");
        String path = "data/" + tagId.method_12836() + "/tags/" + dir + "/" + tagId.method_12832() + ".json";
        List<JsonObject> files = readAll(path);
        if (files.isEmpty()) {
            visiting.remove(tagId);
            return null;
        }
        Set<class_2960> ids = new LinkedHashSet<>();
        for (JsonObject file : files) {
            if (file.has("replace") && file.get("replace").getAsBoolean()) ids.clear();
            JsonArray values = file.has("values") ? file.getAsJsonArray("values") : new JsonArray();
            for (JsonElement value : values) {
                boolean required = true;
                String ref;
                if (value.isJsonObject()) {
                    ref = value.getAsJsonObject().get("id").getAsString();
                    if (value.getAsJsonObject().has("required")) required = value.getAsJsonObject().get("required").getAsBoolean();
                } else {
                    ref = value.getAsString();
                }
                if (ref.startsWith("#")) {
                    Set<class_2960> nested = resolve(dir, new class_2960(ref.substring(1)), visiting);
                    if (nested == null && required) throw new IllegalStateException("Tag " + tagId + " refers to missing tag " + ref);
                    if (nested != null) ids.addAll(nested);
                } else {
                    // Plain ids go in unchecked against any registry, unlike Minecraft's tag
                    // loader, which rejects a tag whose required entry is missing.
                    ids.add(new class_2960(ref));
                }
            }
        }
        visiting.remove(tagId);
        return Collections.unmodifiableSet(ids);
    }

    private static List<JsonObject> readAll(String path) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = class_6862.class.getClassLoader();
        List<JsonObject> out = new ArrayList<>();
        try {
            Enumeration<URL> urls = loader.getResources(path);
            Set<String> seen = new HashSet<>();
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if (!seen.add(url.toString())) continue;
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    out.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read tag file " + path, e);
        }
        return out;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof class_6862<?> t && t.registry.equals(this.registry) && t.id.equals(this.id);
    }

    @Override
    public int hashCode() { return 31 * this.registry.hashCode() + this.id.hashCode(); }

    @Override
    public String toString() { return "TagKey[" + this.registry.method_29177() + " / " + this.id + "]"; }
}
