package com.calmera.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.ConsoleHarness;
import com.calmera.HydraliskSpearClient;
import com.calmera.entity.ModEntitties;
import com.calmera.item.ModItems;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CombatInputTest {
    private ConsoleHarness console;
    private class_3222 player;
    /** Every damage call the player made, by target (before invulnerability frames). */
    private final List<class_1297> hitsByPlayer = new ArrayList<>();

    @BeforeEach
    void boot() throws Exception {
        console = new ConsoleHarness(Files.createTempDirectory("calmera-combat"));
        player = console.world().method_18456().get(0);
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            if (source.method_5529() == player) hitsByPlayer.add(entity);
            return true;
        });
    }

    /**
     * Runs the ticks with the target put back still at (x, 65, z) before each, the attack key held (pressed once, then
     * kept down) or not; counts the player's hits on it.
     */
    private int hitsWhileAttackHeld(class_1297 target, double x, double z, int ticks, boolean hold) {
        hitsByPlayer.clear();
        for (int i = 0; i < ticks; i++) {
            target.method_5808(x, 65, z, 0, 0);
            target.method_18799(net.minecraft.class_243.field_1353);
            if (hold && i == 0) console.type("key key.attack");
            if (hold && i > 0) net.minecraft.class_310.method_1551().field_1690.field_1886.method_23481(true);
            console.type("tick 1");
        }
        net.minecraft.class_310.method_1551().field_1690.field_1886.method_23481(false);
        return (int) hitsByPlayer.stream().filter(e -> e == target).count();
    }

    @Test
    void theKerambitAttacksAgainWheneverItsCooldownFillsWhileAttackIsHeld() {
        class_1297 zergling = console.spawn(ModEntitties.ZERGLING, 0.5, 65, 2.5);
        player.method_5808(0.5, 65, 0.5, 0, 30);
        assertEquals(1, hitsWhileAttackHeld(zergling, 0.5, 2.5, 12, true), "bare hand: the press hits, no auto-attack");
        player.method_6122(class_1268.field_5808, new class_1799(ModItems.ZERG_KERAMBIT));
        assertEquals(0, hitsWhileAttackHeld(zergling, 0.5, 2.5, 12, false));
        int hits = hitsWhileAttackHeld(zergling, 0.5, 2.5, 12, true);
        assertTrue(hits >= 3, "kerambit hits in 12 held ticks: " + hits);
        console.stop();
    }

    @Test
    void aLookThatMeetsOnlyTheDronesWideHurtboxAttacksItAtMostOnceEveryFiveTicks() {
        // The drone's own box (x 0.8..1.4) is beside the look line at x 0.5; its wide hurtbox (x -0.5..2.7,
        // y 66..66.75) is on it.
        class_1297 drone = console.spawn(ModEntitties.DRONE, 1.1, 65, 2.5);
        player.method_5808(0.5, 65, 0.5, 0, 0);
        assertEquals(3, hitsWhileAttackHeld(drone, 1.1, 2.5, 11, true));
        console.stop();
    }

    @Test
    void aBracedSpearJabsOnEachAttackPressWithAFullCooldown() {
        class_1297 zergling = console.spawn(ModEntitties.ZERGLING, 0.5, 65, 2.5);
        player.method_5808(0.5, 65, 0.5, 0, 30);
        class_1799 spear = new class_1799(ModItems.HYDRALISK_SPEAR);
        player.method_6122(class_1268.field_5808, spear);
        assertEquals(1, hitsWhileAttackHeld(zergling, 0.5, 2.5, 1, true), "not braced: a plain hit, no jab");
        assertEquals(0f, HydraliskSpearClient.getJabProgress(0f));

        spear.method_7909().method_7836(console.world(), player, class_1268.field_5808);
        hitsWhileAttackHeld(zergling, 0.5, 2.5, 20, false);
        assertEquals(1, hitsWhileAttackHeld(zergling, 0.5, 2.5, 1, true));
        // Started this tick, advanced once at its end: 1 of 6 ticks done, a third of the way out.
        assertEquals(1f / 3f, HydraliskSpearClient.getJabProgress(0f), 1e-4);
        // A press at once after: the cooldown is not full, so no jab and the animation runs on.
        assertEquals(0, hitsWhileAttackHeld(zergling, 0.5, 2.5, 1, true));
        assertEquals(2f / 3f, HydraliskSpearClient.getJabProgress(0f), 1e-4);
        console.stop();
    }
}
