// Stand-in for Minecraft 1.20.1's EntityAttributeInstance (class_1324).
package net.minecraft;

public class class_1324 {
    public void method_26835(class_1322 arg0) { throw new UnsupportedOperationException("stand-in: addTemporaryModifier"); } // addTemporaryModifier
    public void method_26837(class_1322 arg0) { throw new UnsupportedOperationException("stand-in: addPersistentModifier"); } // addPersistentModifier
    public void method_6192(double arg0) { throw new UnsupportedOperationException("stand-in: setBaseValue"); } // setBaseValue
    public double method_6194() { throw new UnsupportedOperationException("stand-in: getValue"); } // getValue
    public boolean method_6196(class_1322 arg0) { throw new UnsupportedOperationException("stand-in: hasModifier"); } // hasModifier
    public class_1322 method_6199(java.util.UUID arg0) { throw new UnsupportedOperationException("stand-in: getModifier"); } // getModifier
    public void method_6200(java.util.UUID arg0) { throw new UnsupportedOperationException("stand-in: removeModifier"); } // removeModifier
    public void method_6202(class_1322 arg0) { throw new UnsupportedOperationException("stand-in: removeModifier"); } // removeModifier
}
