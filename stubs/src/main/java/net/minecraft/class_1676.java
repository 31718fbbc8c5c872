// Stand-in for Minecraft 1.20.1's ProjectileEntity (class_1676).
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    protected void method_24920(class_3965 arg0) { throw new UnsupportedOperationException("stand-in: onBlockHit"); } // onBlockHit
    public class_1297 method_24921() { throw new UnsupportedOperationException("stand-in: getOwner"); } // getOwner
    public boolean method_26958(class_1297 arg0) { throw new UnsupportedOperationException("stand-in: canHit"); } // canHit
    public void method_7432(class_1297 arg0) { throw new UnsupportedOperationException("stand-in: setOwner"); } // setOwner
    protected void method_7454(class_3966 arg0) { throw new UnsupportedOperationException("stand-in: onEntityHit"); } // onEntityHit
    public void method_7485(double arg0, double arg1, double arg2, float arg3, float arg4) { throw new UnsupportedOperationException("stand-in: setVelocity"); } // setVelocity
    public void method_7488(class_239 arg0) { throw new UnsupportedOperationException("stand-in: onCollision"); } // onCollision
}
