// Stand-in for Minecraft 1.20.1's ItemUsageContext (class_1838).
package net.minecraft;

public class class_1838 {
    public class_1657 method_8036() { throw new UnsupportedOperationException("stand-in: getPlayer"); } // getPlayer
    public class_2338 method_8037() { throw new UnsupportedOperationException("stand-in: getBlockPos"); } // getBlockPos
    public class_2350 method_8038() { throw new UnsupportedOperationException("stand-in: getSide"); } // getSide
    public class_1799 method_8041() { throw new UnsupportedOperationException("stand-in: getStack"); } // getStack
    public class_2350 method_8042() { throw new UnsupportedOperationException("stand-in: getHorizontalPlayerFacing"); } // getHorizontalPlayerFacing
    public class_1937 method_8045() { throw new UnsupportedOperationException("stand-in: getWorld"); } // getWorld
}
