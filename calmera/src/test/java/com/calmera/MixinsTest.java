/*
 * Each test boots its own run folder, places entities directly and advances time with console tick
 * commands to check combat and loot rules. A hydralisk spine is set flying at the player, a
 * zergling's repeated hits on an overmind player are timed against the hurt ticks and the
 * zergling's own cooldown, and kills credited to a zergling are compared with a kill by the player
 * by counting the items left on the ground.
 */
package com.calmera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.entity.ModEntitties;
import com.calmera.entity.custom.HydraliskSpineProjectileEntity;
import com.calmera.entity.custom.ZerglingEntity;
import java.nio.file.Files;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

class MixinsTest {

    @Test
    void aHydraliskSpineHitsThePlayer() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-mixins"));
        class_3218 world = console.world();
        class_1657 player = world.method_18456().get(0);
        player.method_5808(0.5, 65, 0.5, 0, 0);
        // The shooter is a hydralisk spawned 80 blocks south of the player; the spine is then
        // moved next to the player and sent along the (0, 0, -1) direction, back toward the player
        // at z 0.5.
        HydraliskSpineProjectileEntity spine = new HydraliskSpineProjectileEntity(world, console.spawn(ModEntitties.HYDRALISK, 0.5, 65, 80.5));
        spine.method_5814(0.5, 66, 6.5); // its shooter stands too far off to aim at the player itself
        spine.method_7485(0, 0, -1, 1.5f, 0);
        world.method_8649(spine);

        console.type("tick 10"); // the spine resets the player's last damage through LivingEntityAccessor
        // The player's method_6032 must read exactly 12 after the ten ticks.
        assertEquals(12f, player.method_6032());
        console.stop();
    }

    @Test
    void aZerglingsSecondHitGoesThroughTheHurtTicksAndStartsItsCooldown() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-mixins-cooldown"));
        console.type("/zerg makeOvermind Player"); // the swarm leaves its overmind alone
        class_1657 player = console.world().method_18456().get(0);
        player.method_5808(0.5, 65, 0.5, 0, 0);
        // The zergling starts one block from the player, so it can hit at once without moving.
        ZerglingEntity zergling = console.spawn(ModEntitties.ZERGLING, 0.5, 65, 1.5);

        float health = player.method_6032();
        assertTrue(zergling.method_6121(player));
        assertTrue(player.method_6032() < health);
        console.type("tick 3");
        health = player.method_6032();
        assertTrue(zergling.method_6121(player)); // vanilla would refuse an equal hit while hurt
        assertTrue(player.method_6032() < health);
        console.type("tick 3");
        health = player.method_6032();
        assertFalse(zergling.method_6121(player)); // 3 ticks into the zergling's 10
        assertEquals(health, player.method_6032());
        // The second hit was 3 + 8 = 11 ticks ago, beyond the 10-tick cooldown, so the next hit
        // lands again.
        console.type("tick 8");
        assertTrue(zergling.method_6121(player));
        assertTrue(player.method_6032() < health);
        console.stop();
    }

    @Test
    void whatTheSwarmKillsDropsNoLootButIronGolemsDo() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-mixins-loot"));
        class_3218 world = console.world();
        // Both damage sources are built once and reused; the zergling credited with the kills
        // stands at 40.5, 40.5, away from every drop box.
        class_1282 byZergling = world.method_48963().method_48812(console.spawn(ModEntitties.ZERGLING, 40.5, 65, 40.5));
        class_1282 byPlayer = world.method_48963().method_48802(world.method_18456().get(0));

        // Each victim must die from this one call for the drop counts to mean anything; the iron
        // golem is given 500 instead of 100.
        console.spawn(class_1299.COW, 0.5, 65, 10.5).method_5643(byZergling, 100f);
        console.spawn(class_1299.SKELETON, 10.5, 65, 10.5).method_5643(byZergling, 100f); // its arrows are not rolled either
        console.spawn(class_1299.IRON_GOLEM, 20.5, 65, 10.5).method_5643(byZergling, 500f);
        console.spawn(class_1299.COW, 30.5, 65, 10.5).method_5643(byPlayer, 100f);
        console.type("tick 1");
        assertEquals(0, dropsAround(world, 0.5));
        assertEquals(0, dropsAround(world, 10.5));
        // Only some victims lose their loot: the golem killed by a zergling still drops, as does
        // the cow the player killed.
        assertTrue(dropsAround(world, 20.5) > 0);
        assertTrue(dropsAround(world, 30.5) > 0);
        console.stop();
    }

    /**
     * Counts item entities in a box 6 wide centred on x, y 60 to 70, z 7.5 to 13.5, around the
     * victims at z 10.5; e.g. x 0.5 spans -2.5 to 3.5, and victims 10 blocks apart never share a
     * box.
     */
    private static int dropsAround(class_3218 world, double x) {
        return world.method_8390(class_1542.class, new class_238(x - 3, 60, 7.5, x + 3, 70, 13.5), item -> true).size();
    }
}
