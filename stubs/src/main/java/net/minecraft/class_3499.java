// Stand-in for Minecraft 1.20.1's StructureTemplate (class_3499).
package net.minecraft;

public class class_3499 {
    public boolean method_15172(class_5425 arg0, class_2338 arg1, class_2338 arg2, class_3492 arg3, class_5819 arg4, int arg5) { throw new UnsupportedOperationException("stand-in: place"); } // place
}
