// Stand-in for Minecraft 1.20.1's PlayerEntity (class_1657).
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    public java.util.OptionalInt method_17355(class_3908 arg0) { throw new UnsupportedOperationException("stand-in: openHandledScreen"); } // openHandledScreen
    public void method_17356(class_3414 arg0, class_3419 arg1, float arg2, float arg3) { throw new UnsupportedOperationException("stand-in: playSound"); } // playSound
    public class_1661 method_31548() { throw new UnsupportedOperationException("stand-in: getInventory"); } // getInventory
    public class_1656 method_31549() { throw new UnsupportedOperationException("stand-in: getAbilities"); } // getAbilities
    public float method_7261(float arg0) { throw new UnsupportedOperationException("stand-in: getAttackCooldownProgress"); } // getAttackCooldownProgress
    public float method_7292() { throw new UnsupportedOperationException("stand-in: getLuck"); } // getLuck
    public class_1542 method_7328(class_1799 arg0, boolean arg1) { throw new UnsupportedOperationException("stand-in: dropItem"); } // dropItem
    public boolean method_7337() { throw new UnsupportedOperationException("stand-in: isCreative"); } // isCreative
    public void method_7350() { throw new UnsupportedOperationException("stand-in: resetLastAttackedTicks"); } // resetLastAttackedTicks
    public void method_7353(class_2561 arg0, boolean arg1) { throw new UnsupportedOperationException("stand-in: sendMessage"); } // sendMessage
}
