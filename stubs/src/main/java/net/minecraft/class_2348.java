// Stand-in for Minecraft 1.20.1's SimpleDefaultedRegistry (class_2348).
package net.minecraft;

/**
 * Unknown values give the default id, and unknown ids give the default id's value.
 */
public class class_2348<T> extends class_2370<T> implements class_7922<T> {
    private final class_2960 defaultId;

    public class_2348(String defaultId, class_5321<? extends class_2378<T>> key) {
        super(key);
        this.defaultId = new class_2960(defaultId);
    }

    @Override
    public class_2960 method_10221(T value) { // getId
        class_2960 id = super.method_10221(value);
        return id == null ? this.defaultId : id;
    }

    @Override
    public T method_10223(class_2960 id) { // get
        T value = super.method_10223(id);
        return value == null ? super.method_10223(this.defaultId) : value;
    }

    @Override
    public java.util.Optional<T> method_17966(class_2960 id) { return java.util.Optional.ofNullable(super.method_10223(id)); } // getOrEmpty
}
