/*
 * Checks a greatshield held in the off hand against two hits of 2 whose sources are zerglings,
 * then checks the barrier it keeps while raised. The hit from the zergling ahead on +z returns
 * false, leaves health unchanged and takes the shield's method_7919 to 1. The hit from behind on
 * -z returns true, costs exactly 2 and leaves that value at 1. After the shield's use call, the
 * console lists one phalanx_barrier five ticks later, and after method_6075 and one more tick it
 * lists none.
 */
package com.calmera.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.ConsoleHarness;
import com.calmera.entity.ModEntitties;
import com.calmera.item.ModItems;
import java.nio.file.Files;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

class GreatshieldEventsTest {

    @Test
    void aHeldGreatshieldBlocksFrontalHitsAndRaisingItKeepsABarrier() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-shield"));
        class_3218 world = console.world();
        class_1657 player = world.method_18456().get(0);
        player.method_5808(0.5, 65, 0.5, 0, 0); // facing +z
        class_1799 shield = new class_1799(ModItems.HYDRALISK_CREST_GREATSHIELD);
        player.method_6122(class_1268.field_5810, shield);

        float health = player.method_6032();
        // The zergling spawns 2 blocks ahead on +z, the way yaw 0 faces, so this is the frontal
        // case.
        assertFalse(player.method_5643(world.method_48963().method_48812(console.spawn(ModEntitties.ZERGLING, 0.5, 65, 2.5)), 2f));
        assertEquals(health, player.method_6032());
        assertEquals(1, shield.method_7919());
        assertTrue(player.method_5643(world.method_48963().method_48812(console.spawn(ModEntitties.ZERGLING, 0.5, 65, -2.5)), 2f)); // from behind
        assertEquals(health - 2f, player.method_6032());
        // Still 1: the hit from behind adds nothing to the shield's count.
        assertEquals(1, shield.method_7919());

        shield.method_7909().method_7836(world, player, class_1268.field_5810); // raised
        console.type("tick 5");
        // Five ticks pass before the listing; the console sees the barrier only once the world has
        // ticked.
        assertTrue(console.type("entities phalanx_barrier").contains("1 calmera:phalanx_barrier"));
        player.method_6075();
        console.type("tick 1");
        // No count prefix is matched here, so any barrier still present would fail the check.
        assertFalse(console.type("entities phalanx_barrier").contains("calmera:phalanx_barrier"));
        console.stop();
    }
}
