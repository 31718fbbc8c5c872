// Stand-in for Minecraft 1.20.1's ChunkGenerator (class_2794).
package net.minecraft;

public abstract class class_2794 {
    public static com.mojang.serialization.Codec field_24746; // CODEC
    public java.util.concurrent.CompletableFuture method_12088(java.util.concurrent.Executor arg0, class_6748 arg1, class_7138 arg2, class_5138 arg3, class_2791 arg4) { throw new UnsupportedOperationException("stand-in: populateNoise"); } // populateNoise
    public class_1966 method_12098() { throw new UnsupportedOperationException("stand-in: getBiomeSource"); } // getBiomeSource
    public int method_12104() { throw new UnsupportedOperationException("stand-in: getWorldHeight"); } // getWorldHeight
    public void method_12107(class_3233 arg0) { throw new UnsupportedOperationException("stand-in: populateEntities"); } // populateEntities
    public void method_12108(class_3233 arg0, long arg1, class_7138 arg2, class_4543 arg3, class_5138 arg4, class_2791 arg5, class_2893.class_2894 arg6) { throw new UnsupportedOperationException("stand-in: carve"); } // carve
    public void method_12110(class_3233 arg0, class_5138 arg1, class_7138 arg2, class_2791 arg3) { throw new UnsupportedOperationException("stand-in: buildSurface"); } // buildSurface
    public int method_16397(int arg0, int arg1, class_2902.class_2903 arg2, class_5539 arg3, class_7138 arg4) { throw new UnsupportedOperationException("stand-in: getHeight"); } // getHeight
    public int method_16398() { throw new UnsupportedOperationException("stand-in: getSeaLevel"); } // getSeaLevel
    public class_4966 method_26261(int arg0, int arg1, class_5539 arg2, class_7138 arg3) { throw new UnsupportedOperationException("stand-in: getColumnSample"); } // getColumnSample
    protected com.mojang.serialization.Codec method_28506() { throw new UnsupportedOperationException("stand-in: getCodec"); } // getCodec
    public int method_33730() { throw new UnsupportedOperationException("stand-in: getMinimumY"); } // getMinimumY
    public void method_40450(java.util.List arg0, class_7138 arg1, class_2338 arg2) { throw new UnsupportedOperationException("stand-in: getDebugHudText"); } // getDebugHudText
}
