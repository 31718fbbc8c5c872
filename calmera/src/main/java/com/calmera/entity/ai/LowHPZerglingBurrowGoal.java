/*
 * Burrows a zergling in place when it is hurt and surfaces it later, all driven by the goal
 * lifecycle. It starts at method_6032 of 4.0 or less, but only when the zergling is not burrowed
 * and is grounded on a block that passes method_26216. It stays burrowed until the value passes
 * 12.0, the floor goes away or the burrowed flag is cleared. On the server, starting also strips
 * this zergling from every nearby mob's target. A cooldown blocks re-burrowing after a lost floor
 * or after forceUnburrow.
 */
package com.calmera.entity.ai;

import com.calmera.entity.custom.ZerglingEntity;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1308;
import net.minecraft.class_1352;
import net.minecraft.class_1439;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;

public class LowHPZerglingBurrowGoal extends class_1352 {

    private final ZerglingEntity zergling;
    private final class_1937 world;

    /**
     * This counts idle start checks left before burrowing may begin again. It is set to 200 after
     * losing the floor and to 400 after forceUnburrow.
     */
    private int burrowCooldown = 0;

    public LowHPZerglingBurrowGoal(ZerglingEntity zergling) {
        this.zergling = zergling;
        this.world = zergling.method_37908();
        // Holding MOVE and JUMP keeps other goals that use those controls paused while the
        // zergling is burrowed.
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18407));
    }

    @Override
    public boolean method_6264() {

        // the goal does not tick while idle, so the cooldown runs down here
        if (burrowCooldown > 0) {
            burrowCooldown--;
            return false;
        }

        // NOT burrowd + low HP
        if (zergling.method_6032() > 4.0F || zergling.isBurrowed()) return false;

        class_2338 underPos = zergling.method_24515().method_10074();

        // All three ground tests must pass: method_24828, a block below that passes method_26216,
        // and feet within 0.05 above a whole Y. For example, Y 64.02 passes, while 64.5 in
        // mid-jump fails.
        return zergling.method_24828()
                && world.method_8320(underPos).method_26216(world, underPos)
                && zergling.method_23318() - Math.floor(zergling.method_23318()) < 0.05;
    }

    @Override
    public void method_6269() {

        // Burrow
        zergling.setBurrowed(true);

        zergling.setZerglingAttacking(false);

        zergling.method_5942().method_6340();

        zergling.attackAnimationState.method_41325();
        zergling.idleAnimationState.method_41325();

        zergling.setPlayBurrowAnim(true);
        zergling.setPlayUnburrowAnim(false);

        // Target clearing runs only where method_8608 is false. Each mob in the 24-block box that
        // targets this zergling loses its target and its path, and class_1439 mobs also get
        // method_29513(null).
        if (!world.method_8608()) {
            class_238 searchBox = zergling.method_5829().method_1014(24.0);

            List<class_1308> lookers = world.method_8390(
                    class_1308.class,
                    searchBox,
                    mob -> mob.method_5968() == zergling
            );

            for (class_1308 attacker : lookers) {
                attacker.method_5980(null);
                attacker.method_5942().method_6340();
                if (attacker instanceof class_1439 golem) {
                    golem.method_29513(null);
                }
            }
        }
    }

    @Override
    public void method_6270() {

        class_2680 block = world.method_8320(zergling.method_24515().method_10074());
        // This is read before the flags change, because the floor decides which exit path the
        // method takes.
        boolean blockMoved = !block.method_26216(world, zergling.method_24515().method_10074());

        // already unburrowed by forceUnburrow, which set its own animation and cooldown
        if (!zergling.isBurrowed()) {
            zergling.setPlayBurrowAnim(false);
            return;
        }

        zergling.setBurrowed(false);
        zergling.setPlayBurrowAnim(false);

        if (blockMoved) {
            // block no longer under -> don't play unburrow
            this.burrowCooldown = 200; // 10 seconds cooldown
            zergling.setPlayUnburrowAnim(false);
        } else {
            zergling.setPlayUnburrowAnim(true);
        }
    }

    public void forceUnburrow() {
        zergling.setBurrowed(false);
        zergling.setPlayUnburrowAnim(true);
        // The 400 here is twice the lost-floor cooldown. The burrow-animation flag is left alone
        // here: method_6266 then fails on isBurrowed, and the stop method clears it through its
        // early return.
        burrowCooldown = 400;
    }

    @Override
    public boolean method_6266() {
        // We must stay burrowd if:
        // 1. Health is still low.
        // 2. There is a floor under us
        class_2338 underPos = zergling.method_24515().method_10074();
        boolean hasGround = world.method_8320(underPos).method_26216(world, underPos);

        // The continue limit of 12.0 is higher than the start limit of 4.0. A zergling burrowed at
        // 3 therefore stays under anywhere from 4 to 12 and surfaces only above 12.
        return zergling.method_6032() <= 12.0F && hasGround && zergling.isBurrowed();
    }

    @Override
    public void method_6268() {
        if (burrowCooldown > 0) {
            // This also counts down while the goal runs, for example between forceUnburrow and the
            // stop call that follows.
            burrowCooldown--;
        }
    }
}
