/*
 * Exercises the mod's Zerg items on a fresh world per test: worn and held gear read back through
 * player attributes, spawn eggs, the bottle, arrow and spine projectiles, the braced spear and the
 * greatshield. start must run first in each test, because it builds the harness and fills the
 * console, world and player fields that hold and every assertion rely on. Each test then ends with
 * console.stop(). hold replaces the stack in the selected hotbar slot, so a second call swaps the
 * held item rather than adding one.
 */
package com.calmera.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.ConsoleHarness;
import com.calmera.entity.ModEntitties;
import com.calmera.entity.custom.PlayerHydraliskSpineProjectileEntity;
import java.nio.file.Files;
import java.util.Map;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_5134;
import org.junit.jupiter.api.Test;

class ZergItemsTest {

    private ConsoleHarness console;
    private class_3218 world;
    private class_3222 player;

    private void start() throws Exception {
        console = new ConsoleHarness(Files.createTempDirectory("calmera-items"));
        world = console.world();
        player = (class_3222) world.method_18456().get(0);
        // Later positions on +z, such as the drone at z 6.5, lie straight ahead of this spot.
        player.method_5808(0.5, 65, 0.5, 0, 0); // looking south (+z)
    }

    private void hold(class_1792 item, int count) {
        // Overwrites whatever is in the selected slot, so the count given is the count the player
        // then holds.
        player.method_31548().method_5447(player.method_31548().field_7545, new class_1799(item, count));
    }

    @Test
    void wornAndHeldItemsChangeThePlayersAttributes() throws Exception {
        start();
        player.method_5673(class_1304.field_6169, new class_1799(ModItems.ZERG_SCALE_HELMET));
        player.method_5673(class_1304.field_6174, new class_1799(ModItems.ZERG_SCALE_CHESTPLATE));
        player.method_5673(class_1304.field_6172, new class_1799(ModItems.ZERG_SCALE_LEGGINGS));
        player.method_5673(class_1304.field_6166, new class_1799(ModItems.ZERG_SCALE_BOOTS));
        hold(ModItems.ZERG_KERAMBIT, 1);
        // One tick passes first so the worn and held items take effect before the attributes are
        // read.
        console.type("tick 1");
        // The four per-piece figures add up: 2 + 6 + 5 + 2 = 15.
        assertEquals(2 + 6 + 5 + 2, player.method_26825(class_5134.field_23724), 1e-9);
        // 16 * 25 = 400.
        assertEquals(16 * 25, ModItems.ZERG_SCALE_CHESTPLATE.method_7841());
        // 1 + 4 = 5 with the kerambit held; once the spear replaces it, the same attribute reads 1
        // + 3 = 4.
        assertEquals(1 + 4, player.method_26825(class_5134.field_23721), 1e-9);
        // 4 + 2.5 = 6.5.
        assertEquals(4 + 2.5, player.method_26825(class_5134.field_23723), 1e-9);
        assertEquals(59, ModItems.ZERG_KERAMBIT.method_7841());

        hold(ModItems.HYDRALISK_SPEAR, 1);
        console.type("tick 1");
        assertEquals(1 + 3, player.method_26825(class_5134.field_23721), 1e-9);
        console.stop();
    }

    @Test
    void spawnEggsSpawnOnTheClickedFaceAndAreUsedUpOutsideCreative() throws Exception {
        start();
        Map<class_1792, class_1299<?>> eggs = Map.of(ModItems.ZERGLING_SPAWN_EGG, ModEntitties.ZERGLING,
                ModItems.HYDRALISK_SPAWN_EGG, ModEntitties.HYDRALISK, ModItems.LARVA_SPAWN_EGG, ModEntitties.LARVA,
                ModItems.DRONE_SPAWN_EGG, ModEntitties.DRONE);
        // Eggs are used on the top face of grass at x = 10, 15, 20 and 25, so the one-block cells
        // checked above them never overlap. Map.of has no fixed iteration order, so which egg gets
        // which x can vary, but each check looks only at its own cell.
        int x = 10;
        for (Map.Entry<class_1792, class_1299<?>> egg : eggs.entrySet()) {
            hold(egg.getKey(), 2);
            class_2338 grass = new class_2338(x, 64, 10);
            egg.getKey().method_7884(new class_1838(player, class_1268.field_5808,
                    new class_3965(class_243.method_24953(grass), class_2350.field_11036, grass, false)));
            class_238 cell = new class_238(x, 65, 10, x + 1, 66, 11);
            // Exactly one entity of the egg's type must stand in the cell, and the stack of 2 must
            // drop to 1.
            assertEquals(1, world.method_8390(class_1297.class, cell, e -> e.method_5864() == egg.getValue()).size(), egg.getKey().toString());
            assertEquals(1, player.method_6047().method_7947());
            x += 5;
        }
        player.setGameMode(true, false);
        // No hold here: the hand still has the last loop egg's stack of 1, and after
        // setGameMode(true, false) that count must stay 1.
        ModItems.DRONE_SPAWN_EGG.method_7884(new class_1838(player, class_1268.field_5808,
                new class_3965(class_243.method_24953(new class_2338(40, 64, 10)), class_2350.field_11036, new class_2338(40, 64, 10), false)));
        assertEquals(1, player.method_6047().method_7947());
        console.stop();
    }

