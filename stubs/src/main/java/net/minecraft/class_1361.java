// Stand-in for Minecraft 1.20.1's LookAtEntityGoal (class_1361).
package net.minecraft;

import java.util.EnumSet;

/**
 * Now and then (2% of checks) looks at the mob's target or else the nearest entity of the given
 * class within range, for 40 to 79 ticks or until it leaves range.
 */
public class class_1361 extends class_1352 {
    protected final class_1308 mob;
    protected final Class<? extends class_1309> targetType;
    protected final float range;
    protected final float chance;
    protected class_1297 target;
    private int lookTime;

    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range) {
        this(mob, targetType, range, 0.02F);
    }

    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range, float chance) {
        this.mob = mob;
        this.targetType = targetType;
        this.range = range;
        this.chance = chance;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (this.mob.method_6051().method_43057() >= this.chance) return false;
        if (this.mob.method_5968() != null) {
            this.target = this.mob.method_5968();
        } else {
            this.target = this.findClosest();
        }
        return this.target != null;
    }

    private class_1309 findClosest() {
        class_238 box = this.mob.method_5829().method_1009(this.range, 3.0, this.range);
        class_1309 closest = null;
        double closestDistance = Double.MAX_VALUE;
        for (class_1309 candidate : this.mob.method_37908().method_8390(this.targetType, box, e -> e != this.mob)) {
            // Candidates need no line of sight here, while Minecraft picks them through a target
            // predicate that requires the mob to see them.
            if (!candidate.method_5805() || candidate.method_7325()) continue;
            double distance = this.mob.method_5858(candidate);
            if (distance <= this.range * this.range && distance < closestDistance) {
                closestDistance = distance;
                closest = candidate;
            }
        }
        return closest;
    }

    @Override
    public boolean method_6266() {
        if (!this.target.method_5805()) return false;
        if (this.mob.method_5858(this.target) > this.range * this.range) return false;
        return this.lookTime > 0;
    }

    @Override
    public void method_6269() {
        this.lookTime = this.method_38847(40 + this.mob.method_6051().method_43048(40));
    }

    @Override
    public void method_6270() {
        this.target = null;
    }

    @Override
    public void method_6268() {
        if (this.target.method_5805()) {
            this.mob.method_5988().method_20248(this.target.method_23317(), this.target.method_23320(), this.target.method_23321());
            this.lookTime--;
        }
    }
}
