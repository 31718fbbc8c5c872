/*
 * Picks a random point on a ring around the world origin, sized from ZergConfig.WORLD_RADIUS, and
 * builds the registered "hatchery" structure there. trySpawnInitialHatchery tries up to 150 random
 * points, asks the structure for a build surface and applies height and block-state checks. The
 * first point that passes goes to generateZergBaseStructure, which clears the box, lays the
 * foundation, creep skirt and blocks, then spawns a StructureCoreEntity and an OverlordEntity
 * above it. If no point passes, only an error line is printed.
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
import net.minecraft.class_3230;
import net.minecraft.class_3532;
import net.minecraft.class_5819;

public class ZergInvasionSpawning {

    /**
     * Returns at once when no "hatchery" is registered; otherwise it returns right after the first
     * build, so one call builds at most one hatchery.
     */
    public static void trySpawnInitialHatchery(class_3218 world) {
        ZergConfig config = ZergConfig.INSTANCE;
        class_5819 random = world.method_8409();

        // The ring is centred at half the radius and is one tenth of that wide: with WORLD_RADIUS
        // 2000 the centre is 1000, the width 100, and candidate distances run from 950 to 1050.
        double ringCenterRadius = config.WORLD_RADIUS / 2.0;
        double ringWidth = config.WORLD_RADIUS / 20.0;
        double innerRadius = ringCenterRadius - ringWidth / 2.0;
        double outerRadius = ringCenterRadius + ringWidth / 2.0;
        int maxAttempts = 150;

        ZergStructure structure = ZergStructureRegistry.get("hatchery");
        if (structure == null) return;

        for (int i = 0; i < maxAttempts; i++) {
            double angle = random.method_43058() * 2 * Math.PI;
            // The random draw interpolates between innerRadius and outerRadius; cos and sin of the
            // angle then turn that distance into whole-number x and z coordinates.
            double dist = innerRadius + random.method_43058() * (outerRadius - innerRadius);
            int targetX = class_3532.method_15357(Math.cos(angle) * dist);
            int targetZ = class_3532.method_15357(Math.sin(angle) * dist);

            class_2338 pos = new class_2338(targetX, 0, targetZ);
            class_1923 chunkPos = new class_1923(pos);
            world.method_14178().method_17297(class_3230.field_14032, chunkPos, 2, chunkPos);
            class_2338 surface = world.method_8598(class_2902.class_2903.field_13202, pos);
            
            // A null result counts as a failed attempt in the check below.
            class_2338 buildSurface = structure.findBuildSurface(world, surface, 100);

            // The second coordinate must lie strictly between 62 and 180, so only 63 through 179
            // pass.
            if (buildSurface != null && buildSurface.method_10264() > 62 && buildSurface.method_10264() < 180) {
                // The candidate and the position from method_10074 must both pass method_15769,
                // and the candidate block must match neither field_10382 nor field_10164; any
                // failure moves on to the next attempt.
                if (world.method_8316(buildSurface).method_15769() && 
                    world.method_8316(buildSurface.method_10074()).method_15769()) {
                    if (!world.method_8320(buildSurface).method_27852(class_2246.field_10382) && !world.method_8320(buildSurface).method_27852(class_2246.field_10164)) {
                        generateZergBaseStructure(world, structure, buildSurface);
                        return;
                    }
                }
            }
        }
        // Reached only after all 150 attempts fail; nothing is built and no exception is thrown.
        System.err.println("[CalmeRa AI] Failed to find a valid biome location for the initial Hatchery within attempt limit.");
    }

    private static void generateZergBaseStructure(class_3218 world, ZergStructure structure, class_2338 surface) {
        ZergStructurePresets.ZergStructurePreset preset = structure.getPreset();
        class_2382 size = preset.boxSize();

        class_2382 buildOff = structure.getBuildOffset();

        // Shifting by minus half the box size centres the structure on surface; integer division
        // rounds a size of 9 to an offset of -4 before the build offset is added.
        class_2338 origin = surface.method_10084().method_10069(
                -size.method_10263() / 2 + buildOff.method_10263(),
                buildOff.method_10264(),
                -size.method_10260() / 2 + buildOff.method_10260()
        );

        class_2338 min = origin.method_10081(preset.boxOffset()).method_10081(preset.buildOffset());
        // max is inclusive, so a box 9 wide spans min to min+8.
        class_2338 max = min.method_10069(preset.boxSize().method_10263() - 1, preset.boxSize().method_10264() - 1, preset.boxSize().method_10260() - 1);
        CreepCarver.clearForStructure(world, min, max);

        structure.fillFoundation(world, origin);
        structure.generateCreepSkirt(world, origin);
        structure.place(world, origin);
        class_2338 corePos = origin.method_10081(structure.getCoreOffset());

        // If the factory returns null, no entities spawn, but the placed blocks stay.
        StructureCoreEntity core = (StructureCoreEntity) ModEntitties.ZERG_STRUCTURE_CORE.method_5883(world);
        if (core != null) {
            core.method_5808(corePos.method_10263() + 0.5, corePos.method_10264(), corePos.method_10260() + 0.5, 0.0f, 0.0f);
            core.setPreset(preset);

            class_1923 initialChunk = new class_1923(corePos);
            // Calls method_17988 with true on the 5 by 5 chunks centred on the core's chunk before
            // the core is added.
            for (int x = -2; x <= 2; x++) {
                for (int z = -2; z <= 2; z++) {
                    world.method_17988(initialChunk.field_9181 + x, initialChunk.field_9180 + z, true);
                }
            }
            world.method_8649(core);

            System.out.println("[CalmeRa AI] The Swarm has landed! Fully built AI Hatchery generated at: " + corePos.method_23854());
            OverlordEntity overlord = (OverlordEntity) ModEntitties.OVERLORD.method_5883(world);
            if (overlord != null) {
                double spawnX = corePos.method_10263() + 0.5;
                // The height is 30 above the core, capped at method_31600() minus 2: a core at 70
                // under a cap of 320 gives 100.
                double spawnY = Math.min(corePos.method_10264() + 30.0, world.method_31600() - 2);
                double spawnZ = corePos.method_10260() + 0.5;
                
                float randomYaw = world.method_8409().method_43057() * 360.0f;
                overlord.method_5808(spawnX, spawnY, spawnZ, randomYaw, 0.0f);
                world.method_8649(overlord);
                
                System.out.println("[CalmeRa AI] Overlord spawned above Hatchery at Y = " + spawnY);
            }
        }
    }
}
