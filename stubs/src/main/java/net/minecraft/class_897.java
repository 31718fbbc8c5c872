// Stand-in for Minecraft 1.20.1's EntityRenderer (class_897).
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    public float field_4673; // shadowRadius
    protected boolean method_3921(class_1297 arg0) { throw new UnsupportedOperationException("stand-in: hasLabel"); } // hasLabel
    public class_2960 method_3931(class_1297 arg0) { throw new UnsupportedOperationException("stand-in: getTexture"); } // getTexture
    public void method_3936(class_1297 arg0, float arg1, float arg2, class_4587 arg3, class_4597 arg4, int arg5) { throw new UnsupportedOperationException("stand-in: render"); } // render
}
