// Stand-in for Minecraft 1.20.1's ParticleTypes (class_2398).
package net.minecraft;

/** The vanilla particle types the mod names, each registered in Registries.PARTICLE_TYPE under its vanilla id. */
public class class_2398 {
    public static final class_2400 field_11234 = register("splash", new class_2400(false)); // SPLASH
    public static final class_2400 field_11240 = register("flame", new class_2400(false)); // FLAME
    public static final class_2400 field_11246 = register("item_slime", new class_2400(false)); // ITEM_SLIME
    public static final class_2400 field_38908 = register("sonic_boom", new class_2400(true)); // SONIC_BOOM

    private static <T extends class_2396<?>> T register(String path, T type) {
        return class_2378.method_10230(class_7923.field_41180, new class_2960("minecraft", path), type);
    }
}
