// Stand-in for Minecraft 1.20.1's Entity (class_1297).
package net.minecraft;

public abstract class class_1297 implements class_1275, class_5568 {
    public boolean field_5960; // noClip
    public class_5819 field_5974; // random
    public boolean field_5976; // horizontalCollision
    public boolean field_6007; // velocityDirty
    public int field_6008; // timeUntilRegen
    public class_2945 field_6011; // dataTracker
    public int field_6012; // age
    public boolean field_6037; // velocityModified
    public float method_17681() { throw new UnsupportedOperationException("stand-in: getWidth"); } // getWidth
    public float method_17682() { throw new UnsupportedOperationException("stand-in: getHeight"); } // getHeight
    public class_4050 method_18376() { throw new UnsupportedOperationException("stand-in: getPose"); } // getPose
    public class_243 method_18798() { throw new UnsupportedOperationException("stand-in: getVelocity"); } // getVelocity
    public void method_18799(class_243 arg0) { throw new UnsupportedOperationException("stand-in: setVelocity"); } // setVelocity
    public void method_18800(double arg0, double arg1, double arg2) { throw new UnsupportedOperationException("stand-in: setVelocity"); } // setVelocity
    public class_243 method_19538() { throw new UnsupportedOperationException("stand-in: getPos"); } // getPos
    public void method_20620(double arg0, double arg1, double arg2) { throw new UnsupportedOperationException("stand-in: teleport"); } // teleport
    public double method_23317() { throw new UnsupportedOperationException("stand-in: getX"); } // getX
    public double method_23318() { throw new UnsupportedOperationException("stand-in: getY"); } // getY
    public double method_23320() { throw new UnsupportedOperationException("stand-in: getEyeY"); } // getEyeY
    public double method_23321() { throw new UnsupportedOperationException("stand-in: getZ"); } // getZ
    public double method_23323(double arg0) { throw new UnsupportedOperationException("stand-in: getBodyY"); } // getBodyY
    protected float method_23326() { throw new UnsupportedOperationException("stand-in: getVelocityMultiplier"); } // getVelocityMultiplier
    public void method_23327(double arg0, double arg1, double arg2) { throw new UnsupportedOperationException("stand-in: setPos"); } // setPos
    public boolean method_24828() { throw new UnsupportedOperationException("stand-in: isOnGround"); } // isOnGround
    public void method_24830(boolean arg0) { throw new UnsupportedOperationException("stand-in: setOnGround"); } // setOnGround
    public boolean method_30948() { throw new UnsupportedOperationException("stand-in: isCollidable"); } // isCollidable
    public boolean method_30949(class_1297 arg0) { throw new UnsupportedOperationException("stand-in: collidesWith"); } // collidesWith
    public void method_31472() { throw new UnsupportedOperationException("stand-in: discard"); } // discard
    public boolean method_31481() { throw new UnsupportedOperationException("stand-in: isRemoved"); } // isRemoved
    public class_243 method_33571() { throw new UnsupportedOperationException("stand-in: getEyePos"); } // getEyePos
    public void method_33574(class_243 arg0) { throw new UnsupportedOperationException("stand-in: setPosition"); } // setPosition
    public void method_36209() { throw new UnsupportedOperationException("stand-in: onRemoved"); } // onRemoved
    public float method_36454() { throw new UnsupportedOperationException("stand-in: getYaw"); } // getYaw
    public float method_36455() { throw new UnsupportedOperationException("stand-in: getPitch"); } // getPitch
    public void method_36456(float arg0) { throw new UnsupportedOperationException("stand-in: setYaw"); } // setYaw
    public class_1937 method_37908() { throw new UnsupportedOperationException("stand-in: getWorld"); } // getWorld
    public class_8109 method_48923() { throw new UnsupportedOperationException("stand-in: getDamageSources"); } // getDamageSources
    public void method_49477(float arg0) { throw new UnsupportedOperationException("stand-in: setStepHeight"); } // setStepHeight
    protected void method_5623(double arg0, boolean arg1, class_2680 arg2, class_2338 arg3) { throw new UnsupportedOperationException("stand-in: fall"); } // fall
    public boolean method_5626(class_1297 arg0) { throw new UnsupportedOperationException("stand-in: hasPassenger"); } // hasPassenger
    public void method_5636(float arg0) { throw new UnsupportedOperationException("stand-in: setBodyYaw"); } // setBodyYaw
    public boolean method_5637() { throw new UnsupportedOperationException("stand-in: isWet"); } // isWet
    public void method_5639(int arg0) { throw new UnsupportedOperationException("stand-in: setOnFireFor"); } // setOnFireFor
    public boolean method_5640(double arg0) { throw new UnsupportedOperationException("stand-in: shouldRender"); } // shouldRender
    public boolean method_5643(class_1282 arg0, float arg1) { throw new UnsupportedOperationException("stand-in: damage"); } // damage
    public double method_5649(double arg0, double arg1, double arg2) { throw new UnsupportedOperationException("stand-in: squaredDistanceTo"); } // squaredDistanceTo
    protected void method_5652(class_2487 arg0) { throw new UnsupportedOperationException("stand-in: writeCustomDataToNbt"); } // writeCustomDataToNbt
    public Iterable method_5661() { throw new UnsupportedOperationException("stand-in: getArmorItems"); } // getArmorItems
    public void method_5674(class_2940 arg0) { throw new UnsupportedOperationException("stand-in: onTrackedDataSet"); } // onTrackedDataSet
    public boolean method_5675() { throw new UnsupportedOperationException("stand-in: isPushedByFluids"); } // isPushedByFluids
    public net.minecraft.server.MinecraftServer method_5682() { throw new UnsupportedOperationException("stand-in: getServer"); } // getServer
    public java.util.List method_5685() { throw new UnsupportedOperationException("stand-in: getPassengerList"); } // getPassengerList
    public boolean method_5692(class_6862 arg0, double arg1) { throw new UnsupportedOperationException("stand-in: updateMovementInFluid"); } // updateMovementInFluid
    protected void method_5693() { throw new UnsupportedOperationException("stand-in: initDataTracker"); } // initDataTracker
    public void method_5697(class_1297 arg0) { throw new UnsupportedOperationException("stand-in: pushAwayFrom"); } // pushAwayFrom
    public double method_5707(class_243 arg0) { throw new UnsupportedOperationException("stand-in: squaredDistanceTo"); } // squaredDistanceTo
    public void method_5710(float arg0, float arg1) { throw new UnsupportedOperationException("stand-in: setRotation"); } // setRotation
    public class_243 method_5720() { throw new UnsupportedOperationException("stand-in: getRotationVector"); } // getRotationVector
    public boolean method_5722(class_1297 arg0) { throw new UnsupportedOperationException("stand-in: isTeammate"); } // isTeammate
    public void method_5724(float arg0, class_243 arg1) { throw new UnsupportedOperationException("stand-in: updateVelocity"); } // updateVelocity
    public boolean method_5732() { throw new UnsupportedOperationException("stand-in: isAttackable"); } // isAttackable
    public class_2350 method_5735() { throw new UnsupportedOperationException("stand-in: getHorizontalFacing"); } // getHorizontalFacing
    public float method_5739(class_1297 arg0) { throw new UnsupportedOperationException("stand-in: distanceTo"); } // distanceTo
    public boolean method_5740() { throw new UnsupportedOperationException("stand-in: hasNoGravity"); } // hasNoGravity
    public class_239 method_5745(double arg0, float arg1, boolean arg2) { throw new UnsupportedOperationException("stand-in: raycast"); } // raycast
    public boolean method_5747(float arg0, float arg1, class_1282 arg2) { throw new UnsupportedOperationException("stand-in: handleFallDamage"); } // handleFallDamage
    protected void method_5749(class_2487 arg0) { throw new UnsupportedOperationException("stand-in: readCustomDataFromNbt"); } // readCustomDataFromNbt
    public float method_5751() { throw new UnsupportedOperationException("stand-in: getStandingEyeHeight"); } // getStandingEyeHeight
    public java.util.Set method_5752() { throw new UnsupportedOperationException("stand-in: getCommandTags"); } // getCommandTags
    public boolean method_5757() { throw new UnsupportedOperationException("stand-in: isInsideWall"); } // isInsideWall
    public void method_5762(double arg0, double arg1, double arg2) { throw new UnsupportedOperationException("stand-in: addVelocity"); } // addVelocity
    public boolean method_5765() { throw new UnsupportedOperationException("stand-in: hasVehicle"); } // hasVehicle
    public boolean method_5771() { throw new UnsupportedOperationException("stand-in: isInLava"); } // isInLava
    public void method_5773() { throw new UnsupportedOperationException("stand-in: tick"); } // tick
    public class_1542 method_5775(class_1799 arg0) { throw new UnsupportedOperationException("stand-in: dropStack"); } // dropStack
    public boolean method_5782() { throw new UnsupportedOperationException("stand-in: hasPassengers"); } // hasPassengers
    public void method_5783(class_3414 arg0, float arg1, float arg2) { throw new UnsupportedOperationException("stand-in: playSound"); } // playSound
    public void method_5784(class_1313 arg0, class_243 arg1) { throw new UnsupportedOperationException("stand-in: move"); } // move
    public boolean method_5787() { throw new UnsupportedOperationException("stand-in: isLogicalSideForUpdatingMovement"); } // isLogicalSideForUpdatingMovement
    public boolean method_5799() { throw new UnsupportedOperationException("stand-in: isTouchingWater"); } // isTouchingWater
    public boolean method_5805() { throw new UnsupportedOperationException("stand-in: isAlive"); } // isAlive
    public void method_5808(double arg0, double arg1, double arg2, float arg3, float arg4) { throw new UnsupportedOperationException("stand-in: refreshPositionAndAngles"); } // refreshPositionAndAngles
    public boolean method_5810() { throw new UnsupportedOperationException("stand-in: isPushable"); } // isPushable
    public void method_5814(double arg0, double arg1, double arg2) { throw new UnsupportedOperationException("stand-in: setPosition"); } // setPosition
    protected boolean method_5818(class_1297 arg0) { throw new UnsupportedOperationException("stand-in: canAddPassenger"); } // canAddPassenger
    public static double method_5824() { throw new UnsupportedOperationException("stand-in: getRenderDistanceMultiplier"); } // getRenderDistanceMultiplier
    public class_243 method_5828(float arg0) { throw new UnsupportedOperationException("stand-in: getRotationVec"); } // getRotationVec
    public class_238 method_5830() { throw new UnsupportedOperationException("stand-in: getVisibilityBoundingBox"); } // getVisibilityBoundingBox
    public class_243 method_5836(float arg0) { throw new UnsupportedOperationException("stand-in: getCameraPosVec"); } // getCameraPosVec
    public void method_5847(float arg0) { throw new UnsupportedOperationException("stand-in: setHeadYaw"); } // setHeadYaw
    public void method_5848() { throw new UnsupportedOperationException("stand-in: stopRiding"); } // stopRiding
    public double method_5858(class_1297 arg0) { throw new UnsupportedOperationException("stand-in: squaredDistanceTo"); } // squaredDistanceTo
    protected boolean method_5860(class_1297 arg0) { throw new UnsupportedOperationException("stand-in: canStartRiding"); } // canStartRiding
    public boolean method_5863() { throw new UnsupportedOperationException("stand-in: canHit"); } // canHit
    public class_1299 method_5864() { throw new UnsupportedOperationException("stand-in: getType"); } // getType
    protected void method_5865(class_1297 arg0, class_1297.class_4738 arg1) { throw new UnsupportedOperationException("stand-in: updatePassengerPosition"); } // updatePassengerPosition
    public boolean method_5869() { throw new UnsupportedOperationException("stand-in: isSubmergedInWater"); } // isSubmergedInWater
    public boolean method_5873(class_1297 arg0, boolean arg1) { throw new UnsupportedOperationException("stand-in: startRiding"); } // startRiding
    public void method_5875(boolean arg0) { throw new UnsupportedOperationException("stand-in: setNoGravity"); } // setNoGravity
    public boolean method_7325() { throw new UnsupportedOperationException("stand-in: isSpectator"); } // isSpectator
    // Entity$PositionUpdater
    public interface class_4738 {
    }
}
