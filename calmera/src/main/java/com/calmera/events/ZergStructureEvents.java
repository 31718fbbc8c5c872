/*
 * Flags nearby StructureCoreEntity instances by calling markDirty when a player breaks a block or
 * uses one. Both listeners pass a position to markNearbyStructuresDirty, which does nothing on the
 * client.
 */
package com.calmera.events;

import com.calmera.entity.custom.StructureCoreEntity;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;

public class ZergStructureEvents {

    public static void register() {
        // A player broke a block
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            markNearbyStructuresDirty(world, pos);
        });

        // For user interactions like placing a block
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (!world.method_8608()) {
                // The use target is the neighbour on the clicked face, where a placed block would
                // land, not the clicked block itself.
                class_2338 pos = hitResult.method_17777().method_10093(hitResult.method_17780());
                markNearbyStructuresDirty(world, pos);
            }
            // Returning pass lets the normal interaction continue, so this hook only observes.
            return class_1269.field_5811;
        });
    }

    public static void markNearbyStructuresDirty(class_1937 world, class_2338 pos) {
        if (world.method_8608())
            return;

        // Query area for structure cores within a reasonable range (e.g. 64 blocks)
        int range = 64;
        class_238 searchBox = new class_238(
                pos.method_10263() - range, pos.method_10264() - range, pos.method_10260() - range,
                pos.method_10263() + range, pos.method_10264() + range, pos.method_10260() + range);

        // Cores are first found by entity search in a cube reaching 64 blocks each way, then kept
        // only if their cached box holds the block's centre; for example, pos (10, 70, -5) is
        // tested as the point (10.5, 70.5, -4.5).
        java.util.List<StructureCoreEntity> cores = world.method_8390(
                StructureCoreEntity.class,
                searchBox,
                core -> core.getCachedBox() != null && core.getCachedBox().method_1006(class_243.method_24953(pos)));

        for (StructureCoreEntity core : cores) {
            core.markDirty();
        }
    }
}
