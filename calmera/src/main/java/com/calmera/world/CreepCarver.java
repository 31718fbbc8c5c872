package com.calmera.world;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

/**
 * Clears a structure's box before its foundation, creep skirt and templates go in.
 */
public final class CreepCarver {

    private CreepCarver() {}

    /**
     * Every block inside the inclusive box from min to max becomes air. Creep that stood there is
     * forgotten without restoring the block under it, since the structure takes its place.
     */
    public static void clearForStructure(class_3218 world, class_2338 min, class_2338 max) {
        CreepStorage storage = CreepStorage.get(world);
        class_2680 air = class_2246.field_10124.method_9564();
        for (class_2338 pos : class_2338.method_10097(min, max)) {
            if (world.method_8320(pos).method_26215()) continue;
            storage.forgetWithoutRestore(pos);
            world.method_8652(pos.method_10062(), air, 2);
        }
    }
}
