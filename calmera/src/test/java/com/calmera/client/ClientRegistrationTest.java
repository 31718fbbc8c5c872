/*
 * Boots a harness so the client side is set up, then reads Fabric registries and the client to
 * check the mod's render layers, acid fluid textures, held spear model and fletching table screen.
 * The second test calls the greatshield's blocking model predicate after a plain use, then in the
 * phalanx case of a spear in the main hand and the shield in the off hand, where the result also
 * depends on whether the use key is held.
 */
package com.calmera.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.ConsoleHarness;
import com.calmera.block.ModBlocks;
import com.calmera.fluid.ModFluids;
import com.calmera.item.ModItems;
import com.calmera.screen.FletchingTableScreen;
import com.calmera.screen.FletchingTableScreenHandler;
import com.calmera.screen.ModScreenHandlers;
import java.nio.file.Files;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3929;
import net.minecraft.class_5272;
import net.minecraft.class_6395;
import net.minecraft.class_746;
import org.junit.jupiter.api.Test;

class ClientRegistrationTest {

    @Test
    void renderLayersFluidHandlerHeldSpearModelAndFletchingScreenAreRegistered() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-client-reg"));
        BlockRenderLayerMap layers = BlockRenderLayerMap.INSTANCE;
        // The three see-through blocks must share one layer from class_1921, and both acid fluids
        // another.
        assertEquals(class_1921.method_23581(), layers.getBlockLayer(ModBlocks.ZERG_STRUCTURE_SOFT_FLESH_BLOCK));
        assertEquals(class_1921.method_23581(), layers.getBlockLayer(ModBlocks.HYDRALISK_HEAD));
        assertEquals(class_1921.method_23581(), layers.getBlockLayer(ModBlocks.HYDRALISK_HEAD_PART));
        assertEquals(class_1921.method_23583(), layers.getFluidLayer(ModFluids.STILL_ACID));
        assertEquals(class_1921.method_23583(), layers.getFluidLayer(ModFluids.FLOWING_ACID));

        // Textures come from the flowing fluid's handler: index 0 is the still texture and index 1
        // the flowing one.
        class_2960[] textures = FluidRenderHandlerRegistry.INSTANCE.get(ModFluids.FLOWING_ACID).getFluidTextures();
        assertEquals(new class_2960("calmera", "block/spawning_pool_acid_still"), textures[0]);
        assertEquals(new class_2960("calmera", "block/spawning_pool_acid_flowing"), textures[1]);
        // For the still fluid only a registered handler is required.
        assertTrue(FluidRenderHandlerRegistry.INSTANCE.get(ModFluids.STILL_ACID) != null);

        class_310 client = class_310.method_1551();
        // The held spear model has no item of its own, yet its id must be among the client's
        // loaded models.
        assertTrue(client.method_1554().getModels().containsKey(new class_2960("calmera", "item/hydralisk_spine_spear_held")));

        class_3222 player = console.world().method_18456().get(0);
        // The provider is looked up by handler type and must build a FletchingTableScreen from a
        // handler with sync id 1.
        var provider = class_3929.getProvider(ModScreenHandlers.FLETCHING_TABLE);
        assertInstanceOf(FletchingTableScreen.class, provider.create(
                new FletchingTableScreenHandler(1, player.method_31548()), player.method_31548(), class_2561.method_43470("Fletching Table")));
        console.stop();
    }

    @Test
    void theGreatshieldShowsBlockingWhileUsedOrWhileTheUseKeyIsHeldInPhalanx() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-client-shield"));
        class_3222 player = console.world().method_18456().get(0);
        // The predicate is fetched once and called directly; it returns either 0 or 1.
        class_6395 blocking = class_5272.get(ModItems.HYDRALISK_CREST_GREATSHIELD, new class_2960("blocking"));
        class_1799 shield = new class_1799(ModItems.HYDRALISK_CREST_GREATSHIELD);
        player.method_6122(class_1268.field_5808, shield);
        console.type("tick 1");
        class_746 me = class_310.method_1551().field_1724;
        // Before any use it reads 0, both with no entity and with the client player.
        assertEquals(0.0F, blocking.call(shield, null, null, 0));
        assertEquals(0.0F, blocking.call(shield, null, me, 0));

        // After using the shield and one tick, the predicate reads 1 for the client player.
        shield.method_7909().method_7836(console.world(), player, class_1268.field_5808);
        console.type("tick 1");
        assertEquals(1.0F, blocking.call(shield, null, me, 0));

        // Phalanx: spear in the right (main) hand being used, shield in the left (off) hand.
        player.method_6021();
        class_1799 spear = new class_1799(ModItems.HYDRALISK_SPEAR);
        player.method_6122(class_1268.field_5808, spear);
        player.method_6122(class_1268.field_5810, shield);
        spear.method_7909().method_7836(console.world(), player, class_1268.field_5808);
        console.type("tick 1");
        assertEquals(0.0F, blocking.call(shield, null, me, 0)); // first person, but the use key is up
        // Holding the use key down is the only change between the 0 above and the 1 below.
        class_310.method_1551().field_1690.field_1904.method_23481(true);
        assertEquals(1.0F, blocking.call(shield, null, me, 0));
        // A new greatshield stack that the player does not hold reads 0, so the phalanx case
        // applies only to the held shield.
        assertEquals(0.0F, blocking.call(new class_1799(ModItems.HYDRALISK_CREST_GREATSHIELD), null, me, 0));
        console.stop();
    }
}
