// Stand-in for Minecraft 1.20.1's LootContextParameterSet (class_8567).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** The world, parameters and luck a loot table is rolled with. */
public class class_8567 {
    private final class_3218 world;
    private final Map<class_169<?>, Object> parameters;
    private final float luck;

    class_8567(class_3218 world, Map<class_169<?>, Object> parameters, float luck) {
        this.world = world;
        this.parameters = parameters;
        this.luck = luck;
    }

    public boolean contains(class_169<?> parameter) { return this.parameters.containsKey(parameter); }

    // LootContextParameterSet$Builder
    public static class class_8568 {
        private final class_3218 world;
        private final Map<class_169<?>, Object> parameters = new HashMap<>();
        private float luck;

        public class_8568(class_3218 world) {
            this.world = world;
        }

        public <T> class_8567.class_8568 method_51874(class_169<T> parameter, T value) { // add
            this.parameters.put(parameter, value);
            return this;
        }

        /** Like add, but a null value leaves the parameter out. */
        public <T> class_8567.class_8568 method_51877(class_169<T> parameter, T value) { // addOptional
            if (value == null) {
                this.parameters.remove(parameter);
            } else {
                this.parameters.put(parameter, value);
            }
            return this;
        }

        public class_8567.class_8568 method_51871(float luck) { // luck
            this.luck = luck;
            return this;
        }

        /** Fails when a parameter the type requires is missing or one it does not allow is present. */
        public class_8567 method_51875(class_176 type) { // build
            for (class_169<?> parameter : this.parameters.keySet()) {
                if (!type.getAllowed().contains(parameter)) {
                    throw new IllegalArgumentException("Parameters not allowed in this parameter set: " + parameter);
                }
            }
            for (class_169<?> parameter : type.getRequired()) {
                if (!this.parameters.containsKey(parameter)) {
                    throw new IllegalArgumentException("Missing required parameters: " + parameter);
                }
            }
            return new class_8567(this.world, new HashMap<>(this.parameters), this.luck);
        }
    }
}
