/*
 * Tests the mod's blocks in a live server world: strip and fire registrations, structure materials
 * that no zergling may spawn on, the three-block hydralisk head, and creep that speeds zerg up,
 * eats some dropped items and gives back the ground it covered. Each test calls start first, which
 * boots a fresh run folder and fills the shared console, world and player fields, and each ends
 * with console.stop. Placement goes through the held item's use path in placeOnGrass and breaking
 * through the block's break hook in breakBlock, so the blocks' own placement and break logic runs
 * as it would in play.
 */
package com.calmera.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.ConsoleHarness;
import com.calmera.block.custom.HydraliskHeadBlock;
import com.calmera.block.custom.HydraliskHeadPartBlock;
import com.calmera.entity.ModEntitties;
import com.calmera.entity.custom.ZerglingEntity;
import com.calmera.world.CreepStorage;
import java.nio.file.Files;
import net.fabricmc.fabric.api.registry.FlammableBlockRegistry;
import net.fabricmc.fabric.api.registry.StrippableBlockRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2465;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_5134;
import org.junit.jupiter.api.Test;

class ZergBlocksTest {

    private ConsoleHarness console;
    private class_3218 world;
    private class_3222 player;

    /**
     * Must run before any helper, since world and player stay null until then; the player stands
     * at y 65 on the grass at y 64 that placeOnGrass aims at.
     */
    private void start() throws Exception {
        console = new ConsoleHarness(Files.createTempDirectory("calmera-blocks"));
        world = console.world();
        player = (class_3222) world.method_18456().get(0);
        player.method_5808(0.5, 65, 0.5, 0, 0); // facing south (+z)
    }

    /** Places the held block item on top of the grass at (x, 64, z), as a right-click does. */
    private class_1269 placeOnGrass(class_2248 block, int x, int z) {
        // Puts four of the item in the selected slot on every call, replacing what was there, so a
        // count of 3 after one placement shows exactly one item was used.
        player.method_31548().method_5447(player.method_31548().field_7545, new class_1799(block.method_8389(), 4));
        class_2338 grass = new class_2338(x, 64, z);
        // The hit names the up face of the block at (x, 64, z), so a successful placement lands at
        // (x, 65, z).
        return player.method_6047().method_7909().method_7884(new class_1838(player, class_1268.field_5808,
                new class_3965(class_243.method_24953(grass), class_2350.field_11036, grass, false)));
    }

    /** A player breaking the block: onBreak, then the block is removed. */
    private void breakBlock(class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        // The hook runs while the state is still in the world, so it can see this block and its
        // neighbours; only then is the position cleared.
        state.method_26204().method_9576(world, pos, state, player);
        world.method_8650(pos, false);
    }

    private int headItemsAround(class_2338 pos) {
        // Counts dropped items holding the head's item within 2 blocks of pos, so both a missing
        // drop and a doubled drop would show.
        return world.method_8390(class_1542.class, new class_238(pos).method_1014(2),
                e -> e.method_6983().method_31574(ModBlocks.HYDRALISK_HEAD.method_8389())).size();
    }

    @Test
    void woodAndCreepBlocksStripAndBurn() throws Exception {
        start();
        // Stripping chains: creepified log to deadwood log, and deadwood log to stripped deadwood
        // log.
        assertSame(ModBlocks.DEADWOOD_LOG, StrippableBlockRegistry.getStripped(ModBlocks.CREEPIFIED_LOG));
        assertSame(ModBlocks.STRIPPED_DEADWOOD_LOG, StrippableBlockRegistry.getStripped(ModBlocks.DEADWOOD_LOG));
        assertSame(ModBlocks.STRIPPED_DEADWOOD_WOOD, StrippableBlockRegistry.getStripped(ModBlocks.DEADWOOD_WOOD));
        FlammableBlockRegistry fire = FlammableBlockRegistry.getDefaultInstance();
        // These expected spread and burn values must match what the mod registers for each block.
        assertEquals(40, fire.get(ModBlocks.CREEP_BLOCK).getSpreadChance());
        assertEquals(5, fire.get(ModBlocks.STRIPPED_DEADWOOD_WOOD).getBurnChance());
        assertEquals(20, fire.get(ModBlocks.DEADWOOD_PLANKS).getSpreadChance());
        console.stop();
    }

