// Stand-in for Minecraft 1.20.1's RegistryEntryLookup (class_7871).
package net.minecraft;

import java.util.Optional;

public interface class_7871<T> {
    Optional<class_6880.class_6883<T>> method_46746(class_5321<T> key); // getOptional

    Optional<class_6885.class_6888<T>> method_46733(class_6862<T> tag); // getOptional
}
