/*
 * Checks the world radius limit during chunk generation. The first test writes WORLD_RADIUS 200 to
 * config/brood.json before the harness starts; the second sets the radius to 0 on the live config
 * instance. Each test reads blocks at chunk centres inside and outside the radius and counts the
 * structure starts in those chunks.
 */
package com.calmera.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.ConsoleHarness;
import com.calmera.config.ZergConfig;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

class VoidOceanTest {

    @Test
    void aChunkBeyondTheConfiguredRadiusIsVoidOceanWithoutStructuresAndOneInsideKeepsItsLand() throws Exception {
        Path run = Files.createTempDirectory("calmera-void");
        Files.createDirectories(run.resolve("config"));
        // The file has to exist before the harness is created, since the harness is what reads the
        // config.
        Files.writeString(run.resolve("config/brood.json"), "{\"WORLD_RADIUS\": 200}");
        ConsoleHarness console = new ConsoleHarness(run);
        class_3218 world = console.world();

        // chunk 0,0 (centre 8, 8) is inside; chunk 32,0 (centre 520, 8) is beyond 200; a village set every 32 chunks
        assertEquals(class_2246.field_9987, blockAt(world, 8, -64, 8));
        assertEquals(class_2246.field_10219, blockAt(world, 8, 64, 8));
        assertEquals(1, world.getStructureAccessor().startsIn(new class_1923(0, 0)).size());
        // Outside the radius the same block fills both y -64 and y 23, with a different one from y
        // 24 up, so the ocean ends at y 23 and has no bedrock floor.
        assertEquals(class_2246.field_10382, blockAt(world, 520, -64, 8)); // no bedrock: no surface built
        assertEquals(class_2246.field_10382, blockAt(world, 520, 23, 8));
        assertEquals(class_2246.field_10124, blockAt(world, 520, 24, 8));
        assertTrue(world.getStructureAccessor().startsIn(new class_1923(32, 0)).isEmpty());
        console.stop();
    }

    @Test
    void aRadiusOfZeroTurnsTheLimitOffForLandAndStructuresAlike() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-void-off"));
        class_3218 world = console.world();
        // The chunk at x 520 is read for the first time after this assignment, so it is generated
        // with the limit turned off.
        ZergConfig.INSTANCE.WORLD_RADIUS = 0; // the config file is read from the first run folder of the JVM

        assertEquals(class_2246.field_9987, blockAt(world, 520, -64, 8));
        assertEquals(class_2246.field_10219, blockAt(world, 520, 64, 8));
        assertEquals(1, world.getStructureAccessor().startsIn(new class_1923(32, 0)).size());
        console.stop();
    }

    private static class_2248 blockAt(class_3218 world, int x, int y, int z) {
        // Compares blocks rather than block states, so differences in state properties do not
        // matter.
        return world.method_8320(new class_2338(x, y, z)).method_26204();
    }
}
