// Stand-in for Minecraft 1.20.1's Window (class_1041).
package net.minecraft;

public class class_1041 {
    public int method_4486() { throw new UnsupportedOperationException("stand-in: getScaledWidth"); } // getScaledWidth
    public int method_4502() { throw new UnsupportedOperationException("stand-in: getScaledHeight"); } // getScaledHeight
}
