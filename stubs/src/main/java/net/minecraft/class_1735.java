// Stand-in for Minecraft 1.20.1's Slot (class_1735).
package net.minecraft;

public class class_1735 {
    public void method_48931(class_1799 arg0) { throw new UnsupportedOperationException("stand-in: setStack"); } // setStack
    public void method_7667(class_1657 arg0, class_1799 arg1) { throw new UnsupportedOperationException("stand-in: onTakeItem"); } // onTakeItem
    public void method_7668() { throw new UnsupportedOperationException("stand-in: markDirty"); } // markDirty
    public void method_7670(class_1799 arg0, class_1799 arg1) { throw new UnsupportedOperationException("stand-in: onQuickTransfer"); } // onQuickTransfer
    public boolean method_7674(class_1657 arg0) { throw new UnsupportedOperationException("stand-in: canTakeItems"); } // canTakeItems
    public int method_7675() { throw new UnsupportedOperationException("stand-in: getMaxItemCount"); } // getMaxItemCount
    public class_1799 method_7677() { throw new UnsupportedOperationException("stand-in: getStack"); } // getStack
    public boolean method_7680(class_1799 arg0) { throw new UnsupportedOperationException("stand-in: canInsert"); } // canInsert
    public boolean method_7681() { throw new UnsupportedOperationException("stand-in: hasStack"); } // hasStack
}
