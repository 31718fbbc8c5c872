// Stand-in for Minecraft 1.20.1's EntityHitResult (class_3966).
package net.minecraft;

public class class_3966 extends class_239 {
    public class_1297 method_17782() { throw new UnsupportedOperationException("stand-in: getEntity"); } // getEntity
}
