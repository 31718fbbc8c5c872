// Stand-in for Minecraft 1.20.1's StateManager (class_2689).
package net.minecraft;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSortedMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_2689<O, S extends class_2688<O, S>> {
    private final O owner;
    private final ImmutableSortedMap<String, class_2769<?>> properties;
    private final ImmutableList<S> states;

    protected class_2689(O owner, class_2691<O, S> factory, Map<String, class_2769<?>> propertiesMap) {
        this.owner = owner;
        this.properties = ImmutableSortedMap.copyOf(propertiesMap);
        // every combination of values, the first value of each property first
        List<Map<class_2769<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new HashMap<>());
        for (class_2769<?> property : properties.values()) {
            List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> combo : combos) {
                for (Comparable<?> value : property.method_11898()) {
                    Map<class_2769<?>, Comparable<?>> m = new HashMap<>(combo);
                    m.put(property, value);
                    next.add(m);
                }
            }
            combos = next;
        }
        Map<Map<class_2769<?>, Comparable<?>>, S> byValues = new HashMap<>();
        ImmutableList.Builder<S> list = ImmutableList.builder();
        for (Map<class_2769<?>, Comparable<?>> combo : combos) {
            ImmutableMap.Builder<class_2769<?>, Comparable<?>> entries = ImmutableMap.builder();
            for (class_2769<?> property : properties.values()) entries.put(property, combo.get(property));
            S state = factory.create(owner, entries.build());
            byValues.put(combo, state);
            list.add(state);
        }
        this.states = list.build();
        for (S state : states) state.setSiblings(byValues);
    }

    public S method_11664() { return states.get(0); } // getDefaultState

    @Override
    public String toString() { return "StateManager{" + owner + ", " + properties.values() + "}"; }

    // StateManager$Factory (the real one also takes a codec)
    public interface class_2691<O, S> {
        S create(O owner, ImmutableMap<class_2769<?>, Comparable<?>> entries);
    }

    // StateManager$Builder
    public static class class_2690<O, S extends class_2688<O, S>> {
        private final O owner;
        private final Map<String, class_2769<?>> namedProperties = new HashMap<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        public class_2690<O, S> method_11667(class_2769<?>... properties) { // add
            for (class_2769<?> property : properties) {
                // Only the value count and duplicate names are checked here; the real Builder also
                // rejects property and value names not matching [a-z0-9_]+.
                if (property.method_11898().size() <= 1) {
                    throw new IllegalArgumentException(owner + " attempted use property " + property.method_11899() + " with <= 1 possible values");
                }
                if (namedProperties.containsKey(property.method_11899())) {
                    throw new IllegalArgumentException(owner + " has duplicate property: " + property.method_11899());
                }
                namedProperties.put(property.method_11899(), property);
            }
            return this;
        }

        /**
         * The real build also takes a function from owner to default state; this one takes only
         * the factory.
         */
        public class_2689<O, S> method_11668(class_2691<O, S> factory) { // build
            return new class_2689<>(owner, factory, namedProperties);
        }
    }
}
