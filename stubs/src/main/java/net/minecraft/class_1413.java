// Stand-in for Minecraft 1.20.1's MobVisibilityCache (class_1413).
package net.minecraft;

public class class_1413 {
    public boolean method_6369(class_1297 arg0) { throw new UnsupportedOperationException("stand-in: canSee"); } // canSee
}
