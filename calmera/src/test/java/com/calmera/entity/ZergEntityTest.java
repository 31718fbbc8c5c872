/*
 * Checks behaviour shared by zerg mobs, each test on a fresh harness that start creates and stop
 * shuts down, so no world state carries over. It covers upgrade levels turning into method_26825
 * values at spawn and being restored from a save, and the refusal of the field_5899 effect. It
 * also covers damage from blocks placed under or at a mob, a death recording a danger point, which
 * players are targetable, which vehicles can be mounted, and group members following a leader that
 * moved.
 */
package com.calmera.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.ConsoleHarness;
import com.calmera.entity.custom.HydraliskEntity;
import com.calmera.entity.custom.ZergEntity;
import com.calmera.entity.custom.ZerglingEntity;
import com.calmera.strategy.ZergAIManager;
import java.nio.file.Files;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1657;
import net.minecraft.class_1690;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_4048;
import net.minecraft.class_5134;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** What every Zerg mob gets from ZergEntity. */
class ZergEntityTest {
    /**
     * Both fields are set again by start before each test; JUnit runs stop after each test even
     * when an assertion fails, so the harness is always shut down.
     */
    private ConsoleHarness console;
    private class_3218 world;

    @BeforeEach
    void start() throws Exception {
        console = new ConsoleHarness(Files.createTempDirectory("calmera-zerg"));
        world = console.world();
    }

    @AfterEach
    void stop() {
        console.stop();
    }


    @Test
    void upgradeLevelsBecomeArmorAndDamageScaledPerUnitAndSurviveASave() {
        console.type("/zerg upgrade carapace 2");
        console.type("/zerg upgrade melee 1");
        ZerglingEntity zergling = console.spawn(ModEntitties.ZERGLING, 3.5, 65, 3.5);
        // Carapace level 2 gives 1 + 2 × 3 = 7 in field_23724, and melee level 1 gives 5 + 1.4 =
        // 6.4 in field_23721.
        assertEquals(1.0 + 2 * 3.0, zergling.method_26825(class_5134.field_23724), 1e-6);
        assertEquals(5.0 + 1.4, zergling.method_26825(class_5134.field_23721), 1e-6);

        // A unit keeps the levels it was made with: a saved zergling read back after a downgrade.
        class_2487 saved = zergling.method_5647(new class_2487());
        // The level drops to 0 after the save, so a newly made zergling reads 1.0 and only the
        // loaded NBT can bring back 7.0.
        console.type("/zerg upgrade carapace 0");
        ZerglingEntity loaded = ModEntitties.ZERGLING.method_5883(world);
        assertEquals(1.0, loaded.method_26825(class_5134.field_23724), 1e-6);
        loaded.method_5651(saved);
        // The value is 7.0 from the saved levels rather than 1.0 from the current level.
        assertEquals(7.0, loaded.method_26825(class_5134.field_23724), 1e-6);
    }

    @Test
    void poisonIsRefusedOtherEffectsAreTaken() {
        ZerglingEntity zergling = console.spawn(ModEntitties.ZERGLING, 3.5, 65, 3.5);
        // method_6092 returns false for field_5899 and method_6059 then shows it absent, while
        // field_5905 is taken.
        assertFalse(zergling.method_6092(new class_1293(class_1294.field_5899, 200)));
        assertFalse(zergling.method_6059(class_1294.field_5899));
        assertTrue(zergling.method_6092(new class_1293(class_1294.field_5905, 200)));
    }

    @Test
    void redstoneUnderfootOrAtTheFeetHurtsOnceASecond() {
        console.type("/zerg makeOvermind Player"); // no spines at the player (their hit needs a mixin)
        HydraliskEntity onBlock = console.spawn(ModEntitties.HYDRALISK, 10.5, 65, 10.5);
        // The field_10002 block goes at y 64, right under the hydralisk standing at y 65.
        world.method_8652(new class_2338(10, 64, 10), class_2246.field_10002.method_9564(), 3);
        HydraliskEntity inWire = console.spawn(ModEntitties.HYDRALISK, 14.5, 65, 10.5);
        // field_10091 goes into the hydralisk's own block at y 65, not below it.
        world.method_8652(new class_2338(14, 65, 10), class_2246.field_10091.method_9564(), 3);
        HydraliskEntity onGrass = console.spawn(ModEntitties.HYDRALISK, 18.5, 65, 10.5);
        for (HydraliskEntity hydralisk : new HydraliskEntity[]{onBlock, inWire, onGrass}) {
            hydralisk.method_5996(class_5134.field_23719).method_6192(0.0); // none wanders off its spot
        }
        // onGrass has nothing placed under it and serves as the control: its health must stay at
        // this value.
        float full = onGrass.method_6032();

        console.type("tick 20");
        // Three points per 20 ticks: after 20 ticks both placed cases are down 3, and after 40 the
        // first is down 6.
        assertEquals(full - 3.0f, onBlock.method_6032(), 1e-4);
        assertEquals(full - 3.0f, inWire.method_6032(), 1e-4);
        assertEquals(full, onGrass.method_6032(), 1e-4);
        console.type("tick 20");
        assertEquals(full - 6.0f, onBlock.method_6032(), 1e-4);
    }

