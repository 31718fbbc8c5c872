// Stand-in for Minecraft 1.20.1's TameableEntity (class_1321).
package net.minecraft;

public abstract class class_1321 extends class_1314 {
    public boolean method_6181() { throw new UnsupportedOperationException("stand-in: isTamed"); } // isTamed
}
