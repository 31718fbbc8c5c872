// Stand-in for Minecraft 1.20.1's Chunk (class_2791).
package net.minecraft;

public abstract class class_2791 implements class_1922 {
    public class_1923 method_12004() { throw new UnsupportedOperationException("stand-in: getPos"); } // getPos
    public class_2680 method_12010(class_2338 arg0, class_2680 arg1, boolean arg2) { throw new UnsupportedOperationException("stand-in: setBlockState"); } // setBlockState
}
