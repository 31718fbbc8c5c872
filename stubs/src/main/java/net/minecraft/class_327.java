// Stand-in for Minecraft 1.20.1's TextRenderer (class_327).
package net.minecraft;

public class class_327 {
    public int field_2000; // fontHeight
    public int method_1727(String arg0) { throw new UnsupportedOperationException("stand-in: getWidth"); } // getWidth
}
