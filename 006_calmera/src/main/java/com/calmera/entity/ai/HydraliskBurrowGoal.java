/*
 * Lets an idle, ungrouped hydralisk burrow at random and keeps it burrowed until a hostile comes
 * within 9 blocks, it is hurt, or a zerg ally within 15 blocks is hurt. method_6264 first works
 * down a cooldown, then rolls a 0.2% chance while the hydralisk stands almost exactly on a block.
 * method_6269 sets the burrow flags, and method_6266 looks for any reason to wake. Every wake goes
 * through unburrow, which resets the cooldown to 400, and forceUnburrow gives outside code the
 * same wake.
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
    /**
     * Each goal instance has its own Random for the burrow roll.
     */
    private final Random random = new Random();
    /**
     * Captured once in the constructor and used by method_6264. method_6266 fetches the world
     * again with method_37908.
     */
    private final class_1937 world;
    /**
     * Starts at 0, so a new hydralisk can burrow on its first eligible check.
     */
    private int randomBurrowCooldown = 0;

    public HydraliskBurrowGoal(HydraliskEntity hydralisk) {
        this.hydralisk = hydralisk;
        this.world = hydralisk.method_37908();
    }

    @Override
    public boolean method_6264() {
        // Skipper burrowing hvis vi har target eller er i gruppe
        if (hydralisk.method_5968() != null) return false;
        if (hydralisk.isInGroup()) return false;
        if (!hydralisk.allowsRandomBurrow()) return false;

        // HUSK: hvis vi allerede er burrowed, starter vi ikke en ny burrow
        if (hydralisk.isBurrowed()) return false;

        // Random burrowing logic (kun hvis ikke burrowed allerede)
        if (!hydralisk.isBurrowed()) {
            // The cooldown drops only here, after the target, group and allow checks pass. While
            // the hydralisk has a target or a group, the 400 count does not run down at all.
            if (randomBurrowCooldown > 0) {
                randomBurrowCooldown--;
                return false;
            }
            class_2338 underPos = hydralisk.method_24515().method_10074();
            // The fraction test needs y close to a whole number: y=64.03 gives 0.03 and passes,
            // y=64.5 fails. When every other condition holds, the 0.002 roll passes on about one
            // check in 500.
            return hydralisk.method_24828() &&
                   world.method_8320(underPos).method_26216(world, underPos) &&
                   (hydralisk.method_23318() - Math.floor(hydralisk.method_23318())) < 0.05 &&
                   random.nextFloat() < 0.002;
        }

        return false;
    }

    @Override
    public void method_6269() {
        // The attack and shoot flags are cleared so a burrowed hydralisk does not keep an
        // attacking state.
        this.hydralisk.setBurrowed(true);
        this.hydralisk.setPlayBurrowAnim(true);
        this.hydralisk.setHydraliskAttacking(false);
        this.hydralisk.setHydraliskShooting(false);
    }

    /**
     * Wake reasons are checked in a fixed order: a nearby enemy first, then its own recent damage,
     * then damage to any ally. Each one unburrows the hydralisk and returns false.
     */
    @Override
    public boolean method_6266() {
        // Hvis burrowed er satt til false, fortsetter vi ikke.
        if (!this.hydralisk.isBurrowed()) {
            return false;
        }

        // Look for enemies nearby
        double detectionRange = 9.0;
        // The box is the hydralisk's bounds grown by 9 on every side. ZergEntity is excluded,
        // which also drops the hydralisk itself.
        List<class_1309> nearbyTargets = hydralisk.method_37908().method_8390(
        	    class_1309.class,
        	    hydralisk.method_5829().method_1014(detectionRange),
        	    e -> e != hydralisk
        	         && hydralisk.method_18395(e)
        	         && e.method_5805()
        	         && !(e instanceof ZergEntity)   // ingen zerg
        	);
        	if (!nearbyTargets.isEmpty()) {
        	    class_1309 closest = nearbyTargets.get(0);
            double minDist = hydralisk.method_5858(closest);
            for (class_1309 e : nearbyTargets) {
                double dist = hydralisk.method_5858(e);
                if (dist < minDist) {
                    minDist = dist;
                    closest = e;
                }
            }
            // The box reaches further at its corners than 9 blocks. A target offset by (8, 8, 0)
            // is inside the box, but its squared distance is 128, above 81, so the hydralisk stays
            // burrowed.
            if (minDist < detectionRange * detectionRange) {
                // The target is set before unburrowing. Because method_6264 rejects any hydralisk
                // with a target, it cannot reburrow at once.
                hydralisk.method_5980(closest);
                unburrow();
                return false;
            }
        }
        
        if (hydralisk.wasRecentlyDamaged()) {
            unburrow();
            return false;
        }

        // Sjekker om noen av kollektiv har tatt skade nylig
        List<ZergEntity> allies = hydralisk.method_37908().method_8390(
            ZergEntity.class,
            new class_238(hydralisk.method_24515().method_10069(-15, -15, -15), hydralisk.method_24515().method_10069(15, 15, 15)),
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

    // Tvinger unburrow og setter cooldown
    public void forceUnburrow() {
        unburrow();
        this.randomBurrowCooldown = 20 * 20; // venter 20 sek
    }

    private void unburrow() {
        this.hydralisk.setBurrowed(false);
        this.hydralisk.setPlayUnburrowAnim(true);
        // Cooldown før neste burrow
        this.randomBurrowCooldown = 20 * 20;
    }

    /**
     * Stopping always unburrows and resets the cooldown, so the hydralisk is never left burrowed
     * without this goal running.
     */
    @Override
    public void method_6270() {
        unburrow();
        super.method_6270();
    }
}
