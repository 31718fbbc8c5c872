// Stand-in for Minecraft 1.20.1's Registry (class_2378).
package net.minecraft;

import java.util.Optional;
import java.util.Set;

public interface class_2378<T> extends java.lang.Iterable<T> {
    /** Adds entry under id to the registry and gives it back. */
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) { // register
        return method_39197(registry, class_5321.method_29179(registry.method_30517(), id), entry);
    }

    static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) { // register
        ((class_2370<V>) registry).add(key, entry);
        return entry;
    }

    class_5321<? extends class_2378<T>> method_30517(); // getKey

    class_2960 method_10221(T value); // getId

    Optional<class_5321<T>> method_29113(T value); // getKey

    T method_10223(class_2960 id); // get

    default Optional<T> method_17966(class_2960 id) { return Optional.ofNullable(this.method_10223(id)); } // getOrEmpty

    Set<class_2960> method_10235(); // getIds

    class_6880<T> method_47983(T value); // getEntry

    Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key); // getEntry

    Optional<class_6885.class_6888<T>> method_40266(class_6862<T> tag); // getEntryList

    class_7225.class_7226<T> method_46771(); // getReadOnlyWrapper

}
