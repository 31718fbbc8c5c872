// Stand-in for Minecraft 1.20.1's StructureTemplateManager (class_3485).
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/** Loads templates from {@code data/<namespace>/structures/<path>.nbt} on the classpath, once each. */
public class class_3485 {
    private final Map<class_2960, Optional<class_3499>> templates = new ConcurrentHashMap<>();

    public Optional<class_3499> method_15094(class_2960 id) { // getTemplate
        return templates.computeIfAbsent(id, this::load);
    }

    /**
     * Only the classpath is read; Minecraft also data-fixes the NBT.
     */
    private Optional<class_3499> load(class_2960 id) {
        String resource = "data/" + id.method_12836() + "/structures/" + id.method_12832() + ".nbt";
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = class_3485.class.getClassLoader();
        }
        try (InputStream stream = loader.getResourceAsStream(resource)) {
            if (stream == null) {
                return Optional.empty();
            }
            class_3499 template = new class_3499();
            template.method_15183(class_7923.field_41175.method_46771(), class_2507.method_10629(stream));
            return Optional.of(template);
        } catch (IOException e) {
            // Minecraft logs a failed read and gives empty; this stub throws.
            throw new UncheckedIOException("Could not read structure " + resource, e);
        }
    }
}
