/*
 * Cancels structure starts for chunks whose centre lies farther from the world origin than
 * ZergConfig's WORLD_RADIUS, so trySetStructureStart reports false without running. A radius of
 * zero or less turns the limit off.
 */
package com.calmera.mixin;

import com.calmera.config.ZergConfig;

import net.minecraft.class_1923;
import net.minecraft.class_2791;
import net.minecraft.class_2794;
import net.minecraft.class_3485;
import net.minecraft.class_4076;
import net.minecraft.class_5138;
import net.minecraft.class_5455;
import net.minecraft.class_7059;
import net.minecraft.class_7138;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2794.class)
public class ChunkGeneratorMixin {

    @Inject(
            method = "trySetStructureStart",
            at = @At("HEAD"),
            cancellable = true
    )
    private void calmera$blockNaturalStructuresOutsideWorldRadius(
            class_7059.class_7060 entry,
            class_5138 structureAccessor,
            class_5455 registryManager,
            class_7138 noiseConfig,
            class_3485 structureTemplateManager,
            long seed,
            class_2791 chunk,
            class_1923 chunkPos,
            class_4076 chunkSectionPos,
            CallbackInfoReturnable<Boolean> cir
    ) {
        if (isOutsideWorldRadius(chunkPos)) {
            cir.setReturnValue(false);
        }
    }

    private boolean isOutsideWorldRadius(class_1923 chunkPos) {
        int radius = ZergConfig.INSTANCE.WORLD_RADIUS;
        if (radius <= 0) {
            return false;
        }

        // Uses the chunk's centre block, so chunk x 62 gives 62*16+8 = 1000.
        int blockX = chunkPos.field_9181 * 16 + 8;
        int blockZ = chunkPos.field_9180 * 16 + 8;

        // Squares are taken in long so that large coordinates don't overflow int. With radius
        // 1000, chunk (62, 0) gives 1000000 + 64 = 1000064, which is over 1000000, so its
        // structures are blocked. Chunk (61, 0) gives 968320 and is allowed.
        long distanceSquared = (long) blockX * blockX + (long) blockZ * blockZ;
        return distanceSquared > (long) radius * radius;
    }
}
