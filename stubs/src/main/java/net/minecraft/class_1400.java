// Stand-in for Minecraft 1.20.1's ActiveTargetGoal (class_1400).
package net.minecraft;

import java.util.EnumSet;
import java.util.function.Predicate;

/**
 * Picks the nearest entity of the target class within the follow range that passes the target
 * predicate (checked one time in reciprocalChance) and makes it the mob's target. It keeps the
 * target while it stays targetable and in range and, with checkVisibility, is not out of sight
 * for more than 60 ticks.
 */
public class class_1400<T extends class_1309> extends class_1352 {
    private static final int UNSEEN_MEMORY_TICKS = 60;

    protected final class_1308 mob;
    protected final Class<T> targetClass;
    protected final int reciprocalChance;
    protected final boolean checkVisibility;
    protected final boolean checkCanNavigate;
    protected class_1309 field_6644; // targetEntity
    protected class_4051 targetPredicate;
    protected class_1309 target;
    private int timeWithoutVisibility;

    public class_1400(class_1308 mob, Class<T> targetClass, int reciprocalChance, boolean checkVisibility,
                      boolean checkCanNavigate, Predicate<class_1309> targetPredicate) {
        this.mob = mob;
        this.targetClass = targetClass;
        this.reciprocalChance = method_38848(reciprocalChance);
        this.checkVisibility = checkVisibility;
        this.checkCanNavigate = checkCanNavigate;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18408));
        this.targetPredicate = class_4051.createAttackable().setBaseMaxDistance(this.getFollowRange()).setPredicate(targetPredicate);
        if (!checkVisibility) this.targetPredicate.ignoreVisibility();
    }

    protected double getFollowRange() {
        double range = this.mob.attributeOrZero(class_5134.field_23717);
        // Minecraft returns the follow range attribute as it is, while this stub uses 16 whenever
        // the value read is zero or less.
        return range > 0.0 ? range : 16.0;
    }

    @Override
    public boolean method_6264() {
        if (this.reciprocalChance > 0 && this.mob.method_6051().method_43048(this.reciprocalChance) != 0) return false;
        this.findClosestTarget();
        return this.field_6644 != null;
    }

    protected void findClosestTarget() {
        double range = this.getFollowRange();
        class_238 box = this.mob.method_5829().method_1009(range, 4.0, range);
        this.targetPredicate.setBaseMaxDistance(range);
        class_1309 closest = null;
        double closestDistance = Double.MAX_VALUE;
        for (T candidate : this.mob.method_37908().method_8390(this.targetClass, box, e -> true)) {
            if (!this.targetPredicate.method_18419(this.mob, candidate)) continue;
            if (this.checkCanNavigate && this.mob.method_5942().findPathTo(candidate, 0) == null) continue;
            double distance = this.mob.method_5858(candidate);
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = candidate;
            }
        }
        this.field_6644 = closest;
    }

    @Override
    public void method_6269() {
        this.mob.method_5980(this.field_6644);
        this.target = this.field_6644;
        this.timeWithoutVisibility = 0;
    }

    @Override
    public boolean method_6266() {
        class_1309 current = this.mob.method_5968();
        if (current == null) current = this.target;
        if (current == null || !current.method_5805()) return false;
        if (!this.mob.method_18395(current) || this.mob.method_5722(current)) return false;
        if (current instanceof class_1657 player && (player.method_7325() || player.method_7337())) return false;
        double range = this.getFollowRange();
        if (this.mob.method_5858(current) > range * range) return false;
        if (this.checkVisibility) {
            if (this.mob.method_5985().method_6369(current)) {
                this.timeWithoutVisibility = 0;
            } else if (++this.timeWithoutVisibility > method_38848(UNSEEN_MEMORY_TICKS)) {
                return false;
            }
        }
        this.mob.method_5980(current);
        return true;
    }

    @Override
    public void method_6270() {
        this.mob.method_5980(null);
        this.target = null;
    }
}
