/*
 * Hides a hurt hydralisk underground and brings it back up, driven by the goal lifecycle. The
 * start check first runs down the cooldown, then requires the hydralisk to be unburrowed, grounded
 * and within 0.05 of a block top. Starting sets the burrowed flags and clears both attack flags,
 * navigation and all three animation states. On the server it also drops every mob within 24
 * blocks that targets the hydralisk. Stopping chooses between the surfacing animation and a
 * 200-tick cooldown depending on whether the floor still passes method_26216.
 */
package com.calmera.entity.ai;

import com.calmera.entity.custom.HydraliskEntity;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1308;
import net.minecraft.class_1352;
import net.minecraft.class_1439;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;

/**
 * Same as the zergling low-health burrow. It starts at method_6032() 10.0 or less and continues
 * while the value is 60.0 or less with the block beneath still passing method_26216 and the
 * hydralisk still burrowed.
 */
public class LowHpHydraliskBurrowGoal extends class_1352 {
    private final HydraliskEntity hydralisk;
    private final class_1937 world;

    /**
     * This is decremented once per idle start check and once per active tick. Only zero lets the
     * goal start.
     */
    private int burrowCooldown = 0;

    public LowHpHydraliskBurrowGoal(HydraliskEntity hydralisk) {
        this.hydralisk = hydralisk;
        this.world = hydralisk.method_37908();
        // MOVE and JUMP are held so that other goals using those controls cannot move a burrowed
        // hydralisk.
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18407));
    }

    @Override
    public boolean method_6264() {

        // the goal does not tick while idle, so the cooldown runs down here
        if (burrowCooldown > 0) {
            burrowCooldown--;
            return false;
        }

        // NOT burrowed + low HP
        if (hydralisk.method_6032() > 10.0F || hydralisk.isBurrowed()) return false;

        class_2338 underPos = hydralisk.method_24515().method_10074();

        // The fractional-Y test rejects mid-jump positions. For example, 70.03 passes and 70.4
        // fails.
        return hydralisk.method_24828()
                && world.method_8320(underPos).method_26216(world, underPos)
                && hydralisk.method_23318() - Math.floor(hydralisk.method_23318()) < 0.05;
    }

    @Override
    public void method_6269() {

        // Burrow
        hydralisk.setBurrowed(true);

        hydralisk.setHydraliskAttacking(false);
        // Both the melee and the shooting flags are cleared, matching the two attack animation
        // states stopped below.
        hydralisk.setHydraliskShooting(false);

        hydralisk.method_5942().method_6340();

        hydralisk.meleeAttackAnimationState.method_41325();
        hydralisk.rangedAttackAnimationState.method_41325();
        hydralisk.idleAnimationState.method_41325();

        hydralisk.setPlayBurrowAnim(true);
        hydralisk.setPlayUnburrowAnim(false);

        if (!world.method_8608()) {
            final double MAX_AGGRO_RANGE = 24;
            // method_1014 inflates the hitbox by 24 on each side, so the search covers a cube
            // rather than a sphere.
            class_238 searchBox = hydralisk.method_5829().method_1014(MAX_AGGRO_RANGE);

            List<class_1308> lookers = world.method_8390(
                    class_1308.class,
                    searchBox,
                    mob -> mob.method_5968() == hydralisk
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

        class_2680 block = world.method_8320(hydralisk.method_24515().method_10074());
        // The floor is sampled before the flags change, since it picks the exit branch below.
        boolean blockMoved = !block.method_26216(world, hydralisk.method_24515().method_10074());

        // There is no isBurrowed check here, so this also runs after forceUnburrow. It resets the
        // flags, and a missing floor replaces the 400 cooldown with 200.
        hydralisk.setBurrowed(false);
        hydralisk.setPlayBurrowAnim(false);

        if (blockMoved) {
            // block no longer under -> don't play unburrow
            this.burrowCooldown = 200; // 10 seconds cooldown
            hydralisk.setPlayUnburrowAnim(false);
        } else {
            hydralisk.setPlayUnburrowAnim(true);
        }
    }

    public void forceUnburrow() {
        hydralisk.setBurrowed(false);
        hydralisk.setPlayUnburrowAnim(true);
        // After this call, method_6266 fails on isBurrowed, so the running goal ends on its next
        // check.
        burrowCooldown = 400;
    }

    @Override
    public boolean method_6266() {
        class_2338 underPos = hydralisk.method_24515().method_10074();
        boolean hasGround = world.method_8320(underPos).method_26216(world, underPos);

        // For example, a hydralisk burrowed at 8 stays under until its value passes 60.
        return hydralisk.method_6032() <= 60.0F && hasGround && hydralisk.isBurrowed();
    }

    @Override
    public void method_6268() {
        if (burrowCooldown > 0) {
            // This only counts while the goal is active, such as after forceUnburrow and before
            // the stop call.
            burrowCooldown--;
        }
    }
}
