/*
 * Zergling melee attack built on class_1366, timed by its own countdown. method_6288 counts only
 * while the enemy is within 2 blocks and visible. The attacking flag turns on once
 * ticksUntilNextAttack falls to attackDelay, the hit lands at zero, and the countdown restarts.
 * Leaving range resets the countdown, stops counting and clears both the flag and
 * attackAnimationTimeout.
 */
package com.calmera.entity.ai;

import com.calmera.entity.custom.ZerglingEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1366;

public class ZerglingAttackGoal extends class_1366 {

    private final ZerglingEntity zergling;
    private int attackDelay = 5;

    /**
     * Starting at 5 means the animation flag turns on immediately, and the first hit comes after
     * five counted ticks.
     */
    private int ticksUntilNextAttack = 5;
    private boolean shouldCountTillNextAttack = false;

    public ZerglingAttackGoal(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
        super(mob, speed, pauseWhenMobIdle);
        zergling = ((ZerglingEntity) mob);
    }

    @Override
    public void method_6269() {
        // reset every time zergling receives a new attack command
        super.method_6269();
        attackDelay = 5;
        ticksUntilNextAttack = 5;
    }


    @Override
    protected void method_6288(class_1309 enemy, double squaredDistance) {

        if (isEnemyWithinAttackDistance(enemy)) {
            shouldCountTillNextAttack = true;

            if(isTimeToStartAttackAnimation()) {
                zergling.setZerglingAttacking(true);
            }

            if (isTimeToAttack()) {
                this.field_6503.method_5988().method_20248(enemy.method_23317(), enemy.method_23320(), enemy.method_23321());
                performAttack(enemy);
            }
        } else {
            resetAttackCooldown();
            shouldCountTillNextAttack = false;
            zergling.setZerglingAttacking(false);
            zergling.attackAnimationTimeout = 0;
        }

    }

    private boolean isEnemyWithinAttackDistance(class_1309 enemy) {
        // method_5739 is compared against 2, not 4, so this is a plain distance of two blocks. The
        // enemy must also pass the sight check.
        return zergling.method_5739(enemy) <= 2 && this.field_6503.method_5985().method_6369(enemy);
    }

    protected void resetAttackCooldown() {
        // This passes attackDelay*2, which is 10, through method_38847. With a delay of 5, the
        // animation flag then turns on halfway through each wait.
        this.ticksUntilNextAttack = this.method_38847(this.attackDelay * 2);
    }

    protected boolean isTimeToStartAttackAnimation() {
        return this.ticksUntilNextAttack <= attackDelay;
    }

    protected boolean isTimeToAttack() {
        return this.ticksUntilNextAttack <= 0;
    }

    protected void performAttack(class_1309 enemy) {
        this.resetAttackCooldown();
        this.field_6503.method_6104(class_1268.field_5808);
        this.field_6503.method_6121(enemy);
    }

    @Override
    public void method_6268() {
        super.method_6268();
        if (shouldCountTillNextAttack) {
            // The count is clamped at zero so it cannot go negative while a hit is due.
            this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
        }

    }

    @Override
    public void method_6270() {
        // The flag is cleared before the parent stop so the attack animation does not outlive the
        // goal.
        zergling.setZerglingAttacking(false);
        super.method_6270();
    }
}
