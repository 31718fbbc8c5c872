// Stand-in for Minecraft 1.20.1's ScreenHandler (class_1703).
package net.minecraft;

public abstract class class_1703 {
    public class_2371 field_7761; // slots
    public void method_7595(class_1657 arg0) { throw new UnsupportedOperationException("stand-in: onClosed"); } // onClosed
    public boolean method_7597(class_1657 arg0) { throw new UnsupportedOperationException("stand-in: canUse"); } // canUse
    public class_1799 method_7601(class_1657 arg0, int arg1) { throw new UnsupportedOperationException("stand-in: quickMove"); } // quickMove
    public void method_7609(class_1263 arg0) { throw new UnsupportedOperationException("stand-in: onContentChanged"); } // onContentChanged
    public boolean method_7616(class_1799 arg0, int arg1, int arg2, boolean arg3) { throw new UnsupportedOperationException("stand-in: insertItem"); } // insertItem
    public class_1735 method_7621(class_1735 arg0) { throw new UnsupportedOperationException("stand-in: addSlot"); } // addSlot
    public void method_7623() { throw new UnsupportedOperationException("stand-in: sendContentUpdates"); } // sendContentUpdates
}
