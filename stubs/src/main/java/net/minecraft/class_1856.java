// Stand-in for Minecraft 1.20.1's Ingredient (class_1856).
package net.minecraft;

public class class_1856 {
    public static class_1856 method_8091(class_1935[] arg0) { throw new UnsupportedOperationException("stand-in: ofItems"); } // ofItems
}
