// Stand-in for Minecraft 1.20.1's HandledScreens (class_3929).
package net.minecraft;

public class class_3929 {
    public interface class_3930 {} // Provider
    public static void method_17542(class_3917 arg0, class_3929.class_3930 arg1) { throw new UnsupportedOperationException("stand-in: register"); } // register
}
