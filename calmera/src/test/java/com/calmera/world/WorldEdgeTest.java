/*
 * Moves the player to points around the world edge and counts the warning lines printed over 40
 * ticks at each. The warning must fire once on entering the band and fire again only after the
 * player has been back inside. The calls run in order on the same player, so each expected count
 * depends on the position before it.
 */
package com.calmera.world;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calmera.ConsoleHarness;
import java.nio.file.Files;
import net.minecraft.class_1657;
import org.junit.jupiter.api.Test;

class WorldEdgeTest {
    private static final String WARNING = "[actionbar] The world ends here.";

    @Test
    void aPlayerInsideTheWarningBandIsWarnedOnceUntilHeGoesBackInside() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-edge"));
        class_1657 player = console.world().method_18456().get(0);

        assertEquals(1, warningsAt(console, player, 480, 0)); // radius 500, warned from 475 on
        assertEquals(0, warningsAt(console, player, 300, -490)); // still in the band (square distance): no repeat
        assertEquals(0, warningsAt(console, player, 600, 0)); // beyond the edge: no warning, none forgotten
        // With the +0.5 added in warningsAt the player stands at 474.5 on both axes, below the
        // band's start at 475, which resets the warning.
        assertEquals(0, warningsAt(console, player, 474, 474)); // back inside: forgotten
        // Here z is 475.5, just inside the band, so the warning fires again after the reset.
        assertEquals(1, warningsAt(console, player, 10, 475));
        console.stop();
    }

    private static long warningsAt(ConsoleHarness console, class_1657 player, double x, double z) {
        player.method_5814(x + 0.5, 65, z + 0.5);
        // Only output lines equal to the warning text in full are counted.
        return console.type("tick 40").lines().filter(WARNING::equals).count();
    }
}
