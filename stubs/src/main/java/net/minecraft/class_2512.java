// Stand-in for Minecraft 1.20.1's NbtHelper (class_2512).
package net.minecraft;

public class class_2512 {
    public static class_2680 method_10681(class_7871 arg0, class_2487 arg1) { throw new UnsupportedOperationException("stand-in: toBlockState"); } // toBlockState
    public static class_2487 method_10686(class_2680 arg0) { throw new UnsupportedOperationException("stand-in: fromBlockState"); } // fromBlockState
}
