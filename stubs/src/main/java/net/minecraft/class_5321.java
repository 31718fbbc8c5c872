// Stand-in for Minecraft 1.20.1's RegistryKey (class_5321).
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Interned: the same registry and value always give the same key object, as in Minecraft. */
public class class_5321<T> {
    private static final Map<String, class_5321<?>> INSTANCES = new ConcurrentHashMap<>();
    private static final class_2960 ROOT = new class_2960("minecraft", "root");
    private final class_2960 registry;
    private final class_2960 value;

    private class_5321(class_2960 registry, class_2960 value) {
        this.registry = registry;
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    private static <T> class_5321<T> intern(class_2960 registry, class_2960 value) {
        return (class_5321<T>) INSTANCES.computeIfAbsent(registry + " / " + value, k -> new class_5321<>(registry, value));
    }

    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) { // of
        return intern(registry.value, value);
    }

    public static <T> class_5321<class_2378<T>> method_29180(class_2960 registry) { // ofRegistry
        return intern(ROOT, registry);
    }

    public class_2960 method_29177() { return this.value; } // getValue

    @Override
    public String toString() { return "ResourceKey[" + this.registry + " / " + this.value + "]"; }
}
