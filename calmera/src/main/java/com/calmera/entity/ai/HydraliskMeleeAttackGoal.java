/*
 * Gives a hydralisk a melee swing with a short wind-up and a cooldown, claiming the two controls
 * set in the constructor. method_6264 and method_6266 both refuse while the hydralisk is burrowed
 * or its method_5968 target is null or dead. Otherwise they require the squared distance to be
 * within getSquaredMaxAttackDistance. method_6268 alternates between waiting out the cooldown, a
 * five-tick wind-up that raises the hydralisk's attacking flag, and performAttack, which lands the
 * hit and restarts the cooldown.
 */
package com.calmera.entity.ai;

import com.calmera.entity.custom.HydraliskEntity;

import java.util.EnumSet;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1352;

public class HydraliskMeleeAttackGoal extends class_1352 {
    private static final int MELEE_ATTACK_COOLDOWN = 20;
    private static final int MELEE_WINDUP_TICKS = 5; // 0.25 seconds of wind-up

    private final HydraliskEntity hydralisk;
    private class_1309 target;
    /**
     * Counts down the wind-up while attacking is true and the cooldown while it is false.
     * method_6269 resets it to 0 so the first wind-up can begin on the first tick.
     */
    private int ticksUntilAttack = 0;
    private boolean attacking = false;

    public HydraliskMeleeAttackGoal(HydraliskEntity hydralisk) {
        this.hydralisk = hydralisk;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        // Don't attack when burrowed
        if (hydralisk.isBurrowed()) {
            return false;
        }

        this.target = hydralisk.method_5968();
        if (this.target == null || !this.target.method_5805()) {
            return false;
        }

        double distanceSq = hydralisk.method_5858(this.target);
        double meleeRangeSq = this.getSquaredMaxAttackDistance(this.target);

        return distanceSq <= meleeRangeSq; // Within melee range
    }

    @Override
    public boolean method_6266() {
        class_1309 target = hydralisk.method_5968();

        // Don't continue attacking when burrowed
        if (hydralisk.isBurrowed()) {
            return false;
        }

        if (target == null || !target.method_5805()) {
            return false;
        }

        double distanceSq = hydralisk.method_5858(target);
        return distanceSq <= this.getSquaredMaxAttackDistance(target);
    }

    @Override
    public void method_6269() {
        super.method_6269();
        this.ticksUntilAttack = 0;
        this.attacking = false;
    }

    @Override
    public void method_6270() {
        this.target = null;
        // Clearing the flag here keeps the hydralisk from being left marked as attacking when the
        // goal ends mid wind-up.
        this.attacking = false;

        hydralisk.setHydraliskAttacking(false);
    }

    @Override
    public void method_6268() {
        super.method_6268();

        class_1309 target = hydralisk.method_5968();

        if (target == null || !target.method_5805()) {
            this.attacking = false;
            hydralisk.setHydraliskAttacking(false);
            return;
        }

        if (this.attacking) {
            // In the middle of attack animation
            this.ticksUntilAttack--;
            // Trace: the wind-up starts at 5, so the counter reads 4, 3, 2, 1, 0 over the next
            // five ticks and the hit lands on the fifth. Range and sight are not rechecked in
            // between; only a null or dead target cancels it.
            if (this.ticksUntilAttack <= 0) {
                // Attack animation completed, perform damage
                this.performAttack(target);
            }
        } else {
            // Check cooldown and whether there is an enemy within attack radius
            if (this.ticksUntilAttack > 0) {
                this.ticksUntilAttack--;
                return;
            }

            if (this.isEnemyWithinAttackDistance(target)) {
                // Start attack animation
                this.attacking = true;
                this.ticksUntilAttack = MELEE_WINDUP_TICKS;
                hydralisk.method_5988().method_20248(target.method_23317(), target.method_23320(), target.method_23321());

                hydralisk.setHydraliskAttacking(true);
            }
        }
    }

    private boolean isEnemyWithinAttackDistance(class_1309 enemy) {
        // This gate is separate from the squared range used in method_6264. Both the 2.3 limit and
        // the sight check on method_5985 must pass before a wind-up begins, so the goal can stay
        // active without swinging.
        return hydralisk.method_5739(enemy) <= 2.3F && hydralisk.method_5985().method_6369(enemy);
    }

    protected void performAttack(class_1309 enemy) {
        hydralisk.method_6104(class_1268.field_5808);
        this.hydralisk.method_6121(enemy);
        this.attacking = false;
        hydralisk.setHydraliskAttacking(false);
        this.ticksUntilAttack = MELEE_ATTACK_COOLDOWN; // Reset cooldown
    }

    protected double getSquaredMaxAttackDistance(class_1309 target) {
        float hydraliskRadius = this.hydralisk.method_17681();
        // Uses method_17681 of both entities. With 1.2 for the hydralisk and 0.6 for the target,
        // this gives 2.4 times 2.4 plus 0.6, or 6.36, which is compared against the squared
        // distance.
        return (hydraliskRadius * 2.0F * hydraliskRadius * 2.0F) + target.method_17681();
    }
}
