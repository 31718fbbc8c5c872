// Stand-in for Minecraft 1.20.1's StatusEffect (class_1291).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_1291 {
    private final Map<class_1320, class_1322> attributeModifiers = new LinkedHashMap<>();
    private final class_4081 category;
    private final int color;

    protected class_1291(class_4081 category, int color) {
        this.category = category;
        this.color = color;
    }

    public class_4081 method_18792() { return category; } // getCategory

    /** "effect.<ns>.<path>" from the effect's id in Registries.STATUS_EFFECT. */
    public String method_5567() { // getTranslationKey
        Object id = class_7923.field_41174.method_10221(this);
        if (id == null) return "effect.unregistered";
        // Unlike Minecraft, a '/' in the path stays and an unregistered effect gives
        // effect.unregistered rather than effect.unregistered_sadface.
        return "effect." + id.toString().replace(':', '.');
    }

    /**
     * Empty here; Minecraft's own body runs built-in effects such as regeneration and wither.
     */
    public void method_5572(class_1309 entity, int amplifier) { // applyUpdateEffect
    }

    public boolean method_5552(int duration, int amplifier) { // canApplyUpdateEffect
        return false;
    }

    public class_1291 method_5566(class_1320 attribute, String uuid, double amount, class_1322.class_1323 operation) { // addAttributeModifier
        attributeModifiers.put(attribute, new class_1322(UUID.fromString(uuid), this.method_5567(), amount, operation));
        return this;
    }

    /** Puts this effect's modifiers, scaled by amplifier + 1, on the entity's attributes. */
    public void onApplied(class_1309 entity, int amplifier) {
        for (Map.Entry<class_1320, class_1322> e : attributeModifiers.entrySet()) {
            class_1324 instance = entity.method_5996(e.getKey());
            if (instance == null) continue;
            class_1322 m = e.getValue();
            instance.method_6202(m);
            instance.method_26837(new class_1322(m.method_6189(), this.method_5567() + " " + amplifier,
                    m.method_6186() * (amplifier + 1), m.method_6182()));
        }
    }

    /** Takes this effect's modifiers off the entity's attributes. */
    public void onRemoved(class_1309 entity) {
        for (Map.Entry<class_1320, class_1322> e : attributeModifiers.entrySet()) {
            class_1324 instance = entity.method_5996(e.getKey());
            if (instance != null) instance.method_6202(e.getValue());
        }
    }
}
