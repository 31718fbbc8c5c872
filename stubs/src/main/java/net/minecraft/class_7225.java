// Stand-in for Minecraft 1.20.1's RegistryWrapper (class_7225).
package net.minecraft;

public interface class_7225 {
    // RegistryWrapper$Impl
    public interface class_7226<T> {
    }
}
