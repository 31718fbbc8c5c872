// Stand-in for Minecraft 1.20.1's KeyBinding (class_304).
package net.minecraft;

public abstract class class_304 implements java.lang.Comparable<class_304> {
    public boolean method_1434() { throw new UnsupportedOperationException("stand-in: isPressed"); } // isPressed
    public boolean method_1436() { throw new UnsupportedOperationException("stand-in: wasPressed"); } // wasPressed
}
