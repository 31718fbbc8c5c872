/*
 * Keeps the overlord roaming. method_6264 asks for a new destination when the move control has
 * none, or when the current one is within 4 or beyond 60 units (squared 16 and 3600). method_6269
 * then picks a random column near the overlord and sets a point 30 units plus 7 times a random
 * draw above that column's height as the move target. Because method_6266 returns false, each run
 * is that one start call.
 */
package com.calmera.entity.ai;

import com.calmera.entity.custom.OverlordEntity;

import java.util.EnumSet;

import net.minecraft.class_1335;
import net.minecraft.class_1352;
import net.minecraft.class_2902;
import net.minecraft.class_5819;

public class ContinuousOverlordFlyGoal extends class_1352 {
    private final OverlordEntity overlord;

    public ContinuousOverlordFlyGoal(OverlordEntity overlord) {
        this.overlord = overlord;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        class_1335 moveControl = this.overlord.method_5962();
        if (!moveControl.method_6241()) {
            return true;
        } else {
            double x = moveControl.method_6236() - this.overlord.method_23317();
            double y = moveControl.method_6235() - this.overlord.method_23318();
            double z = moveControl.method_6237() - this.overlord.method_23321();
            double distanceSq = x * x + y * y + z * z;
            // Pick a new destination when the current one is reached or too far away
            return distanceSq < 16 || distanceSq > 3600;
        }
    }

    @Override
    public boolean method_6266() {
        return false;
    }

    @Override
    public void method_6269() {
        class_5819 rng = overlord.method_6051();
        // The offset is scaled from a draw: a draw of 0.75 gives (1.5 - 1) × 32 = 16.
        double dx = (rng.method_43058() * 2 - 1) * 32;
        double dz = (rng.method_43058() * 2 - 1) * 32;

        // The int cast truncates toward zero, so -10.7 becomes -10 and 10.7 becomes 10; the 0.5
        // added when the target is set puts it at the middle of that column.
        int px = (int) (overlord.method_23317() + dx);
        int pz = (int) (overlord.method_23321() + dz);

        int py = overlord.method_37908().method_8624(
            class_2902.class_2903.field_13203,
            px,
            pz
        );

        double flyHeight = 30.0 + rng.method_43058() * 7.0;

        double targetY = py + flyHeight;

        this.overlord.method_5962().method_6239(px + 0.5, targetY, pz + 0.5, 1.0);
    }
}
