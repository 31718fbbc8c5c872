// Stand-in for Minecraft 1.20.1's PathNodeMaker (class_8).
package net.minecraft;

public abstract class class_8 {
    public class_1950 field_20622; // cachedWorld
    public class_9 method_13(int arg0, int arg1, int arg2) { throw new UnsupportedOperationException("stand-in: getNode"); } // getNode
    public void method_14(boolean arg0) { throw new UnsupportedOperationException("stand-in: setCanSwim"); } // setCanSwim
    public void method_20(boolean arg0) { throw new UnsupportedOperationException("stand-in: setCanOpenDoors"); } // setCanOpenDoors
}
