/*
 * Keeps a squad of up to four Zergling scouts. Each call gathers the current scouts, promotes idle
 * Zerglings to fill the squad, and asks for a Zergling egg if the squad is still short. It then
 * sends each scout whose navigation is idle toward a random distant point chosen by
 * pickScoutTarget. Roles are stored on the entities, so the engine keeps no state between calls.
 */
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

public class ZergScoutEngine {

    /**
     * Scans active Zerglings, distributes Scout roles, and dispatches units.
     */
    public void manageScoutingOperations(class_3218 world, class_238 searchBox, class_2338 primaryHatchery) {
        // Scouts are counted in the search box widened by 300, which is wider than the recruiting
        // range of 100, so scouts already sent far out still count toward the cap.
        List<ZerglingEntity> activeScouts = world.method_8390(
                ZerglingEntity.class,
                searchBox.method_1014(300.0),
                ling -> ling.method_5805() && ling.getUnitRole() == ZerglingEntity.UnitRole.SCOUT
        );

        if (activeScouts.size() < 4) {
            List<ZerglingEntity> idleZerglings = world.method_8390(
                    ZerglingEntity.class,
                    searchBox.method_1014(100.0),
                    ling -> ling.method_5805() && ling.getUnitRole() == ZerglingEntity.UnitRole.IDLE
            );

            for (ZerglingEntity idle : idleZerglings) {
                if (activeScouts.size() >= 4) break;
                idle.setUnitRole(ZerglingEntity.UnitRole.SCOUT);
                // Adding recruits to this list applies the cap on the next loop check and lets the
                // dispatch loop below move them in the same call.
                activeScouts.add(idle);
                System.out.println("[Zerg Scout Component] Recruited idle Zergling at " + idle.method_24515().method_23854() + " for scouting duty.");

            }
        }

        if (activeScouts.size() < 4) {
            List<ZergEggEntity> incubatingEggs = world.method_8390(
                    ZergEggEntity.class,
                    searchBox.method_1014(100.0),
                    egg -> egg.method_5805() && egg.getHatchType() == ZergHatchType.ZERGLING
            );

            // At most one egg is requested at a time: while a Zergling egg is alive nearby, no
            // further morph is requested, however many scouts are missing.
            if (incubatingEggs.isEmpty()) {
                ZergAIManager.attemptUnitEggMorph(world, primaryHatchery, ZergHatchType.ZERGLING);
            }
        }

        for (ZerglingEntity scout : activeScouts) {
            if (scout.method_5942().method_6357() && !scout.method_5942().method_23966()) {
                class_2338 targetPos = pickScoutTarget(world, primaryHatchery);
                // A scout with no target is retried on a later call.
                if (targetPos == null) continue;

                System.out.println("[Zerg Scout Component] Sending scout to long-range vector: " + targetPos.method_23854());
                scout.method_5942().method_6337(
                        (double) targetPos.method_10263() + 0.5,
                        (double) targetPos.method_10264() + 1.0,
                        (double) targetPos.method_10260() + 0.5,
                        1.2
                );
            }
        }
    }

    private class_2338 pickScoutTarget(class_3218 world, class_2338 primaryHatchery) {
        // The margin of 20 keeps targets inside the configured world radius; a radius of 20 or
        // less gives no target.
        int radius = Math.max(0, ZergConfig.INSTANCE.WORLD_RADIUS - 20);
        if (radius <= 0) return null;

        for (int attempt = 0; attempt < 10; attempt++) {
            // Each axis gets an offset of 150 to 400 with a random sign, so targets never lie
            // close to the hatchery.
            int offsetX = world.field_9229.method_39332(150, 400) * (world.field_9229.method_43056() ? 1 : -1);
            int offsetZ = world.field_9229.method_39332(150, 400) * (world.field_9229.method_43056() ? 1 : -1);

            int rx = primaryHatchery.method_10263() + offsetX;
            int rz = primaryHatchery.method_10260() + offsetZ;

            // The clamp is centred on the world origin, not the hatchery: with radius 980 and a
            // hatchery at x = 900, an offset of +300 gives 1200, which is clamped to 980.
            rx = class_3532.method_15340(rx, -radius, radius);
            rz = class_3532.method_15340(rz, -radius, radius);

            class_2338 candidate = world.method_8598(class_2902.class_2903.field_13202, new class_2338(rx, primaryHatchery.method_10264(), rz));

            // Accept only positions above the world bottom that contain no fluid
            if (candidate.method_10264() > world.method_31607() && world.method_8316(candidate.method_10074()).method_15769()) {
                return candidate;
            }
        }
        return null;
    }
}
