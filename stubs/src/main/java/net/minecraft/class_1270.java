// Stand-in for Minecraft 1.20.1's ScreenHandlerFactory (class_1270).
package net.minecraft;

@FunctionalInterface
public interface class_1270 {
    /** The handler for the screen this player opens, or null when none opens. */
    class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player);
}
