// Stand-in for Minecraft 1.20.1's ClientPlayNetworkHandler (class_634).
package net.minecraft;

public class class_634 {
    public void method_2883(class_2596 arg0) { throw new UnsupportedOperationException("stand-in: sendPacket"); } // sendPacket
}
