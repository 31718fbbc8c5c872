// Stand-in for Minecraft 1.20.1's HeightLimitView (class_5539).
package net.minecraft;

public interface class_5539 {
    default int method_31600() { throw new UnsupportedOperationException("stand-in: getTopY"); } // getTopY
    default int method_31607() { throw new UnsupportedOperationException("stand-in: getBottomY"); } // getBottomY
}
