/*
 * Checks the two custom status effects on live entities in a harness world. Honeyed is put on the
 * player for 20 ticks; two attribute values must read at half while it lasts and return to 0.1 and
 * 4.0 after 21 ticks. Redstoned is put on both a zergling and the player for 300 ticks. Only the
 * zergling loses health over 60 ticks, and redstone wire beside the player's feet is powered while
 * wire four blocks further along is not.
 */
package com.calmera.effect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.ConsoleHarness;
import com.calmera.entity.ModEntitties;
import com.calmera.entity.custom.ZerglingEntity;
import java.nio.file.Files;
import net.minecraft.class_1293;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4081;
import net.minecraft.class_5134;
import org.junit.jupiter.api.Test;

class ModEffectsTest {

    @Test
    void honeyedHalvesMovementAndAttackSpeedWhileItLasts() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-honeyed"));
        class_3222 player = (class_3222) console.world().method_18456().get(0);
        assertEquals(class_4081.field_18272, ModEffects.HONEYED.method_18792());
        player.method_6092(new class_1293(ModEffects.HONEYED, 20));
        // While Honeyed lasts the two attributes read 0.05 and 2.0, half of the 0.1 and 4.0 they
        // return to afterwards.
        assertEquals(0.05, player.method_26825(class_5134.field_23719), 1e-9);
        assertEquals(2.0, player.method_26825(class_5134.field_23723), 1e-9);
        // 21 ticks outlast the 20-tick duration by one, so the effect has ended when the values
        // are read again.
        console.type("tick 21");
        assertEquals(0.1, player.method_26825(class_5134.field_23719), 1e-9);
        assertEquals(4.0, player.method_26825(class_5134.field_23723), 1e-9);
        console.stop();
    }

    @Test
    void redstonedHurtsZergEverySecondLeavesOthersAloneAndPowersWireBesideTheirFeet() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-redstoned"));
        class_3218 world = console.world();
        class_3222 player = (class_3222) world.method_18456().get(0);
        ZerglingEntity zergling = console.spawn(ModEntitties.ZERGLING, 20.5, 65, 20.5);
        zergling.method_6092(new class_1293(ModEffects.REDSTONED, 300));
        player.method_6092(new class_1293(ModEffects.REDSTONED, 300));
        console.type("/setblock 1 65 0 minecraft:redstone_wire"); // beside the feet of the player at 0.5 65 0.5
        console.type("/setblock 5 65 0 minecraft:redstone_wire");
        // The wire is read right after placement, with no tick in between, and already shows full
        // power 15. The wire at 5 65 0 shows 0.
        assertTrue(console.type("block 1 65 0").contains("power=15"));
        assertTrue(console.type("block 5 65 0").contains("power=0"));
        console.type("tick 60");
        // 1 magic damage a second for 3 seconds; the zergling's own regeneration may give back 1
        float lost = zergling.method_6063() - zergling.method_6032();
        assertTrue(lost >= 2 && lost <= 3, "lost " + lost);
        // The player carries the same effect for the same time, yet its method_6032 value stays at
        // 20.0.
        assertEquals(20.0f, player.method_6032());
        console.stop();
    }
}
