package com.calmera.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.ConsoleHarness;
import com.calmera.entity.ModEntitties;
import com.calmera.entity.custom.ZerglingEntity;
import com.calmera.item.ModItems;
import java.nio.file.Files;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import org.junit.jupiter.api.Test;

class BracedSpearJabHandlerTest {

    @Test
    void whileBracedAPlainAttackIsCancelledAndTheSpearJabPacketStrikes() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-jab"));
        class_3218 world = console.world();
        class_1657 player = world.method_18456().get(0);
        player.method_5808(0.5, 65, 0.5, 0, 30); // facing +z, looking down at the zergling's middle
        class_1799 spear = new class_1799(ModItems.HYDRALISK_SPEAR);
        player.method_6122(class_1268.field_5808, spear);
        console.type("tick 20"); // full attack cooldown
        spear.method_7909().method_7836(world, player, class_1268.field_5808); // right click: the spear is braced
        class_310 client = class_310.method_1551();
        console.type("tick 1");

        ZerglingEntity zergling = ModEntitties.ZERGLING.method_5883(world);
        zergling.method_5808(0.5, 65, 2.5, 180, 0);
        // Held in place for the jab's tick: it cannot walk, and it never targets the Overmind.
        zergling.method_5996(class_5134.field_23719).method_6192(0.0);
        console.type("/zerg makeOvermind Player");
        world.method_8649(zergling);
        float health = zergling.method_6032();
        client.field_1761.method_2918(client.field_1724, zergling); // a plain attack is cancelled while braced
        assertEquals(health, zergling.method_6032());

        console.type("key key.attack");
        console.type("tick 1"); // the client sends spear_jab; the server jabs
        assertTrue(zergling.method_6032() < health, "jab hit");
        assertEquals(1, spear.method_7919());
        console.stop();
    }
}
