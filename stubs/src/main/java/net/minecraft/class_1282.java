// Stand-in for Minecraft 1.20.1's DamageSource (class_1282).
package net.minecraft;

public class class_1282 {
    public class_243 method_5510() { throw new UnsupportedOperationException("stand-in: getPosition"); } // getPosition
    public String method_5525() { throw new UnsupportedOperationException("stand-in: getName"); } // getName
    public class_1297 method_5526() { throw new UnsupportedOperationException("stand-in: getSource"); } // getSource
    public class_1297 method_5529() { throw new UnsupportedOperationException("stand-in: getAttacker"); } // getAttacker
}
