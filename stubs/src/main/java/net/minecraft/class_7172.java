// Stand-in for Minecraft 1.20.1's SimpleOption (class_7172).
package net.minecraft;

/** One game option: a translation key and its current value. */
public class class_7172<T> {
    private final String key;
    private T value;

    public class_7172(String key, T defaultValue) {
        this.key = key;
        this.value = defaultValue;
    }

    public String getKey() { return key; }

    public T method_41753() { return value; } // getValue
}