    @Test
    void aDeathMarksADangerPointAndMobsStayFarFromPlayers() {
        ZerglingEntity far = console.spawn(ModEntitties.ZERGLING, 300.5, 65, 300.5);
        ZerglingEntity doomed = console.spawn(ModEntitties.ZERGLING, 40.5, 65, 40.5);
        // The kill happens before any tick; the danger point is then looked up in a box grown by
        // 20 around 40, 65, 40, and it must be exactly that block.
        assertTrue(doomed.method_5643(world.method_48963().method_48830(), 1000f));
        assertEquals(new class_2338(40, 65, 40),
                ZergAIManager.getHighestDangerPointLocation(new class_238(new class_2338(40, 65, 40)).method_1014(20)));

        // Forty ticks pass before far is checked, so it must survive repeated ticks.
        console.type("tick 40");
        // No despawn beyond 128 blocks of the player.
        assertFalse(far.method_31481());
    }

    @Test
    void targetsNeitherTheOvermindNorCreativePlayers() {
        ZerglingEntity zergling = console.spawn(ModEntitties.ZERGLING, 3.5, 65, 3.5);
        class_1657 player = world.method_18456().get(0);
        // method_18395 first accepts the player and refuses after setGameMode(true, false). It
        // refuses again after makeOvermind names the player, even with the mode set back.
        assertTrue(zergling.method_18395(player));
        player.setGameMode(true, false);
        assertFalse(zergling.method_18395(player));
        player.setGameMode(false, false);
        console.type("/zerg makeOvermind Player");
        assertFalse(zergling.method_18395(player));
    }

    @Test
    void refusesBoatsButRidesOtherVehicles() {
        ZerglingEntity zergling = console.spawn(ModEntitties.ZERGLING, 3.5, 65, 3.5);
        // A class_1299 is built here from class_1690::new with a 1.4 by 0.56 size, only so that a
        // class_1690 instance can be made.
        class_1299<class_1690> boatType = new class_1299<>(class_1690::new, class_1311.field_17715, class_4048.method_18385(1.4F, 0.56F));
        class_1690 boat = boatType.method_5883(world);
        // method_5873 returns false for the class_1690 and true for the overlord spawned on the
        // same spot.
        assertFalse(zergling.method_5873(boat, false));
        class_1297 overlord = console.spawn(ModEntitties.OVERLORD, 3.5, 65, 3.5);
        assertTrue(zergling.method_5873(overlord, false));
    }

    @Test
    void groupMembersRunAfterALeaderThatMovedAway() {
        console.type("/zerg makeOvermind Player");
        ZerglingEntity a = console.spawn(ModEntitties.ZERGLING, 5.5, 65, 5.5);
        ZerglingEntity b = console.spawn(ModEntitties.ZERGLING, 6.5, 65, 5.5);
        // The reply must report a created group for the two zerglings just spawned.
        assertTrue(console.type("/overmind makeGroup zergling 2").contains("Created group #"));
        ZergEntity leader = a.getZergGroup().getLeader();
        assertNotNull(leader);
        // The leader may be either zergling, so the member is whichever one is not the leader.
        ZergEntity member = leader == a ? b : a;
        // The leader moves 30 blocks along +x, which puts the member 29 or 30 blocks behind; after
        // 60 ticks it must have closed more than 5 of that distance.
        leader.method_5808(35.5, 65, 5.5, 0, 0);
        double before = member.method_5739(leader);

        console.type("tick 60");
        assertTrue(member.method_5739(leader) < before - 5, member.method_5739(leader) + " vs " + before);
    }
}
