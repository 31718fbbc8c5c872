// Stand-in for Minecraft 1.20.1's DefaultAttributeContainer (class_5132).
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps base values and builds new instances for all attributes at once, whereas Minecraft keeps
 * one instance per attribute and copies it on demand.
 */
public class class_5132 {
    private final Map<class_1320, Double> baseValues;

    public class_5132(Map<class_1320, Double> baseValues) {
        this.baseValues = Collections.unmodifiableMap(new LinkedHashMap<>(baseValues));
    }

    /** A fresh instance per attribute, each at its default base value, for one living entity. */
    public Map<class_1320, class_1324> createInstances() {
        Map<class_1320, class_1324> instances = new LinkedHashMap<>();
        for (Map.Entry<class_1320, Double> e : baseValues.entrySet()) {
            class_1324 instance = new class_1324(e.getKey());
            instance.method_6192(e.getValue());
            instances.put(e.getKey(), instance);
        }
        return instances;
    }

    // DefaultAttributeContainer$Builder
    public static class class_5133 {
        private final Map<class_1320, Double> values = new LinkedHashMap<>();

        public class_5132.class_5133 method_26867(class_1320 attribute) { // add
            values.put(attribute, attribute.method_6169());
            return this;
        }

        public class_5132.class_5133 method_26868(class_1320 attribute, double baseValue) { // add
            values.put(attribute, baseValue);
            return this;
        }

        public class_5132 method_26866() { return new class_5132(values); } // build
    }
}
