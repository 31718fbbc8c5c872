// Stand-in for Minecraft 1.20.1's EntityDimensions (class_4048).
package net.minecraft;

public class class_4048 {
    public static class_4048 method_18385(float arg0, float arg1) { throw new UnsupportedOperationException("stand-in: fixed"); } // fixed
}
