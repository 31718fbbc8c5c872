// Stand-in for Minecraft 1.20.1's MobNavigation (class_1409).
package net.minecraft;

public class class_1409 extends class_1408 {
    public void method_6363(boolean arg0) { throw new UnsupportedOperationException("stand-in: setCanPathThroughDoors"); } // setCanPathThroughDoors
}
