// Stand-in for Minecraft 1.20.1's DamageSources (class_8109).
package net.minecraft;

public class class_8109 {
    public class_1282 method_48800(class_1297 arg0, class_1309 arg1) { throw new UnsupportedOperationException("stand-in: mobProjectile"); } // mobProjectile
    public class_1282 method_48802(class_1657 arg0) { throw new UnsupportedOperationException("stand-in: playerAttack"); } // playerAttack
    public class_1282 method_48811(class_1297 arg0, class_1297 arg1) { throw new UnsupportedOperationException("stand-in: thrown"); } // thrown
    public class_1282 method_48821(class_1297 arg0) { throw new UnsupportedOperationException("stand-in: sonicBoom"); } // sonicBoom
    public class_1282 method_48830() { throw new UnsupportedOperationException("stand-in: generic"); } // generic
    public class_1282 method_48831() { throw new UnsupportedOperationException("stand-in: magic"); } // magic
}
