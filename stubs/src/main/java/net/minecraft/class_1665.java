// Stand-in for Minecraft 1.20.1's PersistentProjectileEntity (class_1665).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps arrow state in plain fields and does its flight, sticking, hits and pickup all within its
 * own tick.
 */
public abstract class class_1665 extends class_1676 {
    public class_1665.class_1666 field_7572 = class_1665.class_1666.field_7592; // pickupType
    public boolean field_7588; // inGround
    public int field_7574; // shake
    protected int field_7576; // inGroundTime
    private int life;
    private double damage = 2.0;
    private boolean critical;
    private boolean noClip;
    private byte pierceLevel;
    private Set<Integer> piercedEntities;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
    }

    protected class_1665(class_1299<? extends class_1665> type, double x, double y, double z, class_1937 world) {
        this(type, world);
        this.method_5814(x, y, z);
    }

    /** Fired by the owner: starts just below its eyes. A player's arrow may be picked up again. */
    protected class_1665(class_1299<? extends class_1665> type, class_1309 owner, class_1937 world) {
        this(type, owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321(), world);
        this.method_7432(owner);
        if (owner instanceof class_1657) this.field_7572 = class_1665.class_1666.field_7593;
    }

    /**
     * Empty here, while the game registers the critical, no-clip and pierce-level values as
     * tracked data for clients.
     */
    @Override
    protected void method_5693() { } // initDataTracker

    public void method_7433(boolean noClip) { // setNoClip
        this.noClip = noClip;
        this.field_5960 = noClip;
    }

    public void method_7438(double damage) { this.damage = damage; } // setDamage

    public double method_7448() { return damage; } // getDamage

    public void method_7439(boolean critical) { this.critical = critical; } // setCritical

    public void method_7451(byte level) { this.pierceLevel = level; } // setPierceLevel

    public byte method_7447() { return pierceLevel; } // getPierceLevel

    protected float method_7436() { return 0.6F; } // getDragInWater

    protected class_3414 method_7440() { return class_3417.field_15151; } // getHitSound

    protected abstract class_1799 method_7445(); // asItemStack

    /** Called after a hit that damaged a living target. */
    protected void method_7450(class_1309 target) { } // onHit

    /**
     * Flies by its velocity with drag and gravity, hitting the first block or entity on the way; stuck in a block it
     * waits (up to 1200 ticks) to be picked up.
     */
    @Override
    public void method_5773() { // tick
        super.method_5773();
        class_243 v = this.method_18798();
        if (this.field_6004 == 0.0F && this.field_5982 == 0.0F) this.faceVelocity(v);
        if (field_7574 > 0) --field_7574;
        class_1937 world = this.method_37908();
        if (field_7588 && !noClip) {
            // Looks for solid blocks in the box grown by 0.06. The game frees a stuck arrow only
            // when the struck block changes and the box has no collision shape, so an arrow in a
            // slab falls here but stays in the game.
            if (!this.touchesSolidBlock(this.method_5829().method_1014(0.06))) {
                this.field_7588 = false;
                this.method_18800(v.field_1352 * this.field_5974.method_43057() * 0.2, v.field_1351 * this.field_5974.method_43057() * 0.2, v.field_1350 * this.field_5974.method_43057() * 0.2);
                this.life = 0;
            } else if (!world.field_9236) {
                if (++this.life >= 1200) this.method_31472();
                // In the game, pickup happens when a moving player collides with the arrow. Here,
                // the stuck arrow looks for players itself on each server tick.
                this.tryPickup();
            }
            ++this.field_7576;
            return;
        }
        this.field_7576 = 0;
        class_243 pos = this.method_19538();
        class_243 next = pos.method_1019(v);
        class_239 hit = world.method_17742(new class_3959(pos, next, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
        if (hit.method_17783() != class_239.class_240.field_1333) next = hit.method_17784();
        while (!this.method_31481()) {
            class_3966 entityHit = this.method_7434(pos, next);
            if (entityHit != null) hit = entityHit;
            if (hit != null && hit.method_17783() == class_239.class_240.field_1331) {
                class_1297 target = ((class_3966) hit).method_17782();
                if (target instanceof class_1657 p && this.method_24921() instanceof class_1657 o && p == o) hit = null;
            }
            if (hit != null && hit.method_17783() != class_239.class_240.field_1333 && !noClip) {
                this.method_7488(hit);
                this.field_6007 = true;
            }
            if (entityHit == null || pierceLevel <= 0) break;
            hit = null;
        }
        if (this.method_31481()) return;
        v = this.method_18798();
        class_243 moved = this.method_19538().method_1019(v);
        if (!field_7588) this.method_5814(moved.field_1352, moved.field_1351, moved.field_1350);
        this.faceVelocity(v);
        float drag = this.method_5799() ? this.method_7436() : 0.99F;
        v = v.method_1021(drag);
        this.method_18800(v.field_1352, v.field_1351 - (this.method_5740() || noClip ? 0.0 : 0.05), v.field_1350);
    }

    /** The nearest entity whose box (grown by 0.3) the segment from start to end passes through, or null. */
    protected class_3966 method_7434(class_243 start, class_243 end) { // getEntityCollision
        class_238 search = this.method_5829().method_18804(this.method_18798()).method_1014(1.0);
        class_1297 best = null;
        double bestDist = Double.MAX_VALUE;
        for (class_1297 e : this.method_37908().method_8333(this, search, this::method_26958)) {
            if (piercedEntities != null && piercedEntities.contains(e.method_5628())) continue;
            java.util.Optional<class_243> at = e.method_5829().method_1014(0.3).method_992(start, end);
            if (at.isPresent()) {
                double d = start.method_1025(at.get());
                if (d < bestDist) {
                    bestDist = d;
                    best = e;
                }
            }
        }
        return best == null ? null : new class_3966(best);
    }

    /** Deals speed times damage (plus a critical bonus) to the entity as arrow damage; bounces off if refused. */
    @Override
    protected void method_7454(class_3966 entityHitResult) { // onEntityHit
        class_1297 entity = entityHitResult.method_17782();
        double speed = this.method_18798().method_1033();
        int amount = (int) Math.ceil(Math.max(0.0, Math.min(speed * damage, Integer.MAX_VALUE)));
        if (pierceLevel > 0) {
            if (piercedEntities == null) piercedEntities = new HashSet<>();
            if (piercedEntities.size() >= pierceLevel + 1) {
                this.method_31472();
                return;
            }
            piercedEntities.add(entity.method_5628());
        }
        if (critical) amount = (int) Math.min((long) this.field_5974.method_43048(amount / 2 + 2) + amount, Integer.MAX_VALUE);
        class_1297 shooter = this.method_24921();
        class_1282 source = this.method_48923().arrow(this, shooter == null ? this : shooter);
        if (shooter instanceof class_1309 living) living.method_6114(entity);
        int fireTicks = entity.method_20802();
        if (this.method_5809()) entity.method_5639(5);
        // Unlike the game, a hit here adds nothing to the target's stuck-arrow count and applies
        // no punch knockback or enchantment effects.
        if (entity.method_5643(source, amount)) {
            if (entity instanceof class_1309 target && !this.method_37908().field_9236) this.method_7450(target);
            this.method_5783(this.method_7440(), 1.0F, 1.2F / (this.field_5974.method_43057() * 0.2F + 0.9F));
            if (pierceLevel <= 0) this.method_31472();
        } else {
            entity.method_20803(fireTicks);
            this.method_18799(this.method_18798().method_1021(-0.1));
            this.method_36456(this.method_36454() + 180.0F);
            this.field_5982 += 180.0F;
            if (!this.method_37908().field_9236 && this.method_18798().method_1027() < 1.0E-7) {
                if (field_7572 == class_1665.class_1666.field_7593) this.method_5699(this.method_7445(), 0.1F);
                this.method_31472();
            }
        }
    }

    /** Sticks in the block just short of the hit point. */
    @Override
    protected void method_24920(class_3965 blockHitResult) { // onBlockHit
        class_243 offset = blockHitResult.method_17784().method_1020(this.method_19538());
        this.method_18799(offset);
        class_243 back = offset.method_1029().method_1021(0.05);
        this.method_23327(this.method_23317() - back.field_1352 + offset.field_1352, this.method_23318() - back.field_1351 + offset.field_1351,
                this.method_23321() - back.field_1350 + offset.field_1350);
        this.method_5783(this.method_7440(), 1.0F, 1.2F / (this.field_5974.method_43057() * 0.2F + 0.9F));
        this.field_7588 = true;
        this.field_7574 = 7;
        this.method_7439(false);
        this.method_7451((byte) 0);
        this.piercedEntities = null;
    }

    private boolean touchesSolidBlock(class_238 box) {
        class_1937 world = this.method_37908();
        for (int x = (int) Math.floor(box.field_1323); x <= (int) Math.floor(box.field_1320); x++) {
            for (int y = (int) Math.floor(box.field_1322); y <= (int) Math.floor(box.field_1325); y++) {
                for (int z = (int) Math.floor(box.field_1321); z <= (int) Math.floor(box.field_1324); z++) {
                    class_2338 p = new class_2338(x, y, z);
                    if (world.method_8320(p).method_26212(world, p)) return true;
                }
            }
        }
        return false;
    }

    /** A player touching a stuck arrow that may be picked up gets its item. */
    private void tryPickup() {
        if (field_7574 > 0 || field_7572 == class_1665.class_1666.field_7592) return;
        List<class_1657> players = new ArrayList<>(this.method_37908().method_8390(class_1657.class, this.method_5829().method_1009(1.0, 0.5, 1.0), p -> p.method_5805()));
        for (class_1657 player : players) {
            boolean taken = switch (field_7572) {
                case field_7593 -> player.method_31548().method_7394(this.method_7445());
                case field_7594 -> player.method_31549().field_7477;
                default -> false;
            };
            if (taken) {
                this.method_31472();
                return;
            }
        }
    }

    @Override
    protected void method_5652(class_2487 nbt) { // writeCustomDataToNbt
        super.method_5652(nbt);
        // These are saved as ints where the game uses bytes and shorts. The sound, crossbow flag
        // and stuck block state are left out.
        nbt.method_10569("life", life);
        nbt.method_10569("shake", field_7574);
        nbt.method_10556("inGround", field_7588);
        nbt.method_10569("pickup", field_7572.ordinal());
        nbt.method_10549("damage", damage);
        nbt.method_10556("crit", critical);
        nbt.method_10569("PierceLevel", pierceLevel);
    }

    @Override
    protected void method_5749(class_2487 nbt) { // readCustomDataFromNbt
        super.method_5749(nbt);
        this.life = nbt.method_10550("life");
        this.field_7574 = nbt.method_10550("shake");
        this.field_7588 = nbt.method_10577("inGround");
        if (nbt.method_10545("damage")) this.damage = nbt.method_10574("damage");
        this.field_7572 = class_1665.class_1666.values()[Math.max(0, Math.min(2, nbt.method_10550("pickup")))];
        this.critical = nbt.method_10577("crit");
        this.pierceLevel = (byte) nbt.method_10550("PierceLevel");
    }

    // PersistentProjectileEntity$PickupPermission
    public enum class_1666 {
        field_7592, // DISALLOWED
        field_7593, // ALLOWED
        field_7594; // CREATIVE_ONLY
    }
}
