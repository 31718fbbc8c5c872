/*
 * Flesh block whose method_9594 result is multiplied by five when the player's method_6047 stack
 * is in the c:swords item tag. For any other stack it returns the inherited value unchanged.
 */
package com.calmera.block;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public class ZergHatcheryCommonFleshBlock extends class_2248 {

    /**
     * Item tag c:swords is built once. Which items belong to it is decided by tag data, not by
     * this class.
     */
    private static final class_6862<class_1792> SWORDS_TAG =
            class_6862.method_40092(
                    class_7924.field_41197,
                    new class_2960("c", "swords"));

    public ZergHatcheryCommonFleshBlock() {
        super(class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16014)
                .method_9629(3.0F, 5.0F)
                .method_9626(class_2498.field_22145)
                .method_29292()
                .method_26235((state, world, pos, type) -> false));
    }

    @Override
    public float method_9594(class_2680 state, class_1657 player, class_1922 world, class_2338 pos) {
        // Example: if the inherited value is 0.02, holding a tagged stack gives 0.1, so breaking
        // needs a fifth as many ticks. An empty hand or any other item keeps 0.02.
        float baseDelta = super.method_9594(state, player, world, pos);
        class_1799 heldItem = player.method_6047();
        if (heldItem.method_31573(SWORDS_TAG)) {
            // Sword: 5x faster breaking
            return baseDelta * 5.0F;
        }
        return baseDelta;
    }
}
