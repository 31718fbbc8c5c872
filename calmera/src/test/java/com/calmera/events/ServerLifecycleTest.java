/*
 * Follows the max supply in ZergPersistentState across a restart on the same run directory. The
 * first harness makes the player Overmind, ticks 20 and expects 40. It then stops, and a second
 * harness on runDir reads 80 right after loading. A reconcile message must appear on exactly the
 * 1200th tick after the reload, bringing the value back to 40. HUD lines checked after single
 * ticks show the synced figure before and after that.
 */
package com.calmera.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.ConsoleHarness;
import com.calmera.data.ZergPersistentState;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;

class ServerLifecycleTest {

    @Test
    void theOvermindGetsSupplyOnJoinAndTheSupplyIsReconciledEvery1200Ticks() throws Exception {
        Path runDir = Files.createTempDirectory("calmera-lifecycle");
        ConsoleHarness console = new ConsoleHarness(runDir);
        ZergPersistentState state = ZergPersistentState.get(console.world().method_8503());
        console.type("/zerg makeOvermind Player"); // the first hatchery (SERVER_STARTED) stands already
        console.type("tick 20");
        assertEquals(40, state.getMaxSupply()); // the hatchery's 8 and its overlord's 32
        console.stop();

        ConsoleHarness restarted = new ConsoleHarness(runDir);
        // The state is read again from the restarted server; the earlier reference belongs to the
        // stopped one.
        state = ZergPersistentState.get(restarted.world().method_8503());
        // The hatchery's init and the overlord's load add their supply again on every load: 8 + 32 counted twice.
        assertEquals(80, state.getMaxSupply());
        restarted.type("tick 1");
        // Before the reconcile, the HUD line ends with " / 40.0" even though the state reads 80.
        assertTrue(restarted.type("hud").lines().anyMatch(line -> line.endsWith(" / 40.0")), "JOIN sent supply_sync");

        // 1 tick plus 1198 ticks is 1199 since the reload, one short of the reconcile.
        String ticks = restarted.type("tick 1198");
        assertFalse(ticks.contains("Reconciled supply counters"), ticks);
        ticks = restarted.type("tick 1");
        // The next tick is the 1200th, and this one must print the message.
        assertTrue(ticks.contains("Reconciled supply counters from live entities."), ticks);
        assertEquals(40, state.getMaxSupply()); // one hatchery (8) and its overlord (32)
        restarted.type("tick 1");
        // After the reconcile the HUD line ends with " / 20.0", while the state's max supply reads
        // 40.
        assertTrue(restarted.type("hud").lines().anyMatch(line -> line.endsWith(" / 20.0")));
        restarted.stop();
    }
}
