package com.calmera.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.ConsoleHarness;
import com.calmera.block.ModBlocks;
import com.calmera.entity.custom.LarvaEntity;
import com.calmera.entity.custom.StructureCoreEntity;
import java.nio.file.Files;
import net.minecraft.class_238;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

class LarvaEntityTest {

    @Test
    void witherOffCreepAndCrawlAlongCreepToASpawningPool() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-larva"));
        class_3218 world = console.world();
        assertTrue(console.type("/zerg build spawning_pool").contains("constructed"));
        StructureCoreEntity pool = world.method_8390(StructureCoreEntity.class, new class_238(-40, 40, -40, 40, 120, 40), e -> true).get(0);
        int x = (int) Math.floor(pool.method_23317()) + 40;
        int z = (int) Math.floor(pool.method_23321());
        for (int i = x - 30; i <= x + 2; i++) {
            for (int j = z - 2; j <= z + 2; j++) { // a strip 5 wide, so its crawl stays on creep
                world.method_8652(new class_2338(i, 64, j), ModBlocks.CREEP_BLOCK.method_9564(), 3);
            }
        }

        LarvaEntity onCreep = console.spawn(ModEntitties.LARVA, x + 0.5, 65, z + 0.5);
        LarvaEntity onGrass = console.spawn(ModEntitties.LARVA, x + 0.5, 65, z + 10.5);

        // A larva with no pool in sight may start a 160-tick idle action, which pauses both its
        // walk and the creep check; after 200 ticks it has a pool and no idle action can start.
        console.type("tick 200");
        assertEquals(7.0f, onCreep.method_6032(), 1e-4);
        assertTrue(onGrass.method_6032() < 7.0f, "health " + onGrass.method_6032()); // 1 a second
        double before = onCreep.method_5739(pool);
        console.type("tick 100");
        assertTrue(onCreep.method_5739(pool) < before - 5, onCreep.method_5739(pool) + " vs " + before);
        console.stop();
    }
}
