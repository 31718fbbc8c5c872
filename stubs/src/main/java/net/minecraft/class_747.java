// Stand-in for Minecraft 1.20.1's SimpleNamedScreenHandlerFactory (class_747).
package net.minecraft;

/** A handler factory with the title its screen shows. */
public final class class_747 implements class_3908 {
    private final class_2561 name;
    private final class_1270 baseFactory;

    public class_747(class_1270 baseFactory, class_2561 name) {
        this.name = name;
        this.baseFactory = baseFactory;
    }

    @Override
    public class_2561 getDisplayName() {
        return this.name;
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return this.baseFactory.createMenu(syncId, playerInventory, player);
    }
}
