package com.calmera.command;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.ConsoleHarness;
import com.calmera.entity.ModEntitties;
import com.calmera.entity.custom.DroneEntity;
import java.nio.file.Files;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

class OvermindCommandsTest {

    @Test
    void buildAtSendsTheNearestDroneToMutateIntoAnEvolutionChamber() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-buildat"));
        class_3218 world = console.world();
        assertTrue(console.type("/overmind buildAt 20 65 20 evolution_chamber").contains("You are not the Overmind."));
        console.type("/zerg makeOvermind Player");
        assertTrue(console.type("/overmind buildAt 20 65 20 evolution_chamber")
                .contains("No nearby Drones found to fulfill the directive."));

        DroneEntity drone = ModEntitties.DRONE.method_5883(world);
        drone.method_5808(14.5, 65, 14.5, 0, 0);
        world.method_8649(drone);
        assertTrue(console.type("/overmind buildAt 20 65 20 evolution_chamber")
                .contains("Drone dispatched to construct evolution_chamber at 20, 65, 20"));
        console.type("tick 300");
        assertTrue(drone.method_31481());
        assertTrue(console.type("entities zerg_structure_cocoon").contains("1 calmera:zerg_structure_cocoon"));
        console.stop();
    }
}
