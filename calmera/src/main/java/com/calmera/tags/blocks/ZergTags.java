package com.calmera.tags.blocks;

import net.minecraft.class_1299;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * Each constant is only a key naming a tag in the calmera namespace. Which blocks or entity
 * types belong to it is decided outside this class.
 */
public class ZergTags {
    // Bloques no naturales
    public static final class_6862<class_2248> UNNATURAL = class_6862.method_40092(class_7924.field_41254, new class_2960("calmera", "unnatural"));

    // Bloques sobre los que no se extiende el Creep
    public static final class_6862<class_2248> NO_CREEP_SPREAD = class_6862.method_40092(class_7924.field_41254, new class_2960("calmera", "no_creep_spread"));

    // Bloques resistentes al Creep
    public static final class_6862<class_2248> RESISTANT_TO_CREEP = class_6862.method_40092(class_7924.field_41254, new class_2960("calmera", "resistant_to_creep"));

    // Categoría de Criaturas Masivas
    public static final class_6862<class_1299<?>> ENORMOUS = class_6862.method_40092(class_7924.field_41266, new class_2960("calmera", "enormous"));
}
