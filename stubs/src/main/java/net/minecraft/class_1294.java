// Stand-in for Minecraft 1.20.1's StatusEffects (class_1294).
package net.minecraft;

/**
 * Only three effects exist in this stub; Minecraft registers every vanilla effect in this class.
 */
public class class_1294 {
    public static final class_1291 field_5899 = register("poison", new class_1291(class_4081.field_18272, 5149489) { // POISON
        @Override
        public void method_5572(class_1309 entity, int amplifier) {
            if (entity.method_6032() > 1.0F) {
                entity.method_5643(entity.method_48923().method_48831(), 1.0F);
            }
        }

        @Override
        public boolean method_5552(int duration, int amplifier) {
            int interval = 25 >> amplifier;
            return interval <= 0 || duration % interval == 0;
        }
    });
    public static final class_1291 field_5905 = register("invisibility", new class_1291(class_4081.field_18271, 8356754) {}); // INVISIBILITY
    public static final class_1291 field_5919 = register("blindness", new class_1291(class_4081.field_18272, 2039587) {}); // BLINDNESS

    private static class_1291 register(String path, class_1291 effect) {
        class_2378.method_10230(class_7923.field_41174, new class_2960("minecraft", path), effect);
        return effect;
    }
}
