// Stand-in for Minecraft 1.20.1's Item (class_1792).
package net.minecraft;

public class class_1792 implements class_1935 {
    public java.util.UUID field_8001; // ATTACK_SPEED_MODIFIER_ID
    public java.util.UUID field_8006; // ATTACK_DAMAGE_MODIFIER_ID
    public boolean method_19263() { throw new UnsupportedOperationException("stand-in: isFood"); } // isFood
    public class_3414 method_21830() { throw new UnsupportedOperationException("stand-in: getEatSound"); } // getEatSound
    public class_3414 method_21831() { throw new UnsupportedOperationException("stand-in: getDrinkSound"); } // getDrinkSound
    public class_1271 method_7836(class_1937 arg0, class_1657 arg1, class_1268 arg2) { throw new UnsupportedOperationException("stand-in: use"); } // use
    public void method_7840(class_1799 arg0, class_1937 arg1, class_1309 arg2, int arg3) { throw new UnsupportedOperationException("stand-in: onStoppedUsing"); } // onStoppedUsing
    public com.google.common.collect.Multimap method_7844(class_1304 arg0) { throw new UnsupportedOperationException("stand-in: getAttributeModifiers"); } // getAttributeModifiers
    public void method_7851(class_1799 arg0, class_1937 arg1, java.util.List arg2, class_1836 arg3) { throw new UnsupportedOperationException("stand-in: appendTooltip"); } // appendTooltip
    public void method_7852(class_1937 arg0, class_1309 arg1, class_1799 arg2, int arg3) { throw new UnsupportedOperationException("stand-in: usageTick"); } // usageTick
    public class_1839 method_7853(class_1799 arg0) { throw new UnsupportedOperationException("stand-in: getUseAction"); } // getUseAction
    public class_1799 method_7861(class_1799 arg0, class_1937 arg1, class_1309 arg2) { throw new UnsupportedOperationException("stand-in: finishUsing"); } // finishUsing
    public class_2561 method_7864(class_1799 arg0) { throw new UnsupportedOperationException("stand-in: getName"); } // getName
    public boolean method_7873(class_1799 arg0, class_1309 arg1, class_1309 arg2) { throw new UnsupportedOperationException("stand-in: postHit"); } // postHit
    public int method_7881(class_1799 arg0) { throw new UnsupportedOperationException("stand-in: getMaxUseTime"); } // getMaxUseTime
    public class_1269 method_7884(class_1838 arg0) { throw new UnsupportedOperationException("stand-in: useOnBlock"); } // useOnBlock
    public void method_7888(class_1799 arg0, class_1937 arg1, class_1297 arg2, int arg3, boolean arg4) { throw new UnsupportedOperationException("stand-in: inventoryTick"); } // inventoryTick
    // Item$Settings
    public static class class_1793 {
        public class_1792.class_1793 method_19265(class_4174 arg0) { throw new UnsupportedOperationException("stand-in: food"); } // food
        public class_1792.class_1793 method_7889(int arg0) { throw new UnsupportedOperationException("stand-in: maxCount"); } // maxCount
        public class_1792.class_1793 method_7896(class_1792 arg0) { throw new UnsupportedOperationException("stand-in: recipeRemainder"); } // recipeRemainder
    }
}
