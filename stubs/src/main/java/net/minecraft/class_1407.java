// Stand-in for Minecraft 1.20.1's BirdNavigation (class_1407).
package net.minecraft;

public class class_1407 extends class_1408 {
    public void method_6331(boolean arg0) { throw new UnsupportedOperationException("stand-in: setCanEnterOpenDoors"); } // setCanEnterOpenDoors
    public void method_6332(boolean arg0) { throw new UnsupportedOperationException("stand-in: setCanPathThroughDoors"); } // setCanPathThroughDoors
}
