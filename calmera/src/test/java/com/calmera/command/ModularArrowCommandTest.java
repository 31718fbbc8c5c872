/*
 * Runs /modulararrow give for Player with feather, bone and flint, then reads inventory slot 0
 * back. The stack must hold a single modular arrow whose ArrowParts compound maps Fletching, Body
 * and Tip to the three names in argument order.
 */
package com.calmera.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.ConsoleHarness;
import com.calmera.item.ModItems;
import java.nio.file.Files;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class ModularArrowCommandTest {

    @Test
    void giveHandsThePlayerAnArrowCarryingItsParts() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-modulararrow"));
        assertTrue(console.type("/modulararrow give Player feather bone flint")
                .contains("Created modular arrow: feather / bone / flint"));

        class_3222 player = console.world().method_18456().get(0);
        class_1799 arrow = player.method_31548().method_5438(0);
        assertEquals(ModItems.MODULAR_ARROW, arrow.method_7909());
        assertEquals(1, arrow.method_7947());
        class_2487 parts = arrow.method_7969().method_10562("ArrowParts");
        assertEquals("feather", parts.method_10558("Fletching"));
        assertEquals("bone", parts.method_10558("Body"));
        assertEquals("flint", parts.method_10558("Tip"));
        // Type id 3 is the NBT int type, so CustomModelData must be present as an int tag.
        assertTrue(arrow.method_7969().method_10573("CustomModelData", 3));
        console.stop();
    }
}
