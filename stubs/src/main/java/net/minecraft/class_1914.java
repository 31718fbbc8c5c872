// Stand-in for Minecraft 1.20.1's TradeOffer (class_1914).
package net.minecraft;

public class class_1914 {
    public class_1799 method_8250() { throw new UnsupportedOperationException("stand-in: getSellItem"); } // getSellItem
}
