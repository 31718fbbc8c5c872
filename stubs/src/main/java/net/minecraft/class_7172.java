// Stand-in for Minecraft 1.20.1's SimpleOption (class_7172).
package net.minecraft;

public class class_7172<T> {
    public Object method_41753() { throw new UnsupportedOperationException("stand-in: getValue"); } // getValue
}
