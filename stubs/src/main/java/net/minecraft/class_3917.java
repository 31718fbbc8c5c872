// Stand-in for Minecraft 1.20.1's ScreenHandlerType (class_3917).
package net.minecraft;

/** Makes the handlers of one kind of screen. */
public class class_3917<T extends class_1703> {
    private final class_3917.class_3918<T> factory;
    private final class_7699 requiredFeatures;

    public class_3917(class_3917.class_3918<T> factory, class_7699 requiredFeatures) {
        this.factory = factory;
        this.requiredFeatures = requiredFeatures;
    }

    // ScreenHandlerType$Factory
    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 playerInventory);
    }
}
