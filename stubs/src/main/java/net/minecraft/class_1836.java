// Stand-in for Minecraft 1.20.1's TooltipContext (class_1836).
package net.minecraft;

public interface class_1836 {
    /** The tooltip as shown without advanced tooltips. */
    class_1836 BASIC = new class_1836() {
    };
}
