/*
 * Ties the hydralisk tech to hydralisk den cores on the server. init unlocks it. onDestroyed locks
 * it again only when no other live den core remains, then collapses the structure. tick does
 * nothing.
 */
package com.calmera.structures;

import com.calmera.data.ZergPersistentState;
import com.calmera.entity.custom.StructureCoreEntity;

import net.minecraft.class_1282;
import net.minecraft.server.MinecraftServer;

public class HydraliskDenBehavior implements StructureBehavior {

    @Override
    public void init(StructureCoreEntity core) {

        if (core.method_37908().field_9236) return;

        MinecraftServer server = core.method_37908().method_8503();
        if (server == null) return;

        ZergPersistentState state = ZergPersistentState.get(server);

        state.unlockTech("hydralisk");

        System.out.println("[TECH] Hydralisk unlocked");
    }

    @Override
    public void tick(StructureCoreEntity core) {

    }

    @Override
    public void onDestroyed(StructureCoreEntity core, class_1282 source) {

        if (core.method_37908().field_9236) return;

        MinecraftServer server = core.method_37908().method_8503();
        if (server == null) return;

        ZergPersistentState state = ZergPersistentState.get(server);

        // The core's bounds grown by 30,000,000 blocks, so distance does not limit the search. The
        // core being destroyed and cores for which method_31481 holds are excluded.
        boolean anotherExists = !core.method_37908()
                .method_8390(
                        StructureCoreEntity.class,
                        core.method_5829().method_1014(30_000_000),
                        other ->
                                other != core &&
                                        !other.method_31481() &&
                                        other.getPreset() != null &&
                                        other.getPreset().id().equals("hydralisk_den")
                )
                .isEmpty();

        if (!anotherExists) {
            state.lockTech("hydralisk");
            System.out.println("[TECH] Hydralisk locked (last den destroyed)");
        } else {
            System.out.println("[TECH] Hydralisk Den destroyed, but others remain");
        }

        // Collapse runs only on the server path. The early returns above skip it on the client or
        // when there is no server.
        core.collapseStructure();
    }
}
