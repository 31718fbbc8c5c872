package com.calmera.entity.ai;

import com.calmera.entity.custom.ZergEntity;
import com.calmera.entity.custom.ZerglingEntity;

import java.util.EnumSet;
import java.util.List;
import java.util.Random;

import net.minecraft.class_1352;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;

/**
 * Random idle burrow. It starts only when there is no method_5968(), the zergling is not in a
 * group, allowsRandomBurrow() is true, it is not burrowed, it stands on flat ground and it wins a
 * 0.002 roll.
 */
public class ZerglingBurrowGoal extends class_1352 {

    private final ZerglingEntity zergling;
    private final Random random = new Random();
    private final class_1937 world;

    private int randomBurrowCooldown = 0;

    public ZerglingBurrowGoal(ZerglingEntity zergling) {
        this.zergling = zergling;
        this.world = zergling.method_37908();

        // We want both MOVE and JUMP controls so we block both
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18407));
    }

    @Override
    public boolean method_6264() {
        if (zergling.method_5968() != null) return false;

        // Don't randomly burrow if we are part of a pack (group behavior)
        if (zergling.isInGroup()) return false;

        if (!zergling.allowsRandomBurrow()) return false;

        // Don't start if already burrowed
        if (zergling.isBurrowed()) return false;

        // The burrow chance (0.2% per check, i.e. 1 in 500)
        // You can lower this further if it triggers too often!

        if (!zergling.isBurrowed()) {
            // There is no method_6268 here, so the cooldown drops only on start checks. A value of
            // 400 means 400 checks.
            if (randomBurrowCooldown > 0) {
                randomBurrowCooldown--;
                return false;
            }
            class_2338 underPos = zergling.method_24515().method_10074();

            // Checks if we are solidly on the ground and not mid-air or mid-jump
            return zergling.method_24828()
                    && world.method_8320(underPos).method_26216(world, underPos)
                    && zergling.method_23318() - Math.floor(zergling.method_23318()) < 0.05
                    && random.nextFloat() < 0.002;
        }
        return false;
    }

    @Override
    public void method_6269() {
        // Swap to Burrowed Model
        zergling.setBurrowed(true);
        zergling.setPlayBurrowAnim(true);
        zergling.setZerglingAttacking(false);
    }

    @Override
    public boolean method_6266() {
        // 1. If somehow un-burrowed, stop
        if (!zergling.isBurrowed()) return false;

        // 2. If the target gets too close, stop burrowing
        if (zergling.method_5968() != null && zergling.method_5858(zergling.method_5968()) < 35.0) {
            unburrow();
            return false;
        }

        // 3. Wake up if taking damage
        if (zergling.wasRecentlyDamaged()) {
            unburrow();
            return false;
        }

        // 4. Wake up if a nearby pack member takes damage
        // We check a 10-block radius for other Zerg.
        // If they are attacked, we unburrow to swarm the player!
        List<ZergEntity> allies = zergling.method_37908().method_8390(
                ZergEntity.class,
                new class_238(zergling.method_24515().method_10069(-10, -10, -10), zergling.method_24515().method_10069(10, 10, 10)),
                ally -> ally != zergling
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
        // unburrow already sets 400, so the cooldown is the same either way.
        randomBurrowCooldown = 400;
    }

    private void unburrow() {
        zergling.setBurrowed(false);
        zergling.setPlayUnburrowAnim(true);
        // Every wake-up path sets this 400 cooldown.
        randomBurrowCooldown = 400;
    }

    @Override
    public void method_6270() {
        // This runs however the goal ends. When method_6266 has already called unburrow, the same
        // values are set again.
        unburrow();

        super.method_6270();
    }

}
