// Stand-in for Minecraft 1.20.1's LandPathNodeMaker (class_14).
package net.minecraft;

public class class_14 extends class_8 {
    protected class_9 method_62(int arg0, int arg1, int arg2, int arg3, double arg4, class_2350 arg5, class_7 arg6) { throw new UnsupportedOperationException("stand-in: getPathNode"); } // getPathNode
}
