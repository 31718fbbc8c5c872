package com.calmera.mixin;

import com.calmera.config.ZergConfig;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2791;
import net.minecraft.class_2893;
import net.minecraft.class_3233;
import net.minecraft.class_3754;
import net.minecraft.class_4543;
import net.minecraft.class_5138;
import net.minecraft.class_6748;
import net.minecraft.class_7138;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Outside WORLD_RADIUS this fills chunks with a flat void ocean and skips surface building and
 * carving.
 */
@Mixin(class_3754.class)
public class NoiseChunkGeneratorMixin {
    int radius = ZergConfig.INSTANCE.WORLD_RADIUS;
    int oceanY = ZergConfig.INSTANCE.VOID_OCEAN_DEPTH;

    @Inject(
            method = "populateNoise",
            at = @At("HEAD"),
            cancellable = true
    )
    private void calmera$voidOceanOutsideRadius(
            Executor executor,
            class_6748 blender,
            class_7138 noiseConfig,
            class_5138 structureAccessor,
            class_2791 chunk,
            CallbackInfoReturnable<CompletableFuture<class_2791>> cir) {

        // Config is read on every call, so changed values apply to chunks generated afterwards.
        int radius = ZergConfig.INSTANCE.WORLD_RADIUS;
        int oceanY = ZergConfig.INSTANCE.VOID_OCEAN_DEPTH;

        // Squares are summed in long to avoid int overflow. A radius of zero or less turns the
        // limit off, as it does for structure starts in ChunkGeneratorMixin.
        int x = chunk.method_12004().method_33940();
        int z = chunk.method_12004().method_33942();

        // If inside radius, allow vanilla generation
        if (radius <= 0 || (long) x * x + (long) z * z <= (long) radius * radius) {
            return;
        }

        // Outside radius: Replace chunk contents with void + ocean
        generateVoidOcean(chunk, oceanY);

        // Returning an already completed future skips vanilla noise filling, so the chunk holds
        // only what generateVoidOcean wrote.
        cir.setReturnValue(CompletableFuture.completedFuture(chunk));
    }

    @Inject(method = "buildSurface", at = @At("HEAD"), cancellable = true)
    private void preventStructuresInVoid(
            class_3233 region,
            class_5138 structures,
            class_7138 config,
            class_2791 chunk,
            CallbackInfo ci
    ) {
        // Check if outside the world radius
        int x = chunk.method_12004().method_33940();
        int z = chunk.method_12004().method_33942();

        // This is the same test as in populateNoise (a radius of zero or less is off), so surface
        // building never runs on void-ocean chunks.
        if (ZergConfig.INSTANCE.WORLD_RADIUS > 0 && (long) x * x + (long) z * z > (long) ZergConfig.INSTANCE.WORLD_RADIUS * ZergConfig.INSTANCE.WORLD_RADIUS) {
            // Cancel this method to skip surface building
            ci.cancel();
        }
    }

    @Inject(method = "carve", at = @At("HEAD"), cancellable = true)
    private void stopCarvingOutsideRadius(
            class_3233 region,
            long seed,
            class_7138 noiseConfig,
            class_4543 biomeAccess,
            class_5138 structureAccessor,
            class_2791 chunk,
            class_2893.class_2894 step,
            CallbackInfo ci
    ) {
        int x = chunk.method_12004().method_33940();
        int z = chunk.method_12004().method_33942();

        // Uses the same WORLD_RADIUS test as populateNoise; at or below it, carving runs
        // normally.
        if (ZergConfig.INSTANCE.WORLD_RADIUS > 0 && (long) x * x + (long) z * z > (long) ZergConfig.INSTANCE.WORLD_RADIUS * ZergConfig.INSTANCE.WORLD_RADIUS) {
            ci.cancel();
        }
    }

    // Void ocean generator
    private static void generateVoidOcean(class_2791 chunk, int oceanY) {
        // A single mutable position is reused for every block instead of allocating one per set.
        class_2338.class_2339 pos = new class_2338.class_2339();

        // Water fills from bottomY through oceanY inclusive and air from oceanY + 1 to the top, so
        // every column is fully overwritten. If oceanY is below bottomY, the column is all air.
        int bottomY = chunk.method_31607();

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // The chunk origin plus a local offset of 0 to 15 gives the world coordinate.
                int worldX = chunk.method_12004().method_8326() + x;
                int worldZ = chunk.method_12004().method_8328() + z;

                // Air above
                for (int y = oceanY + 1; y < chunk.method_31600(); y++) {
                    chunk.method_12010(pos.method_10103(worldX, y, worldZ), class_2246.field_10124.method_9564(), false);
                }

                // Water below
                for (int y = bottomY; y <= oceanY; y++) {
                    chunk.method_12010(pos.method_10103(worldX, y, worldZ), class_2246.field_10382.method_9564(), false);
                }
            }
        }
    }
}
