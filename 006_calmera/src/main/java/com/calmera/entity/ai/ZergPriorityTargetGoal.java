/*
 * Picks and holds an attack target for a mob, claiming only the TARGET control. The start check
 * prefers the mob's attacker from method_6065 and otherwise takes the closest entity that passes
 * isValidTarget inside a 32-block search box. The field target only carries that choice from the
 * start check to method_6269, which hands it to method_5980. While running, method_6266 works from
 * the mob's own target. It ends the goal when that target fails isValidTarget, and it switches to
 * the attacker only when the attacker is closer.
 */
package com.calmera.entity.ai;

import com.calmera.entity.custom.HydraliskEntity;
import com.calmera.entity.custom.ZergEntity;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1422;
import net.minecraft.class_1433;
import net.minecraft.class_1477;
import net.minecraft.class_1551;
import net.minecraft.class_1657;

public class ZergPriorityTargetGoal extends class_1352 {

    private final class_1308 mob;
    private class_1309 target;

    public ZergPriorityTargetGoal(class_1308 mob) {
        this.mob = mob;
        // Only the targeting control is claimed, so movement and attack goals keep running beside
        // this one.
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18408));
    }

    @Override
    public boolean method_6264() {
        class_1309 attacker = mob.method_6065();
        if (isValidTarget(attacker)) {
            target = attacker;
            return true;
        }

        target = findNearestTarget();
        return target != null;
    }

    @Override
    public void method_6269() {
        mob.method_5980(target);
        if (mob instanceof ZergEntity zerg) {
            zerg.setForcedMoving(false);
        }
        super.method_6269();
    }

    @Override
    public boolean method_6266() {
        class_1309 current = mob.method_5968();

        // 1.如果+目标+死亡/不存在(null)+不存在，直接返回false
        if (current == null || !current.method_5805() || !isValidTarget(current)) {
            return false;
        }

        // 2.如果受到攻击 attacker>target,切换攻击者
        class_1309 attacker = mob.method_6065();
        if (isValidTarget(attacker)) {
            // The switch happens only on a strictly smaller squared distance. For example, a
            // target at 25 (5 blocks) and an attacker at 9 (3 blocks) switches, while equal
            // distances keep the current target.
            if (attacker != current && mob.method_5858(attacker) < mob.method_5858(current)) {
                mob.method_5980(attacker);
                current = attacker;
            }
        }

        // 3.如果拿着target，且target合法，继续锁定
        if (current != null && current.method_5805()) {

            if (mob.method_5968() != current) {
                mob.method_5980(current);
            }

            // 合法就锁死，返回true，继续
            return true;
        }
        return false;
    }

    private class_1309 findNearestTarget() {
        // find all possible targets
        final double MAX_AGGRO_RANGE = 32;
        // method_1014 grows the hitbox by 32 on every side, so the search area is a cube and its
        // corners reach past 32 blocks. Every candidate has already passed isValidTarget. An empty
        // list gives null, which makes the start check fail.
        List<class_1309> nearby = mob.method_37908().method_8390(
                class_1309.class,
                mob.method_5829().method_1014(MAX_AGGRO_RANGE),
                this::isValidTarget
        );

        // Pick the closest one
        return nearby.stream()
                .min(Comparator.comparingDouble(mob::method_5858))
                .orElse(null);
    }

    /**
     * Rules:
     * 1) null → invalid
     * 2) not alive → invalid
     * 3) Marked for removal → invalid
     * 4) is self → invalid
     * 5) is Zerg → invalid
     * 6) is Creative/Spectator player → invalid
     * 7) can NOT be attacked by this mob → invalid
     */
    private boolean isValidTarget(class_1309 e) {
        if (e == null) return false; //1
        if (!e.method_5805()) return false; //2
        if (e.method_31481()) return false; //3
        if (e == mob) return false; //4
        if (e instanceof ZergEntity) return false; //5

        // 6
        if (e instanceof class_1657 player) {
            if (player.method_7337() || player.method_7325()) {
                return false;
            }
        }
        if(!mob.method_18395(e)) return false; //7

        // Hydralisk: check visibility & its own follow range
        if (mob instanceof HydraliskEntity hydra) {
            // A Hydralisk keeps a target it cannot see only if that target is its attacker. A
            // visible target must also lie within getFollowRangeMaxSq, which is compared against
            // squared distance. Because this branch returns early, the type list further down
            // never applies to a Hydralisk.
            if (!mob.method_5985().method_6369(e)) {
                if (e == mob.method_6065()) {
                    return true; // hurt → always aggro
                }
                return false;
            }
            double distSq = mob.method_5858(e);
            return distSq <= hydra.getFollowRangeMaxSq();
        }

        // Other Zerg: check visibility
        if (!mob.method_5985().method_6369(e)) {
            if (e == mob.method_6065()) {
                return true; // hurt → always aggro
            }
            return false;
        }

        // Blacklisted mob types
        if (e instanceof class_1422 ||
                e instanceof class_1477 ||
                e instanceof class_1433 ||
                e instanceof class_1551) {
            // These four types are rejected only after the sight check has passed.
            return false;
        }

        return true;
    }
}
