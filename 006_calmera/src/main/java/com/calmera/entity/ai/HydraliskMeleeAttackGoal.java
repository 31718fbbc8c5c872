/*
 * Close-range attack for the hydralisk. It runs while the hydralisk is unburrowed and a live
 * target is within a reach built from both entities' widths. Each tick a countdown falls, the
 * attacking flag rises once the countdown reaches attackDelay, and a hit lands at zero. A hit also
 * needs the target within 2.3 blocks and in view; leaving that zone resets and pauses the
 * countdown.
 */
package com.calmera.entity.ai;

import com.calmera.entity.custom.HydraliskEntity;

import java.util.EnumSet;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1352;

public class HydraliskMeleeAttackGoal extends class_1352 {
    private final HydraliskEntity hydralisk;
    private class_1309 target;

    public HydraliskMeleeAttackGoal(HydraliskEntity hydralisk) {
        this.hydralisk = hydralisk;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (hydralisk.isBurrowed()) return false;

        target = hydralisk.method_5968();
        if (target == null || !target.method_5805()) return false;

        double distanceSq = hydralisk.method_5858(target);
        double meleeRangeSq = getSquaredMaxAttackDistance(target);

        return distanceSq <= meleeRangeSq;
    }

    @Override
    public boolean method_6266() {
    	class_1309 target = hydralisk.method_5968();
        if (hydralisk.isBurrowed()) return false;
        if (target != null && target.method_5805()) {
            double distanceSq = hydralisk.method_5858(target);
            return distanceSq <= getSquaredMaxAttackDistance(target);
        }
        return false;
    }
    
    /**
     * Reach is twice the hydralisk's width, squared, plus the target's width without squaring.
     * With width 1.2 and a 0.6-wide target: 2.4 squared is 5.76, plus 0.6 gives 6.36, about 2.52
     * blocks.
     */
    protected double getSquaredMaxAttackDistance(class_1309 target) {
        float hydraliskWidth = hydralisk.method_17681();
        float targetWidth = target.method_17681();
        float reach = hydraliskWidth * 2.0F; 
        float targetBox = targetWidth;       
        return (reach * reach) + targetBox;
    }


    @Override
    public void method_6269() {
        super.method_6269();
        // The timers are reset on each start, so a restarted goal waits the full ten counted ticks
        // before the first hit, with the flag rising at five.
        attackDelay = 5;
        ticksUntilNextAttack = 10;
    }

    @Override
    public void method_6270() {
        target = null;
        hydralisk.setHydraliskAttacking(false);
    }
    
    
    
    private int attackDelay = 5;  // After this many ticks the attack animation is played
    private int ticksUntilNextAttack = 10; // Cooldown between attacks
    /**
     * This stays false until attack sees the enemy in range, so the first in-range tick does not
     * count down.
     */
    private boolean shouldCountTillNextAttack = false;

    @Override
    public void method_6268() {
        super.method_6268();
        if (shouldCountTillNextAttack) {
            this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
        }
        // Reads method_5968 fresh each tick, like the continue check, keeping the last target if
        // none is set.
        class_1309 current = hydralisk.method_5968();
        if (current != null) target = current;
        attack(target);
    }


    protected void attack(class_1309 pEnemy) {
        if (this.isEnemyWithinAttackDistance(pEnemy)) {
            this.shouldCountTillNextAttack = true;
            if (this.isTimeToStartAttackAnimation() && !hydralisk.method_6510()) {
                hydralisk.setHydraliskAttacking(true);
            }
            if (this.isTimeToAttack()) {
                hydralisk.method_5988().method_20248(pEnemy.method_23317(), pEnemy.method_23320(), pEnemy.method_23321());
                this.performAttack(pEnemy);
            }
        } else {
            // Stepping out of range resets the cooldown, so on returning the hydralisk waits the
            // whole delay again.
            this.resetAttackCooldown();
            this.shouldCountTillNextAttack = false;
        }
    }

    private boolean isEnemyWithinAttackDistance(class_1309 pEnemy) {
        // This is a plain distance limit of 2.3, separate from the squared reach in
        // getSquaredMaxAttackDistance. The goal can therefore run while this test still blocks
        // hits.
        return hydralisk.method_5739(pEnemy) <= 2.3f && hydralisk.method_5985().method_6369(pEnemy);
    }

    protected void resetAttackCooldown() {
        // Passes attackDelay * 2, which is 10, through method_38847.
        this.ticksUntilNextAttack = this.method_38847(this.attackDelay * 2);
    }

    protected boolean isTimeToAttack() {
        return this.ticksUntilNextAttack <= 0;
    }

    protected boolean isTimeToStartAttackAnimation() {
        return this.ticksUntilNextAttack <= this.attackDelay;
    }

    protected void performAttack(class_1309 pEnemy) {
        // The cooldown is reset before the hit, and the attacking flag is dropped after it, so the
        // flag goes back up on each swing when the count reaches attackDelay.
        this.resetAttackCooldown();
        hydralisk.method_6104(class_1268.field_5808);
        hydralisk.method_6121(pEnemy);
        hydralisk.setHydraliskAttacking(false);
    }
}
