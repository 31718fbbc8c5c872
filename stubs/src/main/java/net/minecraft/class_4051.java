// Stand-in for Minecraft 1.20.1's TargetPredicate (class_4051).
package net.minecraft;

import java.util.function.Predicate;

/**
 * Decides whether a living entity is a fit target for another: never itself, only live ones, no
 * spectators; for attack predicates the tester must be able to target it and not be its teammate
 * (with no tester, it must be able to take damage); then the optional distance limit, the
 * tester's line of sight (for mobs) and the extra predicate.
 */
public class class_4051 {
    public static final class_4051 field_18092 = createAttackable(); // DEFAULT

    private final boolean attackable;
    private double baseMaxDistance = -1.0;
    private boolean respectsVisibility = true;
    private Predicate<class_1309> predicate;

    private class_4051(boolean attackable) {
        this.attackable = attackable;
    }

    public static class_4051 createAttackable() {
        return new class_4051(true);
    }

    public class_4051 setBaseMaxDistance(double baseMaxDistance) {
        this.baseMaxDistance = baseMaxDistance;
        return this;
    }

    public class_4051 ignoreVisibility() {
        this.respectsVisibility = false;
        return this;
    }

    public class_4051 setPredicate(Predicate<class_1309> predicate) {
        this.predicate = predicate;
        return this;
    }

    public boolean method_18419(class_1309 tester, class_1309 target) { // test
        if (tester == target) return false;
        if (target == null || !target.method_5805() || target.method_7325()) return false;
        if (this.predicate != null && !this.predicate.test(target)) return false;
        if (tester == null) {
            if (this.attackable && !target.method_33190()) return false;
            return true;
        }
        if (this.attackable && (!tester.method_18395(target) || tester.method_5722(target))) return false;
        if (this.baseMaxDistance > 0.0) {
            double max = Math.max(this.baseMaxDistance, 2.0);
            if (tester.method_5858(target) > max * max) return false;
        }
        if (this.respectsVisibility && tester instanceof class_1308 mob && !mob.method_5985().method_6369(target)) {
            return false;
        }
        return true;
    }
}
