/*
 * Wraps another chunk generator and lets it build only chunks whose position lies within a circle
 * of the given radius around the origin; other chunks get a flat fill instead. isOutsideRadius is
 * the gate for the noise, carving and surface steps. In-range chunks therefore run all three
 * wrapped steps, while out-of-range chunks are filled by generateVoidOcean and skip carving and
 * surface. Entity population and height and column queries always go to the wrapped generator, and
 * CODEC stores both the wrapped generator and the radius.
 */
package com.calmera.worldgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2791;
import net.minecraft.class_2794;
import net.minecraft.class_2893;
import net.minecraft.class_2902;
import net.minecraft.class_3233;
import net.minecraft.class_4543;
import net.minecraft.class_4966;
import net.minecraft.class_5138;
import net.minecraft.class_5539;
import net.minecraft.class_6748;
import net.minecraft.class_7138;

public class VoidOceanChunkGenerator extends class_2794 {

    private final class_2794 vanilla;
    /**
     * Compared against the Euclidean distance of a chunk's position from the origin, in the same
     * units as that position.
     */
    private final int radius;
    /**
     * Y of the single top layer written by generateVoidOcean; every block below it down to the
     * chunk's bottom is overwritten too.
     */
    private static final int OCEAN_Y = 30;

    public VoidOceanChunkGenerator(class_2794 vanilla, int radius) {
        // The superclass is built from the wrapped generator's method_12098 value, so both share
        // it.
        super(vanilla.method_12098());
        this.vanilla = vanilla;
        this.radius = radius;
    }

    // Ask this method for every generation step: should we do vanilla or not?
    private boolean isOutsideRadius(class_2791 chunk) {
        // method_12004() gives the ChunkPos for a chunk
        int chunkX = chunk.method_12004().method_33940();
        // Despite the name, this returns true at or inside the radius: with radius 10, chunk (6,8)
        // has distance exactly 10 and returns true, while (8,8) has distance about 11.31 and
        // returns false.
        int chunkZ = chunk.method_12004().method_33942();

        // 0,0 as the center. How far away is this chunk?
        double distance = Math.sqrt((chunkX * chunkX) + (chunkZ * chunkZ));

        // If the chunk is further away than our radius, it becomes void ocean
        // We invert this so that TRUE means we do vanilla!
        return !(distance > radius);
    }

    /**
     * Group order must match the constructor's (vanilla, radius) parameters, because apply passes
     * the decoded fields to it by position.
     */
    public static final Codec<VoidOceanChunkGenerator> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    class_2794.field_24746.fieldOf("vanilla_generator").forGetter(gen -> gen.vanilla),
                    // We also need to save our radius so the world remembers it!
                    Codec.INT.fieldOf("radius").forGetter(gen -> gen.radius)
            ).apply(instance, VoidOceanChunkGenerator::new)
    );

    protected Codec<? extends class_2794> method_28506() {
        return CODEC;
    }

    @Override
    public void method_12108(class_3233 region, long seed, class_7138 noiseConfig, class_4543 biomeAccess, class_5138 structureAccessor, class_2791 chunk, class_2893.class_2894 carverStep) {
        // Chunks beyond the radius skip carving entirely.
        if (isOutsideRadius(chunk)) {
            vanilla.method_12108(region, seed, noiseConfig, biomeAccess, structureAccessor, chunk, carverStep);
        }
    }

    @Override
    public void method_12110(class_3233 region, class_5138 structures, class_7138 noiseConfig, class_2791 chunk) {
        // Likewise, the surface step does nothing for chunks beyond the radius.
        if (isOutsideRadius(chunk)) {
            vanilla.method_12110(region, structures, noiseConfig, chunk);
        }
    }

    @Override
    public void method_12107(class_3233 region) {
        // Delegated for every chunk, inside or outside the radius.
        vanilla.method_12107(region);
    }

    @Override
    public int method_12104() {
        return vanilla.method_12104();
    }

    @Override
    public CompletableFuture<class_2791> method_12088(Executor executor, class_6748 blender, class_7138 noiseConfig, class_5138 structureAccessor, class_2791 chunk) {
        if (isOutsideRadius(chunk)) {
            return vanilla.method_12088(executor, blender, noiseConfig, structureAccessor, chunk);
        } else {
            // The fill runs on the supplied executor, and the future completes with the same chunk
            // object it was given.
            return CompletableFuture.supplyAsync(() -> {
                this.generateVoidOcean(chunk);
                return chunk;
            }, executor);
        }
    }

    /**
     * Returns the literal 30, which equals OCEAN_Y but is not tied to it, so changing OCEAN_Y
     * leaves this unchanged.
     */
    public int method_16398() {
        return 30;
    }

    @Override
    public int method_33730() {
        return vanilla.method_33730();
    }

    /**
     * Answered by the wrapped generator for every column, including columns written by
     * generateVoidOcean.
     */
    @Override
    public int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig) {
        return vanilla.method_16397(x, z, heightmap, world, noiseConfig);
    }

    @Override
    public class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig) {
        return vanilla.method_26261(x, z, world, noiseConfig);
    }

    // No extra debug text is added
    public void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos) {
    }

    private void generateVoidOcean(class_2791 chunk) {
        class_2338.class_2339 pos = new class_2338.class_2339();

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // World coordinates are the chunk's starting coordinates plus the 0 to 15 offset
                // within the chunk.
                int worldX = chunk.method_12004().method_8326() + x;
                int worldZ = chunk.method_12004().method_8328() + z;

                pos.method_10103(worldX, OCEAN_Y, worldZ);
                chunk.method_12010(pos, class_2246.field_10382.method_9564(), false);

                // Runs from OCEAN_Y - 1 down to method_31607 inclusive; with a bottom of -64 that
                // is 94 layers, or 95 writes per column with the top layer, and nothing runs if
                // the bottom is above 29.
                for (int y = OCEAN_Y - 1; y >= chunk.method_31607(); y--) {
                    pos.method_10103(worldX, y, worldZ);
                    chunk.method_12010(pos, class_2246.field_10124.method_9564(), false);
                }
            }
        }
    }
}
