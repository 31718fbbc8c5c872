// Stand-in for Minecraft 1.20.1's State (class_2688).
package net.minecraft;

import com.google.common.collect.ImmutableMap;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class class_2688<O, S> {
    protected final O field_24739; // owner
    private final ImmutableMap<class_2769<?>, Comparable<?>> entries;
    // every state of the same owner, keyed by its property values; filled in by the StateManager
    private Map<Map<class_2769<?>, Comparable<?>>, S> siblings;

    protected class_2688(O owner, ImmutableMap<class_2769<?>, Comparable<?>> entries) {
        this.field_24739 = owner;
        this.entries = entries;
    }

    void setSiblings(Map<Map<class_2769<?>, Comparable<?>>, S> siblings) {
        this.siblings = siblings;
    }

    public <T extends Comparable<T>> T method_11654(class_2769<T> property) { // get
        Comparable<?> value = entries.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + field_24739);
        }
        return property.method_11902().cast(value);
    }

    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) { // with
        Comparable<?> current = entries.get(property);
        if (current == null) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + field_24739);
        }
        if (!property.method_11898().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + field_24739 + ", it is not an allowed value");
        }
        Map<class_2769<?>, Comparable<?>> wanted = new HashMap<>(entries);
        wanted.put(property, value);
        return siblings.get(wanted);
    }

    public boolean method_28498(class_2769<?> property) { return entries.containsKey(property); } // contains

    public Collection<class_2769<?>> method_28501() { return entries.keySet(); } // getProperties

    public ImmutableMap<class_2769<?>, Comparable<?>> method_11656() { return entries; } // getEntries

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(String.valueOf(field_24739));
        if (!entries.isEmpty()) {
            sb.append('[');
            sb.append(entries.entrySet().stream()
                    .map(e -> e.getKey().method_11899() + "=" + ((class_2769) e.getKey()).method_11901((Comparable) e.getValue()))
                    .collect(Collectors.joining(",")));
            sb.append(']');
        }
        return sb.toString();
    }
}
