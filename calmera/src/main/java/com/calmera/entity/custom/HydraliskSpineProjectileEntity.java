/*
 * Runs a spine projectile through its own per-tick flight. Each tick it traces the segment from
 * its position to position plus velocity against blocks first and then against entities. A block
 * hit goes to method_7488 and an entity hit goes to method_7454, which deals 8 plus the cached
 * ranged upgrade level. When nothing is hit, the spine moves to the segment's end. The level is
 * read from the world's ZergUpgrade data when the shooter fires, and it is kept in NBT under
 * "ZergRanged" so that a reloaded spine still hits as hard.
 */
package com.calmera.entity.custom;

import com.calmera.entity.ModEntitties;
import com.calmera.entity.sound.ModSounds;
import com.calmera.mixin.LivingEntityAccessor;
import com.calmera.strategy.ZergUpgrade;
import com.calmera.strategy.ZergUpgradeType;

import java.util.Optional;

import net.minecraft.class_1267;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class HydraliskSpineProjectileEntity extends class_1665 {

    /**
     * The level is fixed when the spine is fired, so upgrades bought later do not change spines
     * already in flight. It stays 0 on the client and for spines built by the type-only
     * constructor until method_5749 reads NBT.
     */
    protected int cachedRangedLevel = 0;

    /**
     * Builds a spine from its entity type alone, with no shooter, so the level comes only from
     * saved NBT.
     */
    public HydraliskSpineProjectileEntity(class_1299<? extends class_1665> type, class_1937 world) {
        super((class_1299) type, world);
        this.method_5875(true);
    }

    public HydraliskSpineProjectileEntity(class_1937 world, class_1309 shooter) {
        super(ModEntitties.HYDRALISK_SPINE, shooter, world);
        this.field_7572 = class_1665.class_1666.field_7592;
        this.method_7433(false);
        this.method_5875(true);

        // Only the server copy looks up ZergUpgrade; a client copy keeps level 0.
        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            ZergUpgrade data = ZergUpgrade.get(serverWorld);
            this.cachedRangedLevel = data.getLevel(ZergUpgradeType.RANGED);
        }
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("ZergRanged", this.cachedRangedLevel);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.cachedRangedLevel = nbt.method_10550("ZergRanged");
    }

    @Override
    protected class_1799 method_7445() {
        return class_1799.field_8037;
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        class_1297 entity = entityHitResult.method_17782();

        // Μηδενική ζημιά σε Core/Κουκούλα
        if (entity instanceof StructureCoreEntity || entity instanceof ZergStructureCocoonEntity) {
            return; // Παρακάμπτουμε τελείως το ζημιογόνο πέρασμα
        }

        // Η ζημιά αυξάνεται με το επίπεδο αναβάθμισης εξ αποστάσεως
        float damage = 8.0F + this.cachedRangedLevel;

        if (entity instanceof class_1309 livingTarget) {
            // Both of the target's values are zeroed through the mixin accessor before
            // method_5643, so this hit is not weighed against a hit the target took just before.
            livingTarget.field_6008 = 0;
            ((com.calmera.mixin.LivingEntityAccessor) livingTarget).zerg_setLastDamageTaken(0.0f);
        }

        // A living owner picks the method_48800 source; any other owner, including null, goes to
        // method_48811.
        class_1297 owner = this.method_24921();
        if (owner instanceof class_1309 livingOwner) {
            entity.method_5643(this.method_48923().method_48800(this, livingOwner), damage);
        } else {
            entity.method_5643(this.method_48923().method_48811(this, owner), damage);
        }

        // The effect, the status byte 3 sent through method_8421, and the removal all happen only
        // on the server, so the client never discards its copy on its own.
        if (!this.method_37908().field_9236) {
            // Only on difficulty class_1267.field_5807 does a living target receive
            // class_1294.field_5899, for 45 ticks at amplifier 0.
            if (this.method_37908().method_8407() == class_1267.field_5807 && entity instanceof class_1309 livingEntity) {
                livingEntity.method_6092(new class_1293(class_1294.field_5899, 45, 0));
            }
            this.method_37908().method_8421(this, (byte)3);
            this.method_31472();
        }
    }

    @Override
    public void method_5773() {
        // Only the entity's base tick runs here: the trace and the move below are the spine's whole
        // flight, so the arrow flight of class_1665 would move and hit a second time.
        this.method_5670();

        // For example, at (0, 64, 0) with velocity (1.5, 0, 0), the segment runs to (1.5, 64, 0).
        class_243 oldPos = this.method_19538();
        class_243 velocity = this.method_18798();
        class_243 newPos = oldPos.method_1019(velocity);

        // Blocks are traced before entities, so an entity behind a wall on the same segment is
        // never hit in that tick.
        class_239 blockHit = this.method_37908().method_17742(new class_3959(
                oldPos, newPos,
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348,
                this
        ));

        if (this.method_37908().field_9236 && this.method_37908().method_8407() == class_1267.field_5807) {
            spawnSlimeDrip();
        }

        // A block hit ends the tick with no move, and method_7488 leads to method_24920, which
        // removes the spine on the server.
        if (blockHit.method_17783() != class_239.class_240.field_1333) {
            this.method_7488(blockHit);
            return;
        }

        class_3966 entityHit = this.raycastEntities(oldPos, newPos);
        if (entityHit != null) {
            this.method_7454(entityHit);
        } else {
            // Nothing here changes the velocity, so with no hit the spine advances by the same
            // step every tick.
            this.method_23327(newPos.field_1352, newPos.field_1351, newPos.field_1350);
        }
    }

    /**
     * Spawns one falling particle at the spine's position on about half of its calls, judged by
     * one random float below 0.5.
     */
    private void spawnSlimeDrip() {
        class_1937 world = this.method_37908();
        if (this.field_5974.method_43057() < 0.5F) {
            world.method_8406(
                    class_2398.field_11246,
                    this.method_23317(),
                    this.method_23318(),
                    this.method_23321(),
                    0.0, -0.05, 0.0
            );
        }
    }

    /**
     * Sweeps this hitbox along the segment and grows it by 1 to gather candidates. Each
     * candidate's box is grown by 0.3 and clipped against the segment, and the candidate with the
     * nearest clip point wins. Returns null when no candidate's box crosses the segment.
     */
    private class_3966 raycastEntities(class_243 start, class_243 end) {
        class_1297 closestEntity = null;
        double closestDistance = Double.MAX_VALUE;

        class_243 direction = end.method_1020(start);
        class_238 box = this.method_5829().method_18804(direction).method_1014(1.0D);

        for (class_1297 entity : this.method_37908().method_8335(this, box)) {
            // Entities failing method_5732 are skipped, and so is the owner, so the spine cannot
            // hit its own shooter as it leaves.
            if (!entity.method_5732() || entity == this.method_24921()) continue;

            // Αποκλεισμός Core και Cocoon για να μη θεωρεί το βελάκι "χτύπημα" σε αυτά κατά την πέταξη
            if (entity instanceof StructureCoreEntity || entity instanceof ZergStructureCocoonEntity) {
                continue;
            }

            class_238 targetBox = entity.method_5829().method_1014(0.3);
            Optional<class_243> hitPos = targetBox.method_992(start, end);

            if (hitPos.isPresent()) {
                // Squared distances are enough to rank the candidates and avoid a square root.
                double dist = start.method_1025(hitPos.get());
                if (dist < closestDistance) {
                    closestDistance = dist;
                    closestEntity = entity;
                }
            }
        }

        return closestEntity == null ? null : new class_3966(closestEntity);
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        // After the inherited block handling, the server removes the spine, so it never stays
        // stuck in the block.
        super.method_24920(blockHitResult);
        if (!this.method_37908().field_9236) {
            this.method_31472();
        }
    }

    @Override
    protected class_3414 method_7440() {
        return ModSounds.HYDRALISK_SPINE_HIT;
    }
}
