// Stand-in for Minecraft 1.20.1's EntityAttributeInstance (class_1324).
package net.minecraft;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class class_1324 {
    private final class_1320 type;
    private final Map<UUID, class_1322> modifiers = new LinkedHashMap<>();
    private final Set<UUID> persistent = new HashSet<>();
    private double baseValue;

    public class_1324(class_1320 type) {
        this.type = type;
        this.baseValue = type.method_6169();
    }

    public class_1320 method_6198() { return type; } // getAttribute

    public double method_6201() { return baseValue; } // getBaseValue

    /**
     * Nothing is notified here, unlike Minecraft, whose instance calls its update callback when
     * the base value actually changes.
     */
    public void method_6192(double baseValue) { this.baseValue = baseValue; } // setBaseValue

    public Set<class_1322> method_6197() { // getPersistentModifiers
        // A fresh mutable HashSet is returned here, unlike Minecraft's immutable copy.
        Set<class_1322> result = new HashSet<>();
        for (UUID id : persistent) result.add(modifiers.get(id));
        return result;
    }

    public void method_26835(class_1322 modifier) { // addTemporaryModifier
        if (modifiers.containsKey(modifier.method_6189())) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        modifiers.put(modifier.method_6189(), modifier);
    }

    public void method_26837(class_1322 modifier) { // addPersistentModifier
        this.method_26835(modifier);
        persistent.add(modifier.method_6189());
    }

    public boolean method_6196(class_1322 modifier) { return modifiers.get(modifier.method_6189()) != null; } // hasModifier

    public class_1322 method_6199(UUID uuid) { return modifiers.get(uuid); } // getModifier

    public void method_6200(UUID uuid) { // removeModifier
        modifiers.remove(uuid);
        persistent.remove(uuid);
    }

    public void method_6202(class_1322 modifier) { this.method_6200(modifier.method_6189()); } // removeModifier

    public double method_6194() { // getValue
        double added = baseValue;
        for (class_1322 m : modifiers.values()) {
            if (m.method_6182() == class_1322.class_1323.field_6328) added += m.method_6186();
        }
        double result = added;
        for (class_1322 m : modifiers.values()) {
            if (m.method_6182() == class_1322.class_1323.field_6330) result += added * m.method_6186();
        }
        for (class_1322 m : modifiers.values()) {
            if (m.method_6182() == class_1322.class_1323.field_6331) result *= 1.0 + m.method_6186();
        }
        return type.method_6165(result);
    }
}
