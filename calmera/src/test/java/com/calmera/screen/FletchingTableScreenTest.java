/*
 * Drives the fletching table through UseBlockCallback and FletchingTableScreenHandler directly.
 * use fires the callback with a hit on the top face of pos. The off hand on the table and the main
 * hand on the block below both return field_5811 and leave field_7512 null; only the main hand on
 * the table opens a handler. Three inventory stacks are then moved in with method_7601, the output
 * previews 9 arrows, taking it gives the player 9, and the 3 leftover feathers go back into the
 * table. Closing drops them next to the player as an item entity.
 */
package com.calmera.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.ConsoleHarness;
import com.calmera.item.ModItems;
import java.nio.file.Files;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import org.junit.jupiter.api.Test;

class FletchingTableScreenTest {

    /**
     * Returns the combined result of the registered listeners; any opened handler is read from
     * player.field_7512 afterwards.
     */
    private static class_1269 use(class_3222 player, class_2338 pos, class_1268 hand) {
        return UseBlockCallback.EVENT.invoker().interact(player, player.method_37908(), hand,
                new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false));
    }

    @Test
    void theFletchingTableMakesNineArrowsFromItsPartsAndGivesBackWhatIsLeft() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-fletching"));
        class_3218 world = console.world();
        class_3222 player = (class_3222) world.method_18456().get(0);
        class_2338 table = new class_2338(2, 65, 2);
        world.method_8652(table, class_2246.field_16331.method_9564(), 3);

        // Both rejected cases run before the real open, so field_7512 is still null when it is
        // checked.
        assertEquals(class_1269.field_5811, use(player, table, class_1268.field_5810));
        assertEquals(class_1269.field_5811, use(player, table.method_10074(), class_1268.field_5808));
        assertNull(player.field_7512);
        assertEquals(class_1269.field_21466, use(player, table, class_1268.field_5808));
        FletchingTableScreenHandler handler = assertInstanceOf(FletchingTableScreenHandler.class, player.field_7512);
        assertSame(ModScreenHandlers.FLETCHING_TABLE, handler.method_17358());

        class_1661 inventory = player.method_31548();
        inventory.method_5447(9, new class_1799(class_1802.field_8153, 12)); // feathers: handler slot 4
        inventory.method_5447(10, new class_1799(class_1802.field_8600, 9)); // sticks
        inventory.method_5447(11, new class_1799(class_1802.field_8620, 1)); // iron ingot
        // Handler slots 4 to 6 move inventory indices 9, 10 and 11 in that order, each to its part
        // slot.
        for (int slot = 4; slot <= 6; slot++) {
            handler.method_7601(player, slot);
        }
        assertTrue(handler.method_7611(FletchingTableScreenHandler.TIP_SLOT).method_7677().method_31574(class_1802.field_8620));
        class_1799 preview = handler.method_7611(FletchingTableScreenHandler.OUTPUT_SLOT).method_7677();
        // 12 feathers, 9 sticks and 1 iron ingot give a preview of 9 arrows.
        assertEquals(9, preview.method_7947());
        assertEquals("iron", preview.method_7969().method_10562("ArrowParts").method_10558("Tip"));

        // The fletching slot took only the 9 feathers a craft needs, so 3 stay at index 9.
        assertEquals(3, inventory.method_5438(9).method_7947());
        handler.method_7601(player, FletchingTableScreenHandler.OUTPUT_SLOT);
        int arrows = 0;
        // Every slot is summed, so the count does not depend on where the arrows landed.
        for (int i = 0; i < inventory.method_5439(); i++) {
            if (inventory.method_5438(i).method_31574(ModItems.MODULAR_ARROW)) arrows += inventory.method_5438(i).method_7947();
        }
        assertEquals(9, arrows);
        assertTrue(handler.method_7611(FletchingTableScreenHandler.OUTPUT_SLOT).method_7677().method_7960());
        assertTrue(handler.method_7611(FletchingTableScreenHandler.BODY_SLOT).method_7677().method_7960());
        // The fletching slot holds only the 9 feathers a craft needs; the other 3 stayed with the player.
        assertTrue(handler.method_7611(FletchingTableScreenHandler.FLETCHING_SLOT).method_7677().method_7960());
        // Moving index 9 again puts the 3 spare feathers back into the fletching slot.
        handler.method_7601(player, 4);
        assertEquals(3, handler.method_7611(FletchingTableScreenHandler.FLETCHING_SLOT).method_7677().method_7947());
        // With the body slot empty, those 3 feathers alone produce no preview.
        assertTrue(handler.method_7611(FletchingTableScreenHandler.OUTPUT_SLOT).method_7677().method_7960());

        // Closing empties the fletching slot into the world.
        player.method_7346();
        assertTrue(handler.method_7611(FletchingTableScreenHandler.FLETCHING_SLOT).method_7677().method_7960());
        // The first feather item entity found in the player's box expanded by method_1014(2) must
        // hold exactly the 3 returned feathers.
        assertEquals(3, world.method_8390(class_1542.class, player.method_5829().method_1014(2),
                e -> e.method_6983().method_31574(class_1802.field_8153)).get(0).method_6983().method_7947());
        console.stop();
    }
}
