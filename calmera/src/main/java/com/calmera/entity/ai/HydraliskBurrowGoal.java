/*
 * Lets an idle hydralisk burrow at random and brings it back up when needed. method_6264 only
 * considers burrowing with no target, outside a group, when allowed, when not already burrowed and
 * once the cooldown is over. method_6269 sets the burrowed flag and animation and clears the
 * attack and shoot flags. method_6266 keeps it down until its target is alive, a visible non-Zerg
 * entity comes near, or it or a nearby Zerg ally was recently damaged; each of these ends through
 * unburrow, which sets a 400-call cooldown.
 */
package com.calmera.entity.ai;

import com.calmera.entity.custom.HydraliskEntity;
import com.calmera.entity.custom.ZergEntity;

import java.util.List;
import java.util.Random;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;

public class HydraliskBurrowGoal extends class_1352 {
    private final HydraliskEntity hydralisk;
    private final Random random = new Random();
    private final class_1937 world;
    /**
     * Counted in method_6264 calls, and only on calls that reach the countdown, so it stays frozen
     * while a target exists or the hydralisk is grouped.
     */
    private int randomBurrowCooldown = 0;

    public HydraliskBurrowGoal(HydraliskEntity hydralisk) {
        this.hydralisk = hydralisk;
        this.world = hydralisk.method_37908();
    }

    @Override
    public boolean method_6264() {
        if (hydralisk.method_5968() != null) return false;
        if (hydralisk.isInGroup()) return false;
        if (!hydralisk.allowsRandomBurrow()) return false;

        if (hydralisk.isBurrowed()) return false;

        if (!hydralisk.isBurrowed()) {
            if (randomBurrowCooldown > 0) {
                randomBurrowCooldown--;
                return false;
            }

            // Only burrow at random while standing flat on a solid block
            class_2338 underPos = hydralisk.method_24515().method_10074();
            // The fractional-height test accepts y = 64.03 but not 64.5; once every other test
            // passes, a 0.002 chance per call means about 500 calls on average.
            return hydralisk.method_24828()
                    && world.method_8320(underPos).method_26216(world, underPos)
                    && hydralisk.method_23318() - Math.floor(hydralisk.method_23318()) < 0.05
                    && random.nextFloat() < 0.002;
        }

        return false;
    }

    @Override
    public void method_6269() {
        hydralisk.setBurrowed(true);
        hydralisk.setPlayBurrowAnim(true);
        hydralisk.setHydraliskAttacking(false);
        hydralisk.setHydraliskShooting(false);
    }

    @Override
    public boolean method_6266() {
        if (!hydralisk.isBurrowed()) return false;

        if (hydralisk.method_5968() != null && hydralisk.method_5968().method_5805()) {
            unburrow();
            return false;
        }

        double detectionRange = 16.0;
        var nearby = hydralisk.method_37908().method_8390(
                class_1309.class,
                hydralisk.method_5829().method_1014(detectionRange),
                e -> e != hydralisk && hydralisk.method_18395(e) && e.method_5805() && !(e instanceof ZergEntity)
        );

        if (!nearby.isEmpty()) {
            class_1309 closest = nearby.get(0);
            double minDist = hydralisk.method_5858(closest);
            for (class_1309 e : nearby) {
                double dist = hydralisk.method_5858(e);
                if (dist < minDist) {
                    minDist = dist;
                    closest = e;
                }
            }
            // The query box is the bounding box grown by 16 on every side, so its corners reach
            // farther than 16; this squared check against 256 drops an entity at offset (14, 14,
            // 0), whose square is 392.
            if (minDist < detectionRange * detectionRange) {
                hydralisk.method_5980(closest);
                unburrow();
                return false;
            }
        }

        if (hydralisk.wasRecentlyDamaged()) {
            unburrow();
            return false;
        }

        // This box spans 15 either side of the block position, separate from the 16-unit search
        // above, and the filter leaves out only the hydralisk itself.
        List<ZergEntity> allies = hydralisk.method_37908().method_8390(
            ZergEntity.class,
            new class_238(
                hydralisk.method_24515().method_10069(-15, -15, -15),
                hydralisk.method_24515().method_10069(15, 15, 15)
            ),
            other -> other != hydralisk
        );

        for (ZergEntity ally : allies) {
            if (ally.wasRecentlyDamaged()) {
                unburrow();
                return false;
            }
        }
        return true;
    }

    public void forceUnburrow() {
        unburrow();
        this.randomBurrowCooldown = 400;
    }

    private void unburrow() {
        hydralisk.setBurrowed(false);
        hydralisk.setPlayUnburrowAnim(true);
        this.randomBurrowCooldown = 400;
    }

    @Override
    public void method_6270() {
        unburrow();
        super.method_6270();
    }
}
