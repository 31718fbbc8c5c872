/*
 * Barrier entity that follows a player while they are using an item, sitting 1.3 blocks in front
 * of them and turned to their yaw. On each server tick it looks up its owner from a stored UUID,
 * moves to the new position, then pushes other entities out of its bounding box along the shortest
 * way out. Hits on the barrier become durability loss on the owner's
 * HydraliskCrestGreatshieldItem, found in either hand. The barrier discards itself when the owner
 * is gone, dead or no longer using an item, or when the shield breaks. Only the owner UUID is
 * written to and read from NBT.
 */
package com.calmera.entity.custom;

import com.calmera.item.HydraliskCrestGreatshieldItem;

import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3417;

public class GreatshieldBarrierEntity extends class_1297 {
    /**
     * Stored as a UUID and resolved through the world on each lookup, so it can be restored from
     * NBT; null makes the barrier discard itself on the next server tick.
     */
    private UUID ownerUuid;
    /**
     * Holds the fractional part of scaled damage between hits, in [0, 1) after each hit.
     */
    private float fractionalDurabilityDamage;

    public GreatshieldBarrierEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public void setOwner(class_1657 owner) {
        this.ownerUuid = owner != null ? owner.method_5667() : null;
    }

    public class_1657 getOwner() {
        // Returns null when no owner is set or there is no world; the lookup also yields null if
        // that player is not in this world.
        if (this.ownerUuid == null || method_37908() == null) {
            return null;
        }
        return method_37908().method_18470(this.ownerUuid);
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // Following and pushing run only on the server side.
        if (method_37908().field_9236) {
            return;
        }

        class_1657 owner = getOwner();
        if (owner == null || !owner.method_5805() || !owner.method_6115()) {
            method_31472();
            return;
        }

        float yaw = owner.method_36454();
        double radians = Math.toRadians(yaw);
        double offsetDistance = 1.3;
        // With yaw in degrees, yaw 0 gives offsets (0, 1.3) and yaw 90 gives (-1.3, 0), which puts
        // the barrier in front of where the owner faces.
        double offsetX = -Math.sin(radians) * offsetDistance;
        double offsetZ = Math.cos(radians) * offsetDistance;

        method_5814(owner.method_23317() + offsetX, owner.method_23318(), owner.method_23321() + offsetZ);
        method_5710(yaw, 0.0f);
        keepEntitiesOutside(owner);
    }

    public boolean isTouching(class_1297 entity) {
        // Growing the box by 0.05 on each side also counts entities lying just outside it.
        return method_5829().method_1014(0.05).method_994(entity.method_5829());
    }

    private void keepEntitiesOutside(class_1657 owner) {
        class_238 barrierBox = method_5829();
        for (class_1297 entity : method_37908().method_8333(this, barrierBox,
                other -> other != owner && !(other instanceof GreatshieldBarrierEntity))) {
            class_238 entityBox = entity.method_5829();
            if (!barrierBox.method_994(entityBox)) {
                continue;
            }
            moveOutsideBarrier(entity, barrierBox, entityBox);
        }
    }

    // Pushes the entity out along the axis that needs the smallest displacement.
    private void moveOutsideBarrier(class_1297 entity, class_238 barrierBox, class_238 entityBox) {
        // Each entry is the signed shift that places the entity box 0.001 past one barrier face.
        // For example, barrier X 0..1 and entity X 0.8..1.4 give -1.401 to exit past min X and
        // 0.201 to exit past max X.
        double[] offsets = new double[] {
                barrierBox.field_1323 - entityBox.field_1320 - 0.001,
                barrierBox.field_1320 - entityBox.field_1323 + 0.001,
                barrierBox.field_1322 - entityBox.field_1325 - 0.001,
                barrierBox.field_1325 - entityBox.field_1322 + 0.001,
                barrierBox.field_1321 - entityBox.field_1324 - 0.001,
                barrierBox.field_1324 - entityBox.field_1321 + 0.001
        };
        int[] axes = new int[] {0, 0, 1, 1, 2, 2};

        // The strict comparison keeps the earlier index on ties, so X beats Y and Y beats Z.
        int smallestOffset = 0;
        for (int i = 1; i < offsets.length; i++) {
            if (Math.abs(offsets[i]) < Math.abs(offsets[smallestOffset])) {
                smallestOffset = i;
            }
        }

        double offset = offsets[smallestOffset];
        int axis = axes[smallestOffset];
        class_243 velocity = entity.method_18798();
        if (axis == 0) {
            entity.method_5814(entity.method_23317() + offset, entity.method_23318(), entity.method_23321());
            // Velocity on the push axis is zeroed only when it points against the push, so the
            // entity stops driving back in but keeps any motion already leading out.
            if (velocity.field_1352 * offset < 0.0) {
                entity.method_18800(0.0, velocity.field_1351, velocity.field_1350);
            }
        } else if (axis == 1) {
            entity.method_5814(entity.method_23317(), entity.method_23318() + offset, entity.method_23321());
            if (velocity.field_1351 * offset < 0.0) {
                entity.method_18800(velocity.field_1352, 0.0, velocity.field_1350);
            }
        } else {
            entity.method_5814(entity.method_23317(), entity.method_23318(), entity.method_23321() + offset);
            if (velocity.field_1350 * offset < 0.0) {
                entity.method_18800(velocity.field_1352, velocity.field_1351, 0.0);
            }
        }
    }

    @Override
    public boolean method_5863() {
        return true;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().field_9236) {
            return false;
        }

        class_1657 owner = getOwner();
        // Returns false, so the hit is not absorbed, when the owner is not using an item.
        if (owner == null || !owner.method_6115()) {
            return false;
        }

        class_1268 shieldHand;
        class_1799 mainHandStack = owner.method_6047();
        // If both hands hold the greatshield, the main hand wins.
        if (mainHandStack.method_7909() instanceof HydraliskCrestGreatshieldItem) {
            shieldHand = class_1268.field_5808;
        } else if (owner.method_6079().method_7909() instanceof HydraliskCrestGreatshieldItem) {
            shieldHand = class_1268.field_5810;
        } else {
            return false;
        }

        class_1799 shieldStack = owner.method_5998(shieldHand);
        if (!(shieldStack.method_7909() instanceof HydraliskCrestGreatshieldItem)) {
            return false;
        }

        // Only 90% of the hit becomes durability damage, and the remainder carries over: two hits
        // of 5 cost 4 and then 5 points (4.5, then 4.5 + 0.5).
        float reducedDamage = amount * 0.9f + fractionalDurabilityDamage;
        int durabilityDamage = (int) reducedDamage;
        fractionalDurabilityDamage = reducedDamage - durabilityDamage;
        // The callback runs if the stack breaks and sends the break status for the hand that held
        // it.
        shieldStack.method_7956(durabilityDamage, owner, player -> player.method_20236(shieldHand));
        method_5783(class_3417.field_15150, 1.0f, 0.8f + field_5974.method_43057() * 0.4f);
        // A broken shield ends the owner's item use and removes the barrier.
        if (shieldStack.method_7960()) {
            owner.method_6021();
            method_31472();
        }
        return true;
    }

    @Override
    protected void method_5693() {
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        // If the tag has no Owner, the owner stays null.
        if (nbt.method_25928("Owner")) {
            this.ownerUuid = nbt.method_25926("Owner");
        }
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        if (this.ownerUuid != null) {
            nbt.method_25927("Owner", this.ownerUuid);
        }
    }
}
