// Stand-in for Minecraft 1.20.1's Entity (class_1297).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class class_1297 implements class_1275, class_5568 {
    private static final AtomicInteger CURRENT_ID = new AtomicInteger();
    private static double renderDistanceMultiplier = 1.0;

    public boolean field_5960; // noClip
    public final class_5819 field_5974; // random
    public boolean field_5976; // horizontalCollision
    public boolean field_5992; // verticalCollision
    public boolean field_6007; // velocityDirty
    public int field_6008; // timeUntilRegen
    protected final class_2945 field_6011; // dataTracker
    public int field_6012; // age
    public boolean field_6037; // velocityModified
    public double field_6014; // prevX
    public double field_6036; // prevY
    public double field_5969; // prevZ
    public float field_5982; // prevYaw
    public float field_6004; // prevPitch
    public float field_6017; // fallDistance

    private final class_1299<?> type;
    private class_1937 world;
    private int id = CURRENT_ID.incrementAndGet();
    protected UUID field_6021 = UUID.randomUUID(); // uuid
    private class_243 pos = new class_243(0.0, 0.0, 0.0);
    private class_243 velocity = new class_243(0.0, 0.0, 0.0);
    private float yaw;
    private float pitch;
    private class_238 boundingBox;
    private class_4048 dimensions;
    private float standingEyeHeight;
    private float stepHeight;
    private boolean onGround;
    private boolean noGravity;
    private boolean silent;
    private int fireTicks;
    private class_4050 pose = class_4050.field_18076;
    private class_2561 customName;
    private final Set<String> commandTags = new HashSet<>();
    private final List<class_1297> passengerList = new ArrayList<>();
    private class_1297 vehicle;
    private class_1297.class_5529 removalReason;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.field_5974 = class_5819.method_43047();
        this.dimensions = type.method_18386();
        this.method_5814(0.0, 0.0, 0.0);
        this.field_6011 = new class_2945(this);
        this.method_5693();
        this.standingEyeHeight = this.getEyeHeight(this.pose, this.dimensions);
    }

    protected abstract void method_5693(); // initDataTracker

    protected abstract void method_5749(class_2487 nbt); // readCustomDataFromNbt

    protected abstract void method_5652(class_2487 nbt); // writeCustomDataToNbt

    public void method_5674(class_2940<?> data) { } // onTrackedDataSet

    // ---- identity -------------------------------------------------------------------------------------------

    public class_1299<?> method_5864() { return type; } // getType

    @Override
    public int method_5628() { return id; } // getId

    @Override
    public UUID method_5667() { return field_6021; } // getUuid

    public void method_5826(UUID uuid) { this.field_6021 = uuid; } // setUuid

    public class_1937 method_37908() { return world; } // getWorld

    public net.minecraft.server.MinecraftServer method_5682() { return world == null ? null : world.method_8503(); } // getServer

    public class_8109 method_48923() { return world.method_48963(); } // getDamageSources

    @Override
    public class_2561 method_5477() { return customName != null ? customName : type.method_5897(); } // getName

    public boolean method_16914() { return customName != null; } // hasCustomName

    public Set<String> method_5752() { return commandTags; } // getCommandTags

    // ---- position, rotation, box ------------------------------------------------------------------------------

    public class_243 method_19538() { return pos; } // getPos
    public double method_23317() { return pos.field_1352; } // getX
    public double method_23318() { return pos.field_1351; } // getY
    public double method_23321() { return pos.field_1350; } // getZ

    public double method_23323(double heightScale) { return pos.field_1351 + this.method_17682() * heightScale; } // getBodyY

    public double method_23320() { return pos.field_1351 + standingEyeHeight; } // getEyeY

    public class_243 method_33571() { return new class_243(this.method_23317(), this.method_23320(), this.method_23321()); } // getEyePos

    public float method_5751() { return standingEyeHeight; } // getStandingEyeHeight

    /** Eye height for a pose and size; 85% of the height unless a subclass says otherwise. */
    protected float getEyeHeight(class_4050 pose, class_4048 dimensions) { return dimensions.field_18068 * 0.85F; }

    @Override
    public class_2338 method_24515() { // getBlockPos
        return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350));
    }

    /** Sets the position and moves the bounding box with it. */
    public void method_23327(double x, double y, double z) { // setPos
        this.pos = new class_243(x, y, z);
        this.boundingBox = dimensions.method_30231(x, y, z);
    }

    public void method_5814(double x, double y, double z) { this.method_23327(x, y, z); } // setPosition

    public void method_33574(class_243 pos) { this.method_5814(pos.field_1352, pos.field_1351, pos.field_1350); } // setPosition

    /** Puts the entity at the position at once, with no interpolation from the previous one. */
    public void method_20620(double x, double y, double z) { // teleport
        this.method_5808(x, y, z, this.yaw, this.pitch);
        for (class_1297 passenger : passengerList) this.updatePassengerPosition(passenger);
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) { // refreshPositionAndAngles
        this.method_5814(x, y, z);
        this.field_6014 = x;
        this.field_6036 = y;
        this.field_5969 = z;
        this.method_36456(yaw);
        this.method_36457(pitch);
        this.field_5982 = this.yaw;
        this.field_6004 = this.pitch;
    }

    public float method_36454() { return yaw; } // getYaw
    public float method_36455() { return pitch; } // getPitch

    public void method_36456(float yaw) { // setYaw
        if (Float.isFinite(yaw)) this.yaw = yaw;
    }

    public void method_36457(float pitch) { // setPitch
        if (Float.isFinite(pitch)) this.pitch = pitch;
    }

    /** Mouse look: 0.15 degrees per unit of cursor movement, pitch held within ±90. Mixins target this. */
    public void method_5872(double cursorDeltaX, double cursorDeltaY) { // changeLookDirection
        // Unlike Minecraft, the vehicle is not told of the look change through
        // onPassengerLookAround.
        float dPitch = (float) cursorDeltaY * 0.15F;
        float dYaw = (float) cursorDeltaX * 0.15F;
        this.method_36457(class_3532.method_15363(this.pitch + dPitch, -90.0F, 90.0F));
        this.method_36456(this.yaw + dYaw);
        this.field_6004 = class_3532.method_15363(this.field_6004 + dPitch, -90.0F, 90.0F);
        this.field_5982 += dYaw;
    }

    protected void method_5710(float yaw, float pitch) { // setRotation
        this.method_36456(yaw % 360.0F);
        this.method_36457(pitch % 360.0F);
    }

    public void method_5636(float bodyYaw) { } // setBodyYaw

    public void method_5847(float headYaw) { } // setHeadYaw

    @Override
    public class_238 method_5829() { return boundingBox; } // getBoundingBox

    public class_238 method_5830() { return boundingBox; } // getVisibilityBoundingBox

    public float method_17681() { return dimensions.field_18067; } // getWidth
    public float method_17682() { return dimensions.field_18068; } // getHeight

    public class_4050 method_18376() { return pose; } // getPose

    public void method_18380(class_4050 pose) { this.pose = pose; } // setPose

    /** The look direction as a unit vector. */
    public class_243 method_5720() { return this.getRotationVector(pitch, yaw); } // getRotationVector

    /**
     * tickDelta is ignored and the current angles are used; Minecraft interpolates between the
     * previous and current pitch and yaw.
     */
    public class_243 method_5828(float tickDelta) { return this.method_5720(); } // getRotationVec

    protected final class_243 getRotationVector(float pitch, float yaw) {
        double p = Math.toRadians(pitch);
        double y = Math.toRadians(-yaw);
        double cosP = Math.cos(p);
        return new class_243(Math.sin(y) * cosP, -Math.sin(p), Math.cos(y) * cosP);
    }

    public class_243 method_5836(float tickDelta) { // getCameraPosVec
        double x = field_6014 + (pos.field_1352 - field_6014) * tickDelta;
        double y = field_6036 + (pos.field_1351 - field_6036) * tickDelta + standingEyeHeight;
        double z = field_5969 + (pos.field_1350 - field_5969) * tickDelta;
        return new class_243(x, y, z);
    }

    /** Traces blocks along the look direction for maxDistance blocks from the eyes. */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) { // raycast
        class_243 start = this.method_5836(tickDelta);
        class_243 end = start.method_1019(this.method_5828(tickDelta).method_1021(maxDistance));
        // includeFluids is ignored, since the fluid handling passed on never depends on it;
        // Minecraft picks ANY or NONE from it.
        return world.method_17742(new class_3959(start, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
    }

    public class_2350 method_5735() { // getHorizontalFacing
        int index = (int) Math.floor(yaw / 90.0 + 0.5) & 3;
        return switch (index) {
            case 0 -> class_2350.field_11035;
            case 1 -> class_2350.field_11039;
            case 2 -> class_2350.field_11043;
            default -> class_2350.field_11034;
        };
    }

    public double method_5649(double x, double y, double z) { // squaredDistanceTo
        double dx = pos.field_1352 - x, dy = pos.field_1351 - y, dz = pos.field_1350 - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_5707(class_243 v) { return this.method_5649(v.field_1352, v.field_1351, v.field_1350); } // squaredDistanceTo

    public double method_5858(class_1297 other) { return this.method_5707(other.method_19538()); } // squaredDistanceTo

    public float method_5739(class_1297 other) { return (float) Math.sqrt(this.method_5858(other)); } // distanceTo

    public boolean method_5640(double distance) { // shouldRender
        double size = boundingBox.method_995();
        if (Double.isNaN(size)) size = 1.0;
        // No setter exists here, so the multiplier stays 1.0; in Minecraft the client sets it from
        // its view and entity distance options.
        size *= 64.0 * renderDistanceMultiplier;
        return distance < size * size;
    }

    public static double method_5824() { return renderDistanceMultiplier; } // getRenderDistanceMultiplier

    // ---- velocity and movement -------------------------------------------------------------------------------

    public class_243 method_18798() { return velocity; } // getVelocity

    public void method_18799(class_243 velocity) { this.velocity = velocity; } // setVelocity

    public void method_18800(double x, double y, double z) { this.method_18799(new class_243(x, y, z)); } // setVelocity

    public void method_5762(double dx, double dy, double dz) { // addVelocity
        this.method_18799(velocity.method_1031(dx, dy, dz));
        this.field_6007 = true;
    }

    /** Adds movementInput, rotated by the yaw and scaled to speed, to the velocity. */
    public void method_5724(float speed, class_243 movementInput) { // updateVelocity
        double lengthSq = movementInput.method_1027();
        if (lengthSq < 1.0E-7) return;
        class_243 input = (lengthSq > 1.0 ? movementInput.method_1029() : movementInput).method_1021(speed);
        double sin = Math.sin(Math.toRadians(yaw));
        double cos = Math.cos(Math.toRadians(yaw));
        this.method_18799(velocity.method_1031(input.field_1352 * cos - input.field_1350 * sin, input.field_1351,
                input.field_1350 * cos + input.field_1352 * sin));
    }

    public boolean method_5740() { return noGravity; } // hasNoGravity

    public void method_5875(boolean noGravity) { this.noGravity = noGravity; } // setNoGravity

    public boolean method_24828() { return onGround; } // isOnGround

    public void method_24830(boolean onGround) { this.onGround = onGround; } // setOnGround

    public float method_49476() { return stepHeight; } // getStepHeight

    public void method_49477(float stepHeight) { this.stepHeight = stepHeight; } // setStepHeight

    /**
     * Fixed at 1 here; Minecraft takes the multiplier of the block at or below the entity, so soul
     * sand and honey slow it.
     */
    protected float method_23326() { return 1.0F; } // getVelocityMultiplier

    /**
     * Moves by the given amount, stopped by the solid blocks of the world (each treated as a full cube) and by powder
     * snow under an entity that can walk on it; steps up to the step height onto a block in the way, sets the collision
     * flags and on-ground, and counts the fall.
     */
    public void method_5784(class_1313 type, class_243 movement) { // move
        // The movement type is ignored; Minecraft uses it to limit piston pushes and to keep a
        // sneaking player off edges, and first scales the move by any cobweb-like slowdown.
        if (field_5960) {
            this.method_5814(pos.field_1352 + movement.field_1352, pos.field_1351 + movement.field_1351, pos.field_1350 + movement.field_1350);
            return;
        }
        // Only blocks stop the move; Minecraft also clips against the world border and collidable
        // entities such as boats and shulkers.
        class_243 adjusted = this.collide(boundingBox, movement);
        // Stepping is also tried while merely falling with nothing underneath; Minecraft requires
        // being on ground or landing within this very move.
        if (stepHeight > 0.0F && (onGround || movement.field_1351 < 0.0)
                && (adjusted.field_1352 != movement.field_1352 || adjusted.field_1350 != movement.field_1350)) {
            class_243 up = this.collide(boundingBox, new class_243(0.0, stepHeight, 0.0));
            class_238 raised = offset(boundingBox, up.field_1352, up.field_1351, up.field_1350);
            class_243 across = this.collide(raised, new class_243(movement.field_1352, 0.0, movement.field_1350));
            class_238 moved = offset(raised, across.field_1352, across.field_1351, across.field_1350);
            class_243 down = this.collide(moved, new class_243(0.0, -up.field_1351 + Math.min(0.0, movement.field_1351), 0.0));
            class_243 stepped = up.method_1019(across).method_1019(down);
            if (stepped.method_37268() > adjusted.method_37268() + 1.0E-7) adjusted = stepped;
        }
        if (adjusted.method_1027() > 1.0E-7) {
            this.method_5814(pos.field_1352 + adjusted.field_1352, pos.field_1351 + adjusted.field_1351, pos.field_1350 + adjusted.field_1350);
        }
        boolean blockedX = Math.abs(movement.field_1352 - adjusted.field_1352) > 1.0E-5;
        boolean blockedZ = Math.abs(movement.field_1350 - adjusted.field_1350) > 1.0E-5;
        this.field_5976 = blockedX || blockedZ;
        this.field_5992 = movement.field_1351 != adjusted.field_1351;
        this.onGround = this.field_5992 && movement.field_1351 < 0.0;
        class_2338 landedPos = this.getLandingPos();
        class_2680 landedState = world.method_8320(landedPos);
        this.method_5623(adjusted.field_1351, onGround, landedState, landedPos);
        if (blockedX || blockedZ || this.field_5992) {
            // A vertical hit always zeroes the Y speed; Minecraft leaves that to the landed
            // block's onEntityLand, so slime blocks and beds bounce.
            this.method_18800(blockedX ? 0.0 : velocity.field_1352, this.field_5992 ? 0.0 : velocity.field_1351, blockedZ ? 0.0 : velocity.field_1350);
        }
        float multiplier = this.method_23326();
        if (multiplier != 1.0F) this.method_18799(velocity.method_18805(multiplier, 1.0, multiplier));
        if (onGround) landedState.method_26204().method_9591(world, landedPos, landedState, this); // onSteppedOn
        this.checkBlockCollision();
    }

    /** Calls onEntityCollision of every block the bounding box (shrunk by 1e-7) is in, as the game does after a move. */
    protected void checkBlockCollision() {
        class_238 b = boundingBox;
        for (int x = (int) Math.floor(b.field_1323 + 1.0E-7); x <= (int) Math.floor(b.field_1320 - 1.0E-7); x++)
            for (int y = (int) Math.floor(b.field_1322 + 1.0E-7); y <= (int) Math.floor(b.field_1325 - 1.0E-7); y++)
                for (int z = (int) Math.floor(b.field_1321 + 1.0E-7); z <= (int) Math.floor(b.field_1324 - 1.0E-7); z++) {
                    class_2338 p = new class_2338(x, y, z);
                    class_2680 state = world.method_8320(p);
                    state.method_26204().method_9548(state, world, p, this);
                }
    }

    private class_2338 getLandingPos() {
        return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351 - 0.2), (int) Math.floor(pos.field_1350));
    }

    private static class_238 offset(class_238 b, double x, double y, double z) {
        return new class_238(b.field_1323 + x, b.field_1322 + y, b.field_1321 + z, b.field_1320 + x, b.field_1325 + y, b.field_1324 + z);
    }

    /** The movement cut short, axis by axis (Y, then X, then Z), where it would enter a solid block. */
    private class_243 collide(class_238 box, class_243 movement) {
        if (world == null) return movement;
        List<class_238> blocks = new ArrayList<>();
        int minX = (int) Math.floor(Math.min(box.field_1323, box.field_1323 + movement.field_1352) - 1.0E-7);
        int maxX = (int) Math.floor(Math.max(box.field_1320, box.field_1320 + movement.field_1352) + 1.0E-7);
        int minY = (int) Math.floor(Math.min(box.field_1322, box.field_1322 + movement.field_1351) - 1.0E-7);
        int maxY = (int) Math.floor(Math.max(box.field_1325, box.field_1325 + movement.field_1351) + 1.0E-7);
        int minZ = (int) Math.floor(Math.min(box.field_1321, box.field_1321 + movement.field_1350) - 1.0E-7);
        int maxZ = (int) Math.floor(Math.max(box.field_1324, box.field_1324 + movement.field_1350) + 1.0E-7);
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    class_2338 p = new class_2338(x, y, z);
                    class_2680 state = world.method_8320(p);
                    // powder snow holds up, as a full cube, an entity above it that can walk on it
                    boolean snowFloor = state.method_26204() instanceof class_5635 && box.field_1322 > y + 1 - 1.0E-5 && class_5635.method_32355(this);
                    // Unlike Minecraft, the snow floor holds even a descending (sneaking) entity,
                    // which there sinks in.
                    if (state.method_26212(world, p) || snowFloor) blocks.add(new class_238(x, y, z, x + 1, y + 1, z + 1));
                }
            }
        }
        double dy = movement.field_1351;
        for (class_238 b : blocks) dy = clipY(b, box, dy);
        box = offset(box, 0.0, dy, 0.0);
        // X is always clipped before Z; Minecraft clips Z first when the Z movement is larger,
        // which changes where a diagonal move stops at a corner.
        double dx = movement.field_1352;
        for (class_238 b : blocks) dx = clipX(b, box, dx);
        box = offset(box, dx, 0.0, 0.0);
        double dz = movement.field_1350;
        for (class_238 b : blocks) dz = clipZ(b, box, dz);
        return new class_243(dx, dy, dz);
    }

    private static boolean overlaps(double aMin, double aMax, double bMin, double bMax) {
        return aMax > bMin + 1.0E-7 && aMin < bMax - 1.0E-7;
    }

    private static double clipY(class_238 b, class_238 box, double d) {
        if (!overlaps(box.field_1323, box.field_1320, b.field_1323, b.field_1320) || !overlaps(box.field_1321, box.field_1324, b.field_1321, b.field_1324)) return d;
        if (d > 0.0 && box.field_1325 <= b.field_1322 + 1.0E-7) return Math.min(d, b.field_1322 - box.field_1325);
        if (d < 0.0 && box.field_1322 >= b.field_1325 - 1.0E-7) return Math.max(d, b.field_1325 - box.field_1322);
        return d;
    }

    private static double clipX(class_238 b, class_238 box, double d) {
        if (!overlaps(box.field_1322, box.field_1325, b.field_1322, b.field_1325) || !overlaps(box.field_1321, box.field_1324, b.field_1321, b.field_1324)) return d;
        if (d > 0.0 && box.field_1320 <= b.field_1323 + 1.0E-7) return Math.min(d, b.field_1323 - box.field_1320);
        if (d < 0.0 && box.field_1323 >= b.field_1320 - 1.0E-7) return Math.max(d, b.field_1320 - box.field_1323);
        return d;
    }

    private static double clipZ(class_238 b, class_238 box, double d) {
        if (!overlaps(box.field_1323, box.field_1320, b.field_1323, b.field_1320) || !overlaps(box.field_1322, box.field_1325, b.field_1322, b.field_1325)) return d;
        if (d > 0.0 && box.field_1324 <= b.field_1321 + 1.0E-7) return Math.min(d, b.field_1321 - box.field_1324);
        if (d < 0.0 && box.field_1321 >= b.field_1324 - 1.0E-7) return Math.max(d, b.field_1324 - box.field_1321);
        return d;
    }

    /** Counts the fall while in the air and applies fall damage on landing. */
    protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) { // fall
        if (onGround) {
            // Damage is applied directly; Minecraft goes through the landed block's onLandedUpon,
            // where hay bales, beds and slime change it and farmland is trampled.
            if (field_6017 > 0.0F) this.method_5747(field_6017, 1.0F, this.method_48923().fall());
            this.field_6017 = 0.0F;
        } else if (heightDifference < 0.0) {
            this.field_6017 -= (float) heightDifference;
        }
    }

    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) { // handleFallDamage
        for (class_1297 passenger : passengerList) passenger.method_5747(fallDistance, damageMultiplier, damageSource);
        return false;
    }

    public boolean method_5757() { // isInsideWall
        if (field_5960) return false;
        class_2338 eye = new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(this.method_23320()), (int) Math.floor(pos.field_1350));
        return world.method_8320(eye).method_26212(world, eye);
    }

    /**
     * A player rider is not considered; in Minecraft an entity steered by the client's own player
     * updates its movement on the client.
     */
    public boolean method_5787() { return world != null && !world.field_9236; } // isLogicalSideForUpdatingMovement

    // ---- fluids ----------------------------------------------------------------------------------------------

    /** True when a block of the box holds a fluid in the tag. The stand-in's fluids do not push. */
    public boolean method_5692(class_6862<class_3611> tag, double speed) { // updateMovementInFluid
        if (world == null) return false;
        int minX = (int) Math.floor(boundingBox.field_1323), maxX = (int) Math.floor(boundingBox.field_1320 - 1.0E-7);
        int minY = (int) Math.floor(boundingBox.field_1322), maxY = (int) Math.floor(boundingBox.field_1325 - 1.0E-7);
        int minZ = (int) Math.floor(boundingBox.field_1321), maxZ = (int) Math.floor(boundingBox.field_1324 - 1.0E-7);
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    // Any fluid block the box overlaps counts, whatever its level; Minecraft
                    // counts it only when the fluid surface reaches the box bottom.
                    if (world.method_8316(new class_2338(x, y, z)).method_15767(tag)) return true;
                }
            }
        }
        return false;
    }

    public boolean method_5799() { return this.method_5692(class_3486.field_15517, 0.014); } // isTouchingWater

    public boolean method_5771() { return this.method_5692(class_3486.field_15518, 0.007); } // isInLava

    /**
     * Rain and bubble columns are left out; Minecraft's isWet also counts them.
     */
    public boolean method_5637() { return this.method_5799(); } // isWet

    public boolean method_5869() { // isSubmergedInWater
        class_2338 eye = new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(this.method_23320()), (int) Math.floor(pos.field_1350));
        return world != null && world.method_8316(eye).method_15767(class_3486.field_15517);
    }

    public boolean method_5675() { return true; } // isPushedByFluids

    // ---- fire ------------------------------------------------------------------------------------------------

    public void method_5639(int seconds) { // setOnFireFor
        // Fire protection does not shorten the time here, as it does for living entities in
        // Minecraft.
        int ticks = seconds * 20;
        if (this.fireTicks < ticks) this.method_20803(ticks);
    }

    public void method_20803(int ticks) { this.fireTicks = ticks; } // setFireTicks

    public int method_20802() { return fireTicks; } // getFireTicks

    /**
     * Fire-immune entities are not excluded here; Minecraft's isOnFire is false for them.
     */
    public boolean method_5809() { return fireTicks > 0; } // isOnFire

    // ---- collisions between entities -------------------------------------------------------------------------

    public boolean method_30948() { return false; } // isCollidable

    public boolean method_30949(class_1297 other) { return other.method_30948() && !this.method_5794(other); } // collidesWith

    public boolean method_5810() { return false; } // isPushable

    public boolean method_5732() { return true; } // isAttackable

    public boolean method_5863() { return false; } // canHit

    public boolean method_5722(class_1297 other) { return false; } // isTeammate (the stand-in has no scoreboard teams)

    public boolean method_7325() { return false; } // isSpectator

    public boolean method_5805() { return !this.method_31481(); } // isAlive

    private boolean sneaking;

    public boolean method_5715() { return sneaking; } // isSneaking

    public void method_5660(boolean sneaking) { this.sneaking = sneaking; } // setSneaking

    /** Pushes both entities apart when they overlap horizontally. */
    public void method_5697(class_1297 other) { // pushAwayFrom
        if (this.method_5794(other) || other.field_5960 || this.field_5960) return;
        double dx = other.method_23317() - this.method_23317();
        double dz = other.method_23321() - this.method_23321();
        double max = Math.max(Math.abs(dx), Math.abs(dz));
        if (max < 0.01) return;
        double dist = Math.sqrt(max);
        dx /= dist;
        dz /= dist;
        double scale = Math.min(1.0, 1.0 / dist) * 0.05;
        dx *= scale;
        dz *= scale;
        if (!this.method_5782()) this.method_5762(-dx, 0.0, -dz);
        if (!other.method_5782()) other.method_5762(dx, 0.0, dz);
    }

    public boolean method_5643(class_1282 source, float amount) { return false; } // damage

    /** A player's right-click on this entity with the hand: PASS unless the entity answers it (a villager trades). */
    public class_1269 interact(class_1657 player, class_1268 hand) { return class_1269.field_5811; }

    public Iterable<class_1799> method_5661() { return Collections.emptyList(); } // getArmorItems

    // ---- sounds and drops ------------------------------------------------------------------------------------

    public class_3419 method_5634() { return class_3419.field_15254; } // getSoundCategory

    public void method_5783(class_3414 sound, float volume, float pitch) { // playSound
        if (!silent && world != null) {
            world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, sound, this.method_5634(), volume, pitch);
        }
    }

    public class_1542 method_5775(class_1799 stack) { return this.method_5699(stack, 0.0F); } // dropStack

    public class_1542 method_5699(class_1799 stack, float yOffset) { // dropStack
        if (stack.method_7960() || world == null || world.field_9236) return null;
        class_1542 item = new class_1542(world, pos.field_1352, pos.field_1351 + yOffset, pos.field_1350, stack);
        item.method_6988();
        world.method_8649(item);
        return item;
    }

    // ---- passengers and vehicle ------------------------------------------------------------------------------

    public List<class_1297> method_5685() { return Collections.unmodifiableList(passengerList); } // getPassengerList

    public boolean method_5626(class_1297 passenger) { return passengerList.contains(passenger); } // hasPassenger

    public boolean method_5782() { return !passengerList.isEmpty(); } // hasPassengers

    public boolean method_5765() { return vehicle != null; } // hasVehicle

    public class_1297 method_5668() { // getRootVehicle
        class_1297 e = this;
        while (e.vehicle != null) e = e.vehicle;
        return e;
    }

    public boolean method_5794(class_1297 other) { return this.method_5668() == other.method_5668(); } // isConnectedThroughVehicle

    protected boolean method_5818(class_1297 passenger) { return passengerList.isEmpty(); } // canAddPassenger

    /**
     * Always true; Minecraft refuses while sneaking or during the riding cooldown after a
     * dismount.
     */
    protected boolean method_5860(class_1297 vehicle) { return true; } // canStartRiding

    /** Mounts the vehicle; without force both sides must agree. */
    public boolean method_5873(class_1297 vehicle, boolean force) { // startRiding
        if (vehicle == this.vehicle || vehicle == this) return false;
        for (class_1297 v = vehicle; v != null; v = v.vehicle) if (v == this) return false;
        if (!force && (!this.method_5860(vehicle) || !vehicle.method_5818(this))) return false;
        if (this.method_5765()) this.method_5848();
        this.method_18380(class_4050.field_18076);
        this.vehicle = vehicle;
        // Always appended; on the server Minecraft puts a player first unless a player is already
        // first.
        vehicle.passengerList.add(this);
        vehicle.updatePassengerPosition(this);
        return true;
    }

    public void method_5848() { // stopRiding
        if (vehicle != null) {
            class_1297 old = vehicle;
            this.vehicle = null;
            old.passengerList.remove(this);
        }
    }

    public void method_5772() { // removeAllPassengers
        for (class_1297 passenger : new ArrayList<>(passengerList)) passenger.method_5848();
    }

    /** A rider's tick: it stands still on its own and is carried to its seat on the vehicle. */
    public void method_5842() { // tickRiding
        this.method_18799(new class_243(0.0, 0.0, 0.0));
        this.method_5773();
        if (vehicle != null) vehicle.updatePassengerPosition(this);
    }

    public double method_5621() { return this.method_17682() * 0.75; } // getMountedHeightOffset

    public double method_5678() { return 0.0; } // getHeightOffset

    public void updatePassengerPosition(class_1297 passenger) { this.method_5865(passenger, class_1297::method_5814); }

    protected void method_5865(class_1297 passenger, class_1297.class_4738 positionUpdater) { // updatePassengerPosition
        if (!this.method_5626(passenger)) return;
        positionUpdater.accept(passenger, this.method_23317(), this.method_23318() + this.method_5621() + passenger.method_5678(), this.method_23321());
    }

    // ---- ticking and removal ---------------------------------------------------------------------------------

    /**
     * One game tick: the base tick (ages the entity, burns it, keeps a rider on its vehicle and ticks its own riders,
     * since the world ticks only entities that ride nothing). Movement is up to subclasses.
     */
    public void method_5773() { this.method_5670(); } // tick

    public void method_5670() { // baseTick
        this.field_6014 = pos.field_1352;
        this.field_6036 = pos.field_1351;
        this.field_5969 = pos.field_1350;
        this.field_5982 = yaw;
        this.field_6004 = pitch;
        if (vehicle != null && vehicle.method_31481()) this.method_5848();
        if (vehicle != null) vehicle.updatePassengerPosition(this);
        for (class_1297 passenger : new ArrayList<>(passengerList)) {
            if (!passenger.method_31481() && passenger.vehicle == this) passenger.method_5842();
        }
        // No fluid checks run here; in Minecraft's base tick touching water puts out the fire and
        // clears the fall distance, and lava sets the entity alight.
        if (world != null && !world.field_9236 && fireTicks > 0) {
            if (fireTicks % 20 == 0 && this instanceof class_1309) this.method_5643(this.method_48923().onFire(), 1.0F);
            --fireTicks;
        }
        // Fixed at -128; Minecraft uses the world's bottom Y minus 64, which is -128 only where
        // the bottom is -64.
        if (world != null && !world.field_9236 && pos.field_1351 < -128.0) this.method_5825();
        this.field_6012++;
    }

    /** Below the world: living entities take out-of-world damage, everything else is discarded. */
    protected void method_5825() { // tickInVoid
        this.method_31472();
    }

    public boolean method_31481() { return removalReason != null; } // isRemoved

    public void method_31472() { this.method_5650(class_1297.class_5529.field_26999); } // discard

    public void method_5650(class_1297.class_5529 reason) { this.method_31745(reason); } // remove

    /**
     * Marks the entity removed (the world drops it from its list on its next tick), puts off its riders and calls
     * onRemoved once.
     */
    public void method_31745(class_1297.class_5529 reason) { // setRemoved
        if (this.removalReason != null) return;
        this.removalReason = reason;
        this.method_5772();
        // Stops riding whatever the reason; Minecraft does so only for reasons that destroy the
        // entity (killed, discarded), so an unloaded rider keeps its vehicle.
        this.method_5848();
        this.method_36209();
    }

    public void method_36209() { } // onRemoved

    // ---- NBT -------------------------------------------------------------------------------------------------

    /** Writes the type id and then the entity; false (nothing written) when removed or of an unregistered type. */
    public boolean method_5662(class_2487 nbt) { // saveSelfNbt
        // Any removed entity is refused; Minecraft still saves one removed for unloading into its
        // chunk.
        if (this.method_31481()) return false;
        Object id = class_7923.field_41177.method_10221(type);
        if (id == null) return false;
        nbt.method_10582("id", id.toString());
        this.method_5647(nbt);
        return true;
    }

    public class_2487 method_5647(class_2487 nbt) { // writeNbt
        // Pos and Rotation are compounds keyed X/Y/Z and Yaw/Pitch here; Minecraft writes lists of
        // doubles and floats, so the two formats don't mix.
        nbt.method_10566("Pos", doubles(pos.field_1352, pos.field_1351, pos.field_1350));
        class_2499 motion = new class_2499();
        for (double v : new double[]{velocity.field_1352, velocity.field_1351, velocity.field_1350}) motion.add(new class_2520.Primitive((byte) 6, v));
        nbt.method_10566("Motion", motion);
        class_2487 rotation = new class_2487();
        rotation.method_10548("Yaw", yaw);
        rotation.method_10548("Pitch", pitch);
        nbt.method_10566("Rotation", rotation);
        nbt.method_10548("FallDistance", field_6017);
        nbt.method_10569("Fire", fireTicks);
        nbt.method_10556("OnGround", onGround);
        nbt.method_10556("NoGravity", noGravity);
        nbt.method_10556("Silent", silent);
        nbt.method_10569("Age", field_6012);
        nbt.method_25927("UUID", field_6021);
        // A plain string here; Minecraft stores the name as text JSON.
        if (customName != null) nbt.method_10582("CustomName", customName.getString());
        // Tags go in as a compound with one entry per tag; Minecraft writes a list of strings.
        if (!commandTags.isEmpty()) {
            class_2487 tags = new class_2487();
            for (String tag : commandTags) tags.method_10556(tag, true);
            nbt.method_10566("Tags", tags);
        }
        // Riders are not written here; Minecraft saves them under Passengers.
        this.method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) { // readNbt
        if (nbt.method_10545("Pos")) {
            class_2487 p = nbt.method_10562("Pos");
            this.method_5814(p.method_10574("X"), p.method_10574("Y"), p.method_10574("Z"));
            this.field_6014 = pos.field_1352;
            this.field_6036 = pos.field_1351;
            this.field_5969 = pos.field_1350;
        }
        if (nbt.method_10545("Motion")) {
            class_2499 m = nbt.method_10554("Motion", 6);
            // No bound on the speed here; Minecraft reads any component above 10 in magnitude as
            // 0.
            this.method_18800(m.getDouble(0), m.getDouble(1), m.getDouble(2));
        }
        if (nbt.method_10545("Rotation")) {
            class_2487 r = nbt.method_10562("Rotation");
            this.method_36456(r.method_10583("Yaw"));
            this.method_36457(r.method_10583("Pitch"));
            this.field_5982 = yaw;
            this.field_6004 = pitch;
        }
        this.field_6017 = nbt.method_10583("FallDistance");
        this.fireTicks = nbt.method_10550("Fire");
        this.onGround = nbt.method_10577("OnGround");
        this.noGravity = nbt.method_10577("NoGravity");
        this.silent = nbt.method_10577("Silent");
        this.field_6012 = nbt.method_10550("Age");
        if (nbt.method_25928("UUID")) this.field_6021 = nbt.method_25926("UUID");
        if (nbt.method_10545("CustomName")) this.customName = class_2561.method_43470(nbt.method_10558("CustomName"));
        commandTags.clear();
        if (nbt.method_10545("Tags")) {
            for (Object tag : nbt.method_10562("Tags").method_10541()) commandTags.add((String) tag);
        }
        this.method_5749(nbt);
    }

    private static class_2487 doubles(double x, double y, double z) {
        class_2487 c = new class_2487();
        c.method_10549("X", x);
        c.method_10549("Y", y);
        c.method_10549("Z", z);
        return c;
    }

    @Override
    public String toString() {
        // String.format uses the default locale here, so a comma-decimal locale gives x=1,50;
        // Minecraft formats with Locale.ROOT and also names the world (l=...).
        return getClass().getSimpleName() + "['" + this.method_5477().getString() + "'/" + id + ", x=" + String.format("%.2f", pos.field_1352)
                + ", y=" + String.format("%.2f", pos.field_1351) + ", z=" + String.format("%.2f", pos.field_1350) + "]";
    }

    // Entity$PositionUpdater
    @FunctionalInterface
    public interface class_4738 {
        void accept(class_1297 entity, double x, double y, double z);
    }

    // Entity$RemovalReason
    public enum class_5529 {
        field_26998, // KILLED
        field_26999, // DISCARDED
        field_27000, // UNLOADED_TO_CHUNK
        field_27001, // UNLOADED_WITH_PLAYER
        field_27002; // CHANGED_DIMENSION
    }
}
