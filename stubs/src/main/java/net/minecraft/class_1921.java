// Stand-in for Minecraft 1.20.1's RenderLayer (class_1921).
package net.minecraft;

public class class_1921 {
    public static class_1921 method_23576(class_2960 arg0) { throw new UnsupportedOperationException("stand-in: getEntityCutout"); } // getEntityCutout
    public static class_1921 method_23580(class_2960 arg0) { throw new UnsupportedOperationException("stand-in: getEntityTranslucent"); } // getEntityTranslucent
    public static class_1921 method_23581() { throw new UnsupportedOperationException("stand-in: getCutout"); } // getCutout
    public static class_1921 method_23583() { throw new UnsupportedOperationException("stand-in: getTranslucent"); } // getTranslucent
}
