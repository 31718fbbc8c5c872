// Stand-in for Minecraft 1.20.1's RegistryKeys (class_7924).
package net.minecraft;

/**
 * Holds keys for only five registries, where the game's RegistryKeys names every vanilla registry.
 */
public class class_7924 {
    public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.method_29180(new class_2960("item")); // ITEM
    public static final class_5321<class_2378<class_2248>> field_41254 = class_5321.method_29180(new class_2960("block")); // BLOCK
    public static final class_5321<class_2378<com.mojang.serialization.Codec<? extends class_2794>>> field_41260 = class_5321.method_29180(new class_2960("worldgen/chunk_generator")); // CHUNK_GENERATOR
    public static final class_5321<class_2378<class_1299<?>>> field_41266 = class_5321.method_29180(new class_2960("entity_type")); // ENTITY_TYPE
    public static final class_5321<class_2378<class_3611>> field_41270 = class_5321.method_29180(new class_2960("fluid")); // FLUID
}
