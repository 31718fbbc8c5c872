package com.calmera.screen;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.ConsoleHarness;
import java.nio.file.Files;
import org.junit.jupiter.api.Test;

class FletchingTableConsoleTest {

    @Test
    void aPlayerAtTheConsoleOpensTheFletchingTableFillsItTakesTheArrowsAndGetsTheRestBackOnClose() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-fletching-console"));
        console.type("/give Player minecraft:feather 12");
        console.type("/give Player minecraft:stick 9");
        console.type("/give Player minecraft:flint");
        console.type("/setblock 2 65 0 minecraft:fletching_table");
        console.type("look 2.5 65.5 0.5");
        console.type("use");
        assertTrue(console.type("screen").contains("Screen: Fletching Table"));

        // Hotbar slots 0-2 are the handler's slots 31-33: feathers to fletching (2), sticks to body (1), flint to tip (0);
        // then the result (3) goes to hotbar slot 3 (34), and the 3 feathers left back into the fletching slot.
        for (String slot : new String[]{"31", "2", "31", "32", "1", "33", "0", "3", "34", "31", "2"}) {
            console.type("click " + slot);
        }
        String inventory = console.type("inventory");
        assertTrue(inventory.contains("hotbar 3: 9 calmera:modular_arrow {ArrowParts:{Fletching:\"feather\",Body:\"stick\",Tip:\"flint\"}"), inventory);
        assertTrue(inventory.contains("hotbar 0: (empty)"), inventory);

        console.type("close");
        assertTrue(console.type("entities item").contains(" 3 minecraft:feather"));
        console.stop();
    }
}
