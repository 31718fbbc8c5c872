// Stand-in for Minecraft 1.20.1's LootManager (class_60).
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Loot tables read from data/<namespace>/loot_tables/<path>.json on the classpath, once each. */
public class class_60 {
    private final Map<class_2960, class_52> tables = new HashMap<>();

    public class_60() { }

    /**
     * The table with this id, or the empty table if there is no such file. The mod calls this by
     * its readable name (MobEntityMixin), so the stand-in keeps that name.
     */
    public class_52 getLootTable(class_2960 id) {
        return this.tables.computeIfAbsent(id, class_60::load);
    }

    private static class_52 load(class_2960 id) {
        String path = "data/" + id.method_12836() + "/loot_tables/" + id.method_12832() + ".json";
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = class_60.class.getClassLoader();
        }
        try (InputStream in = loader.getResourceAsStream(path)) {
            if (in == null) {
                return class_52.field_948;
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                return class_52.fromJson(json);
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException("Couldn't read loot table " + id, e);
        }
    }
}
