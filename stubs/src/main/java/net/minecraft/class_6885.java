// Stand-in for Minecraft 1.20.1's RegistryEntryList (class_6885).
package net.minecraft;

public interface class_6885<T> {
    default java.util.Optional method_40243(class_5819 arg0) { throw new UnsupportedOperationException("stand-in: getRandom"); } // getRandom
}
