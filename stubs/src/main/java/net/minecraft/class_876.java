// Stand-in for Minecraft 1.20.1's ProjectileEntityRenderer (class_876).
package net.minecraft;

public abstract class class_876<T extends class_1665> extends class_897<T> {
    public void method_23153(org.joml.Matrix4f arg0, org.joml.Matrix3f arg1, class_4588 arg2, int arg3, int arg4, int arg5, float arg6, float arg7, int arg8, int arg9, int arg10, int arg11) { throw new UnsupportedOperationException("stand-in: vertex"); } // vertex
}
