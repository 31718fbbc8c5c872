/*
 * Exercises the Overmind hotbar keys through console input. Results are read both from the HUD
 * text and from static getters on OvermindHotbarState. press sends each key, checks it was
 * accepted, runs one tick and returns the HUD, so each state change is observed one tick after its
 * keys. The first test steps through slot selection, overlord vision, overlord cycling and RTS
 * mode, then uses the slot and the toggle key to return to NORMAL. The second test checks that a
 * new harness started after a disconnect shows no HUD texts.
 */
package com.calmera.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.ConsoleHarness;
import com.calmera.entity.ModEntitties;
import com.calmera.ui.OvermindHotbarState;
import java.nio.file.Files;
import net.minecraft.class_1297;
import org.junit.jupiter.api.Test;

class OvermindKeysTest {
    /**
     * Both banners include the leading ": " that the hud output prints before each text.
     */
    private static final String OVERLORD_BANNER = ": ◉ OVERLORD VISION  [N: Cycle] [G: RTS] [V: Exit]";
    private static final String RTS_BANNER = ": ▣ RTS MODE  [V: Exit]";

    private ConsoleHarness console;

    /** Presses the keys (translation keys after "key."), runs one tick and returns the HUD. */
    private String press(String... keys) {
        for (String key : keys) {
            // A key that the console does not answer with "Pressed" fails the test here, and the
            // failure is labelled with that key.
            assertTrue(console.type("key key." + key).startsWith("Pressed"), key);
        }
        // Called with no keys, press only ticks once and reads the HUD, which is how the second
        // test uses it.
        console.type("tick 1");
        return console.type("hud");
    }

    @Test
    void theOverlordVisionSlotAndTheNAndGKeysStepThroughTheVisionModes() throws Exception {
        console = new ConsoleHarness(Files.createTempDirectory("calmera-keys"));
        console.type("/zerg makeOvermind Player");
        console.type("tick 1");
        // While the hotbar is closed, none of these keys change the vision mode or the selected
        // slot.
        press("calmera.cycle_overlord", "calmera.rts_mode", "hotbar.3");
        assertEquals(OvermindHotbarState.VisionMode.NORMAL, OvermindHotbarState.getVisionMode());
        assertEquals(0, OvermindHotbarState.getSelectedOvermindSlot(), "number keys pass through while the hotbar is off");

        press("calmera.toggle_overmind_hotbar");
        press("hotbar.3");
        // hotbar.3 selects index 2, so the slot index is zero-based while key numbers start at 1.
        assertEquals(2, OvermindHotbarState.getSelectedOvermindSlot());
        assertFalse(press("use").contains("VISION"), "slots 1-8 are empty");
        // hotbar.1 selects slot 0, the slot whose use opens overlord vision.
        press("hotbar.1");

        // The start's hatchery brought one overlord; a second one far off.
        class_1297 far = ModEntitties.OVERLORD.method_5883(console.world());
        // This overlord is placed 600 blocks off along the third coordinate, so the cycle has two
        // overlords to step through.
        far.method_5808(0.5, 90, 600.5, 0, 0);
        console.world().method_8649(far);

        String hud = press("use");
        assertTrue(hud.contains(OVERLORD_BANNER), hud);
        // With two overlords the index goes 0, then 1, then wraps back to 0.
        press("calmera.cycle_overlord");
        assertEquals(1, OvermindHotbarState.getCurrentOverlordIndex());
        press("calmera.cycle_overlord");
        assertEquals(0, OvermindHotbarState.getCurrentOverlordIndex());

        // The RTS key switches from overlord vision straight to RTS mode, and the vision banner
        // disappears.
        hud = press("calmera.rts_mode");
        assertTrue(hud.contains(RTS_BANNER) && !hud.contains("OVERLORD VISION"), hud);
        class_1297 player = console.world().method_18456().get(0);
        // The overlord with the smallest method_5858 value against the player is taken as the
        // nearest. The RTS camera's Z must equal that overlord's method_23321 value within 1e-9.
        class_1297 nearest = java.util.stream.StreamSupport.stream(console.world().method_27909().spliterator(), false)
                .filter(e -> e.method_5864() == ModEntitties.OVERLORD)
                .min(java.util.Comparator.comparingDouble(e -> e.method_5858(player)))
                .orElseThrow();
        assertEquals(nearest.method_23321(), OvermindHotbarState.getRtsCamZ(), 1e-9);
        // Using the slot while in RTS mode returns to NORMAL with neither banner shown.
        hud = press("use");
        assertFalse(hud.contains("VISION") || hud.contains("RTS MODE"), hud);
        assertEquals(OvermindHotbarState.VisionMode.NORMAL, OvermindHotbarState.getVisionMode());

        // V in a vision mode leaves it instead of closing the hotbar.
        press("use");
        // The toggle key is pressed while overlord vision is on, after the preceding use.
        hud = press("calmera.toggle_overmind_hotbar");
        assertEquals(OvermindHotbarState.VisionMode.NORMAL, OvermindHotbarState.getVisionMode());
        assertTrue(hud.contains(": [OVERMIND]") && !hud.contains("VISION"), hud);
        console.stop();
    }

    @Test
    void aDisconnectClearsTheOvermindHud() throws Exception {
        console = new ConsoleHarness(Files.createTempDirectory("calmera-keys-a"));
        console.type("/zerg makeOvermind Player");
        // A text ending in " / 20.0" shows that the Overmind HUD is up before the harness stops.
        assertTrue(press().contains(" / 20.0"));
        console.stop();

        // A world where Player is not the Overmind: nothing tells the client so, only the disconnect did.
        console = new ConsoleHarness(Files.createTempDirectory("calmera-keys-b"));
        String hud = press();
        assertTrue(hud.contains("HUD: 0 texts"), hud);
        console.stop();
    }
}
