// Stand-in for Minecraft 1.20.1's LootContextParameters (class_181).
package net.minecraft;

/**
 * Holds six parameters, while vanilla also has block state, block entity, tool and explosion
 * radius.
 */
public class class_181 {
    public static final class_169<class_1297> field_1226 = register("this_entity"); // THIS_ENTITY
    public static final class_169<class_1657> field_1233 = register("last_damage_player"); // LAST_DAMAGE_PLAYER
    public static final class_169<class_1282> field_1231 = register("damage_source"); // DAMAGE_SOURCE
    public static final class_169<class_1297> field_1230 = register("killer_entity"); // KILLER_ENTITY
    public static final class_169<class_1297> field_1227 = register("direct_killer_entity"); // DIRECT_KILLER_ENTITY
    public static final class_169<class_243> field_24424 = register("origin"); // ORIGIN

    private static <T> class_169<T> register(String name) {
        return new class_169<>(new class_2960("minecraft", name));
    }
}
