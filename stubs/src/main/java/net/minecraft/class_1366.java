// Stand-in for Minecraft 1.20.1's MeleeAttackGoal (class_1366).
package net.minecraft;

import java.util.EnumSet;

/**
 * Chases the mob's target and hits it when in reach (twice the mob's width squared plus the
 * target's width, squared distance), at most once every 20 ticks. The chase path is renewed every
 * 4 to 10 ticks (less often far away). With pauseWhenMobIdle the goal keeps running when the
 * path ends; without it, it ends with the path.
 */
public class class_1366 extends class_1352 {
    private static final long START_CHECK_COOLDOWN = 20L;

    protected final class_1314 field_6503; // mob
    private final double speed;
    private final boolean pauseWhenMobIdle;
    private class_11 path;
    private int updateCountdownTicks;
    private int cooldown;
    private long lastUpdateTime;

    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
        this.field_6503 = mob;
        this.speed = speed;
        this.pauseWhenMobIdle = pauseWhenMobIdle;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        long time = this.field_6503.method_37908().method_8510();
        if (time - this.lastUpdateTime < START_CHECK_COOLDOWN) return false;
        this.lastUpdateTime = time;
        class_1309 target = this.field_6503.method_5968();
        if (target == null || !target.method_5805()) return false;
        this.path = this.field_6503.method_5942().findPathTo(target, 0);
        if (this.path != null) return true;
        return this.getSquaredMaxAttackDistance(target) >= this.field_6503.method_5858(target);
    }

    @Override
    public boolean method_6266() {
        class_1309 target = this.field_6503.method_5968();
        if (target == null || !target.method_5805()) return false;
        if (!this.pauseWhenMobIdle) return !this.field_6503.method_5942().method_6357();
        // Minecraft also ends the goal when the target's block lies outside the mob's walk target
        // range; this stub has no such check, so with pauseWhenMobIdle the chase goes on wherever
        // the target is.
        return !(target instanceof class_1657 player && (player.method_7325() || player.method_7337()));
    }

    @Override
    public void method_6269() {
        this.field_6503.method_5942().method_6334(this.path, this.speed);
        this.field_6503.method_19540(true);
        this.updateCountdownTicks = 0;
        this.cooldown = 0;
    }

    @Override
    public void method_6270() {
        class_1309 target = this.field_6503.method_5968();
        if (target instanceof class_1657 player && (player.method_7325() || player.method_7337())) {
            this.field_6503.method_5980(null);
        }
        this.field_6503.method_19540(false);
        this.field_6503.method_5942().method_6340();
    }

    @Override
    public boolean method_38846() {
        return true;
    }

    @Override
    public void method_6268() {
        class_1309 target = this.field_6503.method_5968();
        if (target == null) return;
        this.field_6503.method_5988().method_6226(target, 30.0F, 30.0F);
        double distance = this.field_6503.method_5858(target);
        this.updateCountdownTicks = Math.max(this.updateCountdownTicks - 1, 0);
        // Minecraft also re-paths only on the first try, once the target has moved at least a
        // block since the last re-path, or at a 5% chance; this stub re-paths whenever the
        // countdown runs out.
        if ((this.pauseWhenMobIdle || this.field_6503.method_5985().method_6369(target)) && this.updateCountdownTicks <= 0) {
            this.updateCountdownTicks = 4 + this.field_6503.method_6051().method_43048(7);
            if (distance > 1024.0) {
                this.updateCountdownTicks += 10;
            } else if (distance > 256.0) {
                this.updateCountdownTicks += 5;
            }
            if (!this.field_6503.method_5942().method_6335(target, this.speed)) {
                this.updateCountdownTicks += 15;
            }
            this.updateCountdownTicks = this.method_38847(this.updateCountdownTicks);
        }
        this.cooldown = Math.max(this.cooldown - 1, 0);
        this.method_6288(target, distance);
    }

    protected void method_6288(class_1309 target, double squaredDistance) { // attack
        if (squaredDistance <= this.getSquaredMaxAttackDistance(target) && this.cooldown <= 0) {
            this.resetCooldown();
            this.field_6503.method_6104(class_1268.field_5808);
            this.field_6503.method_6121(target);
        }
    }

    protected void resetCooldown() {
        this.cooldown = this.method_38847(20);
    }

    protected double getSquaredMaxAttackDistance(class_1309 target) {
        float reach = this.field_6503.method_17681() * 2.0F;
        return reach * reach + target.method_17681();
    }
}
