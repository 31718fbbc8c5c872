package com.calmera.structures;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.ConsoleHarness;
import com.calmera.entity.ModEntitties;
import com.calmera.entity.custom.LarvaEntity;
import com.calmera.fluid.ModFluids;
import java.nio.file.Files;
import net.minecraft.class_1657;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

class TemplateOpeningsTest {

    @Test
    void aLarvaHatchedAtTheHatcheryCentreWalksOutIntoThePoolsAcid() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-openings"));
        class_3218 world = console.world();
        class_1657 player = world.method_18456().get(0);
        // A hatchery at (0, 0), far from the AI's own (whose larvae it morphs), and a pool south of it.
        console.type("/zerg build hatchery");
        player.method_5814(0.5, 65, 36.5);
        console.type("/zerg build spawning_pool");
        player.method_5814(0.5, 65, 150.5);
        // The hatchery's core is at (1, 66, 1), its south wall at z 23; the pool's acid from z 30.
        LarvaEntity larva = console.spawn(ModEntitties.LARVA, 1.5, 65, 1.5);

        // Once in the acid it may wander off and come back, so it is looked at every 20 ticks.
        boolean inAcid = false;
        for (int i = 0; i < 40 && !inAcid; i++) {
            console.type("tick 20");
            inAcid = world.method_8320(larva.method_24515()).method_27852(ModFluids.ACID_BLOCK);
        }
        assertTrue(inAcid && larva.method_5805() && larva.method_23321() > 30, larva.method_19538().toString());
        console.stop();
    }
}
