/*
 * Sets the melee upgrade through console commands, checks the list and the unknown-upgrade
 * message, ticks the server and counts entities, then stops and boots a second harness on the same
 * run folder to show the level was saved.
 */
package com.calmera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void upgradesAreSetListedAndKeptAcrossARestart() throws Exception {
        Path runDir = Files.createTempDirectory("calmera-start");
        ConsoleHarness console = new ConsoleHarness(runDir);

        String list = console.type("/zerg upgrade list");
        // A fresh folder lists exactly nine bullet lines, one per upgrade, with melee at 0.
        assertEquals(9, list.lines().filter(l -> l.startsWith("• ")).count(), list);
        assertTrue(list.contains("• melee: 0"), list);

        assertTrue(console.type("/zerg upgrade melee 2").contains("melee set to level 2"));
        assertTrue(console.type("/zerg upgrade list").contains("• melee: 2"));
        assertTrue(console.type("/zerg upgrade nonsense 1").contains("Unknown upgrade: nonsense"));

        String ticks = console.type("tick 200");
        assertTrue(ticks.contains("Ticked 200"), ticks);
        String entities = console.type("entities");
        // After 200 ticks the entities listing must count exactly one structure core.
        assertTrue(entities.contains("1 calmera:zerg_structure_core"), entities);
        console.stop();

        // Reusing runDir after stop is what turns the melee 2 check into a persistence check.
        ConsoleHarness restarted = new ConsoleHarness(runDir);
        assertTrue(restarted.type("/zerg upgrade list").contains("• melee: 2"));
        restarted.stop();
    }
}
