// Stand-in for Minecraft 1.20.1's RegistryEntryList (class_6885).
package net.minecraft;

import java.util.List;
import java.util.Optional;

public interface class_6885<T> extends java.lang.Iterable<class_6880<T>> {
    List<class_6880<T>> entries();

    default Optional<class_6880<T>> method_40243(class_5819 random) { // getRandom
        List<class_6880<T>> list = this.entries();
        return list.isEmpty() ? Optional.empty() : Optional.of(list.get(random.method_43048(list.size())));
    }

    @Override
    default java.util.Iterator<class_6880<T>> iterator() { return this.entries().iterator(); }

    // RegistryEntryList$Named: the entries of one tag.
    final class class_6888<T> implements class_6885<T> {
        private final class_6862<T> tag;
        private final List<class_6880<T>> entries;

        public class_6888(class_6862<T> tag, List<class_6880<T>> entries) {
            this.tag = tag;
            // Entries are fixed here; Minecraft's named lists get theirs bound by the registry
            // when tags load.
            this.entries = List.copyOf(entries);
        }

        @Override
        public List<class_6880<T>> entries() { return this.entries; }

        @Override
        public String toString() { return "NamedSet(" + this.tag + ")" + this.entries; }
    }
}
