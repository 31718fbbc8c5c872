/*
 * Client-side static holder for the supply figures drawn by OvermindSupplyHud. set stores used and
 * max supply and turns the overmind flag on; clear zeroes both and turns it off, which hides the
 * HUD text.
 */
package com.calmera.ui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class OvermindSupplyClientData {
    private static float used = 0;
    private static float max = 0;
    private static boolean isOvermind = false;

    public static void set(float usedSupply, float maxSupply) {
        used = usedSupply;
        max = maxSupply;
        isOvermind = true;
    }

    public static void clear() {
        used = 0;
        max = 0;
        isOvermind = false;
    }

    public static float getUsed() {
        return used;
    }

    public static float getMax() {
        return max;
    }

    public static boolean isOvermind() {
        return isOvermind;
    }
}
