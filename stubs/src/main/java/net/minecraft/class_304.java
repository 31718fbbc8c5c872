// Stand-in for Minecraft 1.20.1's KeyBinding (class_304).
package net.minecraft;

/**
 * A named key binding: its translation key, its category and its default key code (a GLFW key, or a mouse button for
 * the attack and use keys). Pressing it sets it held and counts one press; wasPressed hands out the counted presses
 * one at a time.
 */
public class class_304 implements java.lang.Comparable<class_304> {
    private final String translationKey;
    private final int defaultKeyCode;
    private final String category;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, int code, String category) {
        this.translationKey = translationKey;
        this.defaultKeyCode = code;
        this.category = category;
    }

    public String method_1431() { return translationKey; } // getTranslationKey

    public boolean method_1434() { return pressed; } // isPressed

    /** True once for each press not yet handed out. */
    public boolean method_1436() { // wasPressed
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public void method_23481(boolean pressed) { this.pressed = pressed; } // setPressed

    /** The key goes down: held, and one more press to hand out. */
    public void press() {
        this.pressed = true;
        this.timesPressed++;
    }

    /** By category, then by translation key. */
    @Override
    public int compareTo(class_304 other) {
        int byCategory = category.compareTo(other.category);
        return byCategory != 0 ? byCategory : translationKey.compareTo(other.translationKey);
    }
}
