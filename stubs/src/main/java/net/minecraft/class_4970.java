// Stand-in for Minecraft 1.20.1's AbstractBlock (class_4970).
package net.minecraft;

public abstract class class_4970 {
    public float method_36555() { throw new UnsupportedOperationException("stand-in: getHardness"); } // getHardness
    public class_1792 method_8389() { throw new UnsupportedOperationException("stand-in: asItem"); } // asItem
    public class_265 method_9530(class_2680 arg0, class_1922 arg1, class_2338 arg2, class_3726 arg3) { throw new UnsupportedOperationException("stand-in: getOutlineShape"); } // getOutlineShape
    public void method_9536(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_2680 arg3, boolean arg4) { throw new UnsupportedOperationException("stand-in: onStateReplaced"); } // onStateReplaced
    public void method_9548(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_1297 arg3) { throw new UnsupportedOperationException("stand-in: onEntityCollision"); } // onEntityCollision
    public class_265 method_9549(class_2680 arg0, class_1922 arg1, class_2338 arg2, class_3726 arg3) { throw new UnsupportedOperationException("stand-in: getCollisionShape"); } // getCollisionShape
    public boolean method_9558(class_2680 arg0, class_4538 arg1, class_2338 arg2) { throw new UnsupportedOperationException("stand-in: canPlaceAt"); } // canPlaceAt
    public void method_9588(class_2680 arg0, class_3218 arg1, class_2338 arg2, class_5819 arg3) { throw new UnsupportedOperationException("stand-in: scheduledTick"); } // scheduledTick
    public float method_9594(class_2680 arg0, class_1657 arg1, class_1922 arg2, class_2338 arg3) { throw new UnsupportedOperationException("stand-in: calcBlockBreakingDelta"); } // calcBlockBreakingDelta
    public void method_9615(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_2680 arg3, boolean arg4) { throw new UnsupportedOperationException("stand-in: onBlockAdded"); } // onBlockAdded
    // AbstractBlock$Settings
    public static class class_2251 {
        public class_4970.class_2251 method_22488() { throw new UnsupportedOperationException("stand-in: nonOpaque"); } // nonOpaque
        public class_4970.class_2251 method_26235(class_4970.class_4972 arg0) { throw new UnsupportedOperationException("stand-in: allowsSpawning"); } // allowsSpawning
        public class_4970.class_2251 method_29292() { throw new UnsupportedOperationException("stand-in: requiresTool"); } // requiresTool
        public class_4970.class_2251 method_31710(class_3620 arg0) { throw new UnsupportedOperationException("stand-in: mapColor"); } // mapColor
        public class_4970.class_2251 method_42327() { throw new UnsupportedOperationException("stand-in: dropsNothing"); } // dropsNothing
        public class_4970.class_2251 method_9626(class_2498 arg0) { throw new UnsupportedOperationException("stand-in: sounds"); } // sounds
        public class_4970.class_2251 method_9629(float arg0, float arg1) { throw new UnsupportedOperationException("stand-in: strength"); } // strength
        public static class_4970.class_2251 method_9630(class_4970 arg0) { throw new UnsupportedOperationException("stand-in: copy"); } // copy
        public class_4970.class_2251 method_9632(float arg0) { throw new UnsupportedOperationException("stand-in: strength"); } // strength
        public class_4970.class_2251 method_9634() { throw new UnsupportedOperationException("stand-in: noCollision"); } // noCollision
        public static class_4970.class_2251 method_9637() { throw new UnsupportedOperationException("stand-in: create"); } // create
    }
    // AbstractBlock$AbstractBlockState
    public static abstract class class_4971 extends class_2688<class_2248, class_2680> {
        public boolean method_26164(class_6862 arg0) { throw new UnsupportedOperationException("stand-in: isIn"); } // isIn
        public class_2248 method_26204() { throw new UnsupportedOperationException("stand-in: getBlock"); } // getBlock
        public boolean method_26212(class_1922 arg0, class_2338 arg1) { throw new UnsupportedOperationException("stand-in: isSolidBlock"); } // isSolidBlock
        public float method_26214(class_1922 arg0, class_2338 arg1) { throw new UnsupportedOperationException("stand-in: getHardness"); } // getHardness
        public boolean method_26215() { throw new UnsupportedOperationException("stand-in: isAir"); } // isAir
        public boolean method_26216(class_1922 arg0, class_2338 arg1) { throw new UnsupportedOperationException("stand-in: isOpaqueFullCube"); } // isOpaqueFullCube
        public boolean method_26225() { throw new UnsupportedOperationException("stand-in: isOpaque"); } // isOpaque
        public class_3610 method_26227() { throw new UnsupportedOperationException("stand-in: getFluidState"); } // getFluidState
        public boolean method_27852(class_2248 arg0) { throw new UnsupportedOperationException("stand-in: isOf"); } // isOf
        public boolean method_31709() { throw new UnsupportedOperationException("stand-in: hasBlockEntity"); } // hasBlockEntity
        public boolean method_45474() { throw new UnsupportedOperationException("stand-in: isReplaceable"); } // isReplaceable
        public boolean method_51176() { throw new UnsupportedOperationException("stand-in: isLiquid"); } // isLiquid
    }
    // AbstractBlock$ContextPredicate
    public interface class_4972 {
    }
}
