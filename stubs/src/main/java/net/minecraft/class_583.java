// Stand-in for Minecraft 1.20.1's EntityModel (class_583).
package net.minecraft;

public abstract class class_583<T extends class_1297> extends class_3879 {
    public void method_2819(class_1297 arg0, float arg1, float arg2, float arg3, float arg4, float arg5) { throw new UnsupportedOperationException("stand-in: setAngles"); } // setAngles
}
