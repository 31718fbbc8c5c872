// Stand-in for Minecraft 1.20.1's PlayerManager (class_3324).
package net.minecraft;

public class class_3324 {
    public java.util.List method_14571() { throw new UnsupportedOperationException("stand-in: getPlayerList"); } // getPlayerList
    public class_3222 method_14602(java.util.UUID arg0) { throw new UnsupportedOperationException("stand-in: getPlayer"); } // getPlayer
}
