// Stand-in for Minecraft 1.20.1's ClientPlayerInteractionManager (class_636).
package net.minecraft;

public class class_636 {
    public void method_2918(class_1657 arg0, class_1297 arg1) { throw new UnsupportedOperationException("stand-in: attackEntity"); } // attackEntity
}
