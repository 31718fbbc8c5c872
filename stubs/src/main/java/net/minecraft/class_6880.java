// Stand-in for Minecraft 1.20.1's RegistryEntry (class_6880).
package net.minecraft;

public interface class_6880<T> {
    default java.util.Optional method_40230() { throw new UnsupportedOperationException("stand-in: getKey"); } // getKey
}
