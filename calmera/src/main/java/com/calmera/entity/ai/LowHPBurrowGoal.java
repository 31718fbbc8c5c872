/*
 * Makes a Hydralisk or Zergling burrow in place when its health falls to a fifth of max while it
 * stands flat on a solid block. It stays down until health recovers, the block below fails the
 * check, or forceUnburrow is called. Starting the goal stops navigation, resets attack and idle
 * animation states, and makes mobs within 24 blocks that target the zerg drop it. burrowCooldown,
 * set on unburrow, blocks burrowing again for a while and drains in both method_6264 and
 * method_6268.
 */
package com.calmera.entity.ai;

import com.calmera.entity.custom.HydraliskEntity;
import com.calmera.entity.custom.ZergEntity;
import com.calmera.entity.custom.ZerglingEntity;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1308;
import net.minecraft.class_1352;
import net.minecraft.class_1439;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;

public class LowHPBurrowGoal extends class_1352 {
    private final ZergEntity zerg;
    private final class_1937 world;
    /**
     * Ticks left before burrowing is allowed again: 200 after the ground vanished, 400 after
     * forceUnburrow.
     */
    private int burrowCooldown = 0;

    public LowHPBurrowGoal(ZergEntity zerg) {
        this.zerg = zerg;
        this.world = zerg.method_37908();
        // Claims two control flags, so goals using them can't run while the zerg is burrowed.
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18407));
    }

    @Override
    public boolean method_6264() {
        // Each check made during the cooldown spends one tick of it and refuses.
        if (burrowCooldown > 0) {
            burrowCooldown--;
            return false;
        }
        if (isBurrowed()) return false;

        class_2338 underPos = zerg.method_24515().method_10074();
        // Requires health at or below a fifth of max (for example 4 of 20), being on the ground
        // over a block passing method_26216, and a y within 0.05 above a whole number, so standing
        // at 64.5 on a partial block fails.
        return zerg.method_6032() <= zerg.method_6063() * 0.2F &&
                zerg.method_24828() &&
                world.method_8320(underPos).method_26216(world, underPos) &&
                (zerg.method_23318() - Math.floor(zerg.method_23318())) < 0.05;
    }

    @Override
    public boolean method_6266() {
        // The zerg stays burrowed until health rises above 20%, the block below stops passing
        // this check, or forceUnburrow brings it up.
        class_2338 underPos = zerg.method_24515().method_10074();
        return zerg.method_6032() <= zerg.method_6063() * 0.2F &&
                world.method_8320(underPos).method_26216(world, underPos) && isBurrowed();
    }

    @Override
    public void method_6269() {
        setBurrowed(true);
        // Navigation is stopped so the burrowed mob doesn't keep walking.
        zerg.method_5942().method_6340();
        setPlayBurrowAnim(true);
        setPlayUnburrowAnim(false);

        // Attack flags and animation states are stopped so none keep playing underground.
        if (zerg instanceof HydraliskEntity hydralisk) {
            hydralisk.setHydraliskAttacking(false);
            hydralisk.setHydraliskShooting(false);
            hydralisk.meleeAttackAnimationState.method_41325();
            hydralisk.rangedAttackAnimationState.method_41325();
            hydralisk.idleAnimationState.method_41325();
        } else if (zerg instanceof ZerglingEntity zergling) {
            zergling.setZerglingAttacking(false);
            zergling.attackAnimationState.method_41325();
            zergling.idleAnimationState.method_41325();
        }

        // Nearby mobs that were chasing this zerg lose track of it
        if (!world.method_8608()) {
            class_238 searchBox = zerg.method_5829().method_1014(24.0);
            List<class_1308> attackers = world.method_8390(class_1308.class, searchBox,
                    mob -> mob.method_5968() == zerg);

            for (class_1308 attacker : attackers) {
                attacker.method_5980(null);
                attacker.method_5942().method_6340();
                if (attacker instanceof class_1439 golem) golem.method_29513(null);
            }
        }
    }

    @Override
    public void method_6270() {
        class_2338 underPos = zerg.method_24515().method_10074();
        // Read before unburrowing, so losing the ground can be told apart from healing.
        boolean blockMissing = !world.method_8320(underPos).method_26216(world, underPos);

        // already unburrowed by forceUnburrow, which set its own animation and cooldown
        if (!isBurrowed()) {
            setPlayBurrowAnim(false);
            return;
        }

        setBurrowed(false);
        setPlayBurrowAnim(false);

        if (blockMissing) {
            // Losing the ground gives a 200-tick cooldown and skips the unburrow animation, while
            // healing plays it with no cooldown.
            burrowCooldown = 200;
            setPlayUnburrowAnim(false);
        } else {
            setPlayUnburrowAnim(true);
        }
    }

    /**
     * If called while the goal runs, the next method_6266 fails on isBurrowed and method_6270
     * takes its early return, keeping this 400-tick cooldown.
     */
    public void forceUnburrow() {
        setBurrowed(false);
        setPlayUnburrowAnim(true);
        burrowCooldown = 400;
    }

    /**
     * Other ZergEntity types always read as not burrowed, and the three setters below do nothing
     * for them.
     */
    private boolean isBurrowed() {
        if (zerg instanceof HydraliskEntity hydralisk) return hydralisk.isBurrowed();
        if (zerg instanceof ZerglingEntity zergling) return zergling.isBurrowed();
        return false;
    }

    private void setBurrowed(boolean burrowed) {
        if (zerg instanceof HydraliskEntity hydralisk) hydralisk.setBurrowed(burrowed);
        else if (zerg instanceof ZerglingEntity zergling) zergling.setBurrowed(burrowed);
    }

    private void setPlayBurrowAnim(boolean value) {
        if (zerg instanceof HydraliskEntity hydralisk) hydralisk.setPlayBurrowAnim(value);
        else if (zerg instanceof ZerglingEntity zergling) zergling.setPlayBurrowAnim(value);
    }

    private void setPlayUnburrowAnim(boolean value) {
        if (zerg instanceof HydraliskEntity hydralisk) hydralisk.setPlayUnburrowAnim(value);
        else if (zerg instanceof ZerglingEntity zergling) zergling.setPlayUnburrowAnim(value);
    }

    @Override
    public void method_6268() {
        // The cooldown also drains while the goal is running.
        if (burrowCooldown > 0) burrowCooldown--;
    }
}
