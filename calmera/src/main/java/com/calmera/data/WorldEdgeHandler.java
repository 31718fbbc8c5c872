/*
 * Warns a player once each time they enter a band just inside the square world edge set in
 * ZergConfig, and re-arms the warning only after they move back inward past that band.
 */
package com.calmera.data;

import com.calmera.config.ZergConfig;

import net.minecraft.class_124;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;

public class WorldEdgeHandler {

    public static void onPlayerTick(class_3222 player) {
        class_2338 pos = player.method_24515();
        // The larger of |x| and |z| is used, so the edge is a square centred on the origin rather
        // than a circle.
        int dist = Math.max(Math.abs(pos.method_10263()), Math.abs(pos.method_10260()));

        int max = ZergConfig.INSTANCE.WORLD_RADIUS;             // hard edge
        int warningRadius = ZergConfig.INSTANCE.WARNING_DISTANCE;      // how early to warn

        // Warning zone
        if (dist >= max - warningRadius && dist < max) {
            // With radius 500 and warning 25 the band runs from 475 to 499; at 500 or beyond
            // neither branch runs, so the warned flag stays set.
            if (!WorldEdgeData.hasWarned(player.method_5667())) {
                warnPlayer(player);
                WorldEdgeData.markWarned(player.method_5667());
            }
        }
        // Player is back inside the warning zone, so the warning can fire again
        else if (dist < max - warningRadius) {
            WorldEdgeData.clearWarned(player.method_5667());
        }
    }

    private static void warnPlayer(class_3222 player) {
        player.method_7353(
                class_2561.method_43470("The world ends here.")
                        .method_27695(class_124.field_1079, class_124.field_1056),
                true);
        player.method_5783(class_3417.field_14564.comp_349(), 1.0f, 0.6f);
    }
}
