// Stand-in for Minecraft 1.20.1's PlayerInteractEntityC2SPacket (class_2824).
package net.minecraft;

public class class_2824 {
    public static class_2824 method_34206(class_1297 arg0, boolean arg1) { throw new UnsupportedOperationException("stand-in: attack"); } // attack
}
