// Stand-in for Minecraft 1.20.1's NamedScreenHandlerFactory (class_3908).
package net.minecraft;

public interface class_3908 extends class_1270 {
    /** The title of the screen the handler is shown in. */
    class_2561 getDisplayName();
}
