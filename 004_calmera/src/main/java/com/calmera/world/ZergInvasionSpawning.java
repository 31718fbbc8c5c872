/*
 * Places the first Zerg base by sampling random points on a thin ring around the world origin,
 * checking that a candidate build surface has a usable height and no fluid, and then building the
 * full hatchery there. Placement always runs in the same order: carve the bounding box, lay the
 * foundation, add the creep skirt, place the blocks, then spawn the core entity, force-load the
 * surrounding chunks and drop an Overlord above the core.
 */
package com.calmera.world;

import com.calmera.config.ZergConfig;
import com.calmera.entity.ModEntitties;
import com.calmera.entity.custom.OverlordEntity;
import com.calmera.entity.custom.StructureCoreEntity;
import com.calmera.structures.ZergStructure;
import com.calmera.structures.ZergStructurePresets;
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

        // The ring is centred at half of WORLD_RADIUS and is a twentieth of it wide. For example,
        // a radius of 10000 samples distances from 4750 to 5250.
        double centerRadius = config.WORLD_RADIUS / 2.0D;
        double thickness = config.WORLD_RADIUS / 20.0D;
        double minRadius = centerRadius - (thickness / 2.0D);
        double maxRadius = centerRadius + (thickness / 2.0D);

        int maxAttempts = 150;

        for (int i = 0; i < maxAttempts; i++) {
            double angle = random.method_43058() * 2.0D * Math.PI;
            // The distance is uniform across the ring width, and the angle is uniform over a full
            // turn.
            double distance = minRadius + random.method_43058() * (maxRadius - minRadius);

            int x = class_3532.method_15357(Math.cos(angle) * distance);
            int z = class_3532.method_15357(Math.sin(angle) * distance);

            class_2338 surface = world.method_8598(class_2902.class_2903.field_13202, new class_2338(x, 0, z));

            // Look up the Hatchery structure from the central registry
            ZergStructure structure = ZergStructureRegistry.get("hatchery");
            // A missing registry entry ends the search at once, without printing the failure
            // message at the end of the method.
            if (structure == null) {
                return;
            }

            class_2338 ground = structure.findBuildSurface(world, surface, 100);

            if (ground != null) {
                // Both bounds are exclusive, so only Y values 63 through 139 are accepted. Other
                // values are logged and the next attempt begins.
                if (ground.method_10264() > 62 && ground.method_10264() < 140) {
                    // Rejects the spot if there is fluid either at the ground position or in the
                    // block directly below it.
                    if (!world.method_8316(ground).method_15769() || !world.method_8316(ground.method_10074()).method_15769()) {
                        continue;
                    }

                    if (!world.method_8320(ground).method_27852(class_2246.field_10382)) {
                        generateZergBaseStructure(world, structure, ground);
                        return;
                    }
                } else {
                    System.out.println("[Zerg AI Spawn] Rejected placement: findBuildSurface dropped too low (Y = " + ground.method_10264() + ")");
                }
            }
        }

        // This is reached only after all 150 attempts fail without the registry lookup returning
        // null.
        System.err.println("[CalmeRa AI] Failed to find a valid biome location for the initial Hatchery within attempt limit.");
    }

    private static void generateZergBaseStructure(class_3218 world, ZergStructure structure, class_2338 ground) {
        ZergStructurePresets.ZergStructurePreset preset = structure.getPreset();
        class_2382 footprint = preset.boxSize();
        class_2382 buildOffset = structure.getBuildOffset();
        // Centres the footprint on the ground block with integer division, then shifts it by the
        // structure's build offset. A footprint 9 wide moves the origin by -4, before the offset,
        // and one block up.
        class_2338 origin = ground.method_10084().method_10069(
                -footprint.method_10263() / 2 + buildOffset.method_10263(),
                buildOffset.method_10264(),
                -footprint.method_10260() / 2 + buildOffset.method_10260());

        // The carve box is inclusive. Max is min plus size minus one on each axis, so a size of 9
        // spans exactly 9 blocks.
        class_2338 min = origin.method_10081(preset.boxOffset()).method_10081(preset.buildOffset());
        class_2338 max = min.method_10069(preset.boxSize().method_10263() - 1, preset.boxSize().method_10264() - 1,
                preset.boxSize().method_10260() - 1);
        CreepCarver.clearForStructure(world, min, max);

        // Create foundation under structure
        structure.fillFoundation(world, origin);

        // Generate an organic Creep skirt around the perimeter
        structure.generateCreepSkirt(world, origin);

        // Place the structure
        structure.place(world, origin);

        StructureCoreEntity core = ModEntitties.ZERG_STRUCTURE_CORE.method_5883(world);

        // If the core entity cannot be created, the blocks stay placed but no chunks are forced
        // and no Overlord is spawned.
        if (core != null) {
            class_2338 corePos = origin.method_10081(structure.getCoreOffset());
            core.method_5808(corePos.method_10263() + 0.5, corePos.method_10264(), corePos.method_10260() + 0.5, 0.0f, 0.0f);
            core.setPreset(preset);

            // Keep the 3x3 chunks around the Hatchery force-loaded
            class_1923 initialChunk = new class_1923(corePos);
            // Forces chunk offsets -1 to 1 on both axes around the core's chunk, which is nine
            // chunks in total.
            for (int x = -1; x <= 1; x++) {
                for (int z = -1; z <= 1; z++) {
                    world.method_17988(initialChunk.field_9181 + x, initialChunk.field_9180 + z, true);
                }
            }

            world.method_8649(core);
            System.out.println("[CalmeRa AI] The Swarm has landed! Fully built AI Hatchery generated at: " + corePos.method_23854());

            OverlordEntity overlord = ModEntitties.OVERLORD.method_5883(world);
            if (overlord != null) {
                double overlordX = corePos.method_10263() + 0.5;
                double overlordY = corePos.method_10264() + 30.0;
                double overlordZ = corePos.method_10260() + 0.5;

                // Caps the Overlord's height at two below the world's top Y, so a core high up
                // does not put it 30 blocks above that limit.
                overlordY = Math.min(overlordY, world.method_31600() - 2);

                float randomYaw = world.method_8409().method_43057() * 360.0f;
                overlord.method_5808(overlordX, overlordY, overlordZ, randomYaw, 0.0f);
                world.method_8649(overlord);

                System.out.println("[CalmeRa AI] Overlord spawned above Hatchery at Y = " + overlordY);
            }
        }
    }
}
