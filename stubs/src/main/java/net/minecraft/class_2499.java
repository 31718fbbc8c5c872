// Stand-in for Minecraft 1.20.1's NbtList (class_2499).
package net.minecraft;

public class class_2499 extends java.util.AbstractList<class_2520> implements class_2520 {
    public class_2487 method_10602(int arg0) { throw new UnsupportedOperationException("stand-in: getCompound"); } // getCompound
}
