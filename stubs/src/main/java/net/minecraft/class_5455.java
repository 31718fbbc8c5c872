// Stand-in for Minecraft 1.20.1's DynamicRegistryManager (class_5455).
package net.minecraft;

/** One world's registries; here they are the static ones of Registries. */
public interface class_5455 {
    default <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) { // get
        class_2378<E> registry = class_7923.byKey(key);
        if (registry == null) throw new IllegalStateException("Missing registry: " + key);
        return registry;
    }
}
