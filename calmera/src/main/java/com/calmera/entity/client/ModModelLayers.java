/*
 * Holds one class_5601 key per calmera model, covering the creatures, the egg and both building
 * models. OverlordRenderer, for one, passes OVERLORD to method_32167 to get its model parts, so a
 * renderer and the layer registration must refer to the same constant.
 */
package com.calmera.entity.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5601;

/**
 * The Fabric client-only marker means these keys exist only on the client, so server-side code
 * must not touch them.
 */
@Environment(EnvType.CLIENT)
public class ModModelLayers {
    /**
     * Each layer pairs a calmera id with the part name "main". A renderer's method_32167 lookup
     * must use the same pair the layer is registered under.
     */
    public static final class_5601 ZERGLING = new class_5601(new class_2960("calmera", "zergling"), "main");
    public static final class_5601 HYDRALISK = new class_5601(new class_2960("calmera", "hydralisk"), "main");
    public static final class_5601 DRONE = new class_5601(new class_2960("calmera", "drone"), "main");
    public static final class_5601 OVERLORD = new class_5601(new class_2960("calmera", "overlord"), "main");
    public static final class_5601 HYDRALISK_SPINE = new class_5601(new class_2960("calmera", "hydralisk_spine"),
            "main");
    public static final class_5601 LARVA = new class_5601(new class_2960("calmera", "larva"), "main");

    public static final class_5601 ZERG_EGG = new class_5601(new class_2960("calmera", "zerg_egg"), "main");

    // Buildings
    public static final class_5601 STRUCTURE_CORE = new class_5601(new class_2960("calmera", "structure_core"),
            "main");
    public static final class_5601 STRUCTURE_COCOON = new class_5601(new class_2960("calmera", "structure_cocoon"),
            "main");
}
