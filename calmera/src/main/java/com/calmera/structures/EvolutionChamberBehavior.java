/*
 * Unlocks the "evolution_chamber" tech in the server's ZergPersistentState when a structure core
 * initializes. When a core is destroyed, it looks for other live evolution chamber cores and locks
 * the tech only if none remain. In either case it then collapses the structure. Both steps return
 * early when the world's field_9236 flag is set or no server is available.
 */
package com.calmera.structures;

import com.calmera.data.ZergPersistentState;
import com.calmera.entity.custom.StructureCoreEntity;

import net.minecraft.class_1282;
import net.minecraft.server.MinecraftServer;

public class EvolutionChamberBehavior implements StructureBehavior {

    @Override
    public void init(StructureCoreEntity core) {

        if (core.method_37908().field_9236) return;

        MinecraftServer server = core.method_37908().method_8503();
        if (server == null) return;

        ZergPersistentState state = ZergPersistentState.get(server);

        // Unlocking on every init is fine, since later chambers leave an already unlocked tech
        // unlocked.
        state.unlockTech("evolution_chamber");

        System.out.println("[TECH] Evolution Chamber unlocked");
    }

    @Override
    public void tick(StructureCoreEntity core) {
    }

    @Override
    public void onDestroyed(
            StructureCoreEntity core,
            class_1282 source
    ) {

        if (core.method_37908().field_9236) return;

        MinecraftServer server = core.method_37908().method_8503();
        if (server == null) return;

        // The next search grows this core's box by 30,000,000 blocks on each side and skips this
        // core, removed cores and cores with a null preset.
        ZergPersistentState state = ZergPersistentState.get(server);

        // Проверяем, остались ли другие живые эволюционные камеры
        boolean anotherExists = !core.method_37908().method_8390(
                StructureCoreEntity.class,
                core.method_5829().method_1014(30_000_000),
                other -> other != core &&
                        !other.method_31481() &&
                        other.getPreset() != null &&
                        other.getPreset().id().equals("evolution_chamber")
        ).isEmpty();

        // Если это была ПОСЛЕДНЯЯ камера
        if (!anotherExists) {
            // This runs only when no other matching core was found, so destroying one of two
            // chambers keeps the tech unlocked.
            state.lockTech("evolution_chamber");
            System.out.println("[TECH] Evolution Chamber locked (last chamber destroyed)");
        } else {
            System.out.println("[TECH] Evolution Chamber destroyed, but others remain");
        }

        // ── ВАЖНО ──
        // maxSupply НЕ трогаем.

        core.collapseStructure();
    }
}
