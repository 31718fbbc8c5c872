/*
 * Checks the first start of a world: exactly one core exists, it is a hatchery on a ring around
 * the origin with creep below it, and one overlord hovers 30 blocks above it. Starting again from
 * the same folder must not add a second core. cores() is shared with the other structure tests.
 */
package com.calmera.structures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.ConsoleHarness;
import com.calmera.block.ModBlocks;
import com.calmera.entity.custom.OverlordEntity;
import com.calmera.entity.custom.StructureCoreEntity;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

class InitialHatcheryTest {

    /**
     * Returns every StructureCoreEntity with x and z between -3000 and 3000 and y between -64 and
     * 320, with no filter.
     */
    static List<StructureCoreEntity> cores(class_3218 world) {
        return world.method_8390(StructureCoreEntity.class, new class_238(-3000, -64, -3000, 3000, 320, 3000), c -> true);
    }

    @Test
    void theSwarmLandsOnceOnTheRingWithAFoundationAndAnOverlord() throws Exception {
        Path runDir = Files.createTempDirectory("calmera-landing");
        ConsoleHarness console = new ConsoleHarness(runDir);
        class_3218 world = console.world();

        List<StructureCoreEntity> cores = cores(world);
        assertEquals(1, cores.size());
        StructureCoreEntity core = cores.get(0);
        assertEquals("hatchery", core.getPreset().id());
        class_2338 pos = core.method_24515();
        // WORLD_RADIUS 500: the ring is 250 ± 12.5 from the centre; the core stands (1, 2, 1) off the picked surface.
        double distance = Math.hypot(pos.method_10263(), pos.method_10260());
        // A ring of 250 ± 12.5 allows 237.5 to 262.5. The bounds 236 and 265 leave slack for the
        // core's one-block offset on x and z from the picked surface.
        assertTrue(distance > 236 && distance < 265, pos.toString());
        // This is the picked surface at y 64 plus the core's offset of 2.
        assertEquals(66, pos.method_10264());
        assertTrue(world.method_8320(pos.method_10069(0, -2, 0)).method_27852(ModBlocks.CREEP_BLOCK));

        List<OverlordEntity> overlords = world.method_8390(OverlordEntity.class, new class_238(pos).method_1014(40), o -> true);
        assertEquals(1, overlords.size());
        assertEquals(pos.method_10264() + 30, overlords.get(0).method_23318(), 0.01);
        console.stop();

        // A second harness on the same run folder loads the saved world, so one core here shows
        // that the landing ran only once.
        ConsoleHarness restarted = new ConsoleHarness(runDir);
        assertEquals(1, cores(restarted.world()).size());
        restarted.stop();
    }
}
