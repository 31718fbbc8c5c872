// Stand-in for Minecraft 1.20.1's RegistryEntry (class_6880).
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    T comp_349(); // value

    Optional<class_5321<T>> method_40230(); // getKey

    default boolean method_40220(class_6862<T> tag) { // isIn
        // Looks the key's id up in tag files; Minecraft's references check their bound tags
        // instead. Direct entries give false in both.
        return this.method_40230().map(key -> tag.contains(key.method_29177())).orElse(false);
    }

    /** An entry with no registry behind it. */
    static <T> class_6880<T> method_40223(T value) { // of
        return new class_6880<T>() {
            @Override public T comp_349() { return value; }
            @Override public Optional<class_5321<T>> method_40230() { return Optional.empty(); }
            @Override public String toString() { return "Direct{" + value + "}"; }
        };
    }

    // RegistryEntry$Reference: a registered value with its key.
    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        public class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override public T comp_349() { return this.value; }
        @Override public Optional<class_5321<T>> method_40230() { return Optional.of(this.key); }
        public class_5321<T> method_40237() { return this.key; } // registryKey
        @Override public String toString() { return "Reference{" + this.key + "=" + this.value + "}"; }
    }
}
