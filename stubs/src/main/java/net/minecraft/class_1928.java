// Stand-in for Minecraft 1.20.1's GameRules (class_1928).
package net.minecraft;

public class class_1928 {
    public static class_1928.class_4313 field_19388; // DO_MOB_GRIEFING
    public boolean method_8355(class_1928.class_4313 arg0) { throw new UnsupportedOperationException("stand-in: getBoolean"); } // getBoolean
    // GameRules$Key
    public static class class_4313<T> {
    }
}
