// Stand-in for Minecraft 1.20.1's MobEntity (class_1308).
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    public class_1355 field_6185; // targetSelector
    public class_1408 field_6189; // navigation
    public class_1355 field_6201; // goalSelector
    public class_1335 field_6207; // moveControl
    public void method_19540(boolean arg0) { throw new UnsupportedOperationException("stand-in: setAttacking"); } // setAttacking
    public static class_5132.class_5133 method_26828() { throw new UnsupportedOperationException("stand-in: createMobAttributes"); } // createMobAttributes
    public void method_5941(class_7 arg0, float arg1) { throw new UnsupportedOperationException("stand-in: setPathfindingPenalty"); } // setPathfindingPenalty
    public class_1408 method_5942() { throw new UnsupportedOperationException("stand-in: getNavigation"); } // getNavigation
    protected void method_5958() { throw new UnsupportedOperationException("stand-in: mobTick"); } // mobTick
    protected void method_5959() { throw new UnsupportedOperationException("stand-in: initGoals"); } // initGoals
    public class_1335 method_5962() { throw new UnsupportedOperationException("stand-in: getMoveControl"); } // getMoveControl
    protected class_1408 method_5965(class_1937 arg0) { throw new UnsupportedOperationException("stand-in: createNavigation"); } // createNavigation
    public class_1309 method_5968() { throw new UnsupportedOperationException("stand-in: getTarget"); } // getTarget
    public void method_5971() { throw new UnsupportedOperationException("stand-in: setPersistent"); } // setPersistent
    public boolean method_5974(double arg0) { throw new UnsupportedOperationException("stand-in: canImmediatelyDespawn"); } // canImmediatelyDespawn
    public void method_5980(class_1309 arg0) { throw new UnsupportedOperationException("stand-in: setTarget"); } // setTarget
    public class_1413 method_5985() { throw new UnsupportedOperationException("stand-in: getVisibilityCache"); } // getVisibilityCache
    public class_1333 method_5988() { throw new UnsupportedOperationException("stand-in: getLookControl"); } // getLookControl
    protected class_3414 method_5994() { throw new UnsupportedOperationException("stand-in: getAmbientSound"); } // getAmbientSound
    public boolean method_6510() { throw new UnsupportedOperationException("stand-in: isAttacking"); } // isAttacking
}
