/*
 * Accepts spear jabs from the client and keeps braced players from making normal attacks. The
 * SPEAR_JAB receiver moves its work onto the server thread with server.execute. It then requires
 * isBraced and a method_7261(0.0F) value of at least 1.0, takes a spear from getSpear, and calls
 * method_7350 only if HydraliskSpearItem.jab succeeds. Both attack callbacks reuse isBraced, so
 * attacks are refused in the same state in which jabs are accepted.
 */
package com.calmera.events;

import com.calmera.item.HydraliskCrestGreatshieldItem;
import com.calmera.item.HydraliskSpearItem;
import com.calmera.network.ZergPackets;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1269;
import net.minecraft.class_1306;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

// Diese Klasse verarbeitet Speerstoesse in geschuetzter Haltung.
public class BracedSpearJabHandler {

    public static void register() {

        // Stoss-Paket auf dem Server verarbeiten, wenn der Spieler in geschuetzter Haltung ist.
        ServerPlayNetworking.registerGlobalReceiver(ZergPackets.SPEAR_JAB,
                (server, player, handler, buffer, responseSender) -> server.execute(() -> {

            // The buffer is never read, so the outcome depends only on the player's state on the
            // server when the task runs.
            if (!isBraced(player)) return;
            if (player.method_7261(0.0F) < 1.0F) return;

            class_1799 spear = getSpear(player);
            // A null spear or a false jab result leaves the player untouched.
            if (spear != null && HydraliskSpearItem.jab(player, spear)) {
                player.method_7350();
            }
        }));

        // Angriffsaktionen in diesem Zustand blockieren.
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Unbraced players get field_5811, so other listeners and default handling still run;
            // braced players get field_5812, which ends the chain.
            if (!isBraced(player)) return class_1269.field_5811;
            return class_1269.field_5812;
        });

        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
            if (!isBraced(player)) return class_1269.field_5811;
            return class_1269.field_5812;
        });
    }

    private static boolean isBraced(class_1657 player) {
        if (!player.method_6115()) return false;
        // Using any spear counts as braced on its own, even without a shield; the hand check below
        // matters only when another item, such as the greatshield, is active.
        if (player.method_6030().method_7909() instanceof HydraliskSpearItem) return true;

        // If method_6068 is field_6183, the spear must be in method_6047 and the shield in
        // method_6079; if it is field_6182, the two roles swap.
        class_1799 mainHand = player.method_6068() == class_1306.field_6183
                ? player.method_6047() : player.method_6079();
        class_1799 offHand = player.method_6068() == class_1306.field_6182
                ? player.method_6047() : player.method_6079();
        return player.method_6039()
                && mainHand.method_7909() instanceof HydraliskSpearItem
                && offHand.method_7909() instanceof HydraliskCrestGreatshieldItem;
    }

    /**
     * Checks method_6047 first and ignores method_6068, unlike isBraced.
     */
    private static class_1799 getSpear(class_1657 player) {
        if (player.method_6047().method_7909() instanceof HydraliskSpearItem) {
            return player.method_6047();
        }
        if (player.method_6079().method_7909() instanceof HydraliskSpearItem) {
            return player.method_6079();
        }
        return null;
    }
}
