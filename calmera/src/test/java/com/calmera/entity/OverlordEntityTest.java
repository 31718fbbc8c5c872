/*
 * Three overlord tests, each on its own harness. One checks that a spawned overlord adds 32 to the
 * shared max supply and that its death takes the 32 back. One checks that two overlords 40 blocks
 * apart keep loaded a chunk they both cover after one is removed, while a chunk covered by only
 * the removed one goes. One checks that a zergling cannot target a player under field_5905 until
 * an overlord is near.
 */
package com.calmera.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.ConsoleHarness;
import com.calmera.data.ZergPersistentState;
import com.calmera.entity.custom.OverlordEntity;
import com.calmera.entity.custom.ZerglingEntity;
import java.nio.file.Files;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

class OverlordEntityTest {

    @Test
    void grantsThirtyTwoSupplyOnceAndTakesItBackOnDeath() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-overlord"));
        class_3218 world = console.world();
        console.type("tick 5"); // the AI base's own overlord grants first
        ZergPersistentState state = ZergPersistentState.get(world.method_8503());
        int max = state.getMaxSupply();
        // Spawned 100 blocks out and 110 up, after the base's grant, so max holds only what
        // existed before this overlord.
        OverlordEntity overlord = console.spawn(ModEntitties.OVERLORD, 100.5, 110, 100.5);
        console.type("tick 20");
        // The grant lands within twenty ticks; for example, a max of 40 must become 72.
        assertEquals(max + 32, state.getMaxSupply());
        assertTrue(overlord.method_5643(world.method_48963().method_48830(), 1000f));
        // The same 32 come off during the method_5643 call, with no tick between, so max is back
        // to its earlier value.
        assertEquals(max, state.getMaxSupply());
        console.stop();
    }

    @Test
    void aChunkInTwoOverlordsGridsStaysForcedWhenOneOverlordGoes() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-overlord-chunks"));
        class_3218 world = console.world();
        // Far from the spawn chunks and the player: only the overlords' 5 × 5 grids load these chunks.
        OverlordEntity first = console.spawn(ModEntitties.OVERLORD, 2000.5, 110, 2000.5);
        console.spawn(ModEntitties.OVERLORD, 2040.5, 110, 2000.5);
        console.type("tick 1");
        // x 2000 is chunk 125, so the first grid spans chunks 123 to 127 (x 1968 to 2047). The
        // second starts from chunk 127 and spans 125 to 129 (x 2000 to 2079). x 2020 is chunk 126,
        // in both; x 1968 is chunk 123, in the first only.
        class_2338 shared = new class_2338(2020, 64, 2000);
        class_2338 firstOnly = new class_2338(1968, 64, 2000);
        assertTrue(world.method_22340(shared) && world.method_22340(firstOnly));
        // No tick follows, so the first overlord's chunks are released within the method_31472
        // call, while the second keeps its own.
        first.method_31472();
        assertTrue(world.method_22340(shared));
        assertFalse(world.method_22340(firstOnly));
        console.stop();
    }

    @Test
    void revealsInvisibleEnemiesToNearbyZerg() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-detector"));
        class_3218 world = console.world();
        class_1657 player = world.method_18456().get(0);
        // 2000 ticks of field_5905 outlast both tick runs below.
        player.method_6092(new class_1293(class_1294.field_5905, 2000));
        ZerglingEntity zergling = console.spawn(ModEntitties.ZERGLING, 8.5, 65, 8.5);
        console.type("tick 20");
        // Without an overlord near, method_18395 rejects the player and, after 20 ticks, the
        // zergling has no player target.
        assertFalse(zergling.method_18395(player));
        assertFalse(player.equals(zergling.method_5968()));

        // The overlord is 12 blocks off in x and z and 35 above the zergling; within ten ticks the
        // zergling must target the player.
        OverlordEntity overlord = console.spawn(ModEntitties.OVERLORD, 20.5, 100, 20.5);
        console.type("tick 10");
        assertSame(player, zergling.method_5968());
        console.stop();
    }
}
