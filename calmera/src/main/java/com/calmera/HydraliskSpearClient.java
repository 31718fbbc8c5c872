/*
 * Provides client-side helpers for the spear and the crest greatshield: a tick counter that drives
 * a short jab animation, and hand checks that report where each item is held and which brace pose
 * applies. startJabAnimation arms the counter, tickJabAnimation must run once per client tick to
 * count it down, and getJabProgress combines the counter with the frame's partial tick into a
 * curve that rises from 0 to 1 and falls back to 0. The hand checks build on one another:
 * main-hand and off-hand tests, then left and right resolved from the main arm, then the phalanx
 * and spear-brace tests, and finally getBraceProgress, which gives the pose weight.
 */
package com.calmera;

import com.calmera.item.HydraliskCrestGreatshieldItem;
import com.calmera.item.HydraliskSpearItem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1306;
import net.minecraft.class_1657;

@Environment(EnvType.CLIENT)
public final class HydraliskSpearClient {

    private HydraliskSpearClient() {}

    // ----------------------------------------------------------------
    // STRIKE — ticks remaining in the current jab animation
    // ----------------------------------------------------------------
    private static final int JAB_ANIMATION_TICKS = 6;
    /**
     * One counter is shared by every caller on the client, so starting a jab mid-animation
     * restarts it from the beginning.
     */
    private static int jabTicksRemaining = 0;

    public static void startJabAnimation() {
        jabTicksRemaining = JAB_ANIMATION_TICKS;
    }

    public static void tickJabAnimation() {
        if (jabTicksRemaining > 0) jabTicksRemaining--;
    }

    /** 0.0 → 1.0 → back to 0.0 across JAB_ANIMATION_TICKS. */
    public static float getJabProgress(float tickDelta) {
        if (jabTicksRemaining <= 0) return 0f;
        // Worked example: with 4 ticks remaining and tickDelta 0.5, elapsed is 2.5 of 6, below the
        // midpoint of 3, so progress is 2.5/3 ≈ 0.83. With 1 tick remaining, elapsed is 5.5 and
        // progress is (6 − 5.5)/3 ≈ 0.17.
        float elapsed = (JAB_ANIMATION_TICKS - jabTicksRemaining) + tickDelta;
        float progress = elapsed <= (JAB_ANIMATION_TICKS / 2f)
                ? elapsed / (JAB_ANIMATION_TICKS / 2f)
                : (JAB_ANIMATION_TICKS - elapsed) / (JAB_ANIMATION_TICKS / 2f);
        // For tickDelta between 0 and 1, elapsed stays between 0 and 6, so the clamp only guards
        // against inputs outside that range.
        return Math.max(0f, Math.min(progress, 1f));
    }

    // ----------------------------------------------------------------
    // INVENTORY HELPERS
    // ----------------------------------------------------------------

    /** True if either hand holds the spear. */
    public static boolean hasSpear(class_1657 player) {
        if (player == null) return false;
        // method_6047 is checked for the main hand and method_6079 for the off hand.
        return player.method_6047().method_7909() instanceof HydraliskSpearItem
                || player.method_6079().method_7909() instanceof HydraliskSpearItem;
    }

    /** True if either hand holds the crest greatshield. */
    public static boolean hasShield(class_1657 player) {
        if (player == null) return false;
        return player.method_6047().method_7909() instanceof HydraliskCrestGreatshieldItem
                || player.method_6079().method_7909() instanceof HydraliskCrestGreatshieldItem;
    }

    // ----------------------------------------------------------------
    // ITEM SLOT HELPERS
    // ----------------------------------------------------------------

    public static boolean isShieldInMainHand(class_1657 player) {
        return player != null && player.method_6047().method_7909() instanceof HydraliskCrestGreatshieldItem;
    }

    public static boolean isShieldInOffHand(class_1657 player) {
        return player != null && player.method_6079().method_7909() instanceof HydraliskCrestGreatshieldItem;
    }

    public static boolean isSpearInMainHand(class_1657 player) {
        return player != null && player.method_6047().method_7909() instanceof HydraliskSpearItem;
    }

    public static boolean isSpearInOffHand(class_1657 player) {
        return player != null && player.method_6079().method_7909() instanceof HydraliskSpearItem;
    }

    // Left/right hand resolved from the player's main arm setting.

    public static boolean isShieldInLeftHand(class_1657 player) {
        if (player == null) return false;
        // The left checks compare against field_6182 and the right checks against field_6183. This
        // means a player whose main arm is the left one holds their main-hand item on the left
        // side.
        return player.method_6068() == class_1306.field_6182
                ? isShieldInMainHand(player)
                : isShieldInOffHand(player);
    }

    public static boolean isShieldInRightHand(class_1657 player) {
        if (player == null) return false;
        return player.method_6068() == class_1306.field_6183
                ? isShieldInMainHand(player)
                : isShieldInOffHand(player);
    }

    public static boolean isSpearInLeftHand(class_1657 player) {
        if (player == null) return false;
        return player.method_6068() == class_1306.field_6182
                ? isSpearInMainHand(player)
                : isSpearInOffHand(player);
    }

    public static boolean isSpearInRightHand(class_1657 player) {
        if (player == null) return false;
        return player.method_6068() == class_1306.field_6183
                ? isSpearInMainHand(player)
                : isSpearInOffHand(player);
    }

    /** True while using an item with the spear in the right hand and the shield in the left. */
    public static boolean isPhalanx(class_1657 player) {
        // Both poses require the player to be using an item. The phalanx also requires the spear
        // on the right and the shield on the left, so the mirrored grip does not count.
        if (player == null || !player.method_6115()) return false;
        return isSpearInRightHand(player) && isShieldInLeftHand(player);
    }

    // ----------------------------------------------------------------
    // SPEAR BRACING — braced spear only (spear held, no shield)
    // ----------------------------------------------------------------

    public static boolean isSpearBracing(class_1657 player) {
        if (player == null || !player.method_6115()) return false;
        // A shield in either hand rules out the spear brace. So a spear on the left with the
        // shield on the right is neither pose.
        return hasSpear(player) && !hasShield(player);
    }

    /** Either brace pose active. */
    public static boolean isBracing(class_1657 player) {
        return isSpearBracing(player) || isPhalanx(player);
    }

    /** 0f = not bracing, 1f = fully braced. The spear brace eases in over 5 ticks. */
    public static float getBraceProgress(class_1657 player, float partialTick) {
        if (player == null) return 0f;
        if (isPhalanx(player)) return 1f; // phalanx pose has no easing

        if (isSpearBracing(player)) {
            // 72000 minus method_6014 is counted as the number of ticks the item has been in use.
            // For example, 2 ticks plus partialTick 0.5 gives t = 0.5, and smoothstep gives 0.25 ×
            // 2 = 0.5; the value reaches 1 after 5 ticks.
            float useTicks = (72000 - player.method_6014()) + partialTick;
            float t = Math.min(useTicks / 5f, 1f);
            return t * t * (3f - 2f * t); // smoothstep easing
        }
        return 0f;
    }
}
