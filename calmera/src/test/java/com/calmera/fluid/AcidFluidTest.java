/*
 * Pours the spawning-acid bucket and follows the acid through the world. The bucket goes into the
 * selected hotbar slot. Its method_7884 is called with a hit on face class_2350.field_11036 of
 * (10,64,10), and the acid block and still fluid are expected in the cell source. After 60 ticks,
 * flowing acid reaches 7 blocks east of the source but not 8. Seeds, an emerald and a zergling are
 * then put in the source cell and the player into the flow. After 20 ticks the seeds are gone, the
 * emerald stays, the zergling is at full health and the player's health is at most 19.
 */
package com.calmera.fluid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.ConsoleHarness;
import com.calmera.entity.ModEntitties;
import com.calmera.entity.custom.ZerglingEntity;
import com.calmera.item.ModItems;
import java.nio.file.Files;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_243;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import org.junit.jupiter.api.Test;

class AcidFluidTest {

    @Test
    void pouredAcidSpreadsAShortWayDissolvesBiomassAndBurnsAllButZerg() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-acid"));
        class_3218 world = console.world();
        class_3222 player = (class_3222) world.method_18456().get(0);
        player.method_31548().method_5447(player.method_31548().field_7545, new class_1799(ModItems.SPAWNING_ACID_BUCKET));
        class_2338 grass = new class_2338(10, 64, 10);
        ModItems.SPAWNING_ACID_BUCKET.method_7884(new class_1838(player, class_1268.field_5808,
                new class_3965(class_243.method_24953(grass), class_2350.field_11036, grass, false)));
        // Every later position is an offset from this cell, where the assertions expect the poured
        // source.
        class_2338 source = grass.method_10084();
        assertSame(ModFluids.ACID_BLOCK, world.method_8320(source).method_26204());
        assertSame(ModFluids.STILL_ACID, world.method_8320(source).method_26227().method_15772());
        // After pouring, the selected stack must have turned into this item; the still fluid's own
        // bucket item is checked next.
        assertTrue(player.method_6047().method_31574(class_1802.field_8550));
        assertSame(class_1802.field_8162, ModFluids.STILL_ACID.method_15774());

        console.type("tick 60");
        // With the source at x 10, x 17 (the 7th block east) must still hold flowing acid after 60
        // ticks.
        assertSame(ModFluids.FLOWING_ACID, world.method_8320(source.method_10069(7, 0, 0)).method_26227().method_15772());
        // x 18, the 8th block east, must have an empty fluid state, so the spread stops after 7
        // blocks.
        assertTrue(world.method_8320(source.method_10069(8, 0, 0)).method_26227().method_15769()); // a level lost per block, like water

        // Both items start at y 65.1 with zero velocity above the source at (10.5, 10.5), so they
        // lie in the acid.
        class_1542 seeds = new class_1542(world, 10.5, 65.1, 10.5, new class_1799(class_1802.field_8317), 0, 0, 0);
        class_1542 emerald = new class_1542(world, 10.5, 65.1, 10.5, new class_1799(class_1802.field_8687), 0, 0, 0);
        world.method_8649(seeds);
        world.method_8649(emerald);
        ZerglingEntity zergling = console.spawn(ModEntitties.ZERGLING, 10.5, 65, 10.5);
        player.method_5808(14.5, 65, 10.5, 0, 0); // in the flowing acid, out of the items' reach
        console.type("tick 20");
        assertTrue(seeds.method_31481());
        assertFalse(emerald.method_31481());
        // Standing in the source for 20 ticks must cost the zergling nothing.
        assertEquals(zergling.method_6063(), zergling.method_6032());
        // Only an upper bound is checked, not an exact loss.
        assertTrue(player.method_6032() <= 19.0f, "player health " + player.method_6032());
        console.stop();
    }
}
