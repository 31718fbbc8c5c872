// Stand-in for Minecraft 1.20.1's AttributeContainer (class_5131).
package net.minecraft;

import java.util.Map;

import com.google.common.collect.Multimap;

/** A living entity's attribute instances, taking an item's modifiers on and off all at once. */
public class class_5131 {
    private final Map<class_1320, class_1324> instances;

    public class_5131(Map<class_1320, class_1324> instances) {
        this.instances = instances;
    }

    /** Each modifier leaves its attribute, where the entity has that attribute. */
    public void method_26847(Multimap<class_1320, class_1322> modifiers) { // removeModifiers
        modifiers.forEach((attribute, modifier) -> {
            class_1324 instance = instances.get(attribute);
            if (instance != null) instance.method_6202(modifier);
        });
    }

    /** Each modifier goes on its attribute as a temporary one, in place of one with the same id. */
    public void method_26854(Multimap<class_1320, class_1322> modifiers) { // addTemporaryModifiers
        modifiers.forEach((attribute, modifier) -> {
            class_1324 instance = instances.get(attribute);
            if (instance != null) {
                instance.method_6202(modifier);
                instance.method_26835(modifier);
            }
        });
    }
}