    @Test
    void structureMaterialsArePlaceableButNothingSpawnsOnThem() throws Exception {
        start();
        for (class_2248 block : new class_2248[] {ModBlocks.ZERG_STRUCTURE_BLACK_CHITIN_BLOCK,
                ModBlocks.ZERG_STRUCTURE_SOFT_FLESH_BLOCK, ModBlocks.ZERG_HATCHERY_COMMON_FLESH_BLOCK}) {
            // Every material goes on the same spot and is removed at the end of the loop, so the
            // next one finds the position free again.
            assertEquals(class_1269.field_5812, placeOnGrass(block, 5, 5));
            class_2338 pos = new class_2338(5, 65, 5);
            assertSame(block, world.method_8320(pos).method_26204());
            // method_26170 asked with the zergling type must give false, so not even zerg spawn on
            // structure material.
            assertFalse(world.method_8320(pos).method_26170(world, pos, ModEntitties.ZERGLING));
            world.method_8650(pos, false);
        }
        console.stop();
    }

    @Test
    void theHydraliskHeadIsPlacedAndBrokenAsOneThreeBlockPiece() throws Exception {
        start();
        assertEquals(class_1269.field_5812, placeOnGrass(ModBlocks.HYDRALISK_HEAD, 5, 5));
        class_2338 head = new class_2338(5, 65, 5);
        class_2680 end = world.method_8320(head.method_10072());
        assertEquals(HydraliskHeadPartBlock.Part.END, end.method_11654(HydraliskHeadPartBlock.PART));
        assertEquals(HydraliskHeadPartBlock.Part.MIDDLE, world.method_8320(head.method_10095()).method_11654(HydraliskHeadPartBlock.PART));
        // The head's FACING must equal field_11035, the way the player was turned in start.
        assertEquals(class_2350.field_11035, world.method_8320(head).method_11654(HydraliskHeadBlock.FACING));
        // Four items were given and three remain: one item for the whole three-block piece.
        assertEquals(3, player.method_6047().method_7947());

        // Breaking an end part, not the head itself, must clear all three blocks and leave exactly
        // one head item.
        breakBlock(head.method_10072());
        assertTrue(world.method_8320(head).method_26215());
        assertTrue(world.method_8320(head.method_10095()).method_26215());
        assertEquals(1, headItemsAround(head));

        // No room for the parts: refused. Creative breaking drops nothing.
        world.method_8652(new class_2338(10, 65, 11), class_2246.field_10340.method_9564(), 3);
        assertEquals(class_1269.field_5811, placeOnGrass(ModBlocks.HYDRALISK_HEAD, 10, 10));
        assertTrue(world.method_8320(new class_2338(10, 65, 10)).method_26215());
        player.setGameMode(true, false);
        // Breaking the head itself this time must still clear the part at z 21, yet no head item
        // may drop.
        placeOnGrass(ModBlocks.HYDRALISK_HEAD, 20, 20);
        breakBlock(new class_2338(20, 65, 20));
        assertTrue(world.method_8320(new class_2338(20, 65, 21)).method_26215());
        assertEquals(0, headItemsAround(new class_2338(20, 65, 20)));
        // A part's state at an empty spot with no head beside it must report false.
        assertFalse(ModBlocks.HYDRALISK_HEAD_PART.method_9564().method_26184(world, new class_2338(30, 65, 30)));
        console.stop();
    }

