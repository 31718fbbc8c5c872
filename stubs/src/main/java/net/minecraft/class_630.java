// Stand-in for Minecraft 1.20.1's ModelPart (class_630).
package net.minecraft;

public class class_630 {
    public float field_3654; // pitch
    public boolean field_3665; // visible
    public float field_3674; // roll
    public float field_3675; // yaw
    public void method_22698(class_4587 arg0, class_4588 arg1, int arg2, int arg3) { throw new UnsupportedOperationException("stand-in: render"); } // render
    public void method_22699(class_4587 arg0, class_4588 arg1, int arg2, int arg3, float arg4, float arg5, float arg6, float arg7) { throw new UnsupportedOperationException("stand-in: render"); } // render
    public class_630 method_32086(String arg0) { throw new UnsupportedOperationException("stand-in: getChild"); } // getChild
    public java.util.stream.Stream method_32088() { throw new UnsupportedOperationException("stand-in: traverse"); } // traverse
    public void method_41923() { throw new UnsupportedOperationException("stand-in: resetTransform"); } // resetTransform
}
