/*
 * Drives overlord vision through console commands. Player is made the Overmind, the Overmind
 * hotbar is opened and slot 0 is used, and the camera then sits 2.5 above the nearest overlord.
 * camera() parses the two lines of the `camera` command into numbers, and assertAbove compares one
 * of them with an overlord's coordinates. Mouse motion must turn only the camera, and forward key
 * presses must not move the player. The cycle key must move the camera onto the other overlord.
 */
package com.calmera.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.ConsoleHarness;
import com.calmera.entity.ModEntitties;
import com.calmera.entity.custom.OverlordEntity;
import java.nio.file.Files;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.class_1297;
import org.junit.jupiter.api.Test;

class OverlordVisionTest {
    /**
     * Group 1 names the line, groups 2 to 5 capture x, y, z and yaw, pitch is matched but not
     * kept, and group 6 is present only when the line ends with ", third person".
     */
    private static final Pattern AT = Pattern.compile("(Camera|Player) at (\\S+) (\\S+) (\\S+), yaw (\\S+), pitch [-0-9.]+(, third person)?");

    private ConsoleHarness console;

    /** x, y, z, yaw and third person (1 or 0) of the camera (index 0) and the player (index 1), as `camera` prints them. */
    private double[][] camera() {
        double[][] at = new double[2][];
        Matcher m = AT.matcher(console.type("camera"));
        // Rows are filled in the order the lines are printed, and if fewer than two lines match,
        // the rows left over stay null.
        for (int i = 0; i < 2 && m.find(); i++) {
            at[i] = new double[]{Double.parseDouble(m.group(2)), Double.parseDouble(m.group(3)), Double.parseDouble(m.group(4)),
                    Double.parseDouble(m.group(5)), m.group(6) == null ? 0 : 1};
        }
        return at;
    }

    private static void assertAbove(class_1297 overlord, double[] camera) {
        // The camera must share the overlord's first and third printed coordinates and sit 2.5
        // above its second, each within 0.01. Index 4 equal to 1 means the camera line ended with
        // ", third person".
        assertEquals(overlord.method_23317(), camera[0], 0.01);
        assertEquals(overlord.method_23318() + 2.5, camera[1], 0.01);
        assertEquals(overlord.method_23321(), camera[2], 0.01);
        assertEquals(1, camera[4], "third person");
    }

    @Test
    void overlordVisionPutsTheCameraAboveAnOverlordAndLeavesThePlayerStill() throws Exception {
        console = new ConsoleHarness(Files.createTempDirectory("calmera-vision"));
        console.type("/zerg makeOvermind Player");
        OverlordEntity near = console.spawn(ModEntitties.OVERLORD, 0.5, 70, 8.5);
        console.type("tick 1");
        // The render output lists each drawn overlord with its coordinates rounded to one decimal.
        // Locale.ROOT keeps the decimal separator a dot, so the string matches however the JVM's
        // default locale is set.
        String nearLine = String.format(Locale.ROOT, "calmera:overlord at %.1f %.1f %.1f", near.method_23317(), near.method_23318(), near.method_23321());
        assertTrue(console.type("render").contains(nearLine));

        console.type("key key.calmera.toggle_overmind_hotbar");
        console.type("tick 1");
        console.type("slot 0");
        console.type("use");
        console.type("tick 1");
        assertTrue(console.type("hud").contains("OVERLORD VISION"));
        double[][] before = camera();
        assertAbove(near, before[0]);
        // The line is rebuilt from the overlord's current coordinates because ticks have run since
        // the first one was built.
        nearLine = String.format(Locale.ROOT, "calmera:overlord at %.1f %.1f %.1f", near.method_23317(), near.method_23318(), near.method_23321());
        assertFalse(console.type("render").contains(nearLine), "the overlord carrying the camera is not drawn");

        console.type("mouse 100 0");
        double[][] after = camera();
        // A horizontal mouse move of 100 must turn the camera's yaw by exactly 15 degrees, that is
        // 0.15 per unit, while the player's yaw in row 1 stays as it was.
        assertEquals(before[0][3] + 15.0, after[0][3], 0.01);
        assertEquals(before[1][3], after[1][3], "the player does not turn");
        for (int i = 0; i < 20; i++) {
            console.type("key key.forward");
            console.type("tick 1");
        }
        // Twenty rounds of the forward key plus one tick each must leave the player's z, as
        // printed by `camera`, unchanged.
        assertEquals(before[1][2], camera()[1][2], "the player does not walk");

        console.type("key key.calmera.cycle_overlord");
        console.type("tick 1");
        // The first overlord in the world's entity iteration that is not near is taken as the
        // cycle target. orElseThrow fails the test if no other overlord exists.
        class_1297 other = java.util.stream.StreamSupport.stream(console.world().method_27909().spliterator(), false)
                .filter(e -> e instanceof OverlordEntity && e != near).findFirst().orElseThrow();
        assertAbove(other, camera()[0]);
        console.stop();
    }
}
