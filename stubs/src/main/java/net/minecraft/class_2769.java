// Stand-in for Minecraft 1.20.1's Property (class_2769).
package net.minecraft;

import java.util.Collection;
import java.util.Optional;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;

    protected class_2769(String name, Class<T> type) {
        this.name = name;
        this.type = type;
    }

    public String method_11899() { return name; } // getName

    public Class<T> method_11902() { return type; } // getType

    public abstract Collection<T> method_11898(); // getValues

    public abstract String method_11901(T value); // name

    public abstract Optional<T> method_11900(String name); // parse

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof class_2769<?> other)) return false;
        return name.equals(other.name) && type.equals(other.type) && method_11898().equals(other.method_11898());
    }

    @Override
    public int hashCode() { return 31 * name.hashCode() + type.hashCode(); }

    /**
     * The real Property prints name, clazz and values through Guava's toStringHelper, not this
     * name=Type[values] form.
     */
    @Override
    public String toString() { return name + "=" + type.getSimpleName() + method_11898(); }
}
