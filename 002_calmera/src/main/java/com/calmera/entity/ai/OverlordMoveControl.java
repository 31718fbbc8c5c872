/*
 * Steers the overlord by changing its velocity directly. While field_6374 equals field_6378, it
 * periodically checks the straight path to the stored point (field_6370, field_6369, field_6367)
 * with willCollide. If that returns true, it adds a push toward the point and turns the overlord;
 * otherwise it sets field_6374 to field_6377, so no further pushes happen until the state is set
 * again.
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
    /**
     * Counts calls down to the next path check; it starts at 0, so the first call checks at once.
     */
    private int courseChangeCooldown;

    public OverlordMoveControl(OverlordEntity overlord) {
        super(overlord);
        this.overlord = overlord;
    }

    @Override
    public void method_6240() {
        if (this.field_6374 == class_1335.class_1336.field_6378) {
            // Because of the post-decrement, a reset by k = method_43048(5) + 2 spaces checks k
            // calls apart: with k = 4 the counter goes from 0 to -1 + 4 = 3, then 3, 2 and 1 fail
            // and 0 passes on the fourth call.
            if (this.courseChangeCooldown-- <= 0) {
                this.courseChangeCooldown += this.overlord.method_6051().method_43048(5) + 2;

                class_243 vec3d = new class_243(this.field_6370 - this.overlord.method_23317(),
                                        this.field_6369 - this.overlord.method_23318(),
                                        this.field_6367 - this.overlord.method_23321());
                double distance = vec3d.method_1033();
                vec3d = vec3d.method_1029();

                if (this.willCollide(vec3d, class_3532.method_15384(distance))) {
    
                    double speed = this.field_6372 * this.overlord.method_26825(class_5134.field_23720);
                    // Velocity is added to, not replaced, so pushes from successive checks pile up
                    // on the current motion.
                    this.overlord.method_18799(this.overlord.method_18798().method_1019(vec3d.method_1021(speed * 0.1)));

                    float targetYaw = (float) (class_3532.method_15349(vec3d.field_1350, vec3d.field_1352) * (180F / Math.PI)) - 90.0F;
                    this.overlord.method_36456(this.method_6238(this.overlord.method_36454(), targetYaw, 90.0F));
                    this.overlord.field_6283 = this.overlord.method_36454();
                } else {
                    this.field_6374 = class_1335.class_1336.field_6377;
                }
            }
        }
    }

    // Returns true when the path along the given direction is free of collisions
    private boolean willCollide(class_243 direction, int steps) {
        class_238 box = this.overlord.method_5829();
        // Because the loop starts at 1, steps of 0 or 1 skip it and return true; box is reassigned
        // on each pass, so pass i tests the box shifted i times along direction.
        for (int i = 1; i < steps; i++) {
            box = box.method_997(direction);
            if (!this.overlord.method_37908().method_8587(this.overlord, box)) {
                return false;
            }
        }
        return true;
    }
}