    @Test
    void creepSpeedsUpZergEatsNaturalDropsAndGivesBackTheGroundWhenBroken() throws Exception {
        start();
        CreepStorage storage = CreepStorage.get(world);
        // Covers x 3..9 by z 3..5, 21 ground blocks; each is remembered before creep replaces it,
        // so the original state can come back later.
        for (int x = 3; x <= 9; x++) {
            for (int z = 3; z <= 5; z++) {
                class_2338 ground = new class_2338(x, 64, z);
                storage.remember(ground, world.method_8320(ground));
                world.method_8652(ground, ModBlocks.CREEP_BLOCK.method_9564(), 3);
            }
        }
        // The zergling and both dropped items all start over the creep.
        ZerglingEntity zergling = console.spawn(ModEntitties.ZERGLING, 4.5, 65, 4.5);
        class_1542 seeds = new class_1542(world, 6.5, 65.2, 4.5, new class_1799(class_1802.field_8317));
        class_1542 emerald = new class_1542(world, 8.5, 65.2, 4.5, new class_1799(class_1802.field_8687));
        world.method_8649(seeds);
        world.method_8649(emerald);
        double before = zergling.method_26825(class_5134.field_23719);
        console.type("tick 10");
        // Ten ticks on creep multiply the attribute by 1.15, e.g. 0.3 becomes 0.345; the 1e-9
        // tolerance covers floating-point rounding.
        assertEquals(before * 1.15, zergling.method_26825(class_5134.field_23719), 1e-9);
        zergling.method_5808(20.5, 65, 20.5, 0, 0); // off the creep
        console.type("tick 2");
        // Two ticks off creep bring back exactly the base value, so the boost is taken away rather
        // than left in place.
        assertEquals(before, zergling.method_26825(class_5134.field_23719), 1e-9);
        assertTrue(seeds.method_31481());
        // Only some drops are eaten: the seeds are gone, while the emerald lying on the same creep
        // remains.
        assertFalse(emerald.method_31481());

        // Removing creep puts back the remembered ground, which at (6, 64, 4) is field_10219.
        world.method_8650(new class_2338(6, 64, 4), false);
        assertSame(class_2246.field_10219, world.method_8320(new class_2338(6, 64, 4)).method_26204());
        // Setting another block over creep keeps the new block rather than the remembered ground,
        // unlike the slab, stair and carpet variants in the next test.
        world.method_8652(new class_2338(7, 64, 4), class_2246.field_10340.method_9564(), 3);
        assertSame(class_2246.field_10340, world.method_8320(new class_2338(7, 64, 4)).method_26204());
        console.stop();
    }

    @Test
    void creepSlabsStairsAndCarpetsPutBackTheRememberedBlockWhenReplaced() throws Exception {
        start();
        CreepStorage storage = CreepStorage.get(world);
        int x = 0;
        for (class_2248 creep : new class_2248[] {ModBlocks.CREEP_SLAB, ModBlocks.CREEP_STAIRS, ModBlocks.CREEP_CARPET}) {
            // x += 3 both advances and yields the new x, so the variants stand at x 3, 6 and 9.
            class_2338 pos = new class_2338(x += 3, 65, 12);
            class_2680 original = class_2246.field_10161.method_9564();
            storage.remember(pos, original);
            world.method_8652(pos, creep.method_9564(), 3);
            // Replacing the creep variant must restore the remembered state instead of keeping
            // field_10340.
            world.method_8652(pos, class_2246.field_10340.method_9564(), 3);
            assertSame(original, world.method_8320(pos), creep.toString());
        }
        console.stop();
    }

    @Test
    void leafDecaySpreadsThroughLeavesAndCreepifiesLogs() throws Exception {
        start();
        class_2680 log = class_2246.field_10431.method_9564().method_11657(class_2465.field_11459, class_2350.class_2351.field_11048);
        class_2338 logPos = new class_2338(3, 70, 0);
        world.method_8652(logPos, log, 3);
        for (int x = 0; x < 3; x++) {
            world.method_8652(new class_2338(x, 70, 0), class_2246.field_10503.method_9564(), 3);
        }
        world.method_8652(new class_2338(-1, 70, 0), ModBlocks.LEAF_DECAY_BLOCK.method_9564(), 3);
        // Within ten ticks the decay must run from x -1 through the three leaves at x 0..2,
        // clearing them and itself, and reach the log at x 3.
        console.type("tick 10");
        for (int x = -1; x < 3; x++) {
            assertTrue(world.method_8320(new class_2338(x, 70, 0)).method_26215(), "x " + x);
        }
        class_2680 creepified = world.method_8320(logPos);
        assertSame(ModBlocks.CREEPIFIED_LOG, creepified.method_26204());
        // The creepified log keeps the axis value the original log had.
        assertEquals(class_2350.class_2351.field_11048, creepified.method_11654(class_2465.field_11459));
        breakBlock(logPos); // the saved log comes back
        // The exact saved state comes back, axis included, and the storage entry is used up, so
        // forget then returns null.
        assertSame(log, world.method_8320(logPos));
        assertNull(CreepStorage.get(world).forget(logPos));
        console.stop();
    }
}
