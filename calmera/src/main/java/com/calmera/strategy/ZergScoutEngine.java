package com.calmera.strategy;

import com.calmera.config.ZergConfig;
import com.calmera.data.ZergHatchType;
import com.calmera.entity.custom.ZergEggEntity;
import com.calmera.entity.custom.ZerglingEntity;

import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3532;

/**
 * Keeps up to 4 SCOUT zerglings and sends each idle scout to a random distant surface point.
 */
public class ZergScoutEngine {

    public void manageScoutingOperations(class_3218 world, class_238 searchBox, class_2338 primaryHatchery) {
        List<ZerglingEntity> activeScouts = world.method_8390(ZerglingEntity.class, searchBox.method_1014(300),
                e -> e.method_5805() && e.getUnitRole() == ZerglingEntity.UnitRole.SCOUT);

        // Convert idle Zerglings to scouts if we have less than 4 scouting units
        if (activeScouts.size() < 4) {
            List<ZerglingEntity> idleZerglings = world.method_8390(ZerglingEntity.class, searchBox.method_1014(100),
                    e -> e.method_5805() && e.getUnitRole() == ZerglingEntity.UnitRole.IDLE);
            for (ZerglingEntity idle : idleZerglings) {
                // Checked again each pass because the list grows as zerglings are recruited.
                if (activeScouts.size() >= 4) break;
                idle.setUnitRole(ZerglingEntity.UnitRole.SCOUT);
                activeScouts.add(idle);
                System.out.println("[Zerg Scout Component] Recruited idle Zergling at " + idle.method_24515().method_23854() + " for scouting duty.");
            }
        }

        // Morph a new Zergling if we still need more scouts and are not already morphing any
        if (activeScouts.size() < 4) {
            List<ZergEggEntity> incubatingEggs = world.method_8390(ZergEggEntity.class, searchBox.method_1014(100),
                    egg -> egg.method_5805() && egg.getHatchType() == ZergHatchType.ZERGLING);
            // Any live zergling egg in range blocks this, including eggs ordered by the combat
            // engine.
            if (incubatingEggs.isEmpty()) {
                ZergAIManager.attemptUnitEggMorph(world, primaryHatchery, ZergHatchType.ZERGLING);
            }
        }

        // Set navigation targets for scouts that are idle
        for (ZerglingEntity scout : activeScouts) {
            // Scouts that are still travelling keep their current destination.
            if (scout.method_5942().method_6357() && !scout.method_5942().method_23966()) {
                class_2338 targetPos = pickScoutTarget(world, primaryHatchery);
                // With no valid point, the scout is left as it is and retried on the next call.
                if (targetPos == null) continue;

                // Set navigation path
                scout.method_5942().method_6337(targetPos.method_10263() + 0.5, targetPos.method_10264() + 1.0, targetPos.method_10260() + 0.5, 1.2);
            }
        }
    }

    private class_2338 pickScoutTarget(class_3218 world, class_2338 primaryHatchery) {
        // Keeps targets 20 blocks inside WORLD_RADIUS; a radius of 20 or less disables scouting.
        int radius = Math.max(0, ZergConfig.INSTANCE.WORLD_RADIUS - 20);
        if (radius <= 0) return null;

        for (int attempt = 0; attempt < 10; attempt++) {
            // Target a random area away from primary hatchery (150-400 blocks per axis)
            int offsetX = world.field_9229.method_39332(150, 400) * (world.field_9229.method_43056() ? 1 : -1);
            // Each axis is offset by 150 to 400 blocks with a random sign.
            int offsetZ = world.field_9229.method_39332(150, 400) * (world.field_9229.method_43056() ? 1 : -1);

            int rx = primaryHatchery.method_10263() + offsetX;
            int rz = primaryHatchery.method_10260() + offsetZ;

            // The clamp is around the world origin, not the hatchery, so a clamped target can land
            // closer than 150 blocks. For example, hatchery x = 100 with offset +400 gives 500,
            // which is cut to 480 when WORLD_RADIUS is 500.
            rx = class_3532.method_15340(rx, -radius, radius);
            rz = class_3532.method_15340(rz, -radius, radius);

            class_2338 candidate = world.method_8598(
                    class_2902.class_2903.field_13202,
                    new class_2338(rx, primaryHatchery.method_10264(), rz)
            );
            // A candidate must be above the world's minimum height, and the surface block under it
            // must hold no fluid. After 10 failed attempts the method returns null.
            if (candidate.method_10264() > world.method_31607() && world.method_8316(candidate.method_10074()).method_15769()) {
                return candidate;
            }
        }
        return null;
    }
}
