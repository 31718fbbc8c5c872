// Stand-in for Minecraft 1.20.1's NoiseChunkGenerator (class_3754).
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/**
 * The overworld generator, reduced to the stand-in's flat terrain (see {@link class_3218#flatStateAt}):
 * populateNoise lays stone, buildSurface adds bedrock, dirt and grass, carving cuts nothing.
 */
public class class_3754 extends class_2794 {
    /** The flat generator has no settings: it is written as no fields and read back over the one-biome source. */
    public static final Codec<class_3754> field_24773 = class_2378.method_10230(class_7923.byKey(class_7924.field_41260), new class_2960("noise"), // CODEC
            Codec.of(generator -> new LinkedHashMap<String, Object>(), tree -> tree instanceof Map<?, ?> ? new class_3754(new class_1966()) : null, "noise"));

    public class_3754(class_1966 biomeSource) {
        super(biomeSource);
    }

    @Override
    protected Codec<? extends class_2794> method_28506() { // getCodec
        return field_24773;
    }

    @Override
    public CompletableFuture<class_2791> method_12088(Executor executor, class_6748 blender, class_7138 noiseConfig, class_5138 structureAccessor, class_2791 chunk) { // populateNoise
        return CompletableFuture.supplyAsync(() -> {
            fillColumns(chunk, chunk.method_31607(), class_3218.SURFACE_Y, false);
            return chunk;
        }, executor);
    }

    @Override
    public void method_12110(class_3233 region, class_5138 structures, class_7138 noiseConfig, class_2791 chunk) { // buildSurface
        fillColumns(chunk, chunk.method_31607(), class_3218.SURFACE_Y, true);
    }

    @Override
    public void method_12108(class_3233 chunkRegion, long seed, class_7138 noiseConfig, class_4543 biomeAccess, class_5138 structureAccessor, class_2791 chunk, class_2893.class_2894 carverStep) { // carve
        // The flat terrain has no caves or ravines to carve.
    }

    @Override
    public void method_12107(class_3233 region) { // populateEntities
        // No mobs are placed at generation.
    }

    /** Sets the flat layers from bottom to top (inclusive); with {@code surface} only the non-stone layers. */
    private static void fillColumns(class_2791 chunk, int bottom, int top, boolean surface) {
        class_2338.class_2339 pos = new class_2338.class_2339();
        class_2680 stone = class_2246.field_10340.method_9564();
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = bottom; y <= top; y++) {
                    class_2680 state = class_3218.flatStateAt(y);
                    if (state.method_27852(class_2246.field_10340) != surface) {
                        pos.method_10103(chunk.method_12004().method_8326() + x, y, chunk.method_12004().method_8328() + z);
                        chunk.method_12010(pos, surface ? state : stone, false);
                    }
                }
            }
        }
    }

    @Override
    public int method_12104() { // getWorldHeight
        return class_3218.TOP_Y - class_3218.BOTTOM_Y;
    }

    @Override
    public int method_16398() { // getSeaLevel
        return 63;
    }

    @Override
    public int method_33730() { // getMinimumY
        return class_3218.BOTTOM_Y;
    }

    @Override
    public int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig) { // getHeight
        for (int y = world.method_31600() - 1; y >= world.method_31607(); y--) {
            if (heightmap.counts(class_3218.flatStateAt(y))) {
                return y + 1;
            }
        }
        return world.method_31607();
    }

    @Override
    public class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig) { // getColumnSample
        return class_3218::flatStateAt;
    }

    @Override
    public void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos) { // getDebugHudText
        text.add("Flat terrain, surface y " + class_3218.SURFACE_Y);
    }
}
