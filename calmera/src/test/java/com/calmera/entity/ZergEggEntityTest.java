/*
 * Checks the egg that /overmind morph makes from a larva. It reserves two supply at once, hatches
 * one drone after exactly 400 ticks with no further supply change, and is removed ten ticks later.
 * Summoned eggs with no hatch type, or already marked HasHatched, must vanish without producing a
 * drone. An egg killed before hatching must give its two supply back. morphOneLarva is shared by
 * two tests, and both first run makeOvermind and build a hatchery.
 */
package com.calmera.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.ConsoleHarness;
import com.calmera.data.ZergPersistentState;
import com.calmera.entity.custom.DroneEntity;
import com.calmera.entity.custom.LarvaEntity;
import com.calmera.entity.custom.ZergEggEntity;
import java.nio.file.Files;
import java.util.List;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

class ZergEggEntityTest {
    /**
     * Spans x and z from -20 to 20 and y from 60 to 100, covering the larvae at x 3.5 and -3.5 and
     * both summoned eggs.
     */
    private static final class_238 AROUND = new class_238(-20, 60, -20, 20, 100, 20);

    /**
     * Spawns one larva at the given x and morphs one larva into a drone. It requires exactly one
     * live egg in AROUND, so it fails if another egg is already there.
     */
    private static ZergEggEntity morphOneLarva(ConsoleHarness console, class_3218 world, double x) {
        LarvaEntity larva = console.spawn(ModEntitties.LARVA, x, 65, 3.5);
        String reply = console.type("/overmind morph 1 drone");
        assertTrue(reply.contains("Morphing 1 larva into DRONE"), reply);
        // Only eggs for which method_5805 is true are kept.
        List<ZergEggEntity> eggs = world.method_8390(ZergEggEntity.class, AROUND, e -> e.method_5805());
        assertEquals(1, eggs.size());
        return eggs.get(0);
    }

    @Test
    void aDroneEggHatchesAfterFourHundredTicksAndTheSupplyIsCountedOnce() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-egg"));
        class_3218 world = console.world();
        console.type("/zerg makeOvermind Player");
        console.type("/zerg build hatchery"); // supply room
        ZergPersistentState state = ZergPersistentState.get(world.method_8503());
        int used = state.getUsedSupply();

        ZergEggEntity egg = morphOneLarva(console, world, 3.5);
        // Two supply are reserved as soon as the egg exists; for example, 10 used becomes 12.
        assertEquals(used + 2, state.getUsedSupply());
        // 399 ticks leave the egg one tick short of hatching: still present and not hatching.
        console.type("tick 399");
        assertTrue(egg.method_5805() && !egg.isHatching());
        int beforeHatch = state.getUsedSupply(); // the AI may have spent supply meanwhile
        console.type("tick 1");
        assertTrue(egg.isHatching());
        // On the hatching tick itself, exactly one drone must stand within 2 blocks of the egg's
        // box.
        List<DroneEntity> drones = world.method_8390(DroneEntity.class, egg.method_5829().method_1014(2), e -> true);
        assertEquals(1, drones.size());
        // The reserved 2 turn into the drone's own 2.
        assertEquals(beforeHatch, state.getUsedSupply());
        // The hatched husk is kept ten ticks, then removed.
        console.type("tick 10");
        assertTrue(egg.method_31481());
        console.stop();
    }

    @Test
    void anEggWithoutAHatchTypeOrLoadedAsAHuskIsDiscarded() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-egg-husk"));
        class_3218 world = console.world();
        console.type("/summon calmera:zerg_egg 0.5 65 0.5"); // never given a hatch type
        // As a save made in the ten ticks between hatching and the husk's removal brings it back.
        console.type("/summon calmera:zerg_egg 4.5 65 0.5 {HasHatched:1b,HatchType:\"DRONE\"}");
        // Twelve ticks is more than the ten a hatched husk is kept, so both eggs must be gone by
        // then.
        console.type("tick 12");
        assertEquals(0, world.method_8390(ZergEggEntity.class, AROUND, e -> true).size());
        // No drone may appear, so the stored HatchType of the husk is not acted on again.
        assertEquals(0, world.method_8390(DroneEntity.class, AROUND, e -> true).size());
        console.stop();
    }

    @Test
    void anEggKilledBeforeHatchingGivesItsSupplyBack() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-egg-dies"));
        class_3218 world = console.world();
        console.type("/zerg makeOvermind Player");
        console.type("/zerg build hatchery");
        ZergPersistentState state = ZergPersistentState.get(world.method_8503());
        int used = state.getUsedSupply();

        ZergEggEntity egg = morphOneLarva(console, world, -3.5);
        // A 1000-point method_5643 with the method_48830 source, before any tick, so the egg never
        // reaches its hatch time.
        assertTrue(egg.method_5643(world.method_48963().method_48830(), 1000f));
        // Used supply is back to its value before the morph, so the two reserved are released on
        // death.
        assertEquals(used, state.getUsedSupply());
        console.stop();
    }
}
