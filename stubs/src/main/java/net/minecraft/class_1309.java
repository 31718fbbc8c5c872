// Stand-in for Minecraft 1.20.1's LivingEntity (class_1309).
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    public class_8080 field_42108; // limbAnimator
    public float field_6241; // headYaw
    public boolean field_6252; // handSwinging
    public float field_6283; // bodyYaw
    public boolean method_18395(class_1309 arg0) { throw new UnsupportedOperationException("stand-in: canTarget"); } // canTarget
    public void method_20235(class_1304 arg0) { throw new UnsupportedOperationException("stand-in: sendEquipmentBreakStatus"); } // sendEquipmentBreakStatus
    public void method_20236(class_1268 arg0) { throw new UnsupportedOperationException("stand-in: sendToolBreakStatus"); } // sendToolBreakStatus
    public boolean method_26319(class_3610 arg0) { throw new UnsupportedOperationException("stand-in: canWalkOnFluid"); } // canWalkOnFluid
    public double method_26825(class_1320 arg0) { throw new UnsupportedOperationException("stand-in: getAttributeValue"); } // getAttributeValue
    protected boolean method_27303() { throw new UnsupportedOperationException("stand-in: isOnSoulSpeedBlock"); } // isOnSoulSpeedBlock
    protected boolean method_29500(class_2680 arg0) { throw new UnsupportedOperationException("stand-in: shouldRemoveSoulSpeedBoost"); } // shouldRemoveSoulSpeedBoost
    protected void method_29501() { throw new UnsupportedOperationException("stand-in: removeSoulSpeedBoost"); } // removeSoulSpeedBoost
    protected void method_29502() { throw new UnsupportedOperationException("stand-in: addSoulSpeedBoostIfNeeded"); } // addSoulSpeedBoostIfNeeded
    public boolean method_29504() { throw new UnsupportedOperationException("stand-in: isDead"); } // isDead
    public boolean method_33190() { throw new UnsupportedOperationException("stand-in: canTakeDamage"); } // canTakeDamage
    protected void method_48565(float arg0) { throw new UnsupportedOperationException("stand-in: updateLimbs"); } // updateLimbs
    public long method_51851() { throw new UnsupportedOperationException("stand-in: getLootTableSeed"); } // getLootTableSeed
    public class_2960 method_5989() { throw new UnsupportedOperationException("stand-in: getLootTable"); } // getLootTable
    public class_1324 method_5996(class_1320 arg0) { throw new UnsupportedOperationException("stand-in: getAttributeInstance"); } // getAttributeInstance
    public class_1799 method_5998(class_1268 arg0) { throw new UnsupportedOperationException("stand-in: getStackInHand"); } // getStackInHand
    protected class_3414 method_6002() { throw new UnsupportedOperationException("stand-in: getDeathSound"); } // getDeathSound
    public void method_6005(double arg0, double arg1, double arg2) { throw new UnsupportedOperationException("stand-in: takeKnockback"); } // takeKnockback
    protected class_3414 method_6011(class_1282 arg0) { throw new UnsupportedOperationException("stand-in: getHurtSound"); } // getHurtSound
    public int method_6014() { throw new UnsupportedOperationException("stand-in: getItemUseTimeLeft"); } // getItemUseTimeLeft
    public void method_6019(class_1268 arg0) { throw new UnsupportedOperationException("stand-in: setCurrentHand"); } // setCurrentHand
    public void method_6021() { throw new UnsupportedOperationException("stand-in: clearActiveItem"); } // clearActiveItem
    public void method_6025(float arg0) { throw new UnsupportedOperationException("stand-in: heal"); } // heal
    public float method_6029() { throw new UnsupportedOperationException("stand-in: getMovementSpeed"); } // getMovementSpeed
    public class_1799 method_6030() { throw new UnsupportedOperationException("stand-in: getActiveItem"); } // getActiveItem
    public float method_6032() { throw new UnsupportedOperationException("stand-in: getHealth"); } // getHealth
    public void method_6033(float arg0) { throw new UnsupportedOperationException("stand-in: setHealth"); } // setHealth
    public boolean method_6039() { throw new UnsupportedOperationException("stand-in: isBlocking"); } // isBlocking
    public class_1799 method_6047() { throw new UnsupportedOperationException("stand-in: getMainHandStack"); } // getMainHandStack
    public int method_6048() { throw new UnsupportedOperationException("stand-in: getItemUseTime"); } // getItemUseTime
    public boolean method_6049(class_1293 arg0) { throw new UnsupportedOperationException("stand-in: canHaveStatusEffect"); } // canHaveStatusEffect
    public class_5819 method_6051() { throw new UnsupportedOperationException("stand-in: getRandom"); } // getRandom
    public class_1309 method_6052() { throw new UnsupportedOperationException("stand-in: getAttacking"); } // getAttacking
    public boolean method_6057(class_1297 arg0) { throw new UnsupportedOperationException("stand-in: canSee"); } // canSee
    public class_1268 method_6058() { throw new UnsupportedOperationException("stand-in: getActiveHand"); } // getActiveHand
    public boolean method_6059(class_1291 arg0) { throw new UnsupportedOperationException("stand-in: hasStatusEffect"); } // hasStatusEffect
    public float method_6063() { throw new UnsupportedOperationException("stand-in: getMaxHealth"); } // getMaxHealth
    public class_1309 method_6065() { throw new UnsupportedOperationException("stand-in: getAttacker"); } // getAttacker
    public class_1306 method_6068() { throw new UnsupportedOperationException("stand-in: getMainArm"); } // getMainArm
    public void method_6078(class_1282 arg0) { throw new UnsupportedOperationException("stand-in: onDeath"); } // onDeath
    public class_1799 method_6079() { throw new UnsupportedOperationException("stand-in: getOffHandStack"); } // getOffHandStack
    public void method_6091(class_243 arg0) { throw new UnsupportedOperationException("stand-in: travel"); } // travel
    public boolean method_6092(class_1293 arg0) { throw new UnsupportedOperationException("stand-in: addStatusEffect"); } // addStatusEffect
    public boolean method_6094() { throw new UnsupportedOperationException("stand-in: canBreatheInWater"); } // canBreatheInWater
    public boolean method_6101() { throw new UnsupportedOperationException("stand-in: isClimbing"); } // isClimbing
    public void method_6104(class_1268 arg0) { throw new UnsupportedOperationException("stand-in: swingHand"); } // swingHand
    protected float method_6107() { throw new UnsupportedOperationException("stand-in: getSoundVolume"); } // getSoundVolume
    public int method_6110() { throw new UnsupportedOperationException("stand-in: getXpToDrop"); } // getXpToDrop
    public boolean method_6115() { throw new UnsupportedOperationException("stand-in: isUsingItem"); } // isUsingItem
    public class_1799 method_6118(class_1304 arg0) { throw new UnsupportedOperationException("stand-in: getEquippedStack"); } // getEquippedStack
    public boolean method_6121(class_1297 arg0) { throw new UnsupportedOperationException("stand-in: tryAttack"); } // tryAttack
}
