/*
 * A projectile that moves itself by hand each tick instead of using an arrow base. On the client
 * it only emits a particle. On the server it ages, ray-casts from its position to the next one
 * against blocks, and either sets fire beside the block it hit, sets fire to the first living
 * entity in its swept box, or moves on and gains downward speed. Any hit, or reaching the age
 * limit, removes it. Its age is saved to and read from NBT so a reloaded flame keeps counting.
 */
package com.calmera.entity.custom;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_4770;

public class BlazeFlameEntity extends class_1297 {
    /**
     * In ticks; at the usual 20 ticks per second this is four seconds.
     */
    private static final int MAX_LIFETIME = 80;

    private int lifetime;

    public BlazeFlameEntity(class_1299<? extends BlazeFlameEntity> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5693() {
    }

    @Override
    public void method_5773() {
        super.method_5773();

        if (method_37908().field_9236) {
            method_37908().method_8406(
                    class_2398.field_11240,
                    method_23317(),
                    method_23318(),
                    method_23321(),
                    0.0,
                    0.01,
                    0.0
            );
            // The client neither ages nor moves the flame here; its position comes from the
            // server.
            return;
        }

        lifetime++;
        if (lifetime >= MAX_LIFETIME) {
            method_31472();
            return;
        }

        class_243 velocity = method_18798();
        class_243 nextPosition = method_19538().method_1019(velocity);

        class_3965 blockHit = method_37908().method_17742(
                new class_3959(
                        method_19538(),
                        nextPosition,
                        class_3959.class_3960.field_17558,
                        class_3959.class_242.field_1348,
                        this
                )
        );

        // Any result other than a miss counts, and the block is handled before entities, so a
        // flame whose path meets both hits only the block.
        if (blockHit.method_17783() != class_239.class_240.field_1333) {
            igniteBlock(blockHit.method_17777(), blockHit.method_17780());
            method_31472();
            return;
        }

        // The bounding box is stretched by this tick's velocity, so entities anywhere along the
        // path are found, not only those at the start.
        class_238 collisionBox = method_5829().method_997(velocity);
        for (class_1297 entity : method_37908().method_8333(this, collisionBox, candidate -> candidate instanceof class_1309)) {
            if (entity instanceof class_1309 living) {
                // Only the first living entity found is ignited, because the flame is removed
                // right after.
                living.method_5639(3);
                method_31472();
                return;
            }
        }

        method_33574(nextPosition);
        // Gravity of 0.02 per tick with no drag: starting level, vertical speed runs -0.02, -0.04,
        // -0.06, and so on.
        method_18800(velocity.field_1352, velocity.field_1351 - 0.02, velocity.field_1350);
    }

    private void igniteBlock(class_2338 hitPos, class_2350 side) {
        // Fire goes in the block next to the struck face, not in the struck block itself.
        class_2338 firePos = hitPos.method_10093(side);

        if (!method_37908().method_8320(firePos).method_26215()) {
            return;
        }

        // The fire block decides whether fire may stand there and which fire state suits that
        // spot.
        if (class_4770.method_30032(method_37908(), firePos, side)) {
            method_37908().method_8501(firePos, class_4770.method_24416(method_37908(), firePos));
        }
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        // A compound without the key reads as 0, so such a flame starts a full lifetime.
        lifetime = nbt.method_10550("Lifetime");
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10569("Lifetime", lifetime);
    }
}
