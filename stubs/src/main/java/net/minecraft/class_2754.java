// Stand-in for Minecraft 1.20.1's EnumProperty (class_2754).
package net.minecraft;

public class class_2754<T extends java.lang.Enum<T> & class_3542> extends class_2769<T> {
    public static class_2754 method_11850(String arg0, Class arg1) { throw new UnsupportedOperationException("stand-in: of"); } // of
}
