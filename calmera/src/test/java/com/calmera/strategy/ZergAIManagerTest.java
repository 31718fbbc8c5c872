/*
 * Drives the zerg AI through a ConsoleHarness. Each test builds a fresh world in its own temporary
 * folder, places creep, drones or zerglings relative to the hatchery core, types commands and tick
 * counts, then checks the printed output and the units' roles. The helpers find the hatchery core
 * and spawn rows of drones or zerglings one block apart along x at a fixed y of 65. Ticks add up
 * within a test, so each assertion depends on every tick typed before it, and every test ends with
 * stop.
 */
package com.calmera.strategy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.ConsoleHarness;
import com.calmera.block.ModBlocks;
import com.calmera.entity.ModEntitties;
import com.calmera.entity.custom.DroneEntity;
import com.calmera.entity.custom.StructureCoreEntity;
import com.calmera.entity.custom.ZerglingEntity;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

class ZergAIManagerTest {

    /**
     * Takes the first core whose preset id is "hatchery" within a box from -3000 to 3000 on x and
     * z and -64 to 320 on y. If there is none, get(0) throws IndexOutOfBoundsException and the
     * test fails at setup.
     */
    private static StructureCoreEntity hatchery(class_3218 world) {
        return world.method_8390(StructureCoreEntity.class, new class_238(-3000, -64, -3000, 3000, 320, 3000),
                c -> c.getPreset().id().equals("hatchery")).get(0);
    }

