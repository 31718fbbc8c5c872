/*
 * Steers the flying overlord toward its move target by nudging its velocity and turning its yaw,
 * re-planning only every few ticks. Each plan checks the straight line to the target with
 * willCollide and drops to the field_6377 state if any step along it is blocked. stopMovement
 * forces that same state from outside.
 */
package com.calmera.entity.ai;

import com.calmera.entity.custom.OverlordEntity;

import net.minecraft.class_1335;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_5134;

public class OverlordMoveControl extends class_1335 {
    private final OverlordEntity overlord;
    private int courseChangeCooldown;

    public OverlordMoveControl(OverlordEntity overlord) {
        super(overlord);
        this.overlord = overlord;
    }

    public void stopMovement() {
        this.field_6374 = class_1335.class_1336.field_6377;
    }

    public void method_6240() {
        // Because of the post-decrement, a plan runs when the cooldown is at or below 0, then 2 to
        // 6 is added: from 0 with a roll of 3 it becomes 2, so the next two calls skip.
        if (this.field_6374 == class_1335.class_1336.field_6378 && this.courseChangeCooldown-- <= 0) {
            this.courseChangeCooldown += this.overlord.method_6051().method_43048(5) + 2;

            class_243 targetDir = new class_243(this.field_6370 - this.overlord.method_23317(), this.field_6369 - this.overlord.method_23318(), this.field_6367 - this.overlord.method_23321());
            double distance = targetDir.method_1033();
            targetDir = targetDir.method_1029();

            if (this.willCollide(targetDir, class_3532.method_15384(distance))) {
                // Each plan adds a tenth of field_6372 times the field_23720 attribute to the
                // velocity, along the unit direction.
                double speed = this.field_6372 * this.overlord.method_26825(class_5134.field_23720);
                this.overlord.method_18799(this.overlord.method_18798().method_1019(targetDir.method_1021(speed * 0.1)));

                // atan2(z, x) in degrees minus 90 gives the yaw facing the direction; method_6238
                // turns toward it by at most 90 degrees per plan, and the body yaw copies the
                // result.
                float targetYaw = (float)(class_3532.method_15349(targetDir.field_1350, targetDir.field_1352) * 57.29577951308232) - 90.0F;
                this.overlord.method_36456(this.method_6238(this.overlord.method_36454(), targetYaw, 90.0F));
                this.overlord.field_6283 = this.overlord.method_36454();
            } else {
                this.field_6374 = class_1335.class_1336.field_6377;
            }
        }
    }

    // Returns true while every step along the direction is free of collisions
    private boolean willCollide(class_243 direction, int steps) {
        class_238 box = this.overlord.method_5829();

        // The box moves one unit step at a time for ceil(distance) minus 1 steps, so a target
        // under one block away (ceil 1) checks nothing and counts as clear.
        for (int i = 1; i < steps; i++) {
            box = box.method_997(direction);
            if (!this.overlord.method_37908().method_8587(this.overlord, box)) {
                return false;
            }
        }

        return true;
    }
}
