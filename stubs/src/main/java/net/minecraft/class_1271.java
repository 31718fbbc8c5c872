// Stand-in for Minecraft 1.20.1's TypedActionResult (class_1271).
package net.minecraft;

public class class_1271<T> {
    public static class_1271 method_22428(Object arg0) { throw new UnsupportedOperationException("stand-in: consume"); } // consume
}
