/*
 * Adds a status effect that deals 1 damage per second to ZergEntity carriers. It also offers a
 * static check for whether a carrier stands beside a given wire position.
 */
package com.calmera.effect;

import com.calmera.entity.custom.ZergEntity;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_4081;

public class RedstonedStatusEffect extends class_1291 {
    public RedstonedStatusEffect() {
        super(class_4081.field_18272, 16711680);
    }

    /**
     * Because method_5552 returns true, this runs every tick. The age check limits damage to every
     * 20th tick of the entity's age, and it runs only on the server.
     */
    public void method_5572(class_1309 entity, int amplifier) {
        if (entity.method_37908().method_8608()) return;

        if (entity instanceof ZergEntity) {
            if (entity.field_6012 % 20 == 0) {
                entity.method_5643(entity.method_48923().method_48831(), 1.0F);
            }
        }
    }

    public boolean method_5552(int duration, int amplifier) {
        return true;
    }

    /**
     * Scans each block column under the entity's box. feetY is the block just below its lowest
     * point, so standing at y 64.0 gives 63. The wire must be one block above that ground block
     * and one step north, south, east or west of it, not directly above. Subtracting 0.00001 keeps
     * a box edge that lands exactly on a boundary, such as maxX 3.0, from adding column 3.
     */
    public static boolean powersRedstoneWire(class_1309 entity, class_2338 wirePos) {
        if (!entity.method_6059(ModEffects.REDSTONED)) return false;
        double minX = entity.method_5829().field_1323;
        double maxX = entity.method_5829().field_1320;
        double minZ = entity.method_5829().field_1321;
        double maxZ = entity.method_5829().field_1324;

        int minBlockX = (int) Math.floor(minX);
        int maxBlockX = (int) Math.floor(maxX - 0.00001);
        int minBlockZ = (int) Math.floor(minZ);
        int maxBlockZ = (int) Math.floor(maxZ - 0.00001);
        int feetY = (int) Math.floor(entity.method_5829().field_1322 - 0.001);

        for (int x = minBlockX; x <= maxBlockX; ++x) {
            for (int z = minBlockZ; z <= maxBlockZ; ++z) {
                class_2338 groundPos = new class_2338(x, feetY, z);
                if (wirePos.equals(groundPos.method_10084().method_10095())
                        || wirePos.equals(groundPos.method_10084().method_10072())
                        || wirePos.equals(groundPos.method_10084().method_10078())
                        || wirePos.equals(groundPos.method_10084().method_10067())) {
                    return true;
                }
            }
        }

        return false;
    }
}
