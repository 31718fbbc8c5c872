// Stand-in for Minecraft 1.20.1's Text (class_2561).
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43470(String text) { return class_5250.literal(text); } // literal
    static class_2561 method_30163(String text) { return class_5250.literal(text); } // of
    static class_5250 method_43471(String key) { return class_5250.translatable(key, new Object[0]); } // translatable
    static class_5250 method_43469(String key, Object... args) { return class_5250.translatable(key, args); } // translatable

    /** The plain text: this text's own content followed by its siblings', translations filled in. */
    String getString();
}
