// Stand-in for Minecraft 1.20.1's AbstractFireBlock (class_4770).
package net.minecraft;

public abstract class class_4770 extends class_2248 {
    public static class_2680 method_24416(class_1922 arg0, class_2338 arg1) { throw new UnsupportedOperationException("stand-in: getState"); } // getState
    public static boolean method_30032(class_1937 arg0, class_2338 arg1, class_2350 arg2) { throw new UnsupportedOperationException("stand-in: canPlaceAt"); } // canPlaceAt
}
