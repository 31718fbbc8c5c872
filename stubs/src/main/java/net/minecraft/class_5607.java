// Stand-in for Minecraft 1.20.1's TexturedModelData (class_5607).
package net.minecraft;

public class class_5607 {
    public static class_5607 method_32110(class_5609 arg0, int arg1, int arg2) { throw new UnsupportedOperationException("stand-in: of"); } // of
}
