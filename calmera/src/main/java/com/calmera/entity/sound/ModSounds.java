package com.calmera.entity.sound;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

/**
 * Sound events of the mod, registered under the "calmera" namespace in the static initializers,
 * so the first touch of this class registers all of them.
 */
public class ModSounds {
    // Обычные звуки
    public static final class_3414 ENTITY_ZERGLING_AMBIENT = registerSoundEvent("zergling_ambient");
    public static final class_3414 ENTITY_ZERGLING_HURT = registerSoundEvent("zergling_hurt");
    public static final class_3414 ENTITY_ZERGLING_DEATH = registerSoundEvent("zergling_death");

    public static final class_3414 ENTITY_HYDRALISK_AMBIENT = registerSoundEvent("hydralisk_ambient");
    public static final class_3414 ENTITY_HYDRALISK_HURT = registerSoundEvent("hydralisk_hurt");
    public static final class_3414 ENTITY_HYDRALISK_DEATH = registerSoundEvent("hydralisk_death");

    public static final class_3414 ENTITY_DRONE_AMBIENT = registerSoundEvent("drone_ambient");
    public static final class_3414 ENTITY_DRONE_HURT = registerSoundEvent("drone_hurt");
    public static final class_3414 ENTITY_DRONE_DEATH = registerSoundEvent("drone_death");

    public static final class_3414 ENTITY_OVERLORD_AMBIENT = registerSoundEvent("overlord_ambient");
    public static final class_3414 ENTITY_OVERLORD_HURT = registerSoundEvent("overlord_hurt");
    public static final class_3414 ENTITY_OVERLORD_DEATH = registerSoundEvent("overlord_death");

    // Спецзвуки
    public static final class_3414 HYDRALISK_SPINE_HIT = registerSoundEvent("spine_hit");
    public static final class_3414 RESEARCH_COMPLETE = registerSoundEvent("research_complete");

    private static class_3414 registerSoundEvent(String name) {
        // The name becomes the id path: "spine_hit" gives "calmera:spine_hit", and that one id
        // is both the registry key and the event's id.
        class_2960 id = new class_2960("calmera", name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    /**
     * The body is empty; calling it only loads the class, which runs the field initializers above
     * and so registers every sound.
     */
    public static void registerSounds() {
    }
}
