/*
 * Runs server-side spear combat for a held spear. While charging, each call casts a short segment
 * ahead of the player and damages living targets it crosses, scaled by how fast the player closes
 * on them along the look direction; a separate jab hits targets along a 4.5-block line. Two static
 * maps keyed by player UUID carry state between calls: per-target hit cooldowns, and the position
 * stored by the last movement update. The movement vector equals one tick's displacement only if
 * updatePlayerMovement runs once per tick before tickCharge. Only endCharge and removePlayer drop
 * a player's entries from these maps.
 */
package com.calmera.combat;

import com.calmera.item.HydraliskSpearItem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public final class HydraliskSpearCombat {
    private HydraliskSpearCombat() {
    }

    /**
     * Outer key is the attacking player and inner key is a target; the value is how many more
     * tickCharge calls that target stays immune to the charge.
     */
    private static final Map<UUID, Map<UUID, Integer>> HIT_COOLDOWNS = new HashMap<>();
    private static final Map<UUID, class_243> PREVIOUS_POSITIONS = new HashMap<>();

    /**
     * Stores the current position and returns it minus the position stored by the previous call.
     * On the first call for a player, or the first call after endCharge or removePlayer, put
     * returns null and the constant class_243.field_1353 is returned instead.
     */
    public static class_243 updatePlayerMovement(class_1657 player) {
        UUID playerId = player.method_5667();
        class_243 currentPosition = player.method_19538();
        class_243 previousPosition = PREVIOUS_POSITIONS.put(playerId, currentPosition);
        if (previousPosition == null) {
            return class_243.field_1353;
        }
        return currentPosition.method_1020(previousPosition);
    }

    public static void tickCharge(class_1657 player, class_1799 stack, int chargeTicks, class_243 playerMovement) {
        // Only the logical server runs the scan, so client calls leave the cooldown maps
        // untouched.
        if (player.method_37908().field_9236) {
            return;
        }

        class_1937 world = player.method_37908();
        class_243 direction = player.method_5828(1.0F).method_1029();
        // The segment starts at 55% of eye height and runs from 1.5 to 4.5 blocks along the look
        // direction. The query box is that segment's bounds grown by the same 0.2 margin that
        // intersectsSpear uses, so the broad query keeps every entity the exact test could accept.
        class_243 spearOrigin = player.method_19538().method_1031(0.0, player.method_5751() * 0.55, 0.0);
        class_243 start = spearOrigin.method_1019(direction.method_1021(1.5));
        class_243 end = spearOrigin.method_1019(direction.method_1021(4.5));
        class_238 spearBox = new class_238(start, end).method_1014(0.2);
        Map<UUID, Integer> playerCooldowns = HIT_COOLDOWNS.computeIfAbsent(player.method_5667(), ignored -> new HashMap<>());

        // Cooldowns count down before the scan. A target given 10 now is skipped on the next 9
        // calls and can be struck on the 10th.
        tickCooldowns(playerCooldowns);

        for (class_1297 entity : world.method_8333(player, spearBox, entity -> isValidTarget(player, entity))) {
            UUID entityId = entity.method_5667();
            if (playerCooldowns.containsKey(entityId) || !intersectsSpear(entity, start, end, 0.2)) {
                continue;
            }

            float damage = calculateKineticDamage(player, entity, direction, playerMovement);
            // A target gets no cooldown and costs no durability unless the damage is positive and
            // the damage call reports success, so a rejected hit is tried again on the next call.
            if (damage <= 0.0F || !dealSpearDamage(player, entity, damage)) {
                continue;
            }

            // Each landed charge hit costs 2 durability, and the break callback uses the player's
            // active hand.
            stack.method_7956(2, player, p -> p.method_20236(player.method_6058()));
            playerCooldowns.put(entityId, 10);
            // Pitch is 1.0 plus up to 0.15 from the world random.
            world.method_8396(null, entity.method_24515(), class_3417.field_15213, class_3419.field_15248, 0.8F,
                    1.0F + world.field_9229.method_43057() * 0.15F);
        }
    }

    /**
     * Accepts only living entities that are not the attacker, are alive and are not spectators.
     * Players for which player.method_5722 returns true are also excluded.
     */
    private static boolean isValidTarget(class_1657 player, class_1297 entity) {
        if (entity instanceof class_1309 living) {
            if (living == player) {
                return false;
            }
            if (!living.method_5805()) {
                return false;
            }
            if (living.method_7325()) {
                return false;
            }
            if (living instanceof class_1657 otherPlayer && player.method_5722(otherPlayer)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Grows the target's box by margin and tests whether the start-to-end segment hits it;
     * method_992 yields an empty Optional on a miss.
     */
    private static boolean intersectsSpear(class_1297 entity, class_243 start, class_243 end, double margin) {
        class_238 entityBox = entity.method_5829().method_1014(margin);
        return entityBox.method_992(start, end).isPresent();
    }

    /**
     * Takes the closing velocity (the player's per-tick displacement minus the target's velocity)
     * and projects it onto the spear direction, then multiplies by 20 to get a per-second speed.
     * Below 3 the result is 0; otherwise it is 6 plus the whole part of that speed. Example:
     * moving 0.25 per tick toward a still target gives 5.0, so the damage is 11.
     */
    private static float calculateKineticDamage(class_1657 player, class_1297 target, class_243 spearDirection, class_243 playerMovement) {
        class_243 targetVelocity = target.method_18798();
        class_243 relativeVelocity = playerMovement.method_1020(targetVelocity);
        double relativeSpeed = relativeVelocity.method_1026(spearDirection) * 20.0;

        if (relativeSpeed < 3.0) {
            return 0.0F;
        }

        double velocityDamage = Math.floor(relativeSpeed * 1.0);
        float damage = 6.0F + (float) velocityDamage;
        return Math.max(0.0F, damage);
    }

    private static boolean dealSpearDamage(class_1657 player, class_1297 target, float damage) {
        boolean damaged = target.method_5643(player.method_48923().method_48802(player), damage);
        if (!damaged) {
            return false;
        }

        class_243 direction = player.method_5828(1.0F).method_1029();
        // Knockback starts at 0.4 and grows 0.025 per damage point, capped at 1.25 from 34 damage
        // upward. For example, 11 damage gives 0.675, applied horizontally along the look
        // direction with a fixed 0.08 lift.
        double knockbackStrength = Math.min(0.4 + (damage * 0.025), 1.25);
        target.method_5762(direction.field_1352 * knockbackStrength, 0.08, direction.field_1350 * knockbackStrength);
        target.field_6037 = true;
        return true;
    }

    /**
     * Removing entries through the iterator lets expired entries (those reaching 0) be dropped
     * during the loop without a ConcurrentModificationException.
     */
    private static void tickCooldowns(Map<UUID, Integer> cooldowns) {
        Iterator<Map.Entry<UUID, Integer>> iterator = cooldowns.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<UUID, Integer> entry = iterator.next();
            int remaining = entry.getValue() - 1;
            if (remaining <= 0) {
                iterator.remove();
            } else {
                entry.setValue(remaining);
            }
        }
    }

    /**
     * Clears both maps for the player, so the next charge starts with no cooldowns and its first
     * movement update returns the fallback vector.
     */
    public static void endCharge(class_1657 player, class_1799 stack) {
        UUID playerId = player.method_5667();
        HIT_COOLDOWNS.remove(playerId);
        PREVIOUS_POSITIONS.remove(playerId);
    }

    /**
     * Returns false only on the client or when the stack isn't a HydraliskSpearItem; otherwise it
     * returns true even if nothing was hit.
     */
    public static boolean performJab(class_1657 player, class_1799 stack) {
        class_1937 world = player.method_37908();
        if (world.field_9236 || !(stack.method_7909() instanceof HydraliskSpearItem)) {
            return false;
        }

        class_243 direction = player.method_5828(1.0F).method_1029();
        // Unlike the charge segment, the jab line starts at method_5836's position and runs the
        // full 4.5 blocks. The search box is the player's box stretched along that vector and
        // grown by 0.5.
        class_243 start = player.method_5836(1.0F);
        class_243 end = start.method_1019(direction.method_1021(4.5));
        class_238 searchBox = player.method_5829()
                .method_18804(direction.method_1021(4.5))
                .method_1014(0.5);
        boolean hitSomething = false;

        for (class_1297 entity : world.method_8333(player, searchBox, e -> isValidTarget(player, e))) {
            if (!intersectsSpear(entity, start, end, 0.3)) {
                continue;
            }

            boolean damaged = entity.method_5643(player.method_48923().method_48802(player),
                    HydraliskSpearItem.getJabDamage(player, stack));
            if (!damaged) {
                continue;
            }

            // Jab knockback is half of method_37267 of the attacker's own velocity and ignores
            // damage, so a motionless attacker pushes nothing.
            double knockbackStrength = player.method_18798().method_37267() * 0.5;
            entity.method_5762(direction.field_1352 * knockbackStrength, 0.15 * knockbackStrength, direction.field_1350 * knockbackStrength);
            entity.field_6037 = true;
            hitSomething = true;
        }

        if (hitSomething) {
            // Durability drops by 1 per jab that hits at least one target. The hand is field_5808
            // when the stack is the main-hand stack by reference, and field_5810 otherwise.
            class_1268 spearHand = player.method_6047() == stack ? class_1268.field_5808 : class_1268.field_5810;
            stack.method_7956(1, player, user -> user.method_20236(spearHand));
        }
        return true;
    }

    /**
     * Performs the same map cleanup as endCharge without needing a stack.
     */
    public static void removePlayer(class_1657 player) {
        UUID playerId = player.method_5667();
        HIT_COOLDOWNS.remove(playerId);
        PREVIOUS_POSITIONS.remove(playerId);
    }
}
