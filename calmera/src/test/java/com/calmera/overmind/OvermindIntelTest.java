/*
 * Checks the chat messages a zerg scan sends to the Overmind player about plank structures and a
 * villager near zerglings. Four sites at x 100, 200, 300 and 400 get 45, 25, 10 and 7 planks and
 * one zergling each. One tick later the chat holds a different message for each of the first three
 * sites and nothing for the 7-plank one. A villager placed near a fifth zergling then yields the
 * economic message.
 */
package com.calmera.overmind;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.ConsoleHarness;
import com.calmera.entity.ModEntitties;
import java.nio.file.Files;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1646;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_4048;
import org.junit.jupiter.api.Test;

class OvermindIntelTest {

    /**
     * Lays count planks in rows of 20 along x, starting at x - 10 and z + 5, with each further 20
     * one block higher. With count 45, i = 44 lands at x - 10 + 4 on y 65 + 2, so the rows hold
     * 20, 20 and 5.
     */
    private static void planks(class_3218 world, int x, int z, int count) {
        for (int i = 0; i < count; i++) {
            world.method_8652(new class_2338(x - 10 + i % 20, 65 + i / 20, z + 5), class_2246.field_10161.method_9564(), 3);
        }
    }

    @Test
    void aZergScanTellsTheOvermindOfBuildingsAndLifeformsNearIt() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-intel"));
        class_3218 world = console.world();
        console.type("/zerg makeOvermind Player");
        planks(world, 100, 0, 45);
        planks(world, 200, 0, 25);
        planks(world, 300, 0, 10);
        planks(world, 400, 0, 7);
        console.spawn(ModEntitties.ZERGLING, 100.5, 65, 0.5);
        console.spawn(ModEntitties.ZERGLING, 200.5, 65, 0.5);
        console.spawn(ModEntitties.ZERGLING, 300.5, 65, 0.5);
        console.spawn(ModEntitties.ZERGLING, 400.5, 65, 0.5);
        // Each message names the block position of that site's zergling: 100.5, 65, 0.5 floors to
        // 100 65 0.
        String chat = console.type("tick 1");
        assertTrue(chat.contains("Confirmed artificial structure detected at 100 65 0"), chat);
        assertTrue(chat.contains("Likely foreign construction near 200 65 0"), chat);
        assertTrue(chat.contains("Minor terrain anomaly detected near 300 65 0"), chat);
        // No text with the 7-plank site's position may appear.
        assertFalse(chat.contains("400 65 0"), chat);

        // The villager is built from a new class_1299 with class_1646::new as factory and size 0.6
        // by 1.95.
        class_1646 villager = new class_1646(new class_1299<>(class_1646::new, class_1311.field_17715, class_4048.method_18385(0.6F, 1.95F)), world);
        villager.method_5808(-100.5, 65, 3.5, 0, 0);
        world.method_8649(villager);
        console.spawn(ModEntitties.ZERGLING, -99.5, 65, 0.5);
        chat = console.type("tick 1");
        // The reported position is the zergling's block (-99.5 floors to -100, 0.5 to 0), not the
        // villager's, which would be -101 65 3.
        assertTrue(chat.contains("economic organisms spotted at -100 65 0"), chat);
        console.stop();
    }
}
