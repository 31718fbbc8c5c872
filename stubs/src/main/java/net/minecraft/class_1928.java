// Stand-in for Minecraft 1.20.1's GameRules (class_1928).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1928 {
    /**
     * Only two rules are registered here, whereas Minecraft's GameRules has many more, such as
     * keepInventory, so other rule names are unknown to setBoolean.
     */
    private static final Map<String, class_1928.class_4313<Boolean>> BOOLEAN_KEYS = new LinkedHashMap<>();

    public static final class_1928.class_4313<Boolean> field_19388 = register("mobGriefing", true); // DO_MOB_GRIEFING
    public static final class_1928.class_4313<Boolean> field_19396 = register("doDaylightCycle", true); // DO_DAYLIGHT_CYCLE

    private final Map<String, Boolean> values = new LinkedHashMap<>();

    private static class_1928.class_4313<Boolean> register(String name, boolean defaultValue) {
        class_1928.class_4313<Boolean> key = new class_1928.class_4313<>(name, defaultValue);
        BOOLEAN_KEYS.put(name, key);
        return key;
    }

    public class_1928() {
        for (class_1928.class_4313<Boolean> key : BOOLEAN_KEYS.values()) {
            values.put(key.getName(), key.defaultValue);
        }
    }

    public boolean method_8355(class_1928.class_4313<Boolean> rule) { // getBoolean
        return values.getOrDefault(rule.getName(), rule.defaultValue);
    }

    /** Sets a boolean rule (what /gamerule does); returns false for an unknown rule name. */
    public boolean setBoolean(String name, boolean value) {
        if (!BOOLEAN_KEYS.containsKey(name)) {
            return false;
        }
        values.put(name, value);
        return true;
    }

    public class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        values.forEach((name, value) -> nbt.method_10582(name, Boolean.toString(value)));
        return nbt;
    }

    void readNbt(class_2487 nbt) {
        for (String name : BOOLEAN_KEYS.keySet()) {
            if (nbt.method_10545(name)) {
                values.put(name, Boolean.parseBoolean(nbt.method_10558(name)));
            }
        }
    }

    // GameRules$Key
    public static final class class_4313<T> {
        private final String name;
        private final T defaultValue;

        class_4313(String name, T defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
