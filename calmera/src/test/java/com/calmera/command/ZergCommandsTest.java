/*
 * Tests the /zerg and /zergupgrade commands on fresh harness worlds. They cover building
 * structures and the tech each one unlocks, setting upgrade levels with clamping, and keeping the
 * Overmind role across a restart. Tech state is read through /overmind upgrades, so each build or
 * difficulty change shows up as an entry moving from LOCKED to AVAILABLE. The restart test uses
 * one run directory for two harnesses, started one after the other.
 */
package com.calmera.command;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.ConsoleHarness;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.class_1267;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

class ZergCommandsTest {

    @Test
    void buildClearsTheStructureBoxAndUnlocksItsTech() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-build"));
        class_3218 world = console.world();
        // Inside the hatchery's box, off the player's column and high above the templates:
        // CreepCarver must clear it.
        class_2338 stray = new class_2338(5, 85, 5);
        // A block is set at 5 85 5 before building, inside the hatchery's box, so the build has
        // something to clear there.
        world.method_8652(stray, class_2246.field_10340.method_9564(), 3);

        assertTrue(console.type("/zerg build hatchery").contains("hatchery constructed."));
        // After the build, method_26215 on the state at the stray position must be true.
        assertTrue(world.method_8320(stray).method_26215());
        // The AI's first hatchery and this one.
        assertTrue(console.type("entities zerg_structure_core").contains("2 calmera:zerg_structure_core"));

        console.type("/zerg makeOvermind Player");
        // metabolic_boost is LOCKED until a spawning pool is built.
        assertTrue(console.type("/overmind upgrades").contains("metabolic_boost [LOCKED]"));
        console.type("/zerg build spawning_pool");
        String upgrades = console.type("/overmind upgrades");
        assertTrue(upgrades.contains("metabolic_boost [AVAILABLE]"), upgrades);
        // Hard-only research stays locked below Hard.
        assertTrue(upgrades.contains("hardened_carapace [LOCKED]"), upgrades);
        world.setDifficulty(class_1267.field_5807);
        // Only the difficulty changed, yet the next listing shows hardened_carapace as AVAILABLE,
        // so availability is worked out when the listing is made.
        assertTrue(console.type("/overmind upgrades").contains("hardened_carapace [AVAILABLE]"));

        // This reads the listing taken before the difficulty change, in which carapace is still
        // locked because no evolution chamber exists.
        assertTrue(upgrades.contains("• carapace [LOCKED]"), upgrades);
        console.type("/zerg build evolution_chamber");
        assertTrue(console.type("/overmind upgrades").contains("• carapace [AVAILABLE]"));
        console.stop();
    }

    @Test
    void zergupgradeSetsALevel() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-zergupgrade"));
        assertTrue(console.type("/zergupgrade ranged 3").contains("ranged set to 3"));
        // The level set by /zergupgrade is the one /zerg upgrade list reports.
        assertTrue(console.type("/zerg upgrade list").contains("• ranged: 3"));
        console.stop();
    }

    @Test
    void makeOvermindIsStoredAcrossARestartUntilRemoveOvermind() throws Exception {
        Path runDir = Files.createTempDirectory("calmera-makeovermind");
        ConsoleHarness console = new ConsoleHarness(runDir);
        // The role is refused, then granted, then accepted by the next /overmind command.
        assertTrue(console.type("/overmind larva").contains("You are not the Overmind."));
        assertTrue(console.type("/zerg makeOvermind Player").contains("Player is now an Overmind!"));
        assertTrue(console.type("/overmind larva").contains("No larva detected."));
        console.stop();

        ConsoleHarness restarted = new ConsoleHarness(runDir);
        // A second harness on the same run directory still treats Player as the Overmind, so the
        // role outlives the first harness.
        assertTrue(restarted.type("/overmind larva").contains("No larva detected."));
        assertTrue(restarted.type("/zerg removeOvermind Player").contains("Player is no longer an Overmind!"));
        // After removeOvermind, /overmind is refused again in the restarted world.
        assertTrue(restarted.type("/overmind larva").contains("You are not the Overmind."));
        restarted.stop();
    }

    @Test
    void upgradeLevelsAreClampedToTheUpgradesMaximum() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-upgrade-max"));
        // The command echoes the requested level 10, while the list shows melee held at 3.
        assertTrue(console.type("/zerg upgrade melee 10").contains("melee set to level 10"));
        assertTrue(console.type("/zergupgrade list").contains("• melee: 3"));
        console.stop();
    }
}
