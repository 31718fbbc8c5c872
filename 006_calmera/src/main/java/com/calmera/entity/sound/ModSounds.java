package com.calmera.entity.sound;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

/**
 * Holds the mod's sound events. Every field registers itself when the class first loads, in the
 * order the fields are declared.
 */
public class ModSounds {

    // Zergling Sounds
    public static final class_3414 ENTITY_ZERGLING_AMBIENT =
            registerSoundEvent("zergling_ambient");

    public static final class_3414 ENTITY_ZERGLING_HURT =
            registerSoundEvent("zergling_hurt");

    public static final class_3414 ENTITY_ZERGLING_DEATH =
            registerSoundEvent("zergling_death");

    // Hydralisk Sounds
    public static final class_3414 ENTITY_HYDRALISK_AMBIENT =
            registerSoundEvent("hydralisk_ambient");

    public static final class_3414 ENTITY_HYDRALISK_HURT =
            registerSoundEvent("hydralisk_hurt");

    public static final class_3414 ENTITY_HYDRALISK_DEATH =
            registerSoundEvent("hydralisk_death");

    // Drone Sounds
    public static final class_3414 ENTITY_DRONE_AMBIENT =
            registerSoundEvent("drone_ambient");

    public static final class_3414 ENTITY_DRONE_HURT =
            registerSoundEvent("drone_hurt");

    public static final class_3414 ENTITY_DRONE_DEATH =
            registerSoundEvent("drone_death");

    // General / Combat Sounds
    public static final class_3414 HYDRALISK_SPINE_HIT =
            registerSoundEvent("spine_hit");

    // ── Research Lab ──
    public static final class_3414 RESEARCH_COMPLETE =
            registerSoundEvent("research_complete");

    /**
     * Registers a new sound event with the given name.
     *
     * @param name
     *            the name of the sound event to register
     * @return a sound event object representing the registered sound
     */
    private static class_3414 registerSoundEvent(String name) {
        // Ids go in the "calmera" namespace, so "zergling_hurt" becomes calmera:zergling_hurt.
        // Two fields using the same name would clash in the registry.
        class_2960 id = new class_2960("calmera", name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    /**
     * Call this during mod start-up, while registries still accept entries. The empty body is
     * enough, because any static access runs the class initializer once.
     */
    public static void registerSounds() {
        // Calling this loads the class, which registers the static sound fields
    }
}
