package com.calmera.entity.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5601;

/**
 * Each key pairs a calmera id with the layer name "main". An entity's model registration and its
 * renderer must use the same key, so renaming an id here means changing both sides together.
 */
@Environment(EnvType.CLIENT)
public class ModModelLayers {
    public static final class_5601 ZERGLING = new class_5601(
            new class_2960("calmera", "zergling"),
            "main"
    );
    public static final class_5601 HYDRALISK = new class_5601(
            new class_2960("calmera", "hydralisk"),
            "main"
    );
    public static final class_5601 DRONE = new class_5601(
            new class_2960("calmera", "drone"),
            "main"
    );
    public static final class_5601 OVERLORD = new class_5601(
            new class_2960("calmera", "overlord"),
            "main"
    );
    public static final class_5601 LARVA = new class_5601(
            new class_2960("calmera", "larva"),
            "main"
    );
    public static final class_5601 ZERG_EGG = new class_5601(
            new class_2960("calmera", "zerg_egg"),
            "main"
    );
    public static final class_5601 STRUCTURE_CORE = new class_5601(
            new class_2960("calmera", "structure_core"),
            "main"
    );
    public static final class_5601 STRUCTURE_COCOON = new class_5601(
            new class_2960("calmera", "structure_cocoon"),
            "main"
    );
}
