/*
 * Places an iron golem six blocks east of the first player and pins its field_23719 value at zero.
 * For twenty ticks the golem must have no target. After /zerg makeOvermind names the player and
 * sixty more ticks pass, the golem must have the player as its method_5968 and hold the player's
 * method_5667 value.
 */
package com.calmera.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.calmera.ConsoleHarness;
import java.nio.file.Files;
import net.minecraft.class_1299;
import net.minecraft.class_1439;
import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import org.junit.jupiter.api.Test;

class GolemAttackOvermindGoalTest {

    @Test
    void loadedIronGolemsTurnOnTheOvermindOnly() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-golem"));
        class_3218 world = console.world();
        class_1657 player = world.method_18456().get(0);
        class_1439 golem = console.spawn(class_1299.IRON_GOLEM, player.method_23317() + 6, 65, player.method_23321());
        golem.method_5996(class_5134.field_23719).method_6192(0.0); // held in place: its hits would kill the player

        // Twenty ticks before any overmind exists give the golem time to pick a target, so the
        // null below shows that it had no reason to.
        console.type("tick 20");
        assertNull(golem.method_5968());

        console.type("/zerg makeOvermind Player");
        console.type("tick 60");
        assertSame(player, golem.method_5968());
        // getAngryAt is compared with method_5667 of the player, so the golem keeps an id as well
        // as the live reference checked above.
        assertEquals(player.method_5667(), golem.getAngryAt());
        console.stop();
    }
}
