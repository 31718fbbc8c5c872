// Stand-in for Minecraft 1.20.1's GameOptions (class_315).
package net.minecraft;

import java.util.Arrays;
import org.lwjgl.glfw.GLFW;

/** The client's options: the key bindings (vanilla ones the stand-in reads, then the mods'), perspective and mouse sensitivity. */
public class class_315 {
    public final class_304 field_1894 = new class_304("key.forward", GLFW.GLFW_KEY_W, "key.categories.movement"); // forwardKey
    public final class_304 field_1913 = new class_304("key.left", GLFW.GLFW_KEY_A, "key.categories.movement"); // leftKey
    public final class_304 field_1881 = new class_304("key.back", GLFW.GLFW_KEY_S, "key.categories.movement"); // backKey
    public final class_304 field_1849 = new class_304("key.right", GLFW.GLFW_KEY_D, "key.categories.movement"); // rightKey
    public final class_304 field_1903 = new class_304("key.jump", GLFW.GLFW_KEY_SPACE, "key.categories.movement"); // jumpKey
    public final class_304 field_1832 = new class_304("key.sneak", GLFW.GLFW_KEY_LEFT_SHIFT, "key.categories.movement"); // sneakKey
    public final class_304 field_1886 = new class_304("key.attack", GLFW.GLFW_MOUSE_BUTTON_LEFT, "key.categories.gameplay"); // attackKey
    public final class_304 field_1904 = new class_304("key.use", GLFW.GLFW_MOUSE_BUTTON_RIGHT, "key.categories.gameplay"); // useKey
    public final class_304 swapHandsKey = new class_304("key.swapOffhand", GLFW.GLFW_KEY_F, "key.categories.inventory");
    public final class_304[] field_1852 = new class_304[9]; // hotbarKeys
    /** Every key binding, vanilla first, then the ones mods registered (KeyBindingHelper). */
    public class_304[] field_1839; // allKeys

    private final class_7172<Double> mouseSensitivity = new class_7172<>("options.sensitivity", 0.5);
    private final class_5498 perspective = class_5498.field_26664;

    public class_315() {
        for (int i = 0; i < 9; i++) {
            field_1852[i] = new class_304("key.hotbar." + (i + 1), GLFW.GLFW_KEY_1 + i, "key.categories.inventory");
        }
        class_304[] movement = {field_1886, field_1904, field_1894, field_1913, field_1881, field_1849, field_1903, field_1832, swapHandsKey};
        field_1839 = Arrays.copyOf(movement, movement.length + 9);
        System.arraycopy(field_1852, 0, field_1839, movement.length, 9);
    }

    /** Appends a mod's key binding; refuses a second binding with a translation key already in the list. */
    public void addKeyBinding(class_304 keyBinding) {
        if (getKeyBinding(keyBinding.method_1431()) != null) {
            throw new IllegalArgumentException("Attempted to register two key bindings with equal ID: " + keyBinding.method_1431() + "!");
        }
        field_1839 = Arrays.copyOf(field_1839, field_1839.length + 1);
        field_1839[field_1839.length - 1] = keyBinding;
    }

    /** The binding with this translation key, or null. */
    public class_304 getKeyBinding(String translationKey) {
        for (class_304 key : field_1839) {
            if (key.method_1431().equals(translationKey)) {
                return key;
            }
        }
        return null;
    }

    public class_5498 method_31044() { return perspective; } // getPerspective

    public class_7172<Double> method_42495() { return mouseSensitivity; } // getMouseSensitivity
}
