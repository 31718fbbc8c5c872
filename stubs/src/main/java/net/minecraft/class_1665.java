// Stand-in for Minecraft 1.20.1's PersistentProjectileEntity (class_1665).
package net.minecraft;

public abstract class class_1665 extends class_1676 {
    public class_1665.class_1666 field_7572; // pickupType
    public boolean field_7588; // inGround
    public void method_7433(boolean arg0) { throw new UnsupportedOperationException("stand-in: setNoClip"); } // setNoClip
    protected float method_7436() { throw new UnsupportedOperationException("stand-in: getDragInWater"); } // getDragInWater
    public void method_7438(double arg0) { throw new UnsupportedOperationException("stand-in: setDamage"); } // setDamage
    public void method_7439(boolean arg0) { throw new UnsupportedOperationException("stand-in: setCritical"); } // setCritical
    protected class_3414 method_7440() { throw new UnsupportedOperationException("stand-in: getHitSound"); } // getHitSound
    protected class_1799 method_7445() { throw new UnsupportedOperationException("stand-in: asItemStack"); } // asItemStack
    public byte method_7447() { throw new UnsupportedOperationException("stand-in: getPierceLevel"); } // getPierceLevel
    public double method_7448() { throw new UnsupportedOperationException("stand-in: getDamage"); } // getDamage
    protected void method_7450(class_1309 arg0) { throw new UnsupportedOperationException("stand-in: onHit"); } // onHit
    public void method_7451(byte arg0) { throw new UnsupportedOperationException("stand-in: setPierceLevel"); } // setPierceLevel
    // PersistentProjectileEntity$PickupPermission
    public enum class_1666 {
        field_7592, field_7593;
    }
}
