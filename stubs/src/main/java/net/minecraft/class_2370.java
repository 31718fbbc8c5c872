// Stand-in for Minecraft 1.20.1's SimpleRegistry (class_2370).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/** Entries in the order they were registered, looked up by id, key and value. */
public class class_2370<T> implements class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();
    private final List<T> values = new ArrayList<>();

    public class_2370(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    /** Registers value under key; an id or a value may be registered only once. */
    public class_6880.class_6883<T> add(class_5321<T> entryKey, T value) {
        // Nothing here freezes the registry, so entries are accepted at any time; Minecraft's
        // registries reject additions once they are frozen after bootstrap.
        if (value == null) throw new NullPointerException("Registering null under " + entryKey);
        class_2960 id = entryKey.method_29177();
        if (this.byId.containsKey(id)) throw new IllegalStateException("Adding duplicate key '" + entryKey + "' to registry " + this.key);
        if (this.byValue.containsKey(value)) throw new IllegalStateException("Adding duplicate value '" + value + "' to registry " + this.key);
        class_6880.class_6883<T> entry = new class_6880.class_6883<>(entryKey, value);
        this.byId.put(id, entry);
        this.byValue.put(value, entry);
        this.values.add(value);
        return entry;
    }

    @Override
    public class_5321<? extends class_2378<T>> method_30517() { return this.key; } // getKey

    @Override
    public class_2960 method_10221(T value) { // getId
        class_6880.class_6883<T> entry = this.byValue.get(value);
        return entry == null ? null : entry.method_40237().method_29177();
    }

    @Override
    public Optional<class_5321<T>> method_29113(T value) { // getKey
        return Optional.ofNullable(this.byValue.get(value)).map(class_6880.class_6883::method_40237);
    }

    @Override
    public T method_10223(class_2960 id) { // get
        class_6880.class_6883<T> entry = id == null ? null : this.byId.get(id);
        return entry == null ? null : entry.comp_349();
    }

    @Override
    public Set<class_2960> method_10235() { return Collections.unmodifiableSet(this.byId.keySet()); } // getIds

    @Override
    public class_6880<T> method_47983(T value) { // getEntry
        class_6880.class_6883<T> entry = this.byValue.get(value);
        return entry != null ? entry : class_6880.method_40223(value);
    }

    @Override
    public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key) { // getEntry
        return Optional.ofNullable(this.byId.get(key.method_29177()));
    }

    /** The tag's entries that are registered here, in the tag's order; empty if no file defines the tag. */
    @Override
    public Optional<class_6885.class_6888<T>> method_40266(class_6862<T> tag) { // getEntryList
        Set<class_2960> ids = tag.resolvedIds();
        if (ids == null) return Optional.empty();
        List<class_6880<T>> entries = new ArrayList<>();
        for (class_2960 id : ids) {
            class_6880.class_6883<T> entry = this.byId.get(id);
            if (entry != null) entries.add(entry);
        }
        return Optional.of(new class_6885.class_6888<>(tag, entries));
    }

    @Override
    public class_7225.class_7226<T> method_46771() { // getReadOnlyWrapper
        class_2370<T> registry = this;
        return new class_7225.class_7226<T>() {
            @Override
            public class_5321<? extends class_2378<? extends T>> method_46765() { return registry.key; }

            @Override
            public Optional<class_6880.class_6883<T>> method_46746(class_5321<T> key) { return registry.method_40264(key); }

            @Override
            public Optional<class_6885.class_6888<T>> method_46733(class_6862<T> tag) { return registry.method_40266(tag); }
        };
    }

    @Override
    public Iterator<T> iterator() { return Collections.unmodifiableList(this.values).iterator(); }

    @Override
    public String toString() { return "Registry[" + this.key + " (" + this.values.size() + " entries)]"; }
}
