// Stand-in for Minecraft 1.20.1's BlockHitResult (class_3965).
package net.minecraft;

public class class_3965 extends class_239 {
    public class_2338 method_17777() { throw new UnsupportedOperationException("stand-in: getBlockPos"); } // getBlockPos
    public class_2350 method_17780() { throw new UnsupportedOperationException("stand-in: getSide"); } // getSide
}
