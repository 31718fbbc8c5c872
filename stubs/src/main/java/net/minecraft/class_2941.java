// Stand-in for Minecraft 1.20.1's TrackedDataHandler (class_2941).
package net.minecraft;

public interface class_2941<T> {
    /** Copies a value before it is stored; immutable values are returned as they are. */
    default T method_12714(T value) { return value; } // copy
}
