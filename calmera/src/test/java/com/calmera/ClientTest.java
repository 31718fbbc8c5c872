/*
 * Boots a fresh run folder, checks that every entity type constant in ModEntitties has a renderer,
 * then drives the console to make the player an overmind and reads the HUD text it draws. The
 * hotbar toggle key flips the bracketed label between [INVENTORY] and [OVERMIND], with a tick
 * after each press before the HUD is read, and removing the overmind must leave no HUD text at
 * all.
 */
package com.calmera;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.entity.ModEntitties;
import java.lang.reflect.Field;
import java.nio.file.Files;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1299;
import org.junit.jupiter.api.Test;

class ClientTest {

    @Test
    void theClientDrawsTheOvermindHudFromThePacketsAndKeys() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-client"));
        // Only public fields whose type is exactly class_1299 are checked; field.get(null) reads
        // them as static fields, and a missing renderer fails with the field's name as the
        // message.
        for (Field field : ModEntitties.class.getFields()) {
            if (field.getType() == class_1299.class) {
                assertNotNull(EntityRendererRegistry.getRenderer((class_1299<?>) field.get(null)), field.getName());
            }
        }

        console.type("/zerg makeOvermind Player");
        console.type("tick 1");
        String hud = console.type("hud");
        // Matches the line drawn at y 10 holding two one-decimal numbers around a slash, e.g.
        // "text at 4 10: 20.0 / 20.0"; [.,] accepts either decimal separator.
        assertTrue(hud.lines().anyMatch(line -> line.matches("text at \\d+ 10: \\d+[.,]\\d / \\d+[.,]\\d")), hud);
        assertTrue(hud.contains(": [INVENTORY]"), hud);

        console.type("key key.calmera.toggle_overmind_hotbar");
        console.type("tick 1");
        assertTrue(console.type("hud").contains(": [OVERMIND]"));
        console.type("key key.calmera.toggle_overmind_hotbar");
        console.type("tick 1");
        assertTrue(console.type("hud").contains(": [INVENTORY]"));

        console.type("/zerg removeOvermind Player");
        console.type("tick 1");
        hud = console.type("hud");
        // With the overmind gone, neither the numeric readout nor any bracketed hotbar label may
        // remain.
        assertFalse(hud.contains(" / ") || hud.contains("["), hud);
        assertTrue(hud.contains("HUD: 0 texts"), hud);
        console.stop();
    }
}
