// Stand-in for Minecraft 1.20.1's SkeletonEntity, with its bow attack goal.
package net.minecraft;

import java.util.EnumSet;

/** A skeleton: it targets players and shoots arrows at them from up to 15 blocks; otherwise it wanders and looks about. */
public class SkeletonEntity extends class_1547 {
    public SkeletonEntity(class_1299<? extends SkeletonEntity> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5959() { // initGoals
        this.field_6201.method_6277(4, new BowAttackGoal(this, 1.0, 20, 15.0F));
        this.field_6201.method_6277(5, new class_1379(this, 1.0));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(6, new class_1376(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, 10, true, false, null));
    }

    /**
     * Stand-in for BowAttackGoal: walks toward the target until it is in range and seen, then draws for the interval
     * (20 ticks, a full pull) and shoots through attack(target, pull).
     */
    static class BowAttackGoal extends class_1352 {
        private final SkeletonEntity actor;
        private final double speed;
        private final int interval;
        private final float squaredRange;
        private int drawTicks;

        BowAttackGoal(SkeletonEntity actor, double speed, int interval, float range) {
            this.actor = actor;
            this.speed = speed;
            this.interval = interval;
            this.squaredRange = range * range;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() { // canStart
            return actor.method_5968() != null && actor.method_5968().method_5805();
        }

        @Override
        public void method_6270() { // stop
            drawTicks = 0;
        }

        @Override
        public void method_6268() { // tick
            class_1309 target = actor.method_5968();
            if (target == null) return;
            boolean seen = actor.method_6057(target);
            double distance = actor.method_5858(target);
            if (distance > squaredRange || !seen) {
                actor.method_5942().method_6335(target, speed);
                drawTicks = 0;
                return;
            }
            actor.method_5942().method_6340();
            actor.method_5988().method_6226(target, 30.0F, 30.0F);
            if (++drawTicks >= interval) {
                actor.method_7105(target, 1.0F);
                drawTicks = 0;
            }
        }
    }
}
