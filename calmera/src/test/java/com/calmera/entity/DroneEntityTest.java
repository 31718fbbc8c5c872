/*
 * Spawns one drone near the first player and strikes it with method_5643 using a source built from
 * that player by method_48802. The drone must record the player both as its method_5968 and as its
 * last-attacker memory, and four ticks later it must be fleeing.
 */
package com.calmera.entity;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.ConsoleHarness;
import com.calmera.entity.custom.DroneEntity;
import java.nio.file.Files;
import net.minecraft.class_1657;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

class DroneEntityTest {

    @Test
    void aLoneDroneHitByAPlayerTargetsItAndFlees() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-drone"));
        class_3218 world = console.world();
        class_1657 player = world.method_18456().get(0);
        DroneEntity drone = console.spawn(ModEntitties.DRONE, 6.5, 65, 6.5);

        assertTrue(drone.method_5643(world.method_48963().method_48802(player), 1.0f));
        // Both checks come before any tick runs, so the attacker is recorded during the
        // method_5643 call itself.
        assertSame(player, drone.method_5968());
        assertSame(player, drone.getLastAttackerMemory());

        console.type("tick 4");
        // Fewer than five drones near: DroneAttackGoal turns it to flight instead of a fight.
        assertTrue(drone.isFleeing());
        console.stop();
    }
}
