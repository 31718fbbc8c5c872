// Stand-in for Minecraft 1.20.1's Registries (class_7923).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** The static registries. Other parts of the stand-in register the vanilla entries into them. */
public class class_7923 {
    private static final Map<class_5321<?>, class_2378<?>> BY_KEY = new LinkedHashMap<>();

    public static final class_2378<class_3414> field_41172 = add(new class_2370<>(class_5321.method_29180(new class_2960("sound_event")))); // SOUND_EVENT
    public static final class_7922<class_3611> field_41173 = add(new class_2348<>("empty", class_7924.field_41270)); // FLUID
    public static final class_2378<class_1291> field_41174 = add(new class_2370<>(class_5321.method_29180(new class_2960("mob_effect")))); // STATUS_EFFECT
    public static final class_7922<class_2248> field_41175 = add(new class_2348<>("air", class_7924.field_41254)); // BLOCK
    public static final class_7922<class_1299<?>> field_41177 = add(new class_2348<>("pig", class_7924.field_41266)); // ENTITY_TYPE
    public static final class_7922<class_1792> field_41178 = add(new class_2348<>("air", class_7924.field_41197)); // ITEM
    public static final class_2378<class_2396<?>> field_41180 = add(new class_2370<>(class_5321.method_29180(new class_2960("particle_type")))); // PARTICLE_TYPE
    public static final class_2378<class_1761> ITEM_GROUP = add(new class_2370<>(class_5321.method_29180(new class_2960("item_group")))); // the creative tabs, registered by class_7706
    public static final class_2378<class_3917<?>> field_41187 = add(new class_2370<>(class_5321.method_29180(new class_2960("menu")))); // SCREEN_HANDLER
    // CHUNK_GENERATOR: reached through byKey(RegistryKeys.CHUNK_GENERATOR).
    private static final class_2378<com.mojang.serialization.Codec<? extends class_2794>> CHUNK_GENERATOR = add(new class_2370<>(class_7924.field_41260));

    private static <R extends class_2378<?>> R add(R registry) {
        BY_KEY.put(registry.method_30517(), registry);
        return registry;
    }

    /** The registry with the given key (RegistryKeys.BLOCK, ...), or null if there is none. */
    @SuppressWarnings("unchecked")
    public static <E> class_2378<E> byKey(class_5321<? extends class_2378<? extends E>> key) {
        return (class_2378<E>) BY_KEY.get(key);
    }

    static Iterable<class_2378<?>> all() {
        return java.util.List.copyOf(BY_KEY.values());
    }
}
