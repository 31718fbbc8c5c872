// Stand-in for Minecraft 1.20.1's HeightLimitView (class_5539).
package net.minecraft;

public interface class_5539 {
    /** One above the highest block y. */
    int method_31600(); // getTopY

    int method_31607(); // getBottomY
}
