/*
 * Checks the /overmind subcommands through a ConsoleHarness, with one fresh temp world per test.
 * They cover building with a drone, morphing larvae, census and larva reports, groups and
 * attack-moves, overlord transport, and research. Units are added with console.spawn, and time
 * advances only through "tick" commands, so every timer or walk is observed by ticking and then
 * reading entity state or command output. Where a unit may wander after arriving, the test polls
 * in batches of ticks and stops at the first arrival instead of checking a final position.
 */
package com.calmera.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.ConsoleHarness;
import com.calmera.entity.ModEntitties;
import com.calmera.entity.custom.DroneEntity;
import com.calmera.entity.custom.HydraliskEntity;
import com.calmera.entity.custom.OverlordEntity;
import com.calmera.entity.custom.ZerglingEntity;
import java.nio.file.Files;
import java.util.List;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2338;
import org.junit.jupiter.api.Test;

class OvermindCommandsTest {

    @Test
    void buildAtSendsTheNearestDroneToMutateIntoAnEvolutionChamber() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-buildat"));
        // Without the Overmind role the order is refused.
        assertTrue(console.type("/overmind buildAt 20 65 20 evolution_chamber").contains("You are not the Overmind."));
        console.type("/zerg makeOvermind Player");
        assertTrue(console.type("/overmind buildAt 20 65 20 evolution_chamber")
                .contains("No nearby Drones found to fulfill the directive."));

