// Stand-in for Minecraft 1.20.1's SoundEvent (class_3414).
package net.minecraft;

public class class_3414 {
    public static class_3414 method_47908(class_2960 arg0) { throw new UnsupportedOperationException("stand-in: of"); } // of
}
