/*
 * Chooses a random point on a thin ring around the world origin and builds the initial hatchery
 * there. Each of up to 150 attempts takes the heightmap top at that point, searches down for solid
 * ground, and rejects heights outside 63 to 139 or spots with fluid at or under the build
 * position. It also rejects one specific block at the build position. The first accepted spot goes
 * to generateZergBaseStructure, which clears the preset's box, lays foundation and creep skirt,
 * and places the templates. It then spawns a core entity with its 3×3 chunk area force-loaded.
 */
package com.calmera.world;

import com.calmera.config.ZergConfig;
import com.calmera.entity.ModEntitties;
import com.calmera.entity.custom.StructureCoreEntity;
import com.calmera.structures.ZergStructure;
import com.calmera.structures.ZergStructureRegistry;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_5819;

public class ZergInvasionSpawning {

    public static void trySpawnInitialHatchery(class_3218 world) {
        ZergConfig config = ZergConfig.INSTANCE;
        class_5819 random = world.method_8409();

        // The ring is centred at half the configured radius and is a twentieth of it thick: with
        // WORLD_RADIUS 1000, distances fall between 475 and 525.
        double centerRadius = config.WORLD_RADIUS / 2.0;
        double thickness    = config.WORLD_RADIUS / 20.0;
        double minRadius    = centerRadius - (thickness / 2.0);
        double maxRadius    = centerRadius + (thickness / 2.0);

        int maxAttempts = 150;

        for (int i = 0; i < maxAttempts; i++) {
            double angle = random.method_43058() * 2.0 * Math.PI;
            double distance = minRadius + random.method_43058() * (maxRadius - minRadius);

            int x = class_3532.method_15357(Math.cos(angle) * distance);
            int z = class_3532.method_15357(Math.sin(angle) * distance);

            // The Y of 0 only carries the column; the heightmap supplies the surface Y for that x
            // and z.
            class_2338 surface = world.method_8598(class_2902.class_2903.field_13202, new class_2338(x, 0, z));
            ZergStructure Hatchery = ZergStructureRegistry.get("hatchery");
            // With no registered hatchery there is nothing to build, so the method stops without
            // logging anything.
            if (Hatchery == null) return;

            class_2338 buildPos = Hatchery.findBuildSurface(world, surface, 100);

            if (buildPos == null) continue;
            // Both bounds are exclusive, so accepted heights run from 63 to 139.
            if (buildPos.method_10264() <= 62 || buildPos.method_10264() >= 140) {
                System.out.println("[Zerg AI Spawn] Rejected placement: findBuildSurface dropped too low (Y = " + buildPos.method_10264() + ")");
                continue;
            }

            // Fluid in the build block or in the block under it rejects the spot.
            if (!world.method_8316(buildPos).method_15769() || !world.method_8316(buildPos.method_10074()).method_15769()) continue;
            if (world.method_8320(buildPos).method_27852(class_2246.field_10382)) continue;

            generateZergBaseStructure(world, Hatchery, buildPos);
            return;
        }

        System.err.println("[CalmeRa AI] Failed to find a valid biome location for the initial Hatchery within attempt limit.");
    }

    private static void generateZergBaseStructure(class_3218 world, ZergStructure Hatchery, class_2338 ground) {
        var preset = Hatchery.getPreset();

        class_2382 footprint = preset.boxSize();
        class_2382 buildOffset = Hatchery.getBuildOffset();

        // Origin sits one block above the ground, shifted so the footprint is centred on it; Java
        // division truncates, so a 51-wide footprint gives -25 and ground x 100 becomes origin x
        // 75 before the build offset is added.
        class_2338 origin = ground.method_10084().method_10069(-footprint.method_10263() / 2 + buildOffset.method_10263(), buildOffset.method_10264(), -footprint.method_10260() / 2 + buildOffset.method_10260());
        class_2338 min = origin.method_10081(preset.boxOffset()).method_10081(preset.buildOffset());

        // Max is the inclusive far corner of the cleared box; with the hatchery's box offset of -1
        // in Y, the box starts one block below origin and spans 35 blocks up.
        class_2338 max = min.method_10069(preset.boxSize().method_10263() - 1, preset.boxSize().method_10264() - 1, preset.boxSize().method_10260() - 1);
        CreepCarver.clearForStructure(world, min, max);

        Hatchery.fillFoundation(world, origin);
        Hatchery.generateCreepSkirt(world, origin);
        Hatchery.place(world, origin);

        class_2338 corePos = origin.method_10081(Hatchery.getCoreOffset());
        StructureCoreEntity core = ModEntitties.ZERG_STRUCTURE_CORE.method_5883(world);

        // If the entity type yields no instance, the structure stays built but has no core, and no
        // chunks are force-loaded.
        if (core == null) return;

        // Centres the core on the block at corePos, with zero yaw and pitch.
        core.method_5808(
                corePos.method_10263() + 0.5,
                corePos.method_10264(),
                corePos.method_10260() + 0.5,
                0,
                0
        );
        core.setPreset(preset);

        // Keep the chunks around the core loaded
        class_1923 initialChunk = new class_1923(corePos);
        // Forces the core's chunk and its eight neighbours before the core is added to the world.
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                world.method_17988(initialChunk.field_9181 + x, initialChunk.field_9180 + z, true);
            }
        }

        world.method_8649(core);
        System.out.println("[CalmeRa AI] The Swarm has landed! Fully built AI Hatchery generated at: " + corePos.method_23854());
    }
}
