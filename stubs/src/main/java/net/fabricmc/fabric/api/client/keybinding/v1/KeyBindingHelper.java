// Stand-in for Fabric API's KeyBindingHelper: adds a mod's key binding to the client's options.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;
import net.minecraft.class_310;

public final class KeyBindingHelper {
    private KeyBindingHelper() {
    }

    /** Adds the binding to the game options' key list and returns it; a second binding with the same translation key is refused. */
    public static class_304 registerKeyBinding(class_304 keyBinding) {
        class_310.method_1551().field_1690.addKeyBinding(keyBinding);
        return keyBinding;
    }
}
