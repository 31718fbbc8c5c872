// Stand-in for Minecraft 1.20.1's PersistentStateManager (class_26).
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

/** Keeps the world's saved states by id; each lives in {@code <directory>/<id>.dat} as gzipped NBT. */
public class class_26 {
    private final Map<String, class_18> loadedStates = new LinkedHashMap<>();
    private final File directory;

    public class_26(File directory) {
        this.directory = directory;
    }

    private File getFile(String id) {
        return new File(directory, id + ".dat");
    }

    public <T extends class_18> T method_17924(Function<class_2487, T> readFunction, Supplier<T> supplier, String id) { // getOrCreate
        T state = method_20786(readFunction, id);
        if (state != null) {
            return state;
        }
        T created = supplier.get();
        method_123(id, created);
        return created;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_20786(Function<class_2487, T> readFunction, String id) { // get
        class_18 loaded = loadedStates.get(id);
        if (loaded == null && !loadedStates.containsKey(id)) {
            loaded = readFromFile(readFunction, id);
            loadedStates.put(id, loaded);
        }
        return (T) loaded;
    }

    private <T extends class_18> T readFromFile(Function<class_2487, T> readFunction, String id) {
        File file = getFile(id);
        if (!file.exists()) {
            return null;
        }
        try {
            // The tag is used as read, without the data-version upgrade that Minecraft's manager
            // applies to saved data.
            class_2487 root = class_2507.method_10633(file);
            return readFunction.apply(root.method_10562("data"));
        } catch (IOException e) {
            throw new UncheckedIOException("Could not load state " + file, e);
        }
    }

    public void method_123(String id, class_18 state) { // set
        loadedStates.put(id, state);
    }

    /** Saves every loaded state that is marked dirty. */
    public void method_125() { // save
        loadedStates.forEach((id, state) -> {
            if (state != null) {
                state.method_17919(getFile(id));
            }
        });
    }
}
