/*
 * Checks that a hydralisk's spawn adds exactly four to the shared used supply. It must then fire
 * one spine at the player within forty ticks. That spine must advance by exactly its velocity in
 * one tick, and a second spine must follow two ticks later.
 */
package com.calmera.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.ConsoleHarness;
import com.calmera.data.ZergPersistentState;
import com.calmera.entity.custom.HydraliskEntity;
import com.calmera.entity.custom.HydraliskSpineProjectileEntity;
import java.nio.file.Files;
import java.util.List;
import net.minecraft.class_1657;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

class HydraliskEntityTest {

    @Test
    void costsFourSupplyAndFiresATwoSpineVolleyAtItsTarget() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-hydralisk"));
        class_3218 world = console.world();
        class_1657 player = world.method_18456().get(0);
        ZergPersistentState state = ZergPersistentState.get(world.method_8503());
        // Used supply is read before the spawn so the check below counts only this hydralisk; for
        // example, 3 used must become 7.
        int used = state.getUsedSupply();

        HydraliskEntity hydralisk = ModEntitties.HYDRALISK.method_5883(world);
        // The hydralisk is 13 blocks along +x from the player, so a spine aimed at the player must
        // have a negative x velocity, as asserted below.
        hydralisk.method_5808(player.method_23317() + 13, 65, player.method_23321(), 90, 0);
        world.method_8649(hydralisk);
        assertEquals(used + 4, state.getUsedSupply());

        // The spines' hit on a living target goes through a mixin accessor, so stop before they land.
        List<HydraliskSpineProjectileEntity> spines = List.of();
        // Steps one tick at a time and stops on the first tick a spine exists within 20 blocks of
        // the hydralisk's box. If 40 ticks pass with none, the loop ends and the size check fails.
        for (int t = 0; t < 40 && spines.isEmpty(); t++) {
            console.type("tick 1");
            spines = world.method_8390(HydraliskSpineProjectileEntity.class, hydralisk.method_5829().method_1014(20), e -> true);
        }
        assertSame(player, hydralisk.method_5968());
        assertEquals(1, spines.size());
        // method_24921 of the spine must be this hydralisk, so it is the hydralisk's own volley
        // and not a stray projectile.
        assertSame(hydralisk, spines.get(0).method_24921());
        assertTrue(spines.get(0).method_18798().field_1352 < -1.0, "flies toward the player");

        double x = spines.get(0).method_23317();
        double vx = spines.get(0).method_18798().field_1352;
        console.type("tick 1");
        // With a 1e-6 tolerance, the spine's new x must equal its old x plus its x velocity, e.g.
        // 20.0 and -1.5 give 18.5.
        assertEquals(x + vx, spines.get(0).method_23317(), 1e-6, "moves by its velocity once a tick");
        console.type("tick 2"); // the follow-up shot
        // The search is repeated after two more ticks: the first spine, still in flight, plus the
        // follow-up shot makes two.
        assertEquals(2, world.method_8390(HydraliskSpineProjectileEntity.class, hydralisk.method_5829().method_1014(20), e -> true).size());
        console.stop();
    }
}
