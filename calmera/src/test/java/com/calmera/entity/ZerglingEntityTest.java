/*
 * Three zergling tests around the shared ZergPersistentState. The first checks a zergling's one
 * supply, that at low health with a hydralisk aimed at it it burrows, drops out of the hunter's
 * target and heals faster, and that its death returns the supply. The second removes a core and
 * four units as a chunk unload would. It checks that their used and max supply are returned, then
 * reloads copies from NBT and checks that each is counted once again. The third checks the
 * metabolic_boost and hardened_carapace upgrades on new zerglings, and that method_49476 also
 * depends on difficulty.
 */
package com.calmera.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.ConsoleHarness;
import com.calmera.data.ZergPersistentState;
import com.calmera.entity.custom.HydraliskEntity;
import com.calmera.entity.custom.StructureCoreEntity;
import com.calmera.entity.custom.ZerglingEntity;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1267;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import org.junit.jupiter.api.Test;

class ZerglingEntityTest {

    @Test
    void costsOneSupplyAndBurrowsToHealWhenLowWhileHuntersLoseIt() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-zergling"));
        class_3218 world = console.world();
        console.type("/zerg makeOvermind Player");
        ZergPersistentState state = ZergPersistentState.get(world.method_8503());
        int used = state.getUsedSupply();

        ZerglingEntity zergling = console.spawn(ModEntitties.ZERGLING, 30.5, 65, 30.5);
        // One supply is counted as soon as the zergling spawns; for example, 5 used becomes 6.
        assertEquals(used + 1, state.getUsedSupply());
        HydraliskEntity hunter = console.spawn(ModEntitties.HYDRALISK, 40.5, 65, 30.5);

        console.type("tick 5");
        zergling.method_6033(4.0f); // at most 20 % of 25
        // The hunter is aimed at the zergling only after the health drop, so burrowing must clear
        // that target within the next five ticks.
        hunter.method_5980(zergling);
        console.type("tick 5");
        assertTrue(zergling.isBurrowed());
        assertFalse(zergling.method_33190()); // cannot be targeted or hurt by AI
        assertNull(hunter.method_5968());

        // 1 HP every 66 ticks while burrowed (every 100 above ground would give only 5 by now).
        console.type("tick 140");
        // Starting from 4, the 145 ticks since the drop hold two 66-tick heals, reaching 6; at 100
        // ticks per heal there would be one, reaching 5.
        assertTrue(zergling.method_6032() >= 6.0f, "health " + zergling.method_6032());

        int before = state.getUsedSupply();
        assertTrue(zergling.method_5643(world.method_48963().method_48830(), 100f));
        // Used supply is read just before the kill, and the death must take off exactly one.
        assertEquals(before - 1, state.getUsedSupply());
        console.stop();
    }

    @Test
    void unitsUnloadedAliveGiveBackTheirSupplyAndTakeItOnceWhenLoadedAgain() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-unload"));
        class_3218 world = console.world();
        console.type("tick 5"); // the AI base's own overlord grants first
        ZergPersistentState state = ZergPersistentState.get(world.method_8503());
        int used = state.getUsedSupply();
        int max = state.getMaxSupply();
        // A box of ±3e7 on x and z finds the AI base's core wherever it stands; with the four
        // spawned units that makes five units to unload.
        List<class_1308> units = List.of(world.method_8390(StructureCoreEntity.class, new class_238(-3e7, -100, -3e7, 3e7, 400, 3e7), e -> true).get(0),
                console.spawn(ModEntitties.ZERGLING, 30.5, 65, 30.5),
                console.spawn(ModEntitties.HYDRALISK, 34.5, 65, 30.5), console.spawn(ModEntitties.OVERLORD, 30.5, 90, 34.5),
                console.spawn(ModEntitties.DRONE, 30.5, 65, 38.5));
        console.type("tick 1");
        // Zergling 1 + hydralisk 4 + drone 2 = 7 used, and the new overlord adds 32 to max.
        assertEquals(used + 7, state.getUsedSupply());
        assertEquals(max + 32, state.getMaxSupply());

        List<class_2487> saved = new ArrayList<>();
        for (class_1308 unit : units) { // as its chunk is saved and unloaded
            saved.add(unit.method_5647(new class_2487()));
            // Each unit's NBT is written while it is still alive, then method_5650 with
            // field_27000 removes it.
            unit.method_5650(class_1297.class_5529.field_27000);
        }
        assertEquals(used, state.getUsedSupply());
        // Max drops by 40 from max + 32: the overlord's 32 plus 8 from the core.
        assertEquals(max - 8, state.getMaxSupply()); // the AI base's hatchery too
        for (int i = 0; i < units.size(); i++) { // and loaded again
            // Each copy is made from the unit's own method_5864 type, reads back that unit's NBT,
            // and is added to the world in the saved order.
            class_1308 copy = (class_1308) units.get(i).method_5864().method_5883(world);
            copy.method_5651(saved.get(i));
            world.method_8649(copy);
        }
        console.type("tick 1");
        // After one tick both counts match those before the unload, so each reloaded unit is
        // counted once, not on top of its old count.
        assertEquals(used + 7, state.getUsedSupply());
        assertEquals(max + 32, state.getMaxSupply());
        console.stop();
    }

    @Test
    void metabolicBoostAndHardenedCarapaceShapeNewZerglings() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-zergling-up"));
        class_3218 world = console.world();
        ZerglingEntity plain = ModEntitties.ZERGLING.method_5883(world);
        // With no upgrades, field_23719 is 0.27 and there are no wings.
        assertEquals(0.27, plain.method_26825(class_5134.field_23719), 1e-6);
        assertFalse(plain.hasWings());

        // The upgrades change only zerglings made after them, so plain is not checked again.
        console.type("/zerg upgrade metabolic_boost 1");
        console.type("/zerg upgrade hardened_carapace 1");
        ZerglingEntity normal = ModEntitties.ZERGLING.method_5883(world);
        // metabolic_boost raises 0.27 to 0.37, and hardened_carapace makes both method_6063 and
        // the starting health 33.
        assertEquals(0.37, normal.method_26825(class_5134.field_23719), 1e-6);
        assertTrue(normal.hasWings());
        assertEquals(0.6f, normal.method_49476(), 1e-6); // the wings' long step is for Hard only
        assertEquals(33.0, normal.method_6063(), 1e-6);
        assertEquals(33.0f, normal.method_6032(), 1e-6);

        // After setDifficulty with class_1267.field_5807, a new zergling's method_49476 is 1.0
        // instead of 0.6.
        world.setDifficulty(class_1267.field_5807);
        assertEquals(1.0f, ModEntitties.ZERGLING.method_5883(world).method_49476(), 1e-6);
        console.stop();
    }
}