    @Test
    void drinkingTheBottleHealsAndGivesBackTheGlassBottle() throws Exception {
        start();
        // Health starts at 10, still reads 10 after 25 ticks and reads 12 after the 26th, so the
        // heal of 2 lands on the 26th tick of use.
        player.method_6033(10.0f);
        hold(ModItems.ZSHYVCHYK_BOTTLE, 1);
        ModItems.ZSHYVCHYK_BOTTLE.method_7836(world, player, class_1268.field_5808);
        assertTrue(player.method_6115());
        console.type("tick 25");
        assertEquals(10.0f, player.method_6032());
        console.type("tick 1");
        assertEquals(12.0f, player.method_6032());
        // The selected stack must have become this item once drinking ends.
        assertTrue(player.method_6047().method_31574(class_1802.field_8469), player.method_6047().toString());
        console.stop();
    }

    @Test
    void arrowItemsFireTheirOwnProjectiles() throws Exception {
        start();
        // The item's CustomModelData and name are built from the three part ids.
        class_1799 stack = ModularArrowParts.createArrow("feather", "bone", "iron");
        assertEquals(1204, stack.method_7969().method_10550("CustomModelData"));
        assertEquals("Feathered Bone Arrow with Iron Tip", stack.method_7964().getString());
        // With tip "none" the name leaves out the "with ... Tip" phrase, and body "stick" reads as
        // "Wooden".
        assertEquals("Feathered Wooden Arrow", ModularArrowParts.createArrow("feather", "stick", "none").method_7964().getString());
        class_1297 arrow = ((ModularArrowItem) ModItems.MODULAR_ARROW).method_7702(world, stack, player);
        assertEquals(ModEntitties.MODULAR_ARROW, arrow.method_5864());
        assertEquals(2.5, ((com.calmera.entity.custom.ModularArrowEntity) arrow).method_7448(), 1e-9);

        class_1297 spine = ((HydraliskSpineItem) ModItems.HYDRALISK_SPINE).method_7702(world, new class_1799(ModItems.HYDRALISK_SPINE), player);
        assertInstanceOf(PlayerHydraliskSpineProjectileEntity.class, spine);
        console.stop();
    }

    @Test
    void aBracedSpearHitsWhatTheChargingPlayerRunsInto() throws Exception {
        start();
        class_1309 target = console.spawn(ModEntitties.DRONE, 0.5, 65, 6.5);
        hold(ModItems.HYDRALISK_SPEAR, 1);
        ModItems.HYDRALISK_SPEAR.method_7836(world, player, class_1268.field_5808);
        // The player steps 0.25 blocks a tick toward the drone at z 6.5, at most 14 times (3.5
        // blocks), and stops at the first health loss. At 20 ticks a second, 0.25 blocks a tick is
        // the 5 blocks a second used below.
        for (int i = 0; i < 14 && target.method_6032() == target.method_6063(); i++) {
            player.method_5814(0.5, 65, player.method_23321() + 0.25); // 5 blocks a second
            console.type("tick 1");
        }
        // 6 + 5 (blocks a second) damage, less what the drone's 1 armor point takes off
        float lost = target.method_6063() - target.method_6032();
        assertTrue(lost > 10.5f && lost <= 11f, "lost " + lost);
        // The spear's value reads 2 after the charge hit.
        assertEquals(2, player.method_6047().method_7919());
        console.stop();
    }

    @Test
    void theGreatshieldSlowsOnlyWhileItIsInAHand() throws Exception {
        start(); // its blocking and barrier are covered by events.GreatshieldEventsTest
        hold(ModItems.HYDRALISK_CREST_GREATSHIELD, 1);
        console.type("tick 1");
        // 0.1 * 0.75 = 0.075 while the greatshield is the selected stack.
        assertEquals(0.1 * 0.75, player.method_26825(class_5134.field_23719), 1e-9);
        // Selecting slot 1 leaves the shield in the inventory, and the value must be back at 0.1.
        player.method_31548().field_7545 = 1; // the shield stays in the hotbar, not in a hand
        console.type("tick 1");
        assertEquals(0.1, player.method_26825(class_5134.field_23719), 1e-9);
        player.method_31548().field_7545 = 0;
        console.type("tick 1");
        // Slot 0 is selected again for one tick, then emptied; the value must again return to 0.1
        // rather than stay at 0.075.
        player.method_31548().method_5447(0, class_1799.field_8037); // dropped: no inventory tick of its own any more
        console.type("tick 1");
        assertEquals(0.1, player.method_26825(class_5134.field_23719), 1e-9);
        console.stop();
    }
}
