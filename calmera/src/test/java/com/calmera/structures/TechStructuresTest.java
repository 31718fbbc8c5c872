/*
 * Tests how tech structures gate upgrades. Pools and a hydralisk den are placed by console
 * commands at spots chosen by moving the player, then cores are destroyed one at a time while
 * /overmind upgrades is read back after each loss. A second test times a carapace research at an
 * evolution chamber. destroy deals 1.0e7 damage from a source tied to the first player, and cores
 * filters InitialHatcheryTest's lookup by preset id.
 */
package com.calmera.structures;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.ConsoleHarness;
import com.calmera.entity.custom.StructureCoreEntity;
import com.calmera.fluid.ModFluids;
import java.nio.file.Files;
import java.util.List;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

class TechStructuresTest {

    private static void destroy(class_3218 world, StructureCoreEntity core) {
        core.method_5643(world.method_48963().method_48802(world.method_18456().get(0)), 1.0e7f);
    }

    private static List<StructureCoreEntity> cores(class_3218 world, String id) {
        return InitialHatcheryTest.cores(world).stream().filter(c -> c.getPreset().id().equals(id)).toList();
    }

    @Test
    void techIsLockedAgainOnlyWhenTheLastPoolOrDenFalls() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-tech"));
        class_3218 world = console.world();
        class_1657 player = world.method_18456().get(0);
        console.type("/zerg makeOvermind Player");
        console.type("/zerg build spawning_pool");
        // Moving the player between build commands puts each structure in a new place: the second
        // pool 100 blocks along x from the origin, the den 100 blocks along z.
        player.method_5814(100.5, 65, 0.5);
        console.type("/zerg build spawning_pool");
        player.method_5814(0.5, 65, 100.5);
        console.type("/zerg build hydralisk_den");
        String upgrades = console.type("/overmind upgrades");
        assertTrue(upgrades.contains("metabolic_boost [AVAILABLE]"), upgrades);
        assertTrue(upgrades.contains("grooved_spines [AVAILABLE]"), upgrades);

        // The list keeps the entity objects, so the first pool can still be checked after it is
        // removed. The test relies only on two pools existing, not on which of them is listed
        // first.
        List<StructureCoreEntity> pools = cores(world, "spawning_pool");
        destroy(world, pools.get(0));
        assertTrue(pools.get(0).method_31481());
        // One pool is still standing, so metabolic_boost must stay available.
        assertTrue(console.type("/overmind upgrades").contains("metabolic_boost [AVAILABLE]"));

        // Acid in the last pool is drained when it falls.
        class_2338 acid = pools.get(1).method_24515().method_10069(3, 1, 3);
        world.method_8652(acid, ModFluids.ACID_BLOCK.method_9564(), 3);
        assertTrue(world.method_8320(acid).method_27852(ModFluids.ACID_BLOCK));
        destroy(world, pools.get(1));
        assertTrue(world.method_8320(acid).method_26215());
        upgrades = console.type("/overmind upgrades");
        assertTrue(upgrades.contains("metabolic_boost [LOCKED]"), upgrades);
        assertTrue(upgrades.contains("grooved_spines [AVAILABLE]"), upgrades);

        // The den is the last source of grooved_spines, so that upgrade locks only at this point.
        destroy(world, cores(world, "hydralisk_den").get(0));
        assertTrue(console.type("/overmind upgrades").contains("grooved_spines [LOCKED]"));
        console.stop();
    }

    @Test
    void researchOnACoreRunsItsTimeThenRaisesTheLevel() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-research"));
        console.type("/zerg makeOvermind Player");
        console.type("/zerg build evolution_chamber");
        console.type("/overmind research carapace");
        // After 600 ticks the research shows 50%, so the full time is 1200 ticks; until it
        // finishes, the level in /zerg upgrade list stays 0.
        console.type("tick 600");
        String upgrades = console.type("/overmind upgrades");
        assertTrue(upgrades.contains("carapace [RESEARCHING 50%]"), upgrades);
        assertTrue(console.type("/zerg upgrade list").contains("• carapace: 0"));
        // The remaining 600 ticks complete the research, raising the level to 1, which /overmind
        // upgrades shows as 1/3.
        console.type("tick 600");
        assertTrue(console.type("/zerg upgrade list").contains("• carapace: 1"));
        assertTrue(console.type("/overmind upgrades").contains("carapace [1/3]"));
        console.stop();
    }
}