    /**
     * The y of the given position is ignored because every drone spawns at y 65. The first drone
     * is centred on the block (+0.5) and each later one is a block further along x, so count 3 at
     * x 10 gives x 10.5, 11.5 and 12.5; count 0 returns an empty list.
     */
    private static List<DroneEntity> drones(ConsoleHarness console, class_2338 at, int count) {
        List<DroneEntity> drones = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            DroneEntity drone = console.spawn(ModEntitties.DRONE, at.method_10263() + 0.5 + i, 65, at.method_10260() + 0.5);
            drones.add(drone);
        }
        return drones;
    }

    /**
     * Uses the same layout as drones (y fixed at 65, one block apart along x) for zerglings.
     */
    private static List<ZerglingEntity> lings(ConsoleHarness console, class_2338 at, int count) {
        List<ZerglingEntity> lings = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ZerglingEntity ling = console.spawn(ModEntitties.ZERGLING, at.method_10263() + 0.5 + i, 65, at.method_10260() + 0.5);
            lings.add(ling);
        }
        return lings;
    }

    @Test
    void withTwoWorkersTheHiveOrdersASpawningPoolOnCreepAndStartsResearch() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-macro"));
        class_3218 world = console.world();
        class_2338 core = hatchery(world).method_24515();
        // Creep where a pool may go: 32–40 blocks from the hatchery on each axis.
        for (int sx = -1; sx <= 1; sx += 2)
            for (int sz = -1; sz <= 1; sz += 2)
                for (int dx = 32; dx <= 40; dx++)
                    for (int dz = 32; dz <= 40; dz++)
                        world.method_8652(core.method_10069(sx * dx, -2, sz * dz), ModBlocks.CREEP_BLOCK.method_9564(), 3);
        // The -1 offset has no effect because the helper spawns at y 65, so the three drones stand
        // 3 to 5 blocks along x and 8 along z from the core.
        List<DroneEntity> drones = drones(console, core.method_10069(3, -1, 8), 3);
        console.type("/zerg makeOvermind Player");
        // Only the evolution chamber is ordered by command, so any spawning pool seen in the tick
        // output has to come from the AI's own choice.
        console.type("/zerg build evolution_chamber");

        // Within 120 ticks the output must name spawning_pool both as the winner and as the
        // structure being built, and exactly one of the three drones must have become a BUILDER.
        String ticks = console.type("tick 120");
        assertTrue(ticks.contains("Winner: spawning_pool"), ticks);
        assertTrue(ticks.contains("for structure: spawning_pool"), ticks);
        assertEquals(1, drones.stream().filter(d -> d.getDroneRole() == DroneEntity.DroneRole.BUILDER).count());

        // The upgrade engine's first pass comes 600 ticks in; carapace is the only upgrade with weight.
        console.type("tick 500");
        // The 120 ticks above plus these 500 make 620, past the 600-tick first pass, so carapace
        // must already show as researching.
        String upgrades = console.type("/overmind upgrades");
        assertTrue(upgrades.contains("carapace [RESEARCHING"), upgrades);
        console.stop();
    }

    @Test
    void withoutDronesTheSafeguardMorphsALarvaThenFreezes() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-safeguard"));
        // No drones are spawned here, so the first 120 ticks report 0 of the 2 drones wanted and
        // leave exactly one zerg egg.
        String ticks = console.type("tick 120");
        assertTrue(ticks.contains("[HIVE EMERGENCY] Available drones at 0/2!"), ticks);
        assertTrue(console.type("entities zerg_egg").contains("1 calmera:zerg_egg"));
        // One drone egg counts 1 of 2; no larva is left, so the hive freezes.
        assertTrue(console.type("tick 100").contains("[HIVE SAFEGUARD] Available drone count critical (1/2)"));
        console.stop();
    }

    @Test
    void anAttackedCoreCallsTheZerglingsAndAWorkerClearsItsBox() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-attack"));
        class_3218 world = console.world();
        // This is the first player the world lists; it is used both as the source of the damage
        // and as the expected zergling target.
        class_1657 player = world.method_18456().get(0);
        StructureCoreEntity core = hatchery(world);
        class_2338 pos = core.method_24515();
        // Obsidian and bedrock are in calmera:no_creep_spread, so the spreading creep never converts them first.
        class_2338 obstruction = pos.method_10069(6, -1, 20);
        world.method_8652(obstruction, class_2246.field_10540.method_9564(), 3);
        class_2338 unbreakable = pos.method_10069(7, -1, 20);
        world.method_8652(unbreakable, class_2246.field_9987.method_9564(), 3);
        drones(console, pos.method_10069(6, -1, 15), 1);
        // The zergling is placed 120 blocks along x from the core, so its role change below cannot
        // come from being near the core.
        ZerglingEntity ling = lings(console, pos.method_10069(120, -1, 0), 1).get(0);

        world.method_8450().setBoolean("mobGriefing", false);
        // A single point of damage from the player must switch the zergling to COMBAT and set that
        // exact player object as its target, with no tick in between.
        core.method_5643(world.method_48963().method_48802(player), 1.0f);
        assertEquals(ZerglingEntity.UnitRole.COMBAT, ling.getUnitRole());
        assertSame(player, ling.method_5968());
        // While mobGriefing is false, 100 ticks must leave the obsidian in place.
        console.type("tick 100");
        assertTrue(world.method_8320(obstruction).method_27852(class_2246.field_10540));

        world.method_8450().setBoolean("mobGriefing", true);
        // With mobGriefing true again, the next 100 ticks must clear the obsidian, while the
        // bedrock next to it stays.
        console.type("tick 100");
        assertTrue(world.method_8320(obstruction).method_26215());
        assertTrue(world.method_8320(unbreakable).method_27852(class_2246.field_9987));
        console.stop();
    }

    @Test
    void onceZerglingsAreUnlockedIdleLingsBecomeScoutsCombatAndSpecialForces() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-army"));
        class_3218 world = console.world();
        class_2338 core = hatchery(world).method_24515();
        console.type("/zerg build spawning_pool");
        drones(console, core.method_10069(3, -1, 8), 2);
        List<ZerglingEntity> lings = lings(console, core.method_10069(-10, -1, 8), 8);
        // With the pool built by command, 2 drones present and 8 idle zerglings, 120 ticks must
        // assign every zergling: 4 become scouts, and of the other 4, two stay combat and two join
        // the special forces.
        console.type("tick 120");
        assertEquals(4, lings.stream().filter(l -> l.getUnitRole() == ZerglingEntity.UnitRole.SCOUT).count());
        // Of the 4 combat lings, 60 % (truncated: 2) join the special forces.
        assertEquals(2, lings.stream().filter(l -> l.getUnitRole() == ZerglingEntity.UnitRole.COMBAT).count());
        assertEquals(2, lings.stream().filter(l -> l.getUnitRole() == ZerglingEntity.UnitRole.SPECIAL_FORCES).count());
        assertFalse(lings.stream().anyMatch(l -> l.getUnitRole() == ZerglingEntity.UnitRole.IDLE));
        console.stop();
    }
}
