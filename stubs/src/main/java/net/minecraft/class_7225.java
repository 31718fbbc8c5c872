// Stand-in for Minecraft 1.20.1's RegistryWrapper (class_7225).
package net.minecraft;

public interface class_7225<T> extends class_7871<T> {
    // RegistryWrapper$Impl
    public interface class_7226<T> extends class_7225<T> {
        class_5321<? extends class_2378<? extends T>> method_46765(); // getRegistryKey
    }
}
