package com.calmera.item;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.ConsoleHarness;
import com.calmera.effect.ModEffects;
import java.nio.file.Files;
import net.minecraft.ZombieEntity;
import net.minecraft.class_238;
import org.junit.jupiter.api.Test;

class BowTest {

    @Test
    void aHoneycombArrowShotFromTheBowHurtsAndHoneysTheZombie() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-bow"));
        console.type("/give Player minecraft:bow");
        console.type("/give Player calmera:modular_arrow{ArrowParts:{Fletching:\"feather\",Body:\"stick\",Tip:\"honeycomb\"}} 2");
        console.type("/summon minecraft:zombie 0 65 8");
        ZombieEntity zombie = console.world().method_8390(ZombieEntity.class, new class_238(-20, 60, -20, 20, 70, 20), z -> true).get(0);
        // Locked on, it chases the player in a straight line once its chase goal may start (20 ticks into the world);
        // it may have wandered off before that, so the shot is aimed at where it is then.
        zombie.method_5980(console.world().method_18456().get(0));
        console.type("tick 20");
        console.type("look " + zombie.method_23317() + " " + (zombie.method_23318() + 1) + " " + zombie.method_23321());
        console.type("use 25");
        console.type("tick 10");
        assertTrue(zombie.method_6032() < zombie.method_6063(), "health " + zombie.method_6032());
        assertTrue(zombie.method_6059(ModEffects.HONEYED));
        assertTrue(console.type("inventory").contains("hotbar 1: 1 calmera:modular_arrow"));
        console.stop();
    }
}
