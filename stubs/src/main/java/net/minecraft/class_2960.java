// Stand-in for Minecraft 1.20.1's Identifier (class_2960).
package net.minecraft;

public class class_2960 {
    public String method_12832() { throw new UnsupportedOperationException("stand-in: getPath"); } // getPath
    public static class_2960 method_43902(String arg0, String arg1) { throw new UnsupportedOperationException("stand-in: of"); } // of
}
