/*
 * Ties the zergling tech to spawning pool cores on the server. init unlocks it. onDestroyed locks
 * it only when no other live pool core exists, then removes acid blocks inside the core's cached
 * box and collapses the structure. On the client, or when there is no server, onDestroyed returns
 * before draining or collapsing. tick does nothing.
 */
package com.calmera.structures;

import com.calmera.data.ZergPersistentState;
import com.calmera.entity.custom.StructureCoreEntity;
import com.calmera.fluid.ModFluids;

import net.minecraft.class_1282;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.server.MinecraftServer;

public class SpawningPoolBehavior implements StructureBehavior {

    @Override
    public void init(StructureCoreEntity core) {
        if (core.method_37908().field_9236) return;

        MinecraftServer server = core.method_37908().method_8503();
        if (server == null) return;

        ZergPersistentState state = ZergPersistentState.get(server);

        state.unlockTech("zergling");

        System.out.println("[TECH] Zergling unlocked");
    }

    @Override
    public void tick(StructureCoreEntity core) {}

    @Override
    public void onDestroyed(StructureCoreEntity core, class_1282 source) {
        if (core.method_37908().field_9236) return;

        MinecraftServer server = core.method_37908().method_8503();
        if (server == null) return;

        ZergPersistentState state = ZergPersistentState.get(server);

        // Same search as for hydralisk dens: bounds grown by 30,000,000 blocks, excluding this
        // core and cores for which method_31481 holds, matching the preset id spawning_pool.
        boolean anotherExists = !core.method_37908()
                .method_8390(
                        StructureCoreEntity.class,
                        core.method_5829().method_1014(30_000_000),
                        other ->
                                other != core &&
                                        !other.method_31481() &&
                                        other.getPreset() != null &&
                                        other.getPreset().id().equals("spawning_pool")
                )
                .isEmpty();

        if (!anotherExists) {
            state.lockTech("zergling");
            System.out.println("[TECH] Zergling locked (last pool destroyed)");
        } else {
            System.out.println("[TECH] Spawning Pool destroyed, but others remain");
        }

        // Draining runs before collapseStructure and reads its area from getCachedBox. A null box
        // skips the draining, but the collapse still runs.
        drainAcidPool(core);

        core.collapseStructure();
    }

    /**
     * Visits every block whose coordinates lie between the floored minimum and floored maximum
     * corners of the cached box, inclusive. Each ACID_BLOCK state is replaced with field_10124's
     * default state using flag 3. Example: a box from x 10.0 to 30.0 visits x 10 through 30, which
     * is 21 columns including the maximum edge.
     */
    private void drainAcidPool(StructureCoreEntity core) {
        // Only a class_3218 world is drained.
        if (!(core.method_37908() instanceof class_3218 world)) return;

        class_238 cachedBox = core.getCachedBox();
        if (cachedBox == null) return;

        class_2338.class_2339 pos = new class_2338.class_2339();
        int minX = class_3532.method_15357(cachedBox.field_1323);
        int minY = class_3532.method_15357(cachedBox.field_1322);
        int minZ = class_3532.method_15357(cachedBox.field_1321);
        int maxX = class_3532.method_15357(cachedBox.field_1320);
        int maxY = class_3532.method_15357(cachedBox.field_1325);
        int maxZ = class_3532.method_15357(cachedBox.field_1324);

        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    pos.method_10103(x, y, z);
                    if (world.method_8320(pos).method_27852(ModFluids.ACID_BLOCK)) {
                        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                    }
                }
            }
        }
    }
}
