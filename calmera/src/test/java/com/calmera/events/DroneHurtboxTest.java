package com.calmera.events;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.ConsoleHarness;
import com.calmera.entity.ModEntitties;
import com.calmera.entity.custom.DroneEntity;
import java.nio.file.Files;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import org.junit.jupiter.api.Test;

class DroneHurtboxTest {

    @Test
    void aSwingAlongTheLookRayHitsTheDronesWideHurtboxForFullDamage() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-hurtbox"));
        class_3218 world = console.world();
        class_1657 player = world.method_18456().get(0);
        player.method_5808(0.5, 65, 0.5, 0, 30); // facing +z, looking down
        DroneEntity inSight = console.spawn(ModEntitties.DRONE, 0.5, 65, 2.5);
        DroneEntity behind = console.spawn(ModEntitties.DRONE, -2.5, 65, -2.5);
        class_310 client = class_310.method_1551();

        // Right after spawning the attack cooldown is empty: the vanilla hit would be scaled down to a fifth.
        client.field_1761.method_2918(client.field_1724, inSight);
        double damage = player.method_26825(class_5134.field_23721);
        float lost = inSight.method_6063() - inSight.method_6032();
        assertTrue(lost > 0.9 * damage, "lost " + lost); // the full attack damage, less the drone's armor
        client.field_1761.method_2918(client.field_1724, behind); // the ray misses: the normal, scaled attack
        lost = behind.method_6063() - behind.method_6032();
        assertTrue(lost > 0 && lost < 0.5 * damage, "lost " + lost);
        console.stop();
    }
}
