// Stand-in for Minecraft 1.20.1's WorldView (class_4538).
package net.minecraft;

public interface class_4538 extends class_1922, class_5539, class_1941 {
    /** The y just above the highest block of the column that the heightmap type counts. */
    int method_8624(class_2902.class_2903 heightmap, int x, int z); // getTopY

    default class_2338 method_8598(class_2902.class_2903 heightmap, class_2338 pos) { // getTopPosition
        return new class_2338(pos.method_10263(), method_8624(heightmap, pos.method_10263(), pos.method_10260()), pos.method_10260());
    }

    boolean method_8608(); // isClient

    default boolean method_22347(class_2338 pos) { // isAir
        return method_8320(pos).method_26215();
    }

    class_6880<?> method_23753(class_2338 pos); // getBiome

    boolean method_22340(class_2338 pos); // isChunkLoaded
}
