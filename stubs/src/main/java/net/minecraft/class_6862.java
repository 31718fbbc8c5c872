// Stand-in for Minecraft 1.20.1's TagKey (class_6862).
package net.minecraft;

public class class_6862<T> {
    public static class_6862 method_40092(class_5321 arg0, class_2960 arg1) { throw new UnsupportedOperationException("stand-in: of"); } // of
}
