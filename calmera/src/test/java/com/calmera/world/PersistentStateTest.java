/*
 * Saves a world and loads it again from the same run folder, then compares zerg data: the overmind
 * id, the used supply, the set of hatchery positions, creep that turns back into the block it
 * covered, and the mod's NBT keys on each calmera entity. Before stopping, every entity whose type
 * string contains "calmera" is written into a map by UUID. After the restart each one is looked up
 * by UUID, and only the keys in MOD_KEYS are compared, so vanilla fields such as position may
 * differ.
 */
package com.calmera.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.ConsoleHarness;
import com.calmera.block.ModBlocks;
import com.calmera.data.ZergPersistentState;
import com.calmera.entity.custom.StructureCoreEntity;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import net.minecraft.class_1297;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

class PersistentStateTest {
    /**
     * Only keys in this set are compared. A key the entity never saved is skipped, but a key that
     * was saved and is missing after reload compares against null and fails.
     */
    private static final Set<String> MOD_KEYS = Set.of("ZergCarapace", "ZergMelee", "ZergRanged", "ForcedMoving",
            "ZergUnitRole", "HydraliskUnitRole", "SupplyGranted", "ParentHatcheryPos", "HatchType", "HatchAge",
            "ReservedSupply", "HasHatched", "StructurePreset", "StructureHp", "MaxStructureHp", "ExpectedBlockCount");

    @Test
    void zergDataCreepStorageAndTheZergEntitiesSurviveARestart() throws Exception {
        Path runDir = Files.createTempDirectory("calmera-persist");
        ConsoleHarness console = new ConsoleHarness(runDir);
        class_3218 world = console.world();
        class_2338 core = world.method_8390(StructureCoreEntity.class, new class_238(-3000, -64, -3000, 3000, 320, 3000), c -> true)
                .get(0).method_24515();
        // Taking this snapshot before the AI runs means that subtracting it later leaves only the
        // creep spread during the test.
        Set<class_2338> creepBefore = creep(world, core);
        console.type("/zerg makeOvermind Player");
        console.type("tick 300"); // the hatchery spreads creep; the AI morphs a larva into an egg
        List<class_2338> spread = new ArrayList<>(creep(world, core));
        spread.removeAll(creepBefore);
        // At least three new creep blocks are required, so the first and the last entry of spread
        // are different blocks.
        assertTrue(spread.size() > 2, "creep spread " + spread.size());
        // Creep the hatchery spread over comes back as the block it covered when it is destroyed.
        world.method_8652(spread.get(0), class_2246.field_10124.method_9564(), 3);
        assertFalse(world.method_8320(spread.get(0)).method_26215());

        Map<UUID, class_2487> saved = new HashMap<>();
        // The entities are saved before stop so their NBT reflects the state just before the world
        // is written out.
        for (class_1297 entity : world.method_27909()) {
            if (entity.method_5864().toString().contains("calmera")) {
                saved.put(entity.method_5667(), entity.method_5647(new class_2487()));
            }
        }
        ZergPersistentState state = ZergPersistentState.get(world.method_8503());
        int used = state.getUsedSupply();
        UUID overmind = state.getOvermind();
        console.stop();

        ConsoleHarness restarted = new ConsoleHarness(runDir);
        class_3218 reloaded = restarted.world();
        state = ZergPersistentState.get(reloaded.method_8503());
        assertEquals(overmind, state.getOvermind());
        assertEquals(used, state.getUsedSupply());
        // The set must hold exactly the core's position value, so a missing or extra hatchery
        // position fails.
        assertEquals(Set.of(core.method_10063()), state.getHatcheryPositions());
        // The last spread entry is used because the first was already replaced by the block it
        // covered before the save.
        class_2338 creep = spread.get(spread.size() - 1);
        assertTrue(reloaded.method_8320(creep).method_27852(ModBlocks.CREEP_BLOCK));
        reloaded.method_8652(creep, class_2246.field_10124.method_9564(), 3);
        assertFalse(reloaded.method_8320(creep).method_26215(), "restored from zerg_creep_storage");

        int compared = 0;
        for (Map.Entry<UUID, class_2487> entry : saved.entrySet()) {
            class_1297 entity = reloaded.method_14190(entry.getKey());
            class_2487 now = entity.method_5647(new class_2487());
            for (String key : entry.getValue().method_10541()) {
                if (MOD_KEYS.contains(key)) {
                    assertEquals(entry.getValue().method_10580(key), now.method_10580(key), entity + " " + key);
                    compared++;
                }
            }
        }
        // Requiring at least 3 entities (core, overlord, egg) and 10 compared keys keeps the loop
        // from passing when it found little or nothing to compare.
        assertTrue(saved.size() >= 3 && compared >= 10, saved.toString()); // core, overlord, egg
        restarted.stop();
    }

    /**
     * Scans a square of 121 by 121 columns around the core (x and z from -60 to 60) at absolute y
     * 58 to 68. Subtracting the core's y turns each absolute y into a relative offset, so one call
     * checks 121 × 121 × 11 = 161051 blocks.
     */
    private static Set<class_2338> creep(class_3218 world, class_2338 core) {
        Set<class_2338> found = new HashSet<>();
        for (int x = -60; x <= 60; x++) {
            for (int z = -60; z <= 60; z++) {
                for (int y = 58; y <= 68; y++) {
                    class_2338 pos = core.method_10069(x, y - core.method_10264(), z);
                    if (world.method_8320(pos).method_27852(ModBlocks.CREEP_BLOCK)) {
                        found.add(pos);
                    }
                }
            }
        }
        return found;
    }
}
