/*
 * Registers the mod's two status effects under the calmera namespace through static field
 * initializers, so registration happens when this class first initializes. Calling the empty
 * register() forces that initialization. HONEYED goes through the private helper while REDSTONED
 * calls the registry directly, and both paths give the same result.
 */
package com.calmera.effect;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModEffects {
    public static final class_1291 HONEYED = register(
            "honeyed",
            new HoneyedStatusEffect()
    );

    public static final class_1291 REDSTONED = class_2378.method_10230(class_7923.field_41174,
            new class_2960("calmera", "redstoned"), new RedstonedStatusEffect());

    private static class_1291 register(String name, class_1291 effect) {
        return class_2378.method_10230(class_7923.field_41174, new class_2960("calmera", name), effect);
    }

    public static void register() {
    }
}
