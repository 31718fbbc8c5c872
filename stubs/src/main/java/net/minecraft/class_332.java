// Stand-in for Minecraft 1.20.1's DrawContext (class_332).
package net.minecraft;

public class class_332 {
    public void method_25290(class_2960 arg0, int arg1, int arg2, float arg3, float arg4, int arg5, int arg6, int arg7, int arg8) { throw new UnsupportedOperationException("stand-in: drawTexture"); } // drawTexture
    public void method_25294(int arg0, int arg1, int arg2, int arg3, int arg4) { throw new UnsupportedOperationException("stand-in: fill"); } // fill
    public int method_51433(class_327 arg0, String arg1, int arg2, int arg3, int arg4, boolean arg5) { throw new UnsupportedOperationException("stand-in: drawText"); } // drawText
    public class_4587 method_51448() { throw new UnsupportedOperationException("stand-in: getMatrices"); } // getMatrices
}