        DroneEntity drone = console.spawn(ModEntitties.DRONE, 14.5, 65, 14.5);
        // The drone at 14.5 65 14.5, about 5.5 blocks off along each horizontal axis, is close
        // enough to be dispatched to 20 65 20.
        assertTrue(console.type("/overmind buildAt 20 65 20 evolution_chamber")
                .contains("Drone dispatched to construct evolution_chamber at 20, 65, 20"));
        console.type("tick 300");
        // After 300 ticks the drone's method_31481 reads true and exactly one
        // zerg_structure_cocoon is listed.
        assertTrue(drone.method_31481());
        assertTrue(console.type("entities zerg_structure_cocoon").contains("1 calmera:zerg_structure_cocoon"));
        console.stop();
    }

    @Test
    void morphTurnsLarvaeIntoEggsOnlyWithTechSupplyAndLarvae() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-morph"));
        console.type("/zerg makeOvermind Player");
        // Three larvae are spawned at first coordinates 2.5, 3.5 and 4.5.
        for (int i = 0; i < 3; i++) console.spawn(ModEntitties.LARVA, 2.5 + i, 65, 2.5);

        // Zerglings and hydralisks are refused until their tech structures exist, while drones
        // need none.
        assertTrue(console.type("/overmind morph 1 zergling").contains("Spawning Pool required."));
        assertTrue(console.type("/overmind morph 1 hydralisk").contains("Hydralisk Den required."));
        assertTrue(console.type("/overmind morph 2 drone").contains("Morphing 2 larva into DRONE"));
        String entities = console.type("entities");
        // Two of the three larvae became eggs and one larva is left.
        assertTrue(entities.contains("2 calmera:zerg_egg") && entities.contains("1 calmera:larva"), entities);
        // Two drones took 2 of the 4 supply the AI's hatchery gives (its overlord adds 16 on its first tick).
        assertTrue(console.type("/overmind morph 3 drone").contains("Not enough supply (2.0 / 4.0)"));
        // Only one larva is left, so asking for two fails on the larva count.
        assertTrue(console.type("/overmind morph 2 drone").contains("Not enough larva."));
        // The failed morph gave its supply back, so the last larva still fits.
        assertTrue(console.type("/overmind morph 1 drone").contains("Morphing 1 larva into DRONE"));
        console.stop();
    }

    @Test
    void censusLarvaAndCoreHealthReportTheSwarm() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-census"));
        // census and coreHealth need no Overmind.
        assertTrue(console.type("/overmind coreHealth").contains("No Structure Core nearby."));
        console.spawn(ModEntitties.DRONE, 5.5, 65, 5.5);
        console.spawn(ModEntitties.ZERGLING, 6.5, 65, 5.5);
        console.spawn(ModEntitties.ZERGLING, 7.5, 65, 5.5);
        console.spawn(ModEntitties.HYDRALISK, 8.5, 65, 5.5);
        console.spawn(ModEntitties.LARVA, 1.5, 65, 1.5);
        console.spawn(ModEntitties.LARVA, 3.5, 65, 2.5);
        console.spawn(ModEntitties.LARVA, 20.5, 65, 2.5);

        // Used supply is 4.0, made up of drone 1 + two zerglings at 0.5 each + hydralisk 2. The
        // max of 20.0 is the hatchery's 4 plus the overlord's 16.
        String census = console.type("/overmind census");
        for (String line : List.of("=== SWARM CENSUS REPORT ===", "• Drones: 1", "• Zerglings: 2 (1.0 supply)",
                "• Hydralisks: 1 (2 supply)", "• Overlords: 1 (+ 16 max supply)", "• Idle Larva: 3",
                // Recounted from the live units: the overlord's 16 is in although it has not ticked yet.
                "Recorded Used Supply: 4.0 / 20.0")) {
            assertTrue(census.contains(line), census);
        }

        console.type("/zerg makeOvermind Player");
        String larva = console.type("/overmind larva");
        // The larvae at 1.5 and 3.5 are reported together at 0 65 0 and the one at 20.5 at 16 65
        // 0, so positions are grouped into 16-block-aligned cells.
        for (String line : List.of("Larva Report:", "• 2 Larva at 0 65 0", "• 1 Larva at 16 65 0", "Total Larva: 3")) {
            assertTrue(larva.contains(line), larva);
        }

        console.type("/zerg build hatchery");
        String health = console.type("/overmind coreHealth");
        // The back-reference \1 requires the current HP to equal the max HP, reported as 100%.
        assertTrue(health.matches("(?s).*Structure Core HP: (\\d+) / \\1 \\(100%\\).*"), health);
        console.stop();
    }

    @Test
    void makeGroupListsTheGroupAndAMoveLeadsItToThePosition() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-groups"));
        console.type("/zerg makeOvermind Player");
        ZerglingEntity first = console.spawn(ModEntitties.ZERGLING, 10.3, 65, 10.3);
        ZerglingEntity second = console.spawn(ModEntitties.ZERGLING, 10.7, 65, 10.7);
        console.spawn(ModEntitties.HYDRALISK, 12.5, 65, 12.5);
        console.spawn(ModEntitties.DRONE, 14.5, 65, 14.5);

        assertTrue(console.type("/overmind groups").contains("No Zerg groups exist."));
        // Drones are no CombatZerg, so they never join a group.
        assertTrue(console.type("/overmind makeGroup drone 1").contains("No Zerg units of type: drone"));
        // Asking for 5 zerglings takes the 2 that exist, and the first group is numbered 1.
        assertTrue(console.type("/overmind makeGroup zergling 5").contains("Created group #1 with 2 Zerg. Leader: Zergling"));
        String groups = console.type("/overmind groups");
        // The leader's position is printed in whole blocks, so 10.3 or 10.7 both give 10 65 10.
        for (String line : List.of("• Group #1 (2 units)", "  Units: 2 Zergling", "  Leader at 10 65 10")) {
            assertTrue(groups.contains(line), groups);
        }

        // A group number not yet created is reported as missing and nothing is dispatched.
        assertTrue(console.type("/overmind aMove 30 65 10 group 2").contains("Group #2 does not exist."));
        assertTrue(console.type("/overmind aMove 30 65 10 group 1").contains("Group #1 dispatched."));
        // The leader walks there (the group then goes idle and may wander off): watch for the arrival.
        boolean arrived = false;
        // This polls up to 60 batches of 5 ticks, 300 in all. Arrival counts once either
        // zergling's first coordinate passes 28.5, within 1.5 of the target 30.
        for (int i = 0; i < 60 && !arrived; i++) {
            console.type("tick 5");
            arrived = Math.max(first.method_23317(), second.method_23317()) > 28.5;
        }
        assertTrue(arrived, first.method_23317() + " " + second.method_23317());
        console.stop();
    }

    @Test
    void aMoveSendsCombatZergInTheCubeAndTheRoleListsShowThem() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-amove"));
        console.type("/zerg makeOvermind Player");
        HydraliskEntity hydralisk = console.spawn(ModEntitties.HYDRALISK, 12.5, 65, 10.5);
        // Roles are set directly on the entities, so the role listings below have units to report.
        hydralisk.setUnitRole(HydraliskEntity.UnitRole.COMBAT);
        ZerglingEntity special = console.spawn(ModEntitties.ZERGLING, 40.5, 65, 10.5);
        special.setUnitRole(ZerglingEntity.UnitRole.SPECIAL_FORCES);
        ZerglingEntity scout = console.spawn(ModEntitties.ZERGLING, 40.5, 65, 30.5);
        scout.setUnitRole(ZerglingEntity.UnitRole.SCOUT);
        scout.setScoutDestination(new class_2338(100, 65, 0));

        // A radius of 5 around 16 65 10 reaches only the hydralisk 3.5 away. The zerglings at 40.5
        // lie outside it, so one unit responds.
        assertTrue(console.type("/overmind aMove 16 65 10 5").contains("Zerg responding in radius: 1"));
        String combat = console.type("/overmind combat");
        // A combat entry shows the dimension, the attack target in whole blocks and the biome.
        assertTrue(combat.contains("- Hydralisk [minecraft:overworld] target: 16 65 10, biome: minecraft:plains"), combat);
        assertTrue(combat.contains("Total combat units: 1"), combat);
        // Units without a target are left out.
        assertTrue(console.type("/overmind specialForces").contains("No active Zerg special forces units found."));
        String scouts = console.type("/overmind scouts");
        // The scout is listed with its own position in whole blocks and the destination given to
        // setScoutDestination.
        assertTrue(scouts.contains("- Zergling [minecraft:overworld] at 40 65 30, biome: minecraft:plains, destination: 100 65 0"), scouts);
        assertTrue(scouts.contains("Total scouts: 1"), scouts);

        // It walks to the target, where it may wander off again: watch for the arrival.
        boolean arrived = false;
        // This polls up to 30 batches of 5 ticks. Arrival means the hydralisk's first coordinate
        // is within 1 of 16.5, the centre of block 16.
        for (int i = 0; i < 30 && !arrived; i++) {
            console.type("tick 5");
            arrived = Math.abs(hydralisk.method_23317() - 16.5) < 1;
        }
        assertTrue(arrived, "x " + hydralisk.method_23317());
        console.stop();
    }

    @Test
    void transportPicksUpAtMostEightSlotsAndDropsWithoutFallDamage() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-transport"));
        console.type("/zerg makeOvermind Player");
        OverlordEntity overlord = console.spawn(ModEntitties.OVERLORD, 10.5, 80, 10.5);
        console.spawn(ModEntitties.ZERGLING, 10.5, 65, 10.5);
        for (int i = 0; i < 4; i++) console.spawn(ModEntitties.HYDRALISK, 9.5 + i, 65, 11.5);

        // A radius of 5 finds no overlord, while a radius of 20 finds the one at 10.5 80 10.5.
        assertTrue(console.type("/overmind transport pickup 5").contains("No Overlords found within radius."));
        assertTrue(console.type("/overmind transport pickup 20").contains("Dispatched pickup order to 1 Overlords."));
        // A zergling takes 1 slot and a hydralisk 2: of the 9 slots asked for, one unit stays behind.
        assertEquals(4, overlord.method_5685().size());

        // The list is copied before the drop, because the drop empties the overlord's method_5685
        // list.
        List<class_1297> carried = List.copyOf(overlord.method_5685());
        assertTrue(console.type("/overmind transport drop").contains("Unloaded units from 1 Overlords!"));
        assertTrue(overlord.method_5685().isEmpty());
        // 80 ticks give the dropped units time to fall from the overlord's height. Each unit must
        // then be off the overlord, grounded below 66, and have its method_6032 value equal to its
        // method_6063 value.
        console.type("tick 80");
        for (class_1297 unit : carried) {
            class_1309 living = (class_1309) unit;
            assertFalse(living.method_5765());
            assertTrue(living.method_24828() && living.method_23318() < 66, "landed: " + living.method_23318());
            assertEquals(living.method_6063(), living.method_6032(), "no fall damage");
        }
        console.stop();
    }

    @Test
    void researchRunsOnAnIdleStructureAndRaisesTheLevel() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-research"));
        console.type("/zerg makeOvermind Player");
        console.type("/zerg build evolution_chamber");

        // With only an evolution chamber built, grooved_spines is reported as unavailable, while
        // an unknown name gets its own message.
        assertTrue(console.type("/overmind research grooved_spines").contains("Upgrade not available."));
        assertTrue(console.type("/overmind research nonsense").contains("Unknown upgrade: nonsense"));
        // Starting carapace occupies the only evolution chamber, so the melee request that follows
        // is refused.
        assertTrue(console.type("/overmind research carapace").contains("Research started: carapace"));
        // The only evolution chamber is busy.
        assertTrue(console.type("/overmind research melee").contains("Structure is already researching."));
        assertTrue(console.type("/overmind upgrades").contains("• carapace [RESEARCHING 0%]"));

        console.type("tick 1201");
        // After 1201 ticks carapace stands at level 1 of 3.
        assertTrue(console.type("/overmind upgrades").contains("• carapace [1/3]"));
        console.type("/zerg upgrade melee 3");
        // Setting melee to 3, its maximum, through /zerg upgrade lists it as RESEARCHED instead of
        // a level.
        assertTrue(console.type("/overmind upgrades").contains("• melee [RESEARCHED]"));
        console.stop();
    }

}
