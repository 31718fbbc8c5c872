package com.calmera.entity.ai;

import com.calmera.entity.custom.OverlordEntity;

import java.util.EnumSet;

import net.minecraft.class_1335;
import net.minecraft.class_1352;
import net.minecraft.class_2902;
import net.minecraft.class_5819;

/**
 * Picks one random high waypoint and hands it to the move control. It never keeps running, so the
 * move control carries the flight between starts.
 */
public class ContinuousOverlordFlyGoal extends class_1352 {
    private final OverlordEntity overlord;

    public ContinuousOverlordFlyGoal(OverlordEntity overlord) {
        this.overlord = overlord;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405)); // MOVE flag
    }

    @Override
    public boolean method_6264() {
        // No roaming while a rescue is active
        if (overlord.isRescueActive()) return false;
        
        class_1335 moveControl = overlord.method_5962();
        // Start if not moving at all
        if (!moveControl.method_6241()) return true;

        // Or if the current destination is too close or too far
        double dx = moveControl.method_6236() - overlord.method_23317();
        double dy = moveControl.method_6235() - overlord.method_23318();
        double dz = moveControl.method_6237() - overlord.method_23321();
        double distanceSq = dx * dx + dy * dy + dz * dz;

        // Both limits are squared distances. It restarts when the waypoint is nearly reached
        // (within 4 blocks) or is over 60 blocks away.
        return distanceSq < 16.0 || distanceSq > 3600.0; // < 4 or > 60 blocks
    }

    @Override
    public boolean method_6266() {
        // Run once to pick a direction, then let the AI continue
        return false;
    }

    @Override
    public void method_6269() {
        class_5819 random = overlord.method_6051();
        // Each horizontal offset lies in -32 to +32. For example, a roll of 0.75 gives
        // (0.75*2-1)*32 = 16.
        double offsetX = (random.method_43058() * 2.0 - 1.0) * 32.0;
        double offsetZ = (random.method_43058() * 2.0 - 1.0) * 32.0;

        // The (int) cast truncates toward zero, so negative coordinates round up. The +0.5 below
        // centres on whichever column results.
        int targetX = (int) (overlord.method_23317() + offsetX);
        int targetZ = (int) (overlord.method_23321() + offsetZ);
        
        // Ground height is read at the target column, so the altitude follows the terrain there
        // rather than under the overlord.
        int groundY = overlord.method_37908().method_8624(class_2902.class_2903.field_13203, targetX, targetZ);
        
        // Target 40 to 47 blocks above actual ground level
        double targetAltitude = 40.0 + random.method_43058() * 7.0;
        double targetY = groundY + targetAltitude;

        overlord.method_5962().method_6239(targetX + 0.5, targetY, targetZ + 0.5, 1.0);
    }
}
