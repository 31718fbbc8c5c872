// Stand-in for Minecraft 1.20.1's ModelData (class_5609).
package net.minecraft;

public class class_5609 {
    public class_5610 method_32111() { throw new UnsupportedOperationException("stand-in: getRoot"); } // getRoot
}
